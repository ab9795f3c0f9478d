/*
 * Loads two remote JSON configuration documents, one for popup notices and one for other content,
 * and merges them into a single RemoteState. load runs on the IO dispatcher and calls fetchJson
 * once per distinct URL. buildState then parses each document on its own, so a broken section in
 * one does not discard the other. SharedPreferences keeps state between loads: the ids of
 * dismissed notices, and the last signature list, which is reused when the content document cannot
 * be parsed. The companion functions hold no state; they check payload applicability, compare
 * versions, lay out feed items and normalize URLs.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.time.Instant
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * The default client is built from HttpClients.create() with a 3-second total call timeout, which
 * covers the whole request including reading the body.
 */
class RemoteNoticeService(
    context: Context,
    clientId: String = "smth",
    private val client: OkHttpClient = HttpClients.create().newBuilder().callTimeout(3, TimeUnit.SECONDS).build(),
    private val noticesUrl: String = NOTICES_URL,
    private val smthUrl: String = SMTH_URL
) {
    /**
     * The preferences file name includes clientId, so each clientId keeps its own dismissed ids
     * and stored signatures.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("${clientId}_remote_notice", Context.MODE_PRIVATE)
    private val cache = PrefsCache(context, clientId)

    /**
     * Any exception other than cancellation becomes null. CancellationException is rethrown so
     * that cancelling the calling coroutine still propagates instead of looking like a failed
     * load.
     */
    suspend fun load(forceRefresh: Boolean = true): RemoteState? = try {
        loadState(forceRefresh)
    } catch (error: CancellationException) {
        throw error
    } catch (_: Exception) {
        null
    }

    private suspend fun loadState(forceRefresh: Boolean): RemoteState? = withContext(Dispatchers.IO) {
        // The count comes from freshCount() on a forced refresh and cachedCount() otherwise.
        // parseRemoteState compares it with each notice's minLaunchCount.
        val cacheCount = if (forceRefresh) cache.freshCount() else cache.cachedCount()
        val (noticesJson, smthJson) = when {
            // When both URLs are the same, the document is fetched once and the same JSONObject
            // serves both roles.
            noticesUrl == smthUrl -> fetchJson(noticesUrl).let { Pair(it, it) }
            else -> coroutineScope {
                val noticesAsync = async { fetchJson(noticesUrl) }
                val smthAsync = async { fetchJson(smthUrl) }
                Pair(noticesAsync.await(), smthAsync.await())
            }
        }
        // A normal load gives up unless both documents arrived. A forced load accepts one missing
        // document: with only the content document, the state has no popup notice but still has
        // its content fields.
        if (!forceRefresh && (noticesJson == null || smthJson == null)) return@withContext null
        if (noticesJson == null && smthJson == null) return@withContext null
        val now = Instant.now()
        val dismissedIds = prefs.getStringSet("dismissed", emptySet()) ?: emptySet()
        val language = Locale.getDefault().language
        // The stored signatures are passed as the fallback, and the result's signatures are
        // written back. If the content document fails to parse, the previous list survives into
        // the next load.
        val state = buildState(noticesJson, smthJson, "9.1", now, cacheCount, dismissedIds, language, loadSignatures())
        prefs.edit().putString("signatures", JSONArray(state.signatures).toString()).apply()
        state
    }

    /** The remote state as a normal (not forced) load gives it, null when it cannot be loaded. */
    suspend fun fetchNotice(): RemoteState? = load(forceRefresh = false)

    /**
     * Only notices marked once are recorded. Notices with an everyLaunch dismiss policy are built
     * with once = false, and parseRemoteState ignores the dismissed set for them anyway.
     */
    fun markDismissed(notice: RemoteNotice) {
        if (notice.once) {
            val current = prefs.getStringSet("dismissed", emptySet()) ?: emptySet()
            prefs.edit().putStringSet("dismissed", current + notice.id).apply()
        }
    }

    /**
     * A missing key yields "[]", and so an empty list. Malformed stored JSON or non-string entries
     * also give an empty list, because every Throwable is caught.
     */
    fun loadSignatures(): List<String> = try {
        val array = JSONArray(prefs.getString("signatures", "[]"))
        List(array.length()) { array.getString(it) }
    } catch (_: Throwable) {
        emptyList()
    }

    /**
     * Sends Cache-Control: no-cache so a cached copy is not reused. Only the document at smthUrl
     * is read, and only its androidLatestVersion entry is used.
     */
    suspend fun loadAndroidRelease(): AndroidRelease? = withContext(Dispatchers.IO) {
        val smthJson = fetchJson(smthUrl, noCache = true) ?: return@withContext null
        parseAndroidRelease(smthJson)
    }

    /**
     * Returns null for a non-2xx response, a missing body, a body over 65536 bytes, text that is
     * not a JSON object, or any other exception except cancellation.
     */
    private fun fetchJson(url: String, noCache: Boolean = false): JSONObject? = try {
        val builder = Request.Builder().url(url)
        if (noCache) builder.header("Cache-Control", "no-cache")
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) return@use null
            val source = response.body?.source() ?: return@use null
            // Read one byte past the 64 KiB limit so oversized payloads can be rejected.
            source.request(65537L)
            // request may stop early at end of stream, so the read size is capped by what is
            // actually buffered. For example, a 70000-byte body reads 65537 bytes and is rejected,
            // while a 65536-byte body is accepted.
            val bytes = source.buffer.readByteArray(minOf(source.buffer.size, 65537L))
            if (bytes.size > 65536) return@use null
            JSONObject(String(bytes, Charsets.UTF_8))
        }
    } catch (error: CancellationException) {
        throw error
    } catch (_: Exception) {
        null
    }

    companion object {
        const val NOTICES_URL = "https://config.example/app-config/raw/master/notifications.json"
        const val SMTH_URL = "https://config.example/app-config/raw/master/smth.json"
        const val TREASURES_URL = "https://app-web.example/treasures.html"

        /**
         * enabled must be the Boolean true, so a string "true" fails. targets must contain
         * "smth-android" or "*". A startAt or endAt that is missing or does not parse as an ISO
         * instant adds no limit. Both version bounds are inclusive.
         */
        fun isApplicable(now: Instant, appVersion: String, payload: JSONObject): Boolean {
            val targets = payload.optJSONArray("targets")?.let { array ->
                List(array.length()) { array.optString(it) }
            } ?: emptyList()
            if (payload.opt("enabled") != true || ("smth-android" !in targets && "*" !in targets)) return false
            if (payload.parseInstant("startAt")?.let { now < it } == true) return false
            if (payload.parseInstant("endAt")?.let { now > it } == true) return false
            payload.optString("minAppVersion").takeIf { it.isNotBlank() }?.let { if (compareVersions(appVersion, it) < 0) return false }
            payload.optString("maxAppVersion").takeIf { it.isNotBlank() }?.let { if (compareVersions(appVersion, it) > 0) return false }
            return true
        }

        private fun JSONArray?.objects(): List<JSONObject> = this?.let { array -> List(array.length()) { array.getJSONObject(it) } } ?: emptyList()
        private fun JSONObject.optNonBlank(key: String): String? = (opt(key) as? String)?.let { SignatureText.normalizeNewlines(it) }?.takeIf { it.isNotEmpty() }
        private fun JSONObject.parseInstant(key: String): Instant? = runCatching { Instant.parse(optString(key)) }.getOrNull()
        /**
         * Matches dotted numbers with at least two parts: "9.1" passes, while "9" and "9.1-beta"
         * do not.
         */
        private val versionRegex = Regex("[0-9]+(?:[.][0-9]+)+")

        /**
         * Splits each string into runs of digits and runs of non-digits and compares the runs
         * pairwise. Two digit runs compare as BigInteger; any other pair compares as a String. If
         * one list is a prefix of the other, the longer one is greater. Examples: "9.10" vs "9.9"
         * gives 10 > 9, so positive. "9.1" vs "9.1.0" is negative. "9.1-beta" is greater than
         * "9.1".
         */
        fun compareVersions(left: String, right: String): Int {
            val leftParts = Regex("[0-9]+|[^0-9]+").findAll(left).map { it.value }.toList()
            val rightParts = Regex("[0-9]+|[^0-9]+").findAll(right).map { it.value }.toList()
            for (index in 0 until minOf(leftParts.size, rightParts.size)) {
                val leftPart = leftParts[index]
                val rightPart = rightParts[index]
                val comparison = if (leftPart.first().isDigit() && rightPart.first().isDigit()) {
                    leftPart.toBigInteger().compareTo(rightPart.toBigInteger())
                } else {
                    leftPart.compareTo(rightPart)
                }
                if (comparison != 0) return comparison
            }
            return leftParts.size.compareTo(rightParts.size)
        }

        fun buildFeedItems(
            topics: List<FeedTopic>,
            placements: List<FeedPlacement>,
            availableTopics: Map<String, FeedTopic>,
            scopes: Set<NoticeScope>
        ): List<FeedItem> {
            // A placement stays if any of its scopes matches a user scope of the same type, where
            // type "hot" needs no id and other types need equal non-null ids. Its topicId, when
            // present, must exist in availableTopics.
            val applicable = placements.filter { placement ->
                placement.scopes.any { placementScope ->
                    scopes.any { userScope -> placementScope.type == userScope.type && (placementScope.type == "hot" || (placementScope.id != null && placementScope.id == userScope.id)) }
                } && (placement.topicId == null || availableTopics.containsKey(placement.topicId))
            }
            // Drop placements whose slot lies beyond the remaining topics until the set no longer changes.
            var filtered = applicable.toMutableList()
            while (true) {
                // Topics that a placement already shows are removed from the plain topic list, so
                // a topic never appears twice. The loop only ever removes placements, so it ends.
                // Example: with 3 topics, placement A shows one of them at insertAfter 2 and B has
                // insertAfter 3; only 2 topics remain, so B is dropped.
                val placedTopics = filtered.mapNotNull { it.topicId }.toSet()
                val remainingTopics = topics.count { it.topicId !in placedTopics }
                val next = filtered.filter { it.insertAfter <= remainingTopics }.toMutableList()
                if (next.size == filtered.size) break
                filtered = next
            }

            val placedTopics = filtered.mapNotNull { it.topicId }.toSet()
            val topics = topics.filter { it.topicId !in placedTopics }.toMutableList()
            // Within one slot, placements are ordered by higher priority first, then by id.
            val sortedPlacements = filtered.sortedWith(
                compareBy<FeedPlacement> { it.insertAfter }.thenByDescending { it.priority }.thenBy { it.id })
            val items = mutableListOf<FeedItem>()
            // Positions run through topics.size inclusive, so insertAfter n means "after n
            // topics". Example: with topics [a, b] and placement p at insertAfter 1, the result is
            // a, p, b. A placement at insertAfter 2 comes after b.
            for (position in 0..topics.size) {
                for (placement in sortedPlacements.filter { it.insertAfter == position }) {
                    // Keys carry a "placement:" or "topic:" prefix, so a placement and a topic
                    // with the same id get different keys.
                    items += FeedItem("placement:${placement.id}", placement.topicId?.let { availableTopics[it] }, placement)
                }
                topics.getOrNull(position)?.let { items += FeedItem("topic:${it.id}", it) }
            }
            return items
        }

        fun parseRemoteState(
            obj: JSONObject,
            appVer: String,
            now: Instant,
            cnt: Int,
            dismissed: Set<String>,
            language: String = Locale.getDefault().language
        ): RemoteState {
            // Applicable notices are tried from highest priority down, with ties broken by id. The
            // first one that passes the launch-count, dismissal and localization checks becomes
            // the popup.
            val popup = obj.optJSONArray("notices").objects()
                .filter { isApplicable(now, appVer, it) }
                .sortedWith(compareByDescending<JSONObject> { it.optInt("priority") }.thenBy { it.optString("id") })
                .firstNotNullOfOrNull { notice ->
                    val dismissPolicyType = notice.optJSONObject("dismissPolicy")?.optString("type")
                    val showEveryLaunch = dismissPolicyType == "everyLaunch"
                    // minLaunchCount defaults to 2 and is raised to at least 1. With cnt 1 and no
                    // minLaunchCount, the notice is skipped.
                    if (cnt < maxOf(1, notice.optInt("minLaunchCount", 2))) return@firstNotNullOfOrNull null
                    if (!showEveryLaunch && notice.optString("id") in dismissed) return@firstNotNullOfOrNull null
                    val localizations = notice.optJSONObject("localizations") ?: return@firstNotNullOfOrNull null
                    // A language starting with "zh" prefers "zh"; any other language prefers "en".
                    // Then "zh", "en" and finally the first key are tried. If the chosen
                    // localization lacks title or message, getString throws and the whole parse
                    // fails; buildState catches that.
                    val localized = localizations.optJSONObject(if (language.startsWith("zh")) "zh" else "en")
                        ?: localizations.optJSONObject("zh")
                        ?: localizations.optJSONObject("en")
                        ?: localizations.keys().asSequence().firstOrNull()?.let(localizations::optJSONObject)
                        ?: return@firstNotNullOfOrNull null
                    val cta = localized.optJSONObject("cta")
                    RemoteNotice(notice.getString("id"), localized.getString("title"), localized.getString("message"),
                        cta?.optString("title"), normalizeUrl(cta?.optString("url"), false), !showEveryLaunch)
                }

            // Only "topic" and "custom" content is kept. Topic content must carry topicID, or
            // getString throws. insertAfter is raised to at least 0, image and destination URLs
            // must be https, and only the first placement with a given id survives.
            val placements = obj.optJSONArray("feedPlacements").objects()
                .filter { isApplicable(now, appVer, it) }
                .mapNotNull { placement ->
                    val content = placement.optJSONObject("content") ?: return@mapNotNull null
                    val contentType = content.optString("type")
                    if (contentType != "topic" && contentType != "custom") return@mapNotNull null
                    FeedPlacement(
                        placement.getString("id"), placement.optInt("priority"), maxOf(0, placement.optInt("insertAfter")),
                        placement.optJSONArray("scopes").objects().map { NoticeScope(it.optString("type"), it.optString("id").takeIf(String::isNotBlank)) },
                        if (contentType == "topic") content.getString("topicID").trim() else null, content.optString("title"),
                        content.optString("subtitle").takeIf(String::isNotBlank), content.optString("provider"),
                        normalizeUrl(content.optString("imageURL"), true), normalizeUrl(content.optString("destinationURL"), true)
                    )
                }
                .distinctBy { it.id }

            // optNonBlank drops a value that is not a string, or that is empty after newline
            // normalization.
            val postSignatures = obj.optJSONObject("defaultPostSignatures").let { PostSignatures(it?.optNonBlank("ios"), it?.optNonBlank("android")) }
            val denylist = obj.optJSONArray("postSignatureDenylist")?.let { array ->
                (0 until array.length()).map { TextNormalizer.normalize(array.getString(it)) }.filter(String::isNotBlank).distinctBy { it.lowercase(Locale.ROOT) }
            }
            // Denylist entries come first, then the default signatures. Duplicates are removed
            // ignoring case, and the first spelling seen is kept.
            val signatures = ((denylist ?: emptyList()) + listOfNotNull(postSignatures.ios, postSignatures.android)).distinctBy { it.lowercase(Locale.ROOT) }
            val treasureUrl = normalizeUrl(obj.optString("treasurePageURL"), false) ?: TREASURES_URL
            val review = ReviewPrompt.parse(obj.optJSONObject("appReviewPrompt"))
            val mWebPostingBoards = obj.opt("mWebPostingBoards").let { MWebPostingPolicy.getBoards(it) }
            val android = parseAndroidRelease(obj)
            return RemoteState(popup, placements, signatures, treasureUrl, postSignatures, review, mWebPostingBoards, android)
        }

        private fun parseAndroidRelease(obj: JSONObject): AndroidRelease? {
            val latest = obj.optJSONObject("androidLatestVersion") ?: return null
            val version = (latest.opt("version") as? String)?.trim() ?: return null
            // The version is trimmed and must be at most 32 characters and match versionRegex. In
            // the list of changes, entries that are not strings or are blank after trimming are
            // dropped.
            if (version.length > 32 || !versionRegex.matches(version)) return null
            val changes = latest.optJSONArray("changes")
            val notes = List(changes?.length() ?: 0) { index -> (changes?.opt(index) as? String)?.trim()?.takeIf(String::isNotEmpty) }
                .filterNotNull()
            return AndroidRelease(version, notes)
        }

        fun buildState(
            noticesObj: JSONObject?,
            contentObj: JSONObject?,
            appVer: String,
            now: Instant,
            cnt: Int,
            dismissed: Set<String>,
            language: String = Locale.getDefault().language,
            fallbackSignatures: List<String> = emptyList()
        ): RemoteState {
            // Copies only the notice-related keys, so parsing the notices document ignores any
            // content keys it may hold.
            val noticeState = JSONObject().apply {
                listOf("notices", "treasurePageURL").forEach { key -> if (noticesObj?.has(key) == true) put(key, noticesObj.opt(key)) }
            }
            // Any parse failure here leaves the popup empty without affecting the content fields.
            val popupNotice = runCatching { parseRemoteState(noticeState, appVer, now, cnt, dismissed, language).notice }.getOrNull()
            val treasureUrl = normalizeUrl(noticesObj?.opt("treasurePageURL") as? String, false) ?: TREASURES_URL
            val contentState = contentObj?.let {
                runCatching {
                    val contentState = JSONObject().apply {
                        // Copies only the six content keys. A failure in any of them discards the
                        // parsed content, and the fallback state is used instead.
                        listOf("defaultPostSignatures", "postSignatureDenylist", "feedPlacements", "appReviewPrompt", "mWebPostingBoards", "androidLatestVersion").forEach { key -> if (it.has(key)) put(key, it.opt(key)) }
                    }
                    parseRemoteState(contentState, appVer, now, cnt, dismissed, language)
                }.getOrNull()
            }
            // Without usable content, a state holding only the stored signatures is built. In both
            // cases the notice and treasure URL come from the notices document, and a missing or
            // invalid treasurePageURL becomes TREASURES_URL.
            val state = contentState ?: RemoteState(signatures = fallbackSignatures)
            return state.copy(notice = popupNotice, treasureUrl = treasureUrl)
        }

        /** The page a remote link opens: [buildUrl] of it at the current time and language (none: the treasures page). */
        fun linkFor(url: String?): String = buildUrl(url.orEmpty())

        /** [buildUrl] for Java callers: mask bit 2 defaults [now], bit 4 [language]. */
        @JvmName("resolve\$default")
        fun resolveWithDefaults(self: Companion, base: String, now: Instant?, language: String?, mask: Int, marker: Any?): String =
            buildUrl(base, if (mask and 2 != 0 || now == null) Instant.now() else now, if (mask and 4 != 0 || language == null) Locale.getDefault().language else language)

        fun buildUrl(base: String, now: Instant = Instant.now(), language: String = Locale.getDefault().language): String {
            // A base that fails normalizeUrl falls back to the treasures page. Existing lang and t
            // parameters are removed first, so rebuilding a link that is already built replaces
            // them rather than adding a second copy: "...?x=1&lang=en" with language "zh" becomes
            // "...?x=1&lang=zh&t=<epoch seconds>".
            val treasureBase = normalizeUrl(base, false) ?: TREASURES_URL
            return treasureBase.toHttpUrlOrNull()!!.newBuilder()
                .removeAllQueryParameters("lang").removeAllQueryParameters("t")
                .addQueryParameter("lang", if (language.startsWith("zh")) "zh" else "en")
                .addQueryParameter("t", now.epochSecond.toString()).build().toString()
        }

        /**
         * Trims the text and parses it as an http or https URL; anything else gives null. URLs
         * carrying a username or password are rejected, and https is enforced when requiredHttps
         * is set. The result is OkHttp's canonical form of the URL.
         */
        fun normalizeUrl(rawUrl: String?, requiredHttps: Boolean = false): String? {
            if (rawUrl == null) return null
            val url = rawUrl.trim().toHttpUrlOrNull() ?: return null
            if ((requiredHttps && !url.isHttps) || url.username.isNotEmpty() || url.password.isNotEmpty()) return null
            return url.toString()
        }
    }
}
