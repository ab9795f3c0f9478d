/*
 * Owns no screen. Its overlay composes the login dialog while loginVisible is set and,
 * independently of it, the WEB login dialog.
 */
package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.LoginDialog
import unnamed.WebLoginDialog

/** The login form and the WEB login dialog, over any screen. */
object LoginRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean = false

    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        if (state.loginVisible) LoginDialog(viewModel, state)
        // The WEB login dialog needs both a non-null mWebLogin and mWebLoginVisible; if either is
        // missing, it is hidden.
        state.mWebLogin?.takeIf { state.mWebLoginVisible }?.let { WebLoginDialog(viewModel, it) }
    }
}
