/*
 * Adds only an overlay and claims no route: Screen declines every route, and Overlays draws the
 * account switcher sheet over whatever screen is current while accountSwitcherVisible is set.
 */
package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.AccountSwitcherSheet

/** Accounts: the account switcher. */
object AccountRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean = false

    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        if (state.accountSwitcherVisible) AccountSwitcherSheet(viewModel, state)
    }
}
