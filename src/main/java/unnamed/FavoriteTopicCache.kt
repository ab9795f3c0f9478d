/*
 * Caches pages of favorite topics as JSON strings, one per topic key, in a private
 * SharedPreferences file. save writes each topic in the JSON shape that load reads back through
 * NewsmthJsonParser.parseTopicWithState, so both sides must use the same field names. load returns
 * null once an entry reaches CACHE_TTL_MS in age, unless ignoreTtl is set. clear removes one key
 * and clearAll wipes the whole file.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser

/**
 * 本地 SharedPreferences 缓存：存储收藏题目数据。
 *
 * 缓存结构: { "topics": [topic items], "total": int, "nextStart": int, "hasMore": boolean, "cachedAt": ms }
 */
class FavoriteTopicCache(context: Context, encKey: String) {

    /**
     * The file name is built from encKey, so each encKey value gets its own separate cache.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("${encKey}_favorite-topics", Context.MODE_PRIVATE)

    // ---- Load ----

    /**
     * 读取缓存。ignoreTtl=true 时跳过TTL检查。
     */
    suspend fun load(topicSid: String, ignoreTtl: Boolean = false): CachedTopics? = withContext(Dispatchers.IO) {
        try {
            val raw = prefs.getString(topicSid, null) ?: return@withContext null
            val json = JSONObject(raw)
            val cachedAt = json.getLong("cachedAt")

            // A negative age means the clock moved back after saving (cachedAt 1,000 and now 500
            // gives -500), and that entry counts as stale just like one aged 86,400,000 ms or
            // more.
            if (!ignoreTtl) {
                val age = System.currentTimeMillis() - cachedAt
                if (age < 0 || age >= CACHE_TTL_MS) return@withContext null
            }

            val total = json.getInt("total")
            val nextStart = json.getInt("nextStart")
            val hasMore = json.getBoolean("hasMore")
            val topicsJson = json.getJSONArray("topics")

            // 验证缓存格式，不合法则丢弃
            if (total < 0 || nextStart <= 0 || cachedAt <= 0) return@withContext null

            // Every loaded topic is marked favorite whatever its stored "fav" value.
            val topics = topicsJson.toJsonObjects().map {
                NewsmthJsonParser.parseTopicWithState(it).copy(favorite = true)
            }
            CachedTopics(topics, total, nextStart, hasMore, cachedAt)
        } catch (e: Exception) {
            // A missing key or malformed JSON returns null, the same as a cache miss.
            null
        }
    }

    // ---- Save ----

    suspend fun save(topicSid: String, data: CachedTopics) = withContext(Dispatchers.IO) {
        // The reply count is stored as replyCount + 1 under "availables", so 4 replies are written
        // as 5.
        val topicsJson = data.topics.map { t ->
            JSONObject()
                .put("id", t.id)
                .put("subject", t.subject)
                .put("availables", t.replyCount + 1)
                .put("fav", true)
                .put("flushTime", t.flushTime)
                .put("board", JSONObject().put("id", t.board.id).put("title", t.board.title)
                    .put("name", t.board.name).put("accessScore", t.board.accessScore))
                .let { obj ->
                    if (t.article != null) {
                        // The article reuses the topic's subject and flushTime. Its author name
                        // falls back to login when authorName is null.
                        obj.put("article", JSONObject().put("id", t.article.id).put("subject", t.subject)
                            .put("body", bq7("span").R2(w9n.A9(t.article.content, 240)).X()).put("renderType", 1).put("postTime", t.flushTime)
                            .put("account", JSONObject().put("id", t.article.authorId)
                                .put("name", t.article.authorName ?: t.article.login)
                                .put("nick", t.article.nick).put("avatarUrl", t.article.avatarUrl)
                                .put("gender", t.article.gender))
                            .put("attachments", JSONArray(t.article.attachments.map { att ->
                                JSONObject().put("id", att.id).put("name", att.name).put("type", att.type)
                                    .put("url", att.url).put("alternateUrls", JSONArray(att.alternateUrls))
                            })))
                    } else obj
                }
        }

        val cacheJson = JSONObject()
            .put("topics", JSONArray(topicsJson))
            .put("total", data.total)
            .put("nextStart", data.nextStart)
            .put("hasMore", data.hasMore)
            .put("cachedAt", data.cachedAt)

        // apply() writes in the background, so save returns before the write reaches disk and a
        // failed write is not reported.
        prefs.edit().putString(topicSid, cacheJson.toString()).apply()
    }

    // ---- Clear ----

    suspend fun clear(topicSid: String) {
        withContext(Dispatchers.IO) { prefs.edit().remove(topicSid).apply() }
    }

    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            // commit() blocks until the write finishes and returns whether it worked, so a failed
            // wipe throws IllegalStateException.
            val ok = prefs.edit().clear().commit()
            if (!ok) error("缓存清理失败")
        }
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms.
         */
        const val CACHE_TTL_MS = 24 * 60 * 60 * 1000L  // 24小时
    }
}
