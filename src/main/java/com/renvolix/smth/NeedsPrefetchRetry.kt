/*
 * Same test as NeedsPrefetch: true when the session user differs from userId, or the entry is
 * missing or unloaded.
 */
package com.renvolix.smth

private fun NeedsPrefetchRetry(
    userId: String?,
    boardName: String,
    state: AppState,
): Boolean =
    state.sessionState.userId() != userId ||
        state.listEntries[boardName]?.isLoaded() != true
