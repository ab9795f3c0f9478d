/*
 * Keeps connection lists in one JSON document, keyed first by target uid and then by connection
 * type name. Each public call switches to the IO dispatcher and holds the one mutex, so the
 * read-modify-write in save or clear cannot interleave with another call on the same instance.
 * Save rereads the whole document, replaces one type's entry and writes it all back, while load
 * rebuilds accounts through the aliased parser.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.UserMapper.Companion as AccountParser

/**
 * Caches connection lists per user and [ConnectionType] in a single JSON
 * document held by [DiskStore]. Every read and write runs under a mutex.
 */
class ConnectionCache(context: Context, uid: String) {

    /**
     * Each uid gets its own store name, so caches of different uid values are kept apart.
     */
    private val store = DiskStore(context, "${uid}_connections")
    private val mutex = Mutex()

    suspend fun load(targetUid: String, type: ConnectionType): CacheEntry? = withContext(Dispatchers.IO) {
        mutex.withLock {
            runCatching {
                val root = store.read() ?: return@runCatching null
                val user = root.optJSONObject(targetUid) ?: return@runCatching null
                val entry = user.optJSONObject(type.name) ?: return@runCatching null
                // A missing "accounts", "total", "blockedSince" or "cachedAt" key throws inside
                // runCatching, so load returns null instead of a partial entry.
                val accounts = entry.getJSONArray("accounts").jsonObjects().map { AccountParser.parse(it) }
                val blockedRaw = entry.getJSONObject("blockedSince")
                // Maps each key of the stored object to its Long value, so {"42": 1000} becomes
                // mapOf("42" to 1000L).
                val blocked = blockedRaw.keys().asSequence().associateWith { blockedRaw.getLong(it) }
                CacheEntry(ConnectionStats(accounts, entry.getInt("total"), blocked), entry.getLong("cachedAt"))
            }.getOrNull()
        }
    }

    suspend fun save(targetUid: String, type: ConnectionType, entry: CacheEntry, shouldSave: () -> Boolean) = withContext(Dispatchers.IO) {
        mutex.withLock {
            // The check runs inside the lock, so it sees the state after any earlier queued save
            // or clear has finished.
            if (!shouldSave()) return@withLock
            // If the document is absent or cannot be read, saving starts from an empty object, and
            // the written file then holds only this entry.
            val root = runCatching { store.read() }.getOrNull() ?: JSONObject()
            val user = root.optJSONObject(targetUid) ?: JSONObject().also { root.put(targetUid, it) }

            user.put(type.name, JSONObject().apply {
                put("cachedAt", entry.cachedAt)
                put("total", entry.stats.total)
                put("blockedSince", JSONObject(entry.stats.blockedSince))
                put("accounts", JSONArray(entry.stats.accounts.map { a ->
                    JSONObject().apply {
                        put("id", a.id); put("name", a.name); put("nick", a.nick)
                        put("avatarUrl", a.avatarUrl); put("levelTitle", a.levelTitle)
                        put("gender", a.gender); put("level", a.level); put("score", a.score)
                    }
                }))
            })

            store.write(root)
        }
    }

    /** [save] under the name the view model uses. */
    suspend fun store(targetUid: String, type: ConnectionType, entry: CacheEntry, shouldSave: () -> Boolean) =
        save(targetUid, type, entry, shouldSave)

    /** Removes the cached entries of the given [types] for [targetUid]. */
    suspend fun clear(targetUid: String, types: Set<ConnectionType>) = withContext(Dispatchers.IO) {
        mutex.withLock {
            // Without a document or an entry for this user, nothing is written.
            val root = runCatching { store.read() }.getOrNull() ?: return@withLock
            val user = root.optJSONObject(targetUid) ?: return@withLock
            types.forEach { user.remove(it.name) }
            store.write(root)
        }
    }

    suspend fun clearAll() = withContext(Dispatchers.IO) {
        mutex.withLock { store.write(null) }
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, computed as a Long.
         */
        const val ONE_DAY_MS = 24 * 60 * 60 * 1000L
    }
}
