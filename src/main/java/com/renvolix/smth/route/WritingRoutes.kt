package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.QuickPostBoardSheet

/** Writing: the quick post's board picker. */
object WritingRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean = false

    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        if (state.quickPostBoardPickerVisible) QuickPostBoardSheet(viewModel, state)
    }
}
