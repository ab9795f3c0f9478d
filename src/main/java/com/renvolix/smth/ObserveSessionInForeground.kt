package com.renvolix.smth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

private suspend fun Lifecycle.ObserveSessionInForeground(
    viewModel: AppViewModel,
) {
    // Restarts the loop on each STARTED and cancels it on stop.
    repeatOnLifecycle(Lifecycle.State.STARTED) { ObserveSessionLoop(viewModel) }
}

/** Runs the foreground session loop for the owner's lifetime: again each time it is started. */
fun LifecycleOwner.observeSessionInForeground(viewModel: AppViewModel) {
    lifecycleScope.launch { lifecycle.ObserveSessionInForeground(viewModel) }
}
