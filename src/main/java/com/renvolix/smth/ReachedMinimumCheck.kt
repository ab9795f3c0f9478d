/*
 * True when the session user id, parsed as a Long with a missing or non-numeric id counting as 0,
 * is at least minimumUserId.
 */
package com.renvolix.smth

private suspend fun ReachedMinimumCheck(
    minimumUserId: Long,
    state: AppState,
): Boolean = (state.sessionState.userId()?.toLongOrNull() ?: 0L) >= minimumUserId
