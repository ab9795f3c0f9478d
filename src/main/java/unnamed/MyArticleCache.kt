/*
 * Caches page JSON by uid, kind and page in a SharedPreferences file named from the constructor
 * uid. save stores each page with a millisecond timestamp, and load returns it only within one
 * hour unless allowStale is set. clear deletes keys by prefix, while clearAll empties the whole
 * file. All of this work runs on Dispatchers.IO.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MyArticleCache(context: Context, uid: String) {
    private val prefs: SharedPreferences = context.getSharedPreferences("${uid}_my-articles", Context.MODE_PRIVATE)

    suspend fun clear(uid: String, kind: ArticleKind? = null) {
        withContext(Dispatchers.IO) {
            val editor = prefs.edit()
            // For example, uid "u1" with no kind gives the prefix "u1:", which drops every kind
            // and page for that uid.
            val prefix = if (kind == null) "$uid:" else "$uid:${kind.name}:"
            prefs.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
            editor.apply()
        }
    }

    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            // commit is synchronous, so a failed write can be reported by throwing.
            if (!prefs.edit().clear().commit()) error("缓存清理失败")
        }
    }

    private fun cacheKey(uid: String, kind: ArticleKind, page: Int) = "$uid:${kind.name}:$page"

    suspend fun load(uid: String, kind: ArticleKind, page: Int, allowStale: Boolean = false): CachedArticle? =
        withContext(Dispatchers.IO) {
            // Missing keys, malformed JSON or absent fields all yield null.
            try {
                val raw = prefs.getString(cacheKey(uid, kind, page), null) ?: return@withContext null
                val wrapper = JSONObject(raw)
                if (!allowStale) {
                    // 缓存仅在一小时内有效
                    val age = System.currentTimeMillis() - wrapper.getLong("at")
                    // A page saved 90 minutes ago has an age of 5,400,000, so null is returned; a
                    // negative age is rejected too.
                    if (age < 0 || age >= 3_600_000L) return@withContext null
                }
                CachedArticle(wrapper.getJSONObject("data"), wrapper.getLong("at"))
            } catch (e: Exception) { null }
        }

    suspend fun save(uid: String, kind: ArticleKind, page: Int, json: JSONObject) {
        withContext(Dispatchers.IO) {
            val wrapper = JSONObject().put("at", System.currentTimeMillis()).put("data", json)
            prefs.edit().putString(cacheKey(uid, kind, page), wrapper.toString()).apply()
        }
    }
}
