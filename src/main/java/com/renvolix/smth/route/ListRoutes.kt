package com.renvolix.smth.route

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.NavigationItem
import com.renvolix.smth.RouteTable
import unnamed.FavoriteTopicsScreen
import unnamed.HistoryScreenKt
import unnamed.MyArticlesScreen
import unnamed.SearchScreen
import unnamed.im4

/** Search and the personal lists: reading history, favorite topics, my articles. */
object ListRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        when (route) {
            // The search screen gives its bar and its result list one after the other.
            is NavigationItem.Item -> Column { SearchScreen(viewModel, state, route.board) }
            HomeEvent.History -> Column { HistoryScreenKt.HistoryScreen(viewModel, state, im4.w(currentComposer), 0) }
            // These give their top bar (and tabs) and their list one after the other too.
            HomeEvent.FavoriteTopics -> Column { FavoriteTopicsScreen(viewModel, state) }
            HomeEvent.MyArticles -> Column { MyArticlesScreen(viewModel, state) }
            else -> return false
        }
        return true
    }
}
