package com.renvolix.smth.route

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.OwnProfileScreen
import unnamed.UserProfileScreen

/** The own profile and other users' profiles. */
object UserRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        when {
            // The screens give the top bar and the list one after the other.
            route == HomeEvent.Account -> Column { OwnProfileScreen(viewModel, state) }
            route is HomeEvent.UserProfile -> Column { UserProfileScreen(viewModel, state, route.account) }
            else -> return false
        }
        return true
    }
}
