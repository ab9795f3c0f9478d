package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.MineScreen

/** The mine tab's root (tab 3), apart from the user pages it opens so that it shows without them. */
object MineRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        if (route != HomeEvent.Root || state.tab != 3) return false
        MineScreen(viewModel, state)
        return true
    }
}
