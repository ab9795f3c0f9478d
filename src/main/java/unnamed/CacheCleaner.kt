package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes cached files (anything under cacheDir) last changed more than [maxAgeDays] days ago. */
object CacheCleaner {
    suspend fun clearOlderThan(context: Context, maxAgeDays: Long) = withContext(Dispatchers.IO) {
        val cutoff = System.currentTimeMillis() - maxAgeDays * 86_400_000L
        val emptied = mutableSetOf<File?>()
        context.cacheDir.walkBottomUp().filter { it != context.cacheDir }.forEach { file ->
            if (file.isFile && file.lastModified() < cutoff && file.delete()) emptied += file.parentFile
            // Directories emptied by this run go too.
            if (file.isDirectory && file in emptied && file.list().isNullOrEmpty() && file.delete()) emptied += file.parentFile
        }
    }
}

/** A two-part source of counts: the number of chapters, and whether a page has comments. */
interface ChapterSource {
    suspend fun chapterCount(): Int
    suspend fun hasComments(page: Int): Boolean
}

/** Where [ReadTopicStore] takes its first read topics from when nothing is stored yet (e.g. the history). */
fun interface TopicSource {
    suspend fun load(): List<FeedTopic>
}

/**
 * Uploads of one post's attachments to board [boardId]: [discard] removes an uploaded file from
 * the server again (DELETE /wap/api/file/delete/{boardId}).
 */
class FileUploader(
    private val gateway: WapRequestGateway,
    private val boardId: String,
    private val referer: String,
    private val revision: Long,
) {
    suspend fun discard(name: String) {
        gateway.deleteFiles(boardId, setOf(name), referer, revision)
    }
}

/**
 * The user search: the official list alone when that is forced, else SearchResultMerger's WAP and
 * WEB searches together, their users merged.
 */
object SearchFallback {
    suspend fun fetchWithFallback(
        forceOfficial: Boolean,
        fetchOfficial: suspend () -> SearchResult,
        fetchFallback: suspend () -> SearchResult,
    ): SearchResult = SearchResultMerger.fetchWithFallback(!forceOfficial, fetchOfficial, fetchFallback)

    /** Pages merged from both sources count as the web search's. */
    fun mergeModeEpochs(first: Int, second: Int): Int = maxOf(first, second)
}

