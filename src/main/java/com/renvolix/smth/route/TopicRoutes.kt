package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable

/** Reading topics: the topic reader (DetailScreen) and the author's replies sheet. */
object TopicRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        // A topic opened from a list; a TopicRoute with showPost is the writing screens' reply editor.
        if (route !is HomeEvent.TopicItem || route is TopicRoute && route.showPost) return false
        unnamed.DetailScreen(viewModel, state, route)
        return true
    }

    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        state.authorReplies?.let { TopicSheets.authorReplies(viewModel, it, currentComposer) }
    }
}
