package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import com.renvolix.smth.Screen
import unnamed.NetworkDebuggerScreen
import unnamed.RemoteNoticeDialog
import unnamed.SettingsScreen

/** The settings ("更多设置") and the network debugger they open (J64); the settings come from the mine tab and from the home screen's menu button. */
object SettingsRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        when (route) {
            HomeEvent.Settings -> SettingsScreen(viewModel, state)
            Screen.NetworkDebugger -> NetworkDebuggerScreen(viewModel::back)
            else -> return false
        }
        return true
    }

    /** The remote notice (J70) shows over any screen. */
    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        state.remoteConfiguration.notice?.let { RemoteNoticeDialog(viewModel, it) }
    }
}
