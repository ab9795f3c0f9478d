package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.renvolix.smth.AppViewModel

/**
 * The per-post menu, opened by a long press on [post] of topic [list]: 回复, 复制内容, 分享帖子,
 * 用户资料, 发私信 (私信楼主 on the topic author's posts), 只看TA, and 编辑回复 (编辑帖子 on the first
 * post; [onEdit], when given) / 删除回复 on the signed-in user's own posts, 举报 on others'. Entries bound to [list] do
 * nothing while it is not loaded. An entry closes the menu ([onDismiss]) before it acts.
 */
@Composable
fun PostMenu(viewModel: AppViewModel, list: ListState?, post: TopicItem, onDismiss: () -> Unit, onEdit: ((TopicItem) -> Unit)? = null) {
    val context = LocalContext.current
    val own = viewModel.isDeletable(post)
    val entries = buildList<Pair<Any, () -> Unit>> {
        add(TopicPostViewsSingletons.lambdaReplyText to { PostReplyAction(list, viewModel, post).invoke() })
        add(TopicPostViewsSingletons.lambdaCopyContentText to { SyncPostAction(viewModel, post).invoke() })
        add(DetailScreenComposables.sharePost to { sharePost(context, list, post) })
        add(TopicPostViewsSingletons.lambdaUserProfileText to { viewModel.selectPost(post) })
        if (!own) {
            val toOwner = post.authorId == list?.topItem?.authorId
            add((if (toOwner) TopicPostViewsSingletons.lambdaMessageOwnerText else TopicPostViewsSingletons.lambdaSendMessageText) to { SendPostAction(viewModel, post).invoke() })
        }
        add(TopicPostViewsSingletons.lambdaViewAuthorOnlyText to { HidePostAction(list, viewModel, post).invoke() })
        if (own && onEdit != null) add((if (post.id == list?.topItem?.id) DetailScreenComposables.editPost else TopicPostViewsSingletons.lambdaEditReplyText) to { onEdit(post) })
        if (own) add((if (post.id == list?.topItem?.id) DetailScreenComposables.deletePost else TopicPostViewsSingletons.lambdaDeleteReplyText) to { RemovePostAction(list, viewModel, post).invoke() })
        else add(TopicPostViewsSingletons.lambdaReportText to { ReportPostAction(list, viewModel, post).invoke() })
    }
    MenuEntries(entries, onDismiss)
}

/** A post menu's [entries], each a first-commit label and its action; an entry closes the menu ([onDismiss]) before it acts. */
@Composable
internal fun MenuEntries(entries: List<Pair<Any, () -> Unit>>, onDismiss: () -> Unit) {
    DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
        entries.forEach { (label, action) ->
            DropdownMenuItem(text = if (label is c54) cl(label) else fn<@Composable () -> Unit>(label), onClick = { onDismiss(); action() })
        }
    }
}

/** 分享帖子: the topic's subject and the post's text go to the system share sheet. */
internal fun sharePost(context: Context, list: ListState?, post: TopicItem) {
    val text = listOfNotNull(list?.subject ?: post.subject.ifBlank { null }, post.contentText).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, list?.subject ?: post.subject).putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, "分享帖子").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
