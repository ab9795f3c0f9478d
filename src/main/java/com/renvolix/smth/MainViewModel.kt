package com.renvolix.smth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model as the about screen names it. AppViewModel is its one implementation, so the
 * about screen gets the app's view model.
 */
abstract class MainViewModel(application: Application) : AndroidViewModel(application) {
    abstract val uiState: StateFlow<AppState>

    /** Pushes route on the stack of the given tab, or of the current tab when tab is null. */
    abstract fun navigate(route: HomeEvent, tab: Int?)

    fun navigate(route: HomeEvent) = navigate(route, null)

    /** Pops the top of the current tab's stack. */
    abstract fun back()

    companion object {
        /** navigate as Java callers write it with defaults: bit 2 of mask leaves tab unset. */
        @JvmStatic
        @JvmName("navigate\$default")
        fun navigateDefault(viewModel: MainViewModel, route: HomeEvent, tab: Int?, mask: Int, marker: Any?) =
            viewModel.navigate(route, if (mask and 2 != 0) null else tab)
    }
}
