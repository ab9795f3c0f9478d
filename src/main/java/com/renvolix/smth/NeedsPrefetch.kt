/*
 * True when the session user differs from userId, or boardName's list entry is missing or not
 * loaded.
 */
package com.renvolix.smth

private fun NeedsPrefetch(
    userId: String?,
    boardName: String,
    state: AppState,
): Boolean =
    state.sessionState.userId() != userId ||
        state.listEntries[boardName]?.isLoaded() != true
