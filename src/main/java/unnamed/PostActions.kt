package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.copy
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// J20-J29 writing: the per-post menu's actions (reply, delete, report, only-TA, copy, message the
// author), forwarding, and the attachments of the post editor.

/** 回复: the editor opens on the topic of the list, with [quote] as its text. */
fun AppViewModel.replyPost(request: ReplyRequest, quote: String) {
    val board = Board(request.boardName, request.boardName, request.boardName)
    val target = PostTarget(board, request.threadId, request.threadId, replyingToRoot = true)
    appState.update { it.copy(postComposer = PostState(target, request.threadId, UUID.randomUUID().toString(), body = quote)) }
}

/** 删除回复: asks "确认删除？" for [item] of [list]. */
fun AppViewModel.removePost(list: ListState, item: PostItem) = appState.update { it.copy(deletion = DeletionState(list, item.id)) }

/** The confirmation is dismissed; a deletion already running goes on. */
fun AppViewModel.cancelArticleDeletion() = appState.update { if (it.deletion?.isDeleting == true) it else it.copy(deletion = null) }

/** 只看TA: the replies of [item]'s author in the topic of [list]. */
fun AppViewModel.hidePost(list: ListState, item: PostItem) =
    appState.update { it.copy(authorReplies = AuthorRepliesState(list, item.authorName)) }

/** 复制内容: the post's text goes to the clipboard. */
fun AppViewModel.syncPost(item: PostItem) {
    val clipboard = appContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(item.subject, item.contentText))
}

/** 发私信: the private-message editor opens, addressed to [author]. */
fun AppViewModel.sendPost(author: AccountProfile) = appState.update {
    val draft = it.messageDrafts[author.name] ?: PrivateMessageDraft()
    it.copy(messageDrafts = it.messageDrafts + (author.name to draft.copy(recipientId = author.name)), replyMessageKey = author.name)
}

/** 举报: POST /wap/api/article/report/{board}/{articleId}; a failure shows as the post message. */
fun AppViewModel.reportPost(list: ListState, item: PostItem) {
    val revision = appState.value.session.revision
    viewModelScope.launch {
        try {
            apiClient.postForm("/wap/api/article/report/" + Uri.encode(list.boardName()) + "/" + Uri.encode(item.id), expectedRevision = revision, requiresData = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            appState.update { it.copy(postMessage = describeError(e)) }
        }
    }
}

/**
 * 转载 [list] to [board] through the WEB site, while the session [sessionKey] is still the one
 * signed in; a changed session cancels it.
 */
suspend fun AppViewModel.forwardTopic(list: ListState, board: Board, sessionKey: String) {
    if (appState.value.session.sessionKey != sessionKey) throw CancellationException("账号已切换")
    val url = "https://www.newsmth.net/nForum/article/" + Uri.encode(list.boardName()) + "/" + list.id
    TopicLoader(apiClient, SmthMapMode.from(appContext())).forwardTopic(list, url, board, webImageSessionStore.currentSession)
}

/** The editor [draftKey] is still the open one. */
private fun AppViewModel.updateComposer(draftKey: String, change: (PostState) -> PostState) = appState.update {
    val composer = it.postComposer
    if (composer?.draftKey == draftKey) it.copy(postComposer = change(composer)) else it
}

/**
 * 添加附件: the picked files are copied into the editor's folder (images over 5 MB compressed)
 * and staged; files that could not be taken are named in the post message.
 */
fun AppViewModel.addAttachments(draftKey: String, uris: List<Uri>) {
    if (uris.isEmpty()) return
    updateComposer(draftKey) { it.copy(isProcessingAttachments = true) }
    viewModelScope.launch {
        try {
            val result = AttachmentImporter(appContext()).importUris(draftKey, uris)
            updateComposer(draftKey) { it.copy(stagedAttachments = it.stagedAttachments + result.staged) }
            result.message?.let { message -> appState.update { it.copy(postMessage = message) } }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            appState.update { it.copy(postMessage = e.message ?: "附件导入失败，请重试") }
        } finally {
            updateComposer(draftKey) { it.copy(isProcessingAttachments = false) }
        }
    }
}

/** ✕ on a staged file: it leaves the post and its copy is deleted. */
fun AppViewModel.removeStagedAttachment(draftKey: String, id: String) {
    val removed = appState.value.postComposer?.takeIf { it.draftKey == draftKey }?.stagedAttachments?.find { it.id == id } ?: return
    updateComposer(draftKey) { it.copy(stagedAttachments = it.stagedAttachments - removed) }
    viewModelScope.launch(ioDispatcher) { removed.file.delete() }
}

/** 移除原附件: the edited post's attachment [name] is removed when the edit is saved. */
fun AppViewModel.removeExistingAttachment(draftKey: String, name: String) =
    updateComposer(draftKey) { it.copy(removedAttachmentNames = it.removedAttachmentNames + name) }
