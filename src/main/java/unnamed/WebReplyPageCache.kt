/*
 * Caches reply pages per key for up to a minute and lets concurrent callers for the same key share
 * one background load. One mutex guards both the page map and the in-flight load map. page()
 * returns a fresh cached page, joins a running load, or starts a new one that stores its result
 * only if its token is still registered. clear() and invalidate() bump the version, drop pages and
 * cancel registered loads, so results from cancelled loads are discarded.
 */
package unnamed

import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class WebReplyPageCache(
    private val clock: () -> Long = System::currentTimeMillis
) {
    data class Key(
        val session: String,
        val topicID: String,
        val board: String,
        val rootID: Long,
        val author: String,
        val page: Int
    )

    private data class Entry(
        val date: Long,
        val page: WebReplyPage
    )

    private data class Work(
        val token: UUID,
        val task: Deferred<WebReplyPage>
    )

    /**
     * Incremented by every clear() and invalidate(), so a changed getVersion() value means cached
     * pages were dropped.
     */
    private val version = AtomicLong()
    private val mutex = Mutex()
    /**
     * SupervisorJob keeps one failed load from cancelling the other loads in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val pages = LinkedHashMap<Key, Entry>()
    private val works = LinkedHashMap<Key, Work>()

    fun getVersion(): Long = version.get()

    suspend fun clear() {
        mutex.withLock {
            version.incrementAndGet()
            pages.clear()
            works.values.forEach { it.task.cancel() }
            works.clear()
        }
    }

    suspend fun invalidate(topicID: String) {
        mutex.withLock {
            version.incrementAndGet()
            pages.keys.removeAll { it.matches(topicID) }
            works.keys.filter { it.topicID == topicID }.forEach { works.remove(it)?.task?.cancel() }
        }
    }

    suspend fun page(key: Key, load: suspend () -> WebReplyPage): WebReplyPage {
        val work = mutex.withLock {
            // Stale entries are purged on every lookup, before the cache is consulted.
            pages.entries.removeAll { isExpired(it) }
            pages[key]?.let { return it.page }
            works[key] ?: run {
                // A new key is refused while 16 loads are in flight, but a key that is already
                // loading still joins its existing load.
                if (works.size >= 16) throw IOException("回复查询繁忙，请稍后重试")
                val token = UUID.randomUUID()
                // Lazy start means the body runs only after its Work is stored under the key, so
                // the token check finds it unless it was replaced.
                val task = scope.async(start = CoroutineStart.LAZY) {
                    try {
                        val result = load()
                        mutex.withLock {
                            currentCoroutineContext().ensureActive()
                            // The load was superseded by clear() or invalidate() while running.
                            if (works[key]?.token != token) throw CancellationException()
                            if (pages.size >= 200) {
                                // At 200 pages, the entry with the oldest date is evicted to make
                                // room.
                                pages.entries.minByOrNull { it.value.date }?.let { pages.remove(it.key) }
                            }
                            pages[key] = Entry(clock(), result)
                        }
                        result
                    } finally {
                        // Drop this load's registration, unless a newer load took its place.
                        withContext(NonCancellable) {
                            mutex.withLock { if (works[key]?.token == token) works.remove(key) }
                        }
                    }
                }
                Work(token, task).also {
                    works[key] = it
                    task.start()
                }
            }
        }
        // Awaiting outside the lock lets other keys proceed.
        return work.task.await().also { currentCoroutineContext().ensureActive() }
    }

    private fun Key.matches(topicID: String) = this.topicID == topicID
    /**
     * A page stored at 1000 expires once clock() reaches 61000; a negative age also counts as
     * expired.
     */
    private fun isExpired(entry: Map.Entry<Key, Entry>) = clock() - entry.value.date !in 0 until CACHE_TTL

    companion object {
        private const val CACHE_TTL = 60_000L
        private val instance = WebReplyPageCache()

        fun getInstance(): WebReplyPageCache = instance
        fun getDefault(): WebReplyPageCache = instance
    }
}
