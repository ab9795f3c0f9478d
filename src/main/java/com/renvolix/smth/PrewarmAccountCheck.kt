/*
 * True unless accountId is signed in and its own profile is still busy.
 */
package com.renvolix.smth

private suspend fun AppState.prewarmAccountCheck(accountId: String?): Boolean {
    return sessionState.id != accountId || !isOwnProfileBusy
}
