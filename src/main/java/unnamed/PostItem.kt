package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvolix.smth.AppViewModel

/**
 * One post of the reading list: author, time, body and the actions the list offers for it. The
 * author of [highlightUserId] (the topic's author) is marked "楼主". [onShowHidden] and [onHide]
 * are null when the list offers no such action for this post; [onLoadMore] is not offered per post
 * (the list offers 加载更多 once, at its end). A tap on the author opens their profile. The post's place follows its time when it has one. [compact] drops the avatar and tightens spacing.
 */
/** Where [TopicItem] was posted from, as "[位置]" shows it: the city in China, else the country; blank when unknown. */
val TopicItem.location: String get() = if (country == "中国") city.ifBlank { country } else country

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PostItem(
    post: Post,
    onShowHidden: (() -> Unit)?,
    onHide: (() -> Unit)?,
    onClick: () -> Unit,
    compact: Boolean,
    highlightUserId: String?,
    onLongClick: () -> Unit,
    onLoadMore: () -> Unit,
    onReply: () -> Unit,
    onLike: (() -> Unit)? = null,
) {
    val colors = LocalSmthColors.current
    Column(
        Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = if (compact) 6.dp else 12.dp),
        verticalArrangement = Arrangement.spacedBy(if (compact) 4.dp else 8.dp),
    ) {
        val viewModel = viewModel<AppViewModel>()
        Row(Modifier.clickable(onClick = ReplyAuthorAction(viewModel, post)::invoke0), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (!compact) UserAvatar(post.avatarUrl, Modifier.size(32.dp))
            Text(post.authorLabel, color = colors.text, fontWeight = FontWeight.Medium, fontSize = 14.sp)
            if (highlightUserId != null && post.authorId == highlightUserId) Text("楼主", color = colors.accent, fontSize = 12.sp)
            Text(formatTime(post.postTime), color = colors.muted, fontSize = 12.sp)
            if (post.location.isNotBlank()) Text("[${post.location}]", color = colors.muted, fontSize = 12.sp)
        }
        if (onShowHidden != null) {
            TextButton(onClick = onShowHidden) { Text("显示已隐藏的帖子") }
        } else {
            Text(post.contentText, color = colors.text, fontSize = 15.sp)
        }
        // Its images (a tap opens the preview).
        if (onShowHidden == null) PostImages(post, post.attachments.filter { it.isImage && !it.isHidden })
        if (onShowHidden == null) PostFiles(post)
        // Who rated the post, and 点赞 (given [onLike]).
        if (onLike != null) PostLikesKt.PostLikes(post.likes, j1a { onLike(); oyp.a }, im4.w(currentComposer), 0)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onReply) { Text("回复") }
            if (onHide != null) TextButton(onClick = onHide) { Text("隐藏") }
        }
    }
}
