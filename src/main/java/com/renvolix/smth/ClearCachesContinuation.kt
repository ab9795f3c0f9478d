/*
 * Clears the given entries, the topic cache and the post-image cache, then removes on-disk cache
 * older than the configured day count. It reports success or failure as a status message in the
 * shared app state. Whatever the outcome, the finally block empties both integrity maps and clears
 * the isClearingCaches flag.
 */
package com.renvolix.smth

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.CacheCleaner
import unnamed.CacheEntry
import unnamed.EntryCleaner

class ClearCachesContinuation(
    private val viewModel: AppViewModel,
    private val entries: List<CacheEntry>,
) {
    suspend fun invoke() {
        try {
            EntryCleaner.clear(entries)
            viewModel.topicCache.clearAll()
            viewModel.postImageCache.clear()

            val maxAgeDays = viewModel.cacheSettings.value
            CacheCleaner.clearOlderThan(viewModel.application, maxAgeDays.toLong())

            viewModel.appState.update {
                it.copy(statusMessage = "缓存已清理")
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine really stops; otherwise the generic
            // Exception catch below would swallow it.
            throw cancellation
        } catch (error: Exception) {
            viewModel.appState.update { it.copy(statusMessage = "部分缓存清理失败，请重试") }
        } finally {
            viewModel.appState.update {
                it.copy(
                    integrityAlerts = emptyMap(),
                    imageIntegrityIssues = emptyMap(),
                    isClearingCaches = false,
                )
            }
        }
    }
}
