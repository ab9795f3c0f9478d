package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.RemoteNoticeDialog
import unnamed.SettingsScreen

/** The settings ("更多设置"), from the mine tab and from the home screen's menu button. */
object SettingsRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        if (route != HomeEvent.Settings) return false
        SettingsScreen(viewModel, state)
        return true
    }

    /** The remote notice (J70) shows over any screen. */
    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        state.remoteConfiguration.notice?.let { RemoteNoticeDialog(viewModel, it) }
    }
}
