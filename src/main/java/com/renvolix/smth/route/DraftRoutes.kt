/*
 * Claims only the Drafts route and draws the drafts screen inside a column. Its overlay calls the
 * editor recovery dialogs on every composition and leaves the choice of showing anything to them.
 */
package com.renvolix.smth.route

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.DraftsScreen
import unnamed.EditorRecoveryUiKt
import unnamed.im4

/** Saved drafts and the editor recovery dialogs (which show themselves when the state asks). */
object DraftRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        // Any other route returns false before anything is composed.
        if (route != HomeEvent.Drafts) return false
        Column { DraftsScreen(viewModel, state) }
        return true
    }

    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        EditorRecoveryUiKt.EditorRecoveryDialogs(viewModel, state, im4.w(currentComposer), 0)
    }
}
