/*
 * Reads the app's past crashes, native crashes and ANRs from the system's exit records into a JSON
 * file, and turns them into crash log entries and telemetry events. collect loads the stored
 * reports first and adds only exits whose id is new, so repeated runs do not duplicate entries.
 * load, clear and collect share one lock on CrashReports, and save runs only inside collect.
 * CrashLogs formats the stored reports as text, and TelemetryEvents builds one event object per
 * call on top of the app's base info.
 */
package unnamed

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Crashes and ANRs of earlier runs. [collect] reads them from the system's exit records (Android
 * 11+) into `noBackupFilesDir/crash-reports.json`, which keeps the newest 20; telemetry reports
 * them and the crash log screen shows them.
 */
object CrashReports {
    /**
     * All three kinds report as the same CRASH telemetry type, so only the stored kind name tells
     * them apart.
     */
    enum class Kind(val eventType: TelemetryEventType) { CRASH(TelemetryEventType.CRASH), NATIVE_CRASH(TelemetryEventType.CRASH), ANR(TelemetryEventType.CRASH) }

    data class Report(
        val id: String,
        val timestamp: Long,
        val kind: Kind,
        val appVersion: String,
        val appBuild: String,
        val osVersion: String,
        val message: String,
        val details: String,
    )

    private const val MAX_REPORTS = 20

    private fun file(context: Context) = File(context.noBackupFilesDir, "crash-reports.json")

    @RequiresApi(Build.VERSION_CODES.R)
    @Synchronized
    fun collect(context: Context) {
        val manager = context.getSystemService(ActivityManager::class.java) ?: return
        // Reports already on file; their ids let the exit records the system hands back again be
        // skipped.
        val known = load(context)
        val ids = known.mapTo(HashSet()) { it.id }
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // A null package means this app's own package, pid 0 means any process, and at most
        // MAX_REPORTS records are asked for.
        val found = manager.getHistoricalProcessExitReasons(null, 0, MAX_REPORTS).mapNotNull { exit ->
            val kind = when (exit.reason) {
                ApplicationExitInfo.REASON_CRASH -> Kind.CRASH
                ApplicationExitInfo.REASON_CRASH_NATIVE -> Kind.NATIVE_CRASH
                ApplicationExitInfo.REASON_ANR -> Kind.ANR
                else -> return@mapNotNull null
            }
            // The pid and exit time form the id, so pid 42 at timestamp 1000 becomes "42-1000".
            val id = "${exit.pid}-${exit.timestamp}"
            if (id in ids) return@mapNotNull null
            // The trace is capped at 16384 characters. A missing stream or a read failure leaves
            // the details empty.
            val trace = runCatching { exit.traceInputStream?.bufferedReader()?.use { it.readText().take(16_384) } }.getOrNull()
            // The version fields come from the package installed when collect runs.
            Report(id, exit.timestamp, kind, info.versionName.orEmpty(), info.longVersionCode.toString(), Build.VERSION.RELEASE,
                exit.description.orEmpty(), trace.orEmpty())
        }
        // When no exit is new, the file is left untouched.
        if (found.isEmpty()) return
        // With 18 known and 5 new reports, the 20 newest are kept and the 3 oldest are dropped.
        save(context, (found + known).sortedByDescending { it.timestamp }.take(MAX_REPORTS))
    }

    @Synchronized
    fun load(context: Context): List<Report> = runCatching {
        JsonUtils.objects(JSONArray(file(context).readText())).map {
            Report(it.getString("id"), it.getLong("timestamp"), Kind.valueOf(it.getString("kind")), it.optString("appVersion"),
                it.optString("appBuild"), it.optString("osVersion"), it.optString("message"), it.optString("details"))
        }
    }.getOrDefault(emptyList())

    @Synchronized
    fun clear(context: Context) {
        // After this, load finds nothing, so the next collect stores again any exits the system
        // still returns.
        file(context).delete()
    }

    private fun save(context: Context, reports: List<Report>) {
        file(context).writeText(JSONArray(reports.map {
            JSONObject().put("id", it.id).put("timestamp", it.timestamp).put("kind", it.kind.name).put("appVersion", it.appVersion)
                .put("appBuild", it.appBuild).put("osVersion", it.osVersion).put("message", it.message).put("details", it.details)
        }).toString())
    }
}

/** The crash reports as the crash log screen lists them: an id and the text to show or share. */
object CrashLogs {
    class CrashLog(val id: String, val text: String)

    fun load(context: Context): List<CrashLog> = CrashReports.load(context).map { report ->
        CrashLog(report.id, buildString {
            // The first line is the exit time as an ISO instant, then the kind name; the message
            // and details follow on their own lines when non-empty.
            append(Instant.ofEpochMilli(report.timestamp)).append(' ').append(report.kind.name)
            append("\n版本 ").append(report.appVersion).append(" (").append(report.appBuild).append(") · Android ").append(report.osVersion)
            if (report.message.isNotEmpty()) append('\n').append(report.message)
            if (report.details.isNotEmpty()) append('\n').append(report.details)
        })
    }

    fun clear(context: Context) = CrashReports.clear(context)
}

/** Builds telemetry events: one JSON object per event, merged with the app's base info. */
object TelemetryEvents {
    fun create(
        name: TelemetryEventType,
        accountId: String?,
        installationId: String,
        baseInfo: JSONObject,
        error: Exception? = null,
        now: Long,
    ): JSONObject {
        // The event is a copy of baseInfo made through its text, so baseInfo is not changed. A
        // null accountId leaves that key out.
        val event = JSONObject(baseInfo.toString())
            .put("eventId", UUID.randomUUID().toString())
            .put("name", name.wireName)
            .put("occurredAt", Instant.ofEpochMilli(now).toString())
            .put("installationId", installationId)
            .put("accountId", accountId)
            .put("result", if (error == null) "success" else "failure")
        if (error != null) {
            val message = error.message.orEmpty()
            // The fingerprint uses the class's full name plus the message, so equal errors share
            // it.
            event.put("error", JSONObject().put("kind", error.javaClass.simpleName).put("message", message).put("fingerprint", fingerprint(error.javaClass.name + ":" + message)))
        }
        return event
    }

    /** The first 16 hex digits of the SHA-256 of [text]: equal errors share it. */
    fun fingerprint(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).take(8).joinToString("") { "%02x".format(it) }
}
