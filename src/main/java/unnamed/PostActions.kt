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

// Writing: the per-post menu's actions (reply, delete, report, only-TA, copy, message the
// author), forwarding, and the attachments of the post editor.

/** 回复: the editor opens on the post of the request (else the topic of the list), with [quote] as its text. */
fun AppViewModel.replyPost(request: ReplyRequest, quote: String) {
    val board = Board(request.boardName, request.boardName, request.boardName)
    val target = PostTarget(board, request.threadId, request.articleId ?: request.threadId, replyingToRoot = request.articleId == null)
    appState.update { it.copy(postComposer = PostState(target, target.articleId, UUID.randomUUID().toString(), body = quote)) }
}

/** 删除回复 (删除帖子 on the first post): asks "确认删除？" for [item] of [list]. */
fun AppViewModel.removePost(list: ListState, item: PostItem) = appState.update { it.copy(deletion = DeletionState(list, item.id, post = item)) }

/** The confirmation is dismissed; a deletion already running goes on. */
fun AppViewModel.cancelArticleDeletion() = appState.update { if (it.deletion?.isDeleting == true) it else it.copy(deletion = null) }

/** 只看TA: the replies of [item]'s author in the topic of [list]; the sheet opens and loads them. */
fun AppViewModel.hidePost(list: ListState, item: PostItem) {
    appState.update { it.copy(authorReplies = AuthorRepliesState(list, item.authorName)) }
    loadAuthorReplies()
}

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

/** 举报: POST /wap/api/article/report/{board}/{articleId}; "举报成功" or the failure shows as the post message. */
fun AppViewModel.reportPost(list: ListState, item: PostItem) {
    val revision = appState.value.session.revision
    viewModelScope.launch {
        try {
            apiClient.postForm("/wap/api/article/report/" + Uri.encode(list.boardName()) + "/" + Uri.encode(item.id), expectedRevision = revision, requiresData = false)
            appState.update { it.copy(postMessage = "举报成功") }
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
    TopicLoader(apiClient, SmthMapMode.from(appContext())).forwardTopic(list, list.webPage(), board, webImageSessionStore.currentSession)
}

/** The topic's page on the WEB site, the referer of 转载. */
internal fun ListState.webPage() = "https://www.newsmth.net/nForum/article/" + Uri.encode(boardName()) + "/" + id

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

// delete, like: the confirmation's 删除 and the like composer of the topic reader.

/**
 * 删除 in "确认删除？": DELETE /wap/api/article/{board}/{id} for the post the reader handed in (on a WEB
 * page too, which the WAP reader may not have loaded). With the topic's first post gone the
 * topic closes; with a reply gone the topic loads again from its first page. A refusal stays in
 * the dialog (its message, else "删除失败").
 */
fun AppViewModel.confirmArticleDeletion() {
    val deletion = appState.value.deletion?.takeIf { !it.isDeleting } ?: return
    val topic = deletion.topic ?: return
    val detail = appState.value.details[topic.id]
    val post = deletion.post ?: return
    appState.update { it.copy(deletion = deletion.copy(isDeleting = true, error = null), deletingArticleId = post.id) }
    viewModelScope.launch {
        try {
            TopicLoader(apiClient, SmthMapMode.from(appContext())).deleteTopic(topic, post, topic.boardName())
            appState.update { it.copy(deletion = null, deletingArticleId = null) }
            if (post.id == detail?.originalPost?.id) back() else loadTopics(topic.id, 1, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            appState.update { it.copy(deletion = deletion.copy(error = e.localizedMessage ?: "删除失败"), deletingArticleId = null) }
        }
    }
}

/** 点赞 on [post]: the like composer opens for it. */
fun AppViewModel.likePost(post: TopicItem) = appState.update { it.copy(likeComposer = LikeComposerState(post)) }

fun AppViewModel.closeLikeComposer() = appState.update { if (it.likeComposer?.isSending == true) it else it.copy(likeComposer = null) }

/** The open like composer changes (its score or text). */
fun AppViewModel.updateLike(change: (LikeComposerState) -> LikeComposerState) =
    appState.update { s -> s.likeComposer?.let { s.copy(likeComposer = change(it)) } ?: s }

/**
 * 确定 in "评价帖子": POST /wap/api/article/like/{board}/{id} with `score` and `body`; then the
 * composer closes and the post's topic loads again from its first page, now with the like. A
 * refusal stays in the composer.
 */
fun AppViewModel.sendLike() {
    val like = appState.value.likeComposer?.takeIf { !it.isSending } ?: return
    val (topicId, detail) = appState.value.details.entries.find { (_, d) -> d.pages.any { p -> p.posts.any { it.id == like.post.id } } } ?: return
    val board = detail.feed?.boardName() ?: return
    val revision = appState.value.session.revision
    updateLike { it.copy(isSending = true, error = null) }
    viewModelScope.launch {
        try {
            apiClient.postForm("/wap/api/article/like/" + Uri.encode(board) + "/" + like.post.id, mapOf("score" to like.score.toString(), "body" to like.message.trim()), expectedRevision = revision, requiresData = false)
            appState.update { it.copy(likeComposer = null) }
            loadTopics(topicId, 1, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            updateLike { it.copy(isSending = false, error = describeError(e)) }
        }
    }
}

/** 编辑回复: the editor opens on [post] of [list] with its text, to save it in place; the topic's first post is edited as the topic (编辑帖子, with 标题). */
fun AppViewModel.editPost(list: ListState, post: TopicItem) = appState.update {
    val target = if (post.id == list.topItem?.id) PostTarget(list.board, articleId = post.id) else PostTarget(list.board, list.id, post.id)
    it.copy(postComposer = PostState(target, post.id, UUID.randomUUID().toString(), editedPost = EditedPost(post.id, post.subject, post), body = post.contentText, subject = post.subject))
}
