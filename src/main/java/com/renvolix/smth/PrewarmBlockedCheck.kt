package com.renvolix.smth

/**
 * True for any other account; for the signed-in account, only after favorite boards finish
 * loading.
 */
private suspend fun AppState.prewarmBlockedCheck(accountId: String?): Boolean {
    return sessionState.id != accountId || !favoriteBoardsState.isLoading
}

/** The wait of a login for the favorite boards of [accountId] is over. */
internal suspend fun AppState.favoriteBoardsSettled(accountId: String?): Boolean = prewarmBlockedCheck(accountId)
