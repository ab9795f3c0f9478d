package com.renvolix.smth.route

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.HomeGroupOrderSheet
import unnamed.HomeScreen

/** The home feed (tab 0) and its group order sheet. */
object HomeRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        if (route != HomeEvent.Root || state.tab != 0) return false
        // The screen gives the header and the pager one after the other.
        Column { HomeScreen(viewModel, state) }
        return true
    }

    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        if (state.homeGroupOrderVisible) HomeGroupOrderSheet(viewModel, state)
    }
}
