package unnamed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.copy
import com.renvolix.smth.prepareWebReply
import com.renvolix.smth.route.TopicRoute
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject

// Writing: the post editor and its publish.

/**
 * The post editor: 标题 for a new topic or a first post, 正文 (the editor's body, a reply's quote to begin with),
 * 取消 ([onCancel], also back) and 发表. A refusal shows under the text.
 */
@Composable
fun PostEditor(viewModel: AppViewModel, state: AppState, composer: PostState, onCancel: () -> Unit) {
    val target = composer.target ?: return
    BackHandler(onBack = onCancel)
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(if (composer.isEditing && target.isReply) "编辑回复" else if (composer.isEditing) "编辑帖子" else if (target.isReply) "回复" else "发帖到 " + target.board.title, fontSize = 18.sp)
            if (!target.isReply) OutlinedTextField(composer.subject, { text -> viewModel.appState.update { it.copy(postComposer = it.postComposer?.copy(subject = text)) } }, Modifier.fillMaxWidth().testTag("post-subject"), label = { Text("标题") })
            OutlinedTextField(
                composer.body, { text -> viewModel.appState.update { it.copy(postComposer = it.postComposer?.copy(body = text)) } },
                Modifier.fillMaxWidth().weight(1f).testTag("post-body"), label = { Text("正文") },
            )
            // 添加附件, the staged files and, when editing, the post's own.
            PostAttachmentPicker(viewModel, composer)
            // The whole row toggles 正文以图片形式发送 (the checkbox only shows it).
            Row(
                Modifier.fillMaxWidth().toggleable(composer.sendsTextAsImage, !composer.isSubmitting && !composer.isProcessingAttachments, Role.Checkbox) { on ->
                    viewModel.appState.update { it.copy(postComposer = it.postComposer?.copy(sendsTextAsImage = on)) }
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(composer.sendsTextAsImage, null, enabled = !composer.isSubmitting && !composer.isProcessingAttachments)
                Text("正文以图片形式发送", fontSize = 13.sp)
            }
            // Boards that take posts through the WEB site say so.
            val context = LocalContext.current
            if (produceState(false, target.board) { value = MWebPostingPolicy.get(context).usesMWeb(target.board) }.value) Text("如果提示需要 WEB 登录，登录后再发表")
            state.postMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onCancel) { Text("取消") }
                // A new topic can be kept as a draft (我的 → 我的草稿).
                if (!target.isReply && !composer.isEditing) TextButton(viewModel::saveDraft, enabled = composer.hasDraftContent && !composer.isSaving && !composer.isSubmitting) { Text("存草稿") }
                Button({ viewModel.publishPost(composer.subject) }, enabled = !composer.isSubmitting) { Text(if (composer.isSubmitting) "发表中" else "发表") }
            }
        }
    }
}

/**
 * 发表: the editor's post goes to POST /wap/api/article/post with an upload token (GET
 * /wap/api/file/token) and the form of PostBodyFormatter.buildSubmitParams. Then the editor
 * closes (and the reply screen with it) and a reply's topic loads its last pages again; a
 * refusal (e.g. "请填写标题和内容") stays in the editor as the post message.
 */
