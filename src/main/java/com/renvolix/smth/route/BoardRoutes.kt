package com.renvolix.smth.route

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.BoardScreen
import unnamed.BoardsScreen
import unnamed.im4

/** The boards tab (tab 1) and a board's topic list; its moderators sheet is BoardSheetRoutes'. */
object BoardRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        when {
            // The screen gives the header and the pager one after the other.
            route == HomeEvent.Root && state.tab == 1 -> Column { BoardsScreen(viewModel, state, im4.w(currentComposer), 0) }
            route is HomeEvent.TopicSelectEvent -> BoardScreen(viewModel, state, route.board)
            else -> return false
        }
        return true
    }
}
