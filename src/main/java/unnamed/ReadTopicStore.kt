/*
 * Keeps a capped, most-recent-first list of topic ids in SharedPreferences as a JSON array and
 * publishes it as a set through a StateFlow. The first call, under a mutex on the IO dispatcher,
 * reads the stored array or, if none exists, seeds it from TopicSource, then saves the cleaned
 * list. Both initialize and record perform this lazy load.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ReadTopicStore(
    context: Context,
    prefsName: String,
    private val source: TopicSource
) {
    companion object {
        private const val MAX_TOPICS = 5000
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val mutex = Mutex()
    /**
     * Guarded by the mutex and set only after a completed load, so later calls skip reading.
     */
    private var loaded = false
    private var topicIds: List<String> = emptyList()
    private val mutableIds = MutableStateFlow<Set<String>>(emptySet())
    val idsFlow: StateFlow<Set<String>> = mutableIds.asStateFlow()

    suspend fun initialize() {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                loadIfNeeded()
            }
        }
    }

    private suspend fun loadIfNeeded() {
        if (loaded) return

        topicIds = if (prefs.contains("ids")) {
            try {
                val array = JSONArray(prefs.getString("ids", "[]"))
                buildList {
                    for (index in 0 until array.length()) {
                        val value = array.opt(index)
                        if (value is String) {
                            add(value)
                        }
                    }
                }
            } catch (e: Exception) {
                // Unparsable JSON yields an empty list, which saveIds then writes over the stored
                // value.
                emptyList()
            }
        } else {
            source.load().map { it.topicId }
        }.filter { !it.isBlank() }.distinct().take(MAX_TOPICS)
        saveIds()
        loaded = true
        mutableIds.value = topicIds.toHashSet()
    }

    suspend fun record(item: String) {
        withContext(Dispatchers.IO) {
            if (item.isBlank()) return@withContext

            mutex.withLock {
                loadIfNeeded()
                // Most recent topic goes first; older duplicates are dropped.
                if (topicIds.firstOrNull() != item) {
                    // Example: ids [b,a,c] and item a give [a,b,c]. When the item is already
                    // first, nothing is published or saved.
                    topicIds = (listOf(item) + topicIds.filterNot { it == item }).take(MAX_TOPICS)
                    mutableIds.value = topicIds.toHashSet()
                    saveIds()
                }
            }
        }
    }

    private fun saveIds() {
        prefs.edit {
            putString("ids", JSONArray(topicIds).toString())
        }
    }
}
