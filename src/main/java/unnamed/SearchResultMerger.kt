/*
 * Combines user lists from two search sources, keeping one profile per trimmed, lowercased name,
 * with earlier entries winning. fetchWithFallback runs both requests concurrently, wraps each
 * outcome in a Result and keeps the wap result's other fields when it succeeded. mergeByName first
 * swaps in wap profiles for matching web ones.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object SearchResultMerger {
    // Runs both requests in parallel and merges their users; fails only if both requests fail.
    suspend fun fetchWithFallback(
        shouldMerge: Boolean,
        wapRequest: suspend () -> SearchResult,
        webRequest: suspend () -> SearchResult
    ): SearchResult {
        // When merging is off, only the wap request runs and its exceptions propagate unwrapped.
        if (!shouldMerge) return wapRequest()

        return coroutineScope {
            val wapDeferred = async { runCatchingSuspend { wapRequest() } }
            val webDeferred = async { runCatchingSuspend { webRequest() } }
            val wapResult = wapDeferred.await()
            val webResult = webDeferred.await()
            val wapSuccess = wapResult.getOrNull()
            val webSuccess = webResult.getOrNull()

            if (wapSuccess == null && webSuccess == null) {
                // Both failed, so the wap exception is rethrown and the web one is dropped.
                throw wapResult.exceptionOrNull()!!
            }

            (wapSuccess ?: SearchResult()).copy(
                users = distinctByName(wapSuccess?.users ?: emptyList(), webSuccess?.users ?: emptyList())
            )
        }
    }

    private suspend fun runCatchingSuspend(block: suspend () -> SearchResult): Result<SearchResult> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        // Rethrowing keeps cancellation working instead of recording it as a failed request.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    fun mergeByName(webUsers: List<AccountProfile>, wapUsers: List<AccountProfile>): List<AccountProfile> {
        val wapByName = wapUsers.associateBy { it.name.trim().lowercase() }
        val mergedWeb = webUsers.map { user ->
            wapByName[user.name.trim().lowercase()] ?: user
        }
        return distinctByName(mergedWeb, wapUsers)
    }

    fun distinctByName(first: List<AccountProfile>, second: List<AccountProfile>): List<AccountProfile> {
        // Example: "Ann " in first and "ann" in second leaves only "Ann ".
        val seen = HashSet<String>()
        return (first + second)
            .filter { seen.add(it.name.trim().lowercase()) }
    }
}
