/*
 * Collects app telemetry events into a persistent queue and uploads them in the background to an
 * endpoint named by a remote config. Public calls such as reportError, track, onResume and
 * sendForeground only post Commands to a bounded channel. One coroutine on the IO dispatcher
 * consumes them in order, so it alone reads and changes the queue, endpoint, timers and
 * fingerprint map. Each Foreground command refetches the config, queues stored crash reports and
 * records an app-open event. A one-second Tick lets the consumer flush whenever nextFlushAt has
 * passed, and events are discarded until a config fetch enables telemetry.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.AtomicFile
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.Instant
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class Telemetry constructor(
    context: Context,
    private val enabled: Boolean,
    private val httpClient: OkHttpClient
) {
    /**
     * Uploads get a 10 second call timeout with redirects and connection retries turned off;
     * fetchConfig derives its own 3 second client from this one.
     */
    constructor(context: Context, enabled: Boolean = true) : this(
        context,
        enabled,
        HttpClients.create().newBuilder()
            .callTimeout(10, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .retryOnConnectionFailure(false)
            .build()
    )

    /**
     * Messages that the consumer coroutine started in init handles one at a time.
     */
    sealed interface Command {
        // Sent every second so the consumer wakes up and checks nextFlushAt even when nothing else
        // arrives.
        data object Tick : Command

        data class Event(
            val name: TelemetryEventType,
            val account: String?,
            val error: Exception?
        ) : Command

        data class Foreground(val account: String?) : Command
        /**
         * @param result 处理完成后 complete
         * @param upload 是否将队列中的日志立即上报到服务器
         */
        data class Drain(
            val upload: Boolean,
            val result: CompletableDeferred<Unit>
        ) : Command
    }

    /**
     * With SupervisorJob, a failure in either launched coroutine does not cancel the other.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Buffers up to 1000 commands; every sender except drain uses trySend, so commands posted
     * while the buffer is full are dropped rather than blocking the caller.
     */
    private val eventChannel = Channel<Command>(1000)
    private val prefs = context.getSharedPreferences("telemetry", Context.MODE_PRIVATE)
    /**
     * Holds the pending queue as a JSON array, rewritten whole by persistQueue and read once by
     * loadQueue at startup.
     */
    private val queueFile = AtomicFile(File(context.noBackupFilesDir, "telemetry-queue-v1.json"))
    private var endpoint: String? = null //null表示未确认激活
    private val baseInfo = JSONObject()
    private val pendingEvents = mutableListOf<JSONObject>()
    /**
     * Earliest time recordEvent may schedule a flush after a failed upload; 0 when no backoff is
     * active.
     */
    private var retryAt: Long = 0L
    /**
     * Wall-clock time at which the consumer next flushes; Long.MAX_VALUE means nothing is
     * scheduled.
     */
    private var nextFlushAt: Long = Long.MAX_VALUE
    @Volatile
    var account: String? = null
        private set
    /**
     * ready and pendingForegroundCount are guarded by lock, since onResume and setAccount may run
     * on any thread.
     */
    private var ready = false
    private var pendingForegroundCount = 0
    private val lock = Any()
    private var installationId = ""
    /**
     * Maps an account, event name and error fingerprint key to the time it was last recorded, for
     * one-minute deduplication of errors.
     */
    private val recentFingerprints = mutableMapOf<String, Long>()

    init {
        // Each device field is cut to 64 characters; osVersion falls back to the SDK level when
        // the release string is blank.
        baseInfo.put("appVersion", "9.1".take(64))
        baseInfo.put("appBuild", "51")
        baseInfo.put(
            "osVersion",
            (Build.VERSION.RELEASE.takeUnless { it.isNullOrBlank() } ?: Build.VERSION.SDK_INT.toString()).take(64)
        )
        baseInfo.put(
            "deviceModel",
            "${Build.MANUFACTURER} ${Build.MODEL}".trim().take(64)
        )
        // With telemetry disabled no coroutine starts and every public sender returns without
        // posting.
        if (enabled) {
            scope.launch {
                // A stored installation id is kept only if it parses as a UUID; otherwise a new
                // random one is generated and saved.
                val id = (prefs.getString("installation", null)?.let {
                    try {
                        UUID.fromString(it)
                        it
                    } catch (e: Throwable) {
                        null
                    }
                } ?: UUID.randomUUID().toString().also { prefs.edit().putString("installation", it).apply() })
                installationId = id
                // The id and the saved queue are loaded before the loop starts reading commands,
                // so commands sent meanwhile wait in the channel buffer.
                loadQueue()
                // Crash collection runs only on Android 11 (API 30) and later; any failure is
                // ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        CrashReports.collect(context)
                    } catch (e: Throwable) {
                    }
                }

                for (command in eventChannel) {
                    // Errors from a single command are swallowed so the loop keeps serving later
                    // commands.
                    try {
                        when (command) {
                            is Command.Foreground -> {
                                fetchConfig()
                                enqueueCrashes(context)
                                recordEvent(Command.Event(TelemetryEventType.APP_OPEN, command.account, null))
                            }
                            is Command.Tick -> {}
                            is Command.Event -> {
                                recordEvent(command)
                            }
                            is Command.Drain -> {
                                if (command.upload) {
                                    flush()
                                }
                                // Completed after the optional flush, so a caller of drain resumes
                                // only once every earlier command has been processed.
                                command.result.complete(Unit)
                            }
                        }
                        // Checked after every command, including Tick, so a scheduled flush runs
                        // within about a second of nextFlushAt.
                        if (System.currentTimeMillis() >= nextFlushAt) {
                            flush()
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
            scope.launch {
                while (true) {
                    delay(1000)
                    eventChannel.trySend(Command.Tick)
                }
            }
        }
    }

    /**
     * On an unsuccessful response or any exception the previous endpoint stays in effect.
     */
    private fun fetchConfig() {
        try {
            val request = Request.Builder().url(CONFIG_URL).build()
            val call = httpClient.newBuilder()
                .callTimeout(3, TimeUnit.SECONDS)
                .build()
                .newCall(request)
            // use is inline, so the bare returns inside the lambda leave fetchConfig entirely.
            val configJson = call.execute().use { response ->
                if (!response.isSuccessful)
                    return
                val body = response.body?.byteStream() ?: return
                val buffer = ByteArrayOutputStream()
                val chunk = ByteArray(4096)
                // Reads at most 64 KiB plus one byte: with 65,000 bytes buffered the next read is
                // capped at 537 bytes, and reaching 65,537 ends the loop and rejects the body
                // below.
                while (buffer.size() <= 64 * 1024) {
                    val count = body.read(chunk, 0, minOf(chunk.size, 64 * 1024 + 1 - buffer.size()))
                    if (count < 0)
                        break
                    buffer.write(chunk, 0, count)
                }
                val bytes = buffer.toByteArray()
                if (bytes.size > 64 * 1024)
                    return
                JSONObject(String(bytes, Charsets.UTF_8))
            }
            // Only an HTTPS URL without user name, password, query or fragment is accepted.
            val epUrl = configJson.optString("telemetryEndpoint").toHttpUrlOrNull()?.takeIf { holder ->
                holder.isHttps && holder.username.isEmpty() && holder.password.isEmpty() && holder.query == null && holder.fragment == null
            }?.toString()
            // telemetryEnabled must be the JSON boolean true; any other value, including a string,
            // leaves telemetry off.
            endpoint = if (epUrl == null || configJson.opt("telemetryEnabled") != true)
                null
            else
                epUrl
            // Turning telemetry off discards the queue both in memory and on disk.
            if (endpoint == null) {
                pendingEvents.clear()
                recentFingerprints.clear()
                nextFlushAt = Long.MAX_VALUE
                queueFile.delete()
            } else if (pendingEvents.isNotEmpty()) {
                // Pulls an existing flush time forward to at most one minute away when events are
                // waiting.
                nextFlushAt = minOf(nextFlushAt, System.currentTimeMillis() + 60_000)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * A missing or unreadable file leaves the queue empty; a file over 2 MiB is deleted without
     * being read.
     */
    private fun loadQueue() {
        try {
            val size = queueFile.baseFile.length()
            if (size > 2L * 1024 * 1024) {
                queueFile.delete()
                return
            }
            val text =
                queueFile.openRead().use { stream -> stream.readBytes().toString(Charsets.UTF_8) }
            val array = JSONArray(text)
            for (i in 0 until array.length()) {
                // Array entries that are not JSON objects are skipped.
                val obj: JSONObject = array.optJSONObject(i) ?: continue
                pendingEvents += obj
            }
            pruneEvents()
        } catch (exception: Throwable) {
        }
    }

    /**
     * Runs action and records an event for name either way: without an error on success, or with
     * the exception on failure, which is then rethrown. Cancellation is rethrown without recording
     * anything. For LOGIN failures the account is left out of the event.
     */
    suspend fun <T> track(name: TelemetryEventType, accountId: String?, action: suspend () -> T): T {
        try {
            val result = action()
            reportError(name, accountId)
            return result
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            reportError(
                name, if (name == TelemetryEventType.LOGIN) {
                    null
                } else {
                    accountId
                }, exception
            )
            throw exception
        }
    }

    // Drops handled crashes, events out of attempts, events older than a week and unparsable ones,
    // then caps the queue by count and by serialized size.
    private fun pruneEvents() {
        // 604,800,000 ms is seven days.
        val cutoff: Long = System.currentTimeMillis() - 604_800_000L
        val handled = prefs.getStringSet("crashesHandled", emptySet())
            ?: emptySet<String>()
        // Crash entries are never dropped for attempts; they leave only once handled or past the
        // cutoff.
        pendingEvents.removeAll { obj ->
            val isCrashPending = isSuppressed(obj) && handled.contains(obj.getJSONObject("event").optString("eventId"))
            isCrashPending || (!isSuppressed(obj) && obj.optInt(
                "attempts",
                0
            ) >= 2) || (try {
                Instant.parse(obj.getJSONObject("event").getString("occurredAt")).toEpochMilli() < cutoff
            } catch (exception: Throwable) {
                // A missing or unparsable occurredAt yields null, which counts as expired.
                null
            } ?: true)
        }
        if (pendingEvents.size > 1000) {
            // Keeps the newest 1000: with 1003 entries the first 3, the oldest, are removed.
            pendingEvents.subList(0, pendingEvents.size - 1000).clear()
        }
        // The array is reserialized after each removal from the front until it fits in 2 MiB.
        while (pendingEvents.isNotEmpty() && JSONArray(pendingEvents).toString()
                .toByteArray(Charsets.UTF_8).size > 2 * 1024 * 1024
        ) {
            pendingEvents.removeAt(0)
        }
    }

    /**
     * Records the account and replays each foreground request that onResume held back, under the
     * same lock so none is lost between the check and the reset.
     */
    fun setAccount(accountId: String?) {
        synchronized(lock) {
            account = accountId
            ready = true
            repeat(pendingForegroundCount) {
                sendForeground(accountId)
            }
            pendingForegroundCount = 0
        }
    }

    private fun recordEvent(command: Command.Event) {
        // Nothing is recorded until a config fetch has set an endpoint.
        endpoint ?: return
        val now = System.currentTimeMillis()
        val event = TelemetryEvents.create(
            name = command.name,
            accountId = command.account,
            installationId = installationId,
            baseInfo = baseInfo,
            error = command.error,
            now = now
        )
        val errorInfo = command.error
        if (errorInfo != null) {
            // Keys older than one minute are forgotten first; then an error whose key was seen
            // within that minute is dropped, as is any new error once 200 keys are held.
            recentFingerprints.entries.removeAll { (now - it.value) >= 60_000L }
            val fp = event.optString("accountId") + ":" + command.name + ":" + event.getJSONObject("error")
                .getString("fingerprint")
            if (recentFingerprints.containsKey(fp)) {
                return
            }
            if (recentFingerprints.size >= 200) {
                return
            }
            recentFingerprints[fp] = now
        }
        // attempts counts upload tries of a non-crash entry; pruneEvents drops that entry once it
        // reaches 2.
        pendingEvents += JSONObject().put("event", event).put("attempts", 0)
        pruneEvents()
        persistQueue()
        // Example: with 9 events already queued, adding one makes 10, so the flush is pulled to
        // one second away; otherwise it is at most a minute away. retryAt, when set by a failed
        // flush, pushes it later.
        nextFlushAt = maxOf(
            retryAt,
            minOf(nextFlushAt, now + if (pendingEvents.size >= 10) 1_000 else 60_000)
        )
    }

    /**
     * Stops both coroutines and closes the channel; later trySend calls just return a failed
     * result.
     */
    fun close() {
        scope.cancel()
        eventChannel.close()
    }

    /**
     * Turns stored crash reports into queued crash events, skipping those older than seven days,
     * already queued under the same eventId, or listed in crashesHandled.
     */
    private fun enqueueCrashes(context: Context) {
        if (endpoint == null)
            return
        val cutoff: Long = System.currentTimeMillis() - 604_800_000L
        val awaitingSubmission =
            pendingEvents.mapTo(mutableSetOf()) { it.getJSONObject("event").optString("eventId") }
        val toReport = CrashReports.load(context).filter {
            it.timestamp >= cutoff &&
                it.id !in awaitingSubmission &&
                it.id !in prefs.getStringSet(
                "crashesHandled",
                emptySet()
            ).orEmpty()
        }
        for (crash in toReport) {
            // The event keeps the crash's own time, takes version fields recorded at crash time in
            // a copy of baseInfo, and uses the crash id as eventId so later checks can match it.
            var event = TelemetryEvents.create(
                name = crash.kind.eventType,
                accountId = null,
                installationId = installationId,
                baseInfo = JSONObject(baseInfo.toString()).put("appVersion", crash.appVersion)
                    .put("appBuild", crash.appBuild).put("osVersion", crash.osVersion),
                now = crash.timestamp
            ).put("eventId", crash.id)
            if (crash.message.isNotEmpty()) {
                var message = StringBuilder(crash.message)
                // Appends detail lines until an empty line or until the message would exceed 2048
                // characters: a 2000-character message stops before a 50-character line, since
                // 2000 + 1 + 50 = 2051.
                for (line in crash.details.lines()) {
                    if (line.isEmpty() || message.length + 1 + line.length > 2048) {
                        break
                    }
                    message.append('\n').append(line)
                }
                event.put("result", "failure").put(
                    "error",
                    JSONObject()
                        .put("kind", "unknown").put("location", crash.kind.eventType.wireName)
                        .put("message", message.toString())
                        .put("fingerprint", TelemetryEvents.fingerprint(message.toString()))
                )
            }
            pendingEvents += JSONObject().put("event", event).put("attempts", 0)
        }
        if (toReport.isNotEmpty()) {
            pruneEvents()
            persistQueue()
            // Queued crash events schedule a flush within one second.
            nextFlushAt = minOf(nextFlushAt, System.currentTimeMillis() + 1_000)
        }
    }

    /**
     * Suspends until the consumer has handled every earlier command and, with upload, tried a
     * flush; returns at once when telemetry is disabled. Unlike the other senders it uses send, so
     * it waits for room in a full buffer.
     */
    internal suspend fun drain(upload: Boolean = false) {
        if (!enabled) return
        val result = CompletableDeferred<Unit>()
        eventChannel.send(Command.Drain(upload, result))
        result.await()
    }

    // Crash events are uploaded one at a time and remembered in "crashesHandled";
    // other events go in batches of up to ten.
    private fun flush() {
        // Without an endpoint nothing is sent and the schedule is left as it is.
        val ep = endpoint ?: return
        pruneEvents()
        if (pendingEvents.isEmpty()) {
            nextFlushAt = Long.MAX_VALUE
            persistQueue()
            return
        }
        // A crash is sent alone only when it heads the queue; otherwise crashes are filtered out
        // and up to ten other events go together.
        val singleCrash = isSuppressed(pendingEvents.first())
        val batch = if (singleCrash)
            pendingEvents.take(1)
        else
            pendingEvents.filterNot { isSuppressed(it) }.take(10)
        // The crash is marked handled and removed from the queue before the request, so it is sent
        // at most once whatever the outcome; if saving the mark fails, nothing is sent and the
        // next try is two minutes away. crashesHandled keeps the last 256 ids.
        if (singleCrash) {
            val eventId = batch.first().getJSONObject("event").getString("eventId")
            val crashesHandled =
                prefs.getStringSet("crashesHandled", emptySet()).orEmpty()
            val committed = prefs.edit().putStringSet(
                "crashesHandled",
                (crashesHandled.toList() + eventId).takeLast(256).toSet()
            ).commit()
            if (!committed) {
                nextFlushAt = System.currentTimeMillis() + 120_000
                return
            }
            pendingEvents.remove(batch.first())
        } else {
            // Attempts are incremented and persisted before the request is made.
            for (item in batch) {
                item.put("attempts", item.optInt("attempts", 0) + 1)
            }
        }
        persistQueue()
        val successful = try {
            httpClient.newCall(Request.Builder().url(ep).post(JSONObject().put("events", JSONArray(
                batch.map {
                    // The nested event objects are changed in place, so the queued entries also
                    // gain appId.
                    it.getJSONObject("event").put("appId", "smth")
                }
            )).toString().toRequestBody("application/json".toMediaType())).build()).execute()
                .use { response ->
                    response.isSuccessful
                }
        } catch (exception: Throwable) {
            false
        }
        // Entries leave the queue only on success; the batch holds the very objects taken from
        // pendingEvents.
        if (successful && !singleCrash) {
            pendingEvents.removeAll(batch.toSet())
        }
        pruneEvents()

        persistQueue()
        // Backoff applies only after a failed non-crash batch in which some entry still has fewer
        // than 2 attempts; a failure on first tries leaves attempts at 1 and sets retryAt two
        // minutes ahead.
        retryAt = if (singleCrash || successful || batch.isEmpty() || batch.none {
                it.optInt(
                    "attempts",
                    0
                ) < 2
            })
            0L
        else
            System.currentTimeMillis() + 2 * 60_000
        // Next flush: one second after a crash; after a success, one second if ten or more remain,
        // else one minute; two minutes after a failure.
        nextFlushAt = if (pendingEvents.isEmpty()) {
            Long.MAX_VALUE
        } else {
            System.currentTimeMillis() + if (singleCrash) {
                1_000
            } else if (successful) {
                if (pendingEvents.size >= 10) 1_000 else 60_000
            } else {
                2 * 60_000
            }
        }
    }

    fun sendForeground(accountId: String?) {
        if (enabled) {
            eventChannel.trySend(Command.Foreground(accountId))
        }
    }

    /**
     * Before setAccount has run the request is only counted, so the later app-open event carries
     * the account set then.
     */
    fun onResume() {
        if (!enabled) return
        synchronized(lock) {
            if (ready) {
                sendForeground(account)
            } else {
                pendingForegroundCount++
            }
        }
    }

    /**
     * True when the entry's event name matches the wire name of any crash event type; such entries
     * are treated as crashes throughout.
     */
    private fun isSuppressed(item: JSONObject): Boolean {
        val blacklist = TelemetryEventType.entries
        if (blacklist.isEmpty())
            return false
        return blacklist.any {
            it.isCrash && item.getJSONObject("event").optString("name") == it.wireName
        }
    }

    /**
     * Writes go through AtomicFile, so a failed write is rolled back and the previous file stays
     * in place.
     */
    private fun persistQueue() {
        var _write: FileOutputStream? = null
        try {
            val write = queueFile.startWrite()
            _write = write
            write.write(JSONArray(pendingEvents).toString().toByteArray(Charsets.UTF_8))
            queueFile.finishWrite(write)
        } catch (exception: Exception) {
            if (_write != null) {
                queueFile.failWrite(_write)
            }
        }
    }

    /**
     * Queues an event without blocking; it is dropped if the channel is full or telemetry is
     * disabled.
     */
    fun reportError(name: TelemetryEventType, account: String?, exception: Exception? = null) {
        if (enabled) {
            eventChannel.trySend(Command.Event(name, account, exception))
        }
    }

    companion object {
        const val CONFIG_URL =
            "https://config.example/app-config/notifications.json"

        @Volatile
        private var instance: Telemetry? = null

        /**
         * Double-checked lazy singleton, built from the application context with telemetry
         * enabled.
         */
        fun getInstance(context: Context): Telemetry = instance ?: synchronized(this) {
            instance ?: Telemetry(context.applicationContext).also { instance = it }
        }
    }
}
