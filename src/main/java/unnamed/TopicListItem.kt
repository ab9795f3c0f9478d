/*
 * Renders one row of a lazy post list as a PostItem, using the shared post list, per-post
 * callbacks and Compose state holders given at construction. Content takes the post at the index
 * and reads the compact mode and the current user's id. It binds each Post callback to that post
 * as a no-argument lambda. The hidden and hideable id sets are read during composition, so
 * changing them recomposes the rows that use them.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renvolix.smth.AppState

class TopicListItem(
    val posts: List<Post>,
    val surfaceState: AppState,
    val currentUser: Post?,
    val canSelectPosts: Boolean,
    val onShowHidden: (Post, MutableState<Boolean>) -> Unit,
    val onHide: (Post) -> Unit,
    val onOpen: (Post) -> Unit,
    val onLongPress: (Post) -> Unit,
    val onLoadMore: () -> Unit,
    val onReplySent: () -> Unit,
    val onReply: (Post) -> Unit,
    val hiddenPostIds: MutableState<Set<String>>,
    val revealing: MutableState<Boolean>,
    val hideablePostIds: MutableState<Set<String>>,
    val onLike: ((Post) -> Unit)? = null,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val post = posts[index]
        val compact = surfaceState.isCompactMode()
        // With no current user this is null, and PostItem gets no user id to highlight.
        val highlightUserId = currentUser?.userId
        // These two actions are only offered for posts listed in the matching id set
        val showHidden: (() -> Unit)? =
            if (canSelectPosts && hiddenPostIds.value.contains(post.id)) {
                { onShowHidden(post, revealing) }
            } else {
                null
            }
        val hide: (() -> Unit)? =
            if (canSelectPosts && hideablePostIds.value.contains(post.id)) {
                { onHide(post) }
            } else {
                null
            }
        val open = { onOpen(post) }
        val longPress = { onLongPress(post) }
        // The post's reply handler runs first, then onReplySent, every time a reply is triggered.
        val reply = {
            onReply(post)
            onReplySent()
        }
        // onLike stays null when no like handler was supplied, so PostItem receives null rather
        // than a lambda that does nothing.
        PostItem(
            post = post,
            onShowHidden = showHidden,
            onHide = hide,
            onClick = open,
            compact = compact,
            highlightUserId = highlightUserId,
            onLongClick = longPress,
            onLoadMore = onLoadMore,
            onReply = reply,
            onLike = onLike?.let { like -> { like(post) } },
        )
    }
}
