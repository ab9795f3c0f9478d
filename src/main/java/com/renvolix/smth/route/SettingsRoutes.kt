package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import com.renvolix.smth.Screen
import unnamed.NetworkDebuggerScreen
import unnamed.RemoteNoticeDialog
import unnamed.ReviewPromptDialog
import unnamed.ReviewPromptKind
import unnamed.SettingsScreen
import unnamed.StylePanel

/** The settings ("更多设置") and the network debugger they open; the settings come from the mine tab and from the home screen's menu button. */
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

    /** The remote notice and the review prompt show over any screen; the style panel while 样式设置窗口 is on. */
    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        if (state.showsTypographyPanel) StylePanel(viewModel, state)
        state.remoteConfiguration.notice?.let { RemoteNoticeDialog(viewModel, it) }
        if (state.reviewPromptVisible && state.reviewPresentation?.kind != ReviewPromptKind.BLOCKED) {
            ReviewPromptDialog(viewModel, state.remoteConfiguration.reviewPrompt?.url)
        }
    }
}
