/*
 * Returns true when the session now expires later than the stored expiry, or at the same time but
 * is renewable.
 */
package com.renvolix.smth

class LoginExpiryCheck(
    private val existingSessionExpiresAt: Long,
) {
    suspend operator fun invoke(state: AppState): Boolean =
        state.sessionState.expiresAt > existingSessionExpiresAt ||
            (state.sessionState.expiresAt == existingSessionExpiresAt &&
                state.sessionState.isRenewable)
}
