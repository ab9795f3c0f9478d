package com.renvolix.smth.route

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.ConnectionsScreen

/** The relation lists (关注, 粉丝, 黑名单), apart from the profiles so that each shows without the other. */
object RelationRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        if (route !is HomeEvent.Relations) return false
        // The screen gives the top bar and the list one after the other.
        Column { ConnectionsScreen(viewModel, state, route.relation) }
        return true
    }
}
