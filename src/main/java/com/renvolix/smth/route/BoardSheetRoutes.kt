package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable

/** A board's moderators sheet, apart from the board screens so that they show while the sheet's code waits. */
object BoardSheetRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean = false

    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        state.boardModerators?.let { BoardSheets.managers(viewModel, state, it, currentComposer) }
    }
}
