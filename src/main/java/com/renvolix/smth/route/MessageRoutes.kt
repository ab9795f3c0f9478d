/*
 * Answers two routes, the message tab's root and a MessageDetailRoute, each drawn in a column. It
 * also overlays the private message composer used for replies.
 */
package com.renvolix.smth.route

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import unnamed.CloseReplyPrivateMessageAction
import unnamed.MessageDetailScreen
import unnamed.MessageListsScreen
import unnamed.PrivateMessageCompose

/** The message tab (tab 2), one message, and the private message composer. */
object MessageRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        when {
            // Root alone is not enough: the message lists show only when the current tab is 2, so
            // Root on another tab falls through to false.
            route == HomeEvent.Root && state.tab == 2 -> Column { MessageListsScreen(viewModel, state) }
            route is MessageDetailRoute -> Column { MessageDetailScreen(viewModel, state, route) }
            else -> return false
        }
        return true
    }

    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        // A non-null replyMessageKey opens the composer keyed by it, and sending runs
        // CloseReplyPrivateMessageAction.
        state.replyMessageKey?.let { PrivateMessageCompose(viewModel, state, it, onSent = CloseReplyPrivateMessageAction(viewModel)) }
    }
}
