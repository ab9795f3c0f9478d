/*
 * Returns true when the session expiry has changed, or when favorite boards are not loaded and are
 * marked failed or carry an error.
 */
package com.renvolix.smth

class LoginReadyCheck(
    private val existingSessionExpiresAt: Long,
) {
    suspend operator fun invoke(state: AppState): Boolean =
        state.sessionState.expiresAt != existingSessionExpiresAt ||
            (!state.favoriteBoardsState.isLoaded &&
                (state.favoriteBoardsState.isFailed || state.favoriteBoardsState.error != null))
}
