/*
 * Caches favorite-board JSON per key in a private SharedPreferences file named from cacheName, and
 * wraps each payload with its cachedAt timestamp. save writes the wrapper. load reads it back,
 * rejects it once it has expired unless allowStale is set, and rebuilds the boards and groups
 * through FavoriteBoardsParser. All work runs on Dispatchers.IO.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.FavoriteFolderTree as FavoriteBoardsParser

class FavoriteBoardCache(context: Context, cacheName: String) {
    private val prefs = context.getSharedPreferences("${cacheName}_favorite-boards-v2", Context.MODE_PRIVATE)

    suspend fun clear(key: String) = withContext(Dispatchers.IO) {
        prefs.edit().remove(key).apply()
    }

    suspend fun clearAll() = withContext(Dispatchers.IO) {
        // Unlike clear, this uses a synchronous commit and throws IllegalStateException if the
        // write fails.
        check(prefs.edit().clear().commit()) { "缓存清理失败" }
    }

    suspend fun load(key: String, allowStale: Boolean = false): CachedFavorites? = withContext(Dispatchers.IO) {
        try {
            // A missing key, bad JSON, missing fields or a parser exception all end in null
            // through the catch below.
            val raw = prefs.getString(key, null) ?: return@withContext null
            val obj = JSONObject(raw)
            val cachedAt = obj.getLong("cachedAt")
            if (!allowStale) {
                val age = System.currentTimeMillis() - cachedAt
                // An entry whose cachedAt lies in the future (negative age) counts as expired, and
                // an age of exactly 86,400,000 ms is already too old.
                if (age < 0 || age >= CACHE_DURATION_MS) return@withContext null
            }
            val parsed = FavoriteBoardsParser.parseFavorites(obj.getJSONObject("data"))
            CachedFavorites(parsed.boards, cachedAt, parsed.groups)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun save(key: String, dataObj: JSONObject, cachedAt: Long) = withContext(Dispatchers.IO) {
        prefs.edit().putString(key, JSONObject().put("data", dataObj).put("cachedAt", cachedAt).toString()).apply()
    }

    companion object {
        /**
         * 24 hours in milliseconds, which is 86,400,000.
         */
        const val CACHE_DURATION_MS: Long = 24L * 60L * 60L * 1000L
    }
}
