/*
 * Keeps the first page of messages for each key and category as entries in one JSON object held in
 * a DiskStore. Every public call switches to the IO dispatcher and runs under a single mutex. A
 * save reads the whole root, replaces one entry and writes the root back, so the lock keeps
 * concurrent saves on this instance from losing each other's entries. A load returns null for an
 * entry that is missing, expired, malformed or lacking required fields. Entries expire ten minutes
 * after they were cached.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FirstPageMessageCache(context: Context, cacheName: String) {
    private val cache = DiskStore(context, "${cacheName}_message-cache")
    private val mutex = Mutex()

    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                cache.write(null)
            }
        }
    }

    @Throws(JSONException::class)
    private fun parseMessage(obj: JSONObject): MessageItem {
        val id = JsonUtils.id(obj)
        val sender = UserMapper.parseAccount(obj.getJSONObject("sender"))
        val title = obj.getString("title")
        val preview = obj.getString("preview")
        val body = obj.getString("body")
        val time = obj.getLong("time")
        val unread = obj.getBoolean("unread")
        // Blank optional identifiers become null.
        val topicId = JsonUtils.optString(obj, "topicId").takeUnless { it.isBlank() }
        val targetBody = JsonUtils.optString(obj, "targetBody")
        val speakerId = JsonUtils.optString(obj, "speakerId").takeUnless { it.isBlank() }
        val outgoing = obj.optBoolean("outgoing")
        val replyArticleId = JsonUtils.optString(obj, "replyArticleId").takeUnless { it.isBlank() }
        // Falls back to the parsed sender's name when the stored display name is absent.
        val senderDisplayName = obj.optString(
            "senderDisplayName",
            UserMapper.parseAccount(obj.getJSONObject("sender")).name
        )
        // An unrecognised or missing state name maps to UNKNOWN instead of failing the whole page.
        val serverReadState = try {
            ReadStatus.valueOf(obj.getString("serverReadState"))
        } catch (_: Throwable) {
            ReadStatus.UNKNOWN
        }
        val latestMessageId = JsonUtils.optString(obj, "latestMessageId").takeUnless { it.isBlank() }
        return MessageItem(
            id,
            sender,
            title,
            preview,
            body,
            time,
            unread,
            topicId,
            targetBody,
            speakerId,
            outgoing,
            replyArticleId,
            senderDisplayName,
            serverReadState,
            latestMessageId
        )
    }

    @Throws(JSONException::class)
    private fun MessageItem.toJson(): JSONObject {
        return JSONObject()
            .put("id", id)
            .put(
                "sender",
                JSONObject()
                    .put("id", sender.id)
                    .put("name", sender.name)
                    .put("nick", sender.nick)
                    .put("avatarUrl", sender.avatarUrl)
                    .put("levelTitle", sender.levelTitle)
                    .put("gender", sender.gender)
            )
            .put("title", title)
            .put("preview", preview)
            .put("body", body)
            .put("time", time)
            .put("unread", unread)
            .put("topicId", topicId)
            .put("targetBody", targetBody)
            .put("speakerId", speakerId)
            .put("outgoing", outgoing)
            .put("replyArticleId", replyArticleId)
            .put("senderDisplayName", senderDisplayName)
            .put("serverReadState", serverReadState.name)
            .put("latestMessageId", latestMessageId)
    }

    private fun readCacheObject(): JSONObject {
        // A failed or empty read yields an empty root. load then finds no entry, and save starts
        // over with only the entry it is writing.
        return runCatching { cache.read() }.getOrNull() ?: JSONObject()
    }

    private fun buildCacheKey(key: String, category: MessageCategory): String {
        // For example, key "u1" with category INBOX gives "u1:INBOX".
        return "$key:${category.name}"
    }

    suspend fun load(
        key: String,
        category: MessageCategory,
        now: Long,
        ignoreExpiry: Boolean = false
    ): CachedPage? {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                val cached = readCacheObject().optJSONObject(buildCacheKey(key, category))
                if (cached != null) {
                    try {
                        val cachedAt = cached.getLong("cachedAt")
                        // With cachedAt 1000, now 600999 is a difference of 599999 and the entry
                        // is fresh. now 601000 reaches the TTL, and any now below cachedAt also
                        // counts as expired. ignoreExpiry bypasses both checks.
                        val isExpired = !ignoreExpiry && (now - cachedAt < 0 || now - cachedAt >= CACHE_TTL_MS)
                        if (!isExpired) {
                            val arr = JsonUtils.toObjectList(cached.getJSONArray("items"))
                            // Outside the inbox, every cached item must carry a senderDisplayName
                            if (category == MessageCategory.INBOX || arr.all { it.has("senderDisplayName") }) {
                                // A JSONException from any item is caught below, so one bad item
                                // makes the whole page load as null.
                                val items = arr.map { parseMessage(it) }
                                return@withContext CachedPage(items, cachedAt)
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
                null
            }
        }
    }

    suspend fun save(
        key: String,
        category: MessageCategory,
        messages: List<MessageItem>,
        now: Long,
        enabled: () -> Boolean = { true },
    ) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // The flag is checked inside the lock, so its value at write time decides whether
                // anything is stored.
                if (!enabled()) {
                    return@withContext
                }

                val root = readCacheObject()
                val knownMessages = messages
                root.put(
                    buildCacheKey(key, category),
                    JSONObject()
                        .put("cachedAt", now)
                        .put("items", JSONArray(knownMessages.map { it.toJson() }))
                )
                // The entire root object is rewritten on every save.
                cache.write(root)
            }
        }
    }

    companion object {
        /**
         * 10 × 60 × 1000 = 600000 ms.
         */
        const val CACHE_TTL_MS = 10 * 60 * 1000L
    }
}
