/*
 * Registers a PredictiveBackCallback with the nearest back dispatcher, tied to the current
 * lifecycle owner, for as long as this composable stays in composition. The callback is created
 * once. Newer onBack lambdas reach it through rememberUpdatedState, and changes to enabled reach
 * it through a LaunchedEffect, so neither change recreates or re-registers it.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import kotlinx.coroutines.flow.Flow

@Composable
fun PredictiveBackHandler(enabled: Boolean = true, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val scope = rememberCoroutineScope()
    // Remembered with no key, so the enabled flag and scope passed here are only the initial
    // values.
    val callback = remember { PredictiveBackCallback(enabled, scope, currentOnBack) }
    LaunchedEffect(key1 = enabled) { callback.isEnabled = enabled }
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
    val backDispatcher = onBackPressedDispatcherOwner.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new owner or dispatcher removes the callback in onDispose and then adds it to the new
    // pair.
    DisposableEffect(key1 = lifecycleOwner, key2 = backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}
