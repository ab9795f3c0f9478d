/*
 * Caches profile snapshots for one user as a single JSON object in a PrefsStore whose name is
 * built from the user id, so user 42 gets "42_own-profile". Each key maps to a cachedAt long and a
 * profile object, which save writes field by field and load parses back through
 * UserFeedParser.parseAccount. Every operation switches to Dispatchers.IO and holds one Mutex, so
 * one read-modify-write of the shared root cannot interleave with another on the same instance.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.UserFeedParser.INSTANCE as ProfileParser

class OwnProfileCache(context: Context, userId: String) {
    private val cache = PrefsStore(context, "${userId}_own-profile")
    private val mutex = Mutex()
    suspend fun load(key: String): CachedProfile? = withContext(Dispatchers.IO) {
        mutex.withLock {
            // Any failure while reading or parsing yields null instead of throwing, for example a
            // missing cachedAt or profile field.
            runCatching {
                val root = cache.read() ?: return@withContext null
                val entry = root.optJSONObject(key) ?: return@withContext null
                val profile = ProfileParser.parseAccount(entry.getJSONObject("profile"))
                CachedProfile(profile, entry.getLong("cachedAt"))
            }.getOrNull()
        }
    }

    suspend fun save(
        key: String,
        profile: CachedProfile,
        isValid: () -> Boolean
    ) = withContext(Dispatchers.IO) {
        mutex.withLock {
            // isValid runs while the lock is held, so it is checked only after any earlier
            // operation on this instance has finished; if it returns false, the cache is left
            // unchanged.
            if (isValid()) {
                // A missing or unreadable root is replaced by an empty object, so the write then
                // holds only this key.
                val root = runCatching { cache.read() }.getOrNull() ?: JSONObject()
                root.put(key, JSONObject()
                    .put("cachedAt", profile.cachedAt)
                    .put("profile", JSONObject()
                        .put("id", profile.profile.account.id)
                        .put("name", profile.profile.account.name)
                        .put("nick", profile.profile.account.nick)
                        .put("avatarUrl", profile.profile.account.avatarUrl)
                        .put("levelTitle", profile.profile.account.levelTitle)
                        .put("gender", profile.profile.gender)
                        .put("score", profile.profile.score)
                        .put("articleCount", profile.profile.articleCount)
                        .put("friendCount", profile.profile.friendCount)
                        .put("fansCount", profile.profile.fansCount)
                        .put("createTime", profile.profile.createTime)
                        .put("loginTime", profile.profile.loginTime)
                        .put("level", profile.profile.level)
                        .put("title", profile.profile.title)
                        .put("birthday", profile.profile.birthday)
                        .put("mobile", profile.profile.mobile)))
                cache.write(root)
            }
        }
    }

    suspend fun clear(key: String) = withContext(Dispatchers.IO) {
        mutex.withLock {
            // With no readable root there is nothing to remove, and nothing is written.
            val root = runCatching { cache.read() }.getOrNull() ?: return@withContext
            root.remove(key)
            cache.write(root)
        }
    }
    /**
     * Writing null drops the whole stored object, with all of its keys at once.
     */
    suspend fun clearAll() = withContext(Dispatchers.IO) { mutex.withLock { cache.write(null) } }

    /** [load] and [save] under the names the view model uses. */
    suspend fun get(key: String): CachedProfile? = load(key)

    suspend fun put(key: String, profile: CachedProfile, isValid: () -> Boolean) = save(key, profile, isValid)
}
