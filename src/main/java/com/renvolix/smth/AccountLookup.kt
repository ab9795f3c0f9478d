/*
 * Reports whether the app state's session counts as logged in.
 */
package com.renvolix.smth

internal fun AccountLookup(state: AppState): Boolean =
    state.sessionState.isLoggedIn()
