/*
 * Calls WebSessionWatcher.watch(); ObserveSessionLoop launches this as a child coroutine while it
 * waits for a login.
 */
package com.renvolix.smth

import kotlinx.coroutines.CoroutineScope
import unnamed.WebSessionWatcher

internal suspend fun CoroutineScope.RetryDelay() {
    WebSessionWatcher.watch()
}
