package com.renvolix.smth.route

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.RouteTable
import androidx.compose.runtime.LaunchedEffect
import unnamed.LikeComposerDialog
import unnamed.PostDeletionDialog
import unnamed.PostEditor
import unnamed.PostMessageToast
import unnamed.PostRequest
import unnamed.QuickPostBoardSheet

/** Writing: the quick post's board picker, the reply screen of the topic bar and the post editor. */
object WritingRoutes : RouteTable {
    @Composable
    override fun Screen(viewModel: AppViewModel, state: AppState, route: HomeEvent): Boolean {
        // 回复 in the topic bar: the editor replies to the route's post; 取消 goes back to the topic.
        val board = (route as? TopicRoute)?.takeIf { it.showPost }?.board ?: return false
        LaunchedEffect(route) {
            if (state.postComposer?.target?.articleId != route.postId) viewModel.sendReply(PostRequest(board.id, route.id, route.postId, true), "", false, board)
        }
        state.postComposer?.let { PostEditor(viewModel, state, it) { viewModel.resetComposer(); viewModel.back() } }
        return true
    }

    @Composable
    override fun Overlays(viewModel: AppViewModel, state: AppState) {
        if (state.quickPostBoardPickerVisible) QuickPostBoardSheet(viewModel, state)
        if ((state.screen as? TopicRoute)?.showPost != true) state.postComposer?.let { PostEditor(viewModel, state, it, viewModel::resetComposer) }
        // "确认删除？", the like composer, and a report's outcome.
        state.deletion?.let { PostDeletionDialog(viewModel, it) }
        state.likeComposer?.let { LikeComposerDialog(viewModel, it) }
        PostMessageToast(viewModel, state)
    }
}
