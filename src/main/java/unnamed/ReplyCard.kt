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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One reply as a card: the author (a tap calls [onAuthorClick]), "楼主" when the author is
 * [opAuthorId] (else the author of [topic]'s first post), the time, "[位置]" when [showsLocation] (the city in China, else the country),
 * with [showsSubject] the subject, then the body and its images. A tap on the card calls [onClick]
 * and a long press [onLongClick] (null: none). The buttons reply ([onReply]), quote ([onQuote]),
 * copy ([onCopy], when given) and, on a post read from a reply page before the last, load more
 * ([onLoadMore], enabled with [loadMoreEnabled]). [imageCache] is the web-image cache of the
 * topic the card is read in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReplyCard(
    post: TopicItem,
    onCopy: (() -> Unit)? = null,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    topic: FeedTopic? = null,
    imageCache: PostWebImageCache? = null,
    onAuthorClick: () -> Unit,
    showsSubject: Boolean = false,
    showsLocation: Boolean,
    opAuthorId: String?,
    onReply: () -> Unit,
    onLoadMore: (() -> Unit)? = null,
    loadMoreEnabled: Boolean = false,
    onQuote: () -> Unit,
) {
    val colors = LocalSmthColors.current
    Column(
        Modifier.fillMaxWidth().combinedClickable(enabled = onClick != null || onLongClick != null, onLongClick = onLongClick, onClick = { onClick?.invoke() })
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            Modifier.clickable(onClick = onAuthorClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            UserAvatar(post.avatarUrl, Modifier.size(32.dp))
            Text(post.authorLabel, color = colors.text, fontWeight = FontWeight.Medium, fontSize = 14.sp)
            if (post.authorId == (opAuthorId ?: topic?.topItem?.authorId)) Text("楼主", color = colors.accent, fontSize = 12.sp)
            Text(formatTime(post.postTime), color = colors.muted, fontSize = 12.sp)
            if (showsLocation && post.location.isNotBlank()) Text("[${post.location}]", color = colors.muted, fontSize = 12.sp)
        }
        if (showsSubject) Text(post.subject, color = colors.text, fontWeight = FontWeight.Medium, fontSize = 16.sp)
        Text(post.contentText, color = colors.text, fontSize = 15.sp)
        PostImages(post, post.attachments.filter { it.isImage && !it.isHidden }, topic)
        PostFiles(post)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onReply) { Text("回复") }
            TextButton(onClick = onQuote) { Text("引用") }
            if (onCopy != null) TextButton(onClick = onCopy) { Text("复制内容") }
            val page = post.replyPage
            val pages = post.replyTotalPages
            if (onLoadMore != null && page != null && pages != null && page < pages) {
                TextButton(onClick = onLoadMore, enabled = loadMoreEnabled) { Text("加载更多回复") }
            }
        }
    }
}