fun AppViewModel.publishPost(subject: String) {
    val composer = appState.value.postComposer?.takeIf { !it.isSubmitting } ?: return
    val target = composer.target ?: return
    val revision = appState.value.session.revision
    appState.update { it.copy(postComposer = composer.copy(isSubmitting = true), postMessage = null) }
    viewModelScope.launch {
        // 正文以图片形式发送: the body goes as a JPEG attachment (cacheDir/compose-text-*.jpg, deleted afterwards) and the post's text stays empty.
        val textImage = Ref.ObjectRef<StagedAttachment?>()
        // Where the text image went up, so that a post that fails discards it again.
        var textImageUploads: FileUploader? = null
        try {
            // A reply is prepared for the WEB site now, bound to the session signed in.
            val webReply = if (target.isReply) prepareWebReply(composer) else null
            if (composer.sendsTextAsImage) textImage.element = ComposeTextImage.render(composer.body, appContext().cacheDir, System.currentTimeMillis().toString())
            val files = composer.stagedAttachments + listOfNotNull(textImage.element)
            val token = apiClient.apiRequest("/file/token", expectedRevision = revision) as? String
            // The staged files go up first (multipart `files`, POST /wap/api/file/upload/{token}); the post carries what came back.
            val upload = if (files.isEmpty() || token.isNullOrBlank()) null else
                (apiClient.uploadFiles("/wap/api/file/upload/" + Uri.encode(token), files, "https://wap.newsmth.net/", revision) as? JSONObject)
                    .let { data -> UploadResult(data?.keys()?.asSequence()?.associateWith { data.optString(it) }.orEmpty()) }
            if (upload != null && textImage.element != null) textImageUploads = FileUploader(apiClient, target.board.name.ifEmpty { target.board.id }, "https://wap.newsmth.net/", revision)
            val params = PostBodyFormatter.INSTANCE.buildSubmitParams(target, subject, if (composer.sendsTextAsImage) "" else composer.body, token, upload, System.currentTimeMillis(), files.size)
            // an edit goes to POST /wap/api/article/edit/{board}/{id} with the post's subject; a new post carries the signature.
            val edited = composer.editedPost
            if (edited == null) params?.put("body", appState.value.signed(params.getValue("body")))
            // A board on the remote list (mWebPostingBoards) takes posts through the WEB site.
            if (edited == null && MWebPostingPolicy.get(appContext()).usesMWeb(target.board)) postOnWeb(target, subject, params, webReply)
            else if (edited == null) apiClient.postForm("/wap/api/article/post", params, expectedRevision = revision, requiresData = false)
            // The original attachments removed in the editor go first (DELETE /wap/api/file/delete/{board}).
            else if (composer.removedAttachmentNames.isNotEmpty()) apiClient.deleteFiles(target.board.name.ifEmpty { target.board.id }, composer.removedAttachmentNames, "https://wap.newsmth.net/", revision)
            if (edited != null) apiClient.postForm("/wap/api/article/edit/" + Uri.encode(target.board.name.ifEmpty { target.board.id }) + "/" + edited.postId, mapOf("subject" to edited.subject) + params, expectedRevision = revision, requiresData = false)
            appState.update { it.copy(postComposer = null, postSuccessFeedback = System.currentTimeMillis()) }
            if ((appState.value.screen as? TopicRoute)?.showPost == true) back()
            // An edited first post reloads the topic on screen.
            val topicId = target.topicId ?: (appState.value.screen as? com.renvolix.smth.HomeEvent.TopicItem)?.id?.takeIf { edited != null } ?: return@launch
            val page = appState.value.details[topicId]?.pages?.lastOrNull()?.page ?: 1
            loadTopics(topicId, page, false)
            // A full last page: the reply opens the next one.
            if ((appState.value.details[topicId]?.pages?.lastOrNull()?.posts?.size ?: 0) >= 20) loadTopics(topicId, page + 1, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            textImageUploads?.let { runCatching { cleanupTempFile(textImage, it, textImage.element!!.name) } }
            appState.update { it.copy(postComposer = it.postComposer?.copy(isSubmitting = false), postMessage = describeError(e)) }
        } finally {
            deleteCachedFile(textImage)
        }
    }
}

/** [body] with the post signature: the custom one when 使用自定义签名 is on (none when blank), else the default one. */
private fun AppState.signed(body: String): String {
    val signature = if (usesCustomPostSignature) postSignatureText.trim() else defaultPostSignature
    return if (signature.isEmpty()) body else if (body.isEmpty()) signature else body + "\n\n" + signature
}

/**
 * The post as the WEB login, POST /nForum/article/{board}/ajax_post.json (`subject`,
 * `content` = the form's body, `reid` for a [reply], and the form's upload fields, which name the
 * files uploaded through WAP); a reply other than ajax_st 1 fails with its ajax_msg. A reply
 * prepared under a session no longer signed in is dropped.
 */
private suspend fun AppViewModel.postOnWeb(target: PostTarget, subject: String, params: Map<String, String>, reply: WapRepository.PreparedWebReply?) {
    if (reply != null && !IsCurrentReplyFilter(repository)(reply)) throw CancellationException("会话已变化")
    val form = FormBody.Builder().add("subject", subject).add("content", params.getValue("body")).apply {
        reply?.let { add("reid", it.targetId) }
        (params - setOf("body", "subject", "boardId", "articleId")).forEach { (name, value) -> add(name, value) }
    }.build()
    val request = webImageSessionStore.currentSession.withCookieHeader(
        Request.Builder().url("https://www.newsmth.net/nForum/article/" + Uri.encode(target.board.name.ifEmpty { target.board.id }) + "/ajax_post.json")
            .header("X-Requested-With", "XMLHttpRequest").post(form).build(),
    )
    val reply = JSONObject(WebImageHTTP.fetchText(WebImageHTTP.applyTimeouts(), request))
    if (reply.opt("ajax_st")?.toString() != "1") throw ImageException(null, reply.optString("ajax_msg", "发表失败"))
}
