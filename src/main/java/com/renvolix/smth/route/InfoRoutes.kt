package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import com.renvolix.smth.Screen
import unnamed.AppInformationScreen
import unnamed.UsageGuideKt
import unnamed.im4
import unnamed.j1a
import unnamed.oyp

/** About, the version page, the usage guide and the legal documents. */
object InfoRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        when (route) {
            HomeEvent.About -> InfoPages.about(viewModel, currentComposer)
            Screen.Update -> AppInformationScreen(state.remoteConfiguration.latestRelease, viewModel::back)
            HomeEvent.Guide -> UsageGuideKt.UsageGuideScreen(j1a { viewModel.back(); oyp.a }, im4.w(currentComposer), 0)
            is Screen.Legal -> InfoPages.legal(route.document, viewModel::back, currentComposer)
            else -> return false
        }
        return true
    }
}
