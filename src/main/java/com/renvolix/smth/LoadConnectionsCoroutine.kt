/*
 * Loads the connection list for one relation type, trying a cached copy first unless a theme was
 * provided or the passed view already holds an error, and fetching from the repository otherwise.
 * After each suspending step the session version and request id are checked again, so a result
 * that arrives after a newer request or a tab change is dropped. A fetched snapshot is written to
 * the cache and then put into state under its relation type; for BLOCKED the blocked keys are also
 * rebuilt and saved. Any failure except cancellation puts the last known list back with an error
 * message.
 */
package com.renvolix.smth

import kotlinx.coroutines.flow.update
import unnamed.CachedConnections
import unnamed.ConnectionKeys
import unnamed.ConnectionListState
import com.renvolix.smth.RelationType
import java.util.concurrent.CancellationException

/**
 * True only while both the session version and the view model's request id still equal the values
 * this load started with.
 */
private fun isCurrentRequest(vm: AppViewModel, version: Long, requestId: Long): Boolean =
    vm.repository.session.current.version == version && vm.currentRequestId == requestId

suspend fun loadConnectionsCoroutine(
    vm: AppViewModel,
    connectionView: ConnectionListState,
    themeProvided: Boolean,
    themeState: String,
    quickPostRefreshTargets: RelationType,
    tabVersion: Long,
    requestId: Long
) {
    // Starts as the passed view and is replaced by the cached list once read, so a later failure
    // still shows whatever data was last known.
    var fallback = connectionView
    try {
        if (!themeProvided && fallback.errorMessage == null) {
            val cached = vm.connectionCache.load(themeState, quickPostRefreshTargets)
            // Checked right after the cache read and before any state is touched; a newer request
            // id ends this load silently.
            vm.repository.session.ensureCurrent(tabVersion)
            if (vm.currentRequestId != requestId) return
            if (cached != null) {
                // Set even when the cache turns out too old, so a failing fetch below still falls
                // back to it. Age is clock minus fetchedAt: an age of 3,600,000 ms reuses the
                // list, while a clock behind fetchedAt gives a negative age and forces a fetch.
                fallback = ConnectionListState(
                    connections = cached.snapshot.connections,
                    total = cached.snapshot.total,
                    updatedAt = cached.fetchedAt,
                    nextCursor = cached.snapshot.nextCursor
                )
                // A cached list younger than a day is used without fetching.
                if (vm.clock() - cached.fetchedAt in 0L until 86_400_000L) {
                    // Only a BLOCKED list rebuilds the blocked keys from its connections; other
                    // types keep the keys already in state.
                    val blockedKeys = if (quickPostRefreshTargets == RelationType.BLOCKED) ConnectionKeys.from(cached.snapshot.connections) else vm.state.value.blockedKeys
                    if (quickPostRefreshTargets == RelationType.BLOCKED) vm.blockListStore.put(themeState, blockedKeys)
                    vm.state.update { state ->
                        state.copy(
                            connectionListData = state.connectionListData + (quickPostRefreshTargets to fallback),
                            blockedKeys = blockedKeys
                        )
                    }
                    // Ends the load with the cached list replacing any entry for this relation
                    // type.
                    return
                }
            }
        }
        // Reached when a theme was provided, an error is shown, nothing was cached, or the cached
        // list is too old.
        val snapshot = vm.repository.fetchConnections(quickPostRefreshTargets)
        vm.repository.session.ensureCurrent(tabVersion)
        if (vm.currentRequestId != requestId) return
        val current = vm.clock()
        try {
            vm.connectionCache.store(
                themeState,
                quickPostRefreshTargets,
                CachedConnections(snapshot, current)
            ) { isCurrentRequest(vm, tabVersion, requestId) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the catch-all below cannot swallow it.
            throw e
        } catch (ignored: Exception) {
            // A failed cache write does not fail the load.
        }
        // Rechecked after the cache write, before the fetched list is published.
        vm.repository.session.ensureCurrent(tabVersion)
        if (vm.currentRequestId == requestId) {
            val blockedKeys = if (quickPostRefreshTargets == RelationType.BLOCKED) ConnectionKeys.from(snapshot.connections) else vm.state.value.blockedKeys
            if (quickPostRefreshTargets == RelationType.BLOCKED) vm.blockListStore.put(themeState, blockedKeys)
            vm.state.update { state ->
                val previews = if (blockedKeys != state.blockedKeys) {
                    state.conversationPreviews.mapValues { it.value.copy(hasNewActivity = false) }
                } else {
                    state.conversationPreviews
                }
                // updatedAt uses the same clock value stored in the cache entry, so the list and
                // its cached copy report the same age.
                state.copy(
                    conversationPreviews = previews,
                    connectionListData = state.connectionListData + (quickPostRefreshTargets to ConnectionListState(
                        connections = snapshot.connections,
                        total = snapshot.total,
                        updatedAt = current,
                        nextCursor = snapshot.nextCursor
                    )),
                    blockedKeys = blockedKeys
                )
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Errors from a superseded tab or request leave state untouched.
        if (vm.repository.session.current.version != tabVersion || vm.currentRequestId != requestId) return
        vm.state.update { state ->
            state.copy(
                connectionListData = state.connectionListData + (quickPostRefreshTargets to fallback.copy(isLoading = false, errorMessage = vm.describeError(e)))
            )
        }
    }
}
