package com.renvolix.smth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun Lifecycle.ObserveSessionInForeground(
    viewModel: AppViewModel,
) {
    // Restarts the loop on each STARTED and cancels it on stop.
    repeatOnLifecycle(Lifecycle.State.STARTED) { ObserveSessionLoop(viewModel) }
}
