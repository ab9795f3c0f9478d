/*
 * Decides whether a board is posted through the mobile web site by matching its name against a
 * board list that is held in memory once loaded. The first load tries the remote fetch and saves
 * the result to preferences. If that fails, it uses the saved list, and then a single built-in
 * name. The mutex makes callers that arrive at the same time share a single load. The get method
 * keeps one instance per name, and each instance has its own preferences file and notice service.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray

class MWebPostingPolicy(
    private val loadBoards: () -> List<String>?,
    private val saveBoards: (List<String>) -> Unit,
    private val fetchBoards: suspend () -> List<String>?
) {
    private val mutex = Mutex()
    private var boards: List<String>? = null

    suspend fun usesMWeb(board: Board): Boolean = withContext(Dispatchers.Default) {
        // Under the lock, the first result is stored in boards, so later calls skip loading
        // entirely. A null fetch result is not saved.
        val currentBoards = mutex.withLock {
            boards ?: (
                    fetchBoards()?.also(saveBoards) ?: loadBoards() ?: listOf("NewExpress")
                    ).also { allBoards -> boards = allBoards }
        }

        // Throws if the calling coroutine was cancelled while the boards were loading.
        currentCoroutineContext().ensureActive()

        containsBoard(board, currentBoards)
    }

    companion object {
        private val instances = mutableMapOf<String, MWebPostingPolicy>()

        private fun saveBoards(
            preferences: SharedPreferences,
            boards: List<String>
        ) {
            preferences
                .edit()
                .putString("boards", JSONArray(boards).toString())
                .apply()
        }

        private fun loadBoards(preferences: SharedPreferences): List<String>? =
            runCatching {
                // A missing key or malformed text makes parsing throw, and runCatching turns that
                // into null.
                JSONArray(preferences.getString("boards", null)).parseBoards()
            }.getOrNull()

        @Synchronized
        fun get(context: Context, name: String = "smth"): MWebPostingPolicy {
            // Being synchronized, repeated calls with the same name return the same instance, even
            // across threads.
            return instances.getOrPut(name) {
                val preferences = context.getSharedPreferences("${name}_m_posting", Context.MODE_PRIVATE)
                val noticeService = RemoteNoticeService(context, name)

                MWebPostingPolicy(
                    loadBoards = { loadBoards(preferences) },
                    saveBoards = { boards -> saveBoards(preferences, boards) },
                    fetchBoards = {
                        noticeService.fetchNotice()?.boards
                    }
                )
            }
        }

        /** The mobile-site board names of a remote list: a JSON array of strings, else null. */
        fun getBoards(json: Any?): List<String>? = json?.parseBoards()

        /**
         * A blank board name never matches. List entries are trimmed and compared without regard
         * to case, so " newexpress " matches a board named NewExpress.
         */
        private fun containsBoard(board: Board, boards: List<String>): Boolean =
            !board.name.isBlank() && boards.any { b -> b.trim().equals(board.name, ignoreCase = true) }

        /**
         * Gives null unless the receiver is a JSONArray in which every element is a String. An
         * empty array gives an empty list.
         */
        private fun Any.parseBoards(): List<String>? =
            takeIf { json -> json is JSONArray }
                ?.let { json -> json as JSONArray }
                ?.takeIf { array -> (0 until array.length()).all { i -> array.opt(i) is String } }
                ?.let { array -> (0 until array.length()).map(array::getString) }
    }
}
