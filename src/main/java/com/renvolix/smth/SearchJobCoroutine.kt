/*
 * Runs one search and stores its outcome in appState.searchStates under token. Board queries match
 * the keyword against board sections. User queries go through SearchFallback, queries with a
 * filter go to TopicLoader, and the rest go to wapRepository. When replaceExisting is set, the new
 * items are appended to oldSearch's items. A cancellation clears the loading flag only if this job
 * still owns the token. Any other failure is recorded only while the session offset still equals
 * offset.
 */
package com.renvolix.smth

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import unnamed.BoardMatcher
import unnamed.BoardSection
import unnamed.SearchFallback
import unnamed.SearchOptions
import unnamed.SearchQuery
import unnamed.SearchResult
import unnamed.SearchState
import unnamed.SearchType
import unnamed.SmthMapMode
import unnamed.TopicLoader

internal class SearchJobCoroutine(
    private val query: SearchQuery,
    private val viewModel: AppViewModel,
    private val replaceExisting: Boolean,
    private val filter: SearchOptions.Filter?,
    private val page: Int,
    private val offset: Long,
    private val oldSearch: SearchState,
    private val token: String,
    private val newSearch: SearchState
) {
    /**
     * scope must be the coroutine running this call, because its Job is compared with
     * searchJobs[token] when cancellation arrives.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            val result: SearchResult = when {
                query.type == SearchType.BOARDS -> {
                    val session = viewModel.wapRepository.getSession().current
                    // An invalid session skips loading the directory and matches against the board
                    // sections already in state.
                    if (!session.isValid) {
                        collectBoards(null)
                    } else {
                        collectBoards(viewModel.boardDirectoryCache.load())
                    }
                }

                query.type == SearchType.USERS -> {
                    // When replaceExisting is false, the official search is forced. The fallback
                    // gets page + 1 and fails if filter is null.
                    SearchFallback.fetchWithFallback(
                        forceOfficial = !replaceExisting,
                        fetchOfficial = { viewModel.wapRepository.search(query, page) },
                        fetchFallback = {
                            TopicLoader(
                                api = viewModel.apiClient,
                                smthMapMode = SmthMapMode.from(viewModel.appContext())
                            ).search(query, page + 1, requireNotNull(filter))
                        }
                    )
                }

                // TopicLoader is given page + 1, so page 2 here asks the loader for page 3, while
                // wapRepository gets page unchanged.
                filter != null -> {
                    TopicLoader(
                        api = viewModel.apiClient,
                        smthMapMode = SmthMapMode.from(viewModel.appContext())
                    ).search(query, page + 1, filter)
                }

                else -> viewModel.wapRepository.search(query, page)
            }

            // This runs only after a successful fetch.
            viewModel.wapRepository.getSession().updateOffset(offset)

            var merged: SearchResult = result
            if (replaceExisting) {
                // replaceExisting requires oldSearch to already hold a result.
                val combined = (oldSearch.result!!.items + merged.items)
                    .distinctBy { it.id }
                merged = merged.copy(
                    items = combined,
                    modeEpoch = SearchFallback.mergeModeEpochs(oldSearch.result.modeEpoch, merged.modeEpoch)
                )
            }

            // The entry for token is replaced with a fresh SearchState built from query and the
            // merged result.
            viewModel.appState.update {
                it.copy(
                    searchStates = it.searchStates + (token to SearchState(query, merged))
                )
            }
        } catch (error: CancellationException) {
            // Only clear the loading flag if this job is still the one registered for the token.
            viewModel.appState.update {
                // Identity comparison means a newer job registered for the same token leaves the
                // state untouched.
                if (viewModel.searchJobs[token] === scope.coroutineContext[Job]) {
                    it.copy(
                        searchStates = it.searchStates + (token to newSearch.copy(isLoading = false))
                    )
                } else {
                    it
                }
            }
            // Rethrowing keeps the cancellation propagating to the coroutine machinery.
            throw error
        } catch (error: Exception) {
            // Errors from a session that has since changed are dropped.
            if (viewModel.wapRepository.getSession().current.offset == offset) {
                viewModel.appState.update {
                    it.copy(
                        searchStates = it.searchStates + (
                            token to (it.searchStates[token] ?: SearchState()).copy(
                                isLoading = false,
                                error = viewModel.describeError(error)
                            )
                            )
                    )
                }
            }
        }
    }

    // Falls back to the board sections held in the state when none were loaded.
    private suspend fun collectBoards(sections: List<BoardSection>?): SearchResult {
        // Each section's boards are flattened into one list before matching.
        val boards = (sections ?: viewModel.appState.value.boardSections)
            .flatMap { it.boards }
            .let(::BoardMatcher)
            .match(query.keyword)
        // count and total are both the number of matches, so board searches report a single
        // complete page.
        return SearchResult(boards = boards, count = boards.size, total = boards.size)
    }
}
