package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.copy
import com.renvolix.smth.route.TopicRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// J22/J23 writing: the post editor and its publish.

/**
 * The post editor: 标题 for a new topic, 正文 (the editor's body, a reply's quote to begin with),
 * 取消 ([onCancel], also back) and 发表. A refusal shows under the text.
 */
@Composable
fun PostEditor(viewModel: AppViewModel, state: AppState, composer: PostState, onCancel: () -> Unit) {
    val target = composer.target ?: return
    var subject by remember(composer.draftKey) { mutableStateOf("") }
    BackHandler(onBack = onCancel)
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(if (target.isReply) "回复" else "发帖到 " + target.board.title, fontSize = 18.sp)
            if (!target.isReply) OutlinedTextField(subject, { subject = it }, Modifier.fillMaxWidth(), label = { Text("标题") })
            OutlinedTextField(
                composer.body, { text -> viewModel.appState.update { it.copy(postComposer = it.postComposer?.copy(body = text)) } },
                Modifier.fillMaxWidth().weight(1f).testTag("post-body"), label = { Text("正文") },
            )
            state.postMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onCancel) { Text("取消") }
                Button({ viewModel.publishPost(subject) }, enabled = !composer.isSubmitting) { Text(if (composer.isSubmitting) "发表中" else "发表") }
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
        try {
            val token = apiClient.apiRequest("/file/token", expectedRevision = revision) as? String
            val params = PostBodyFormatter.INSTANCE.buildSubmitParams(target, subject, composer.body, token, null, System.currentTimeMillis(), composer.stagedAttachments.size)
            apiClient.postForm("/wap/api/article/post", params, expectedRevision = revision, requiresData = false)
            appState.update { it.copy(postComposer = null, postSuccessFeedback = System.currentTimeMillis()) }
            if (appState.value.screen is TopicRoute) back()
            val topicId = target.topicId ?: return@launch
            val page = appState.value.details[topicId]?.pages?.lastOrNull()?.page ?: 1
            loadTopics(topicId, page, false)
            // A full last page: the reply opens the next one.
            if ((appState.value.details[topicId]?.pages?.lastOrNull()?.posts?.size ?: 0) >= 20) loadTopics(topicId, page + 1, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            appState.update { it.copy(postComposer = it.postComposer?.copy(isSubmitting = false), postMessage = describeError(e)) }
        }
    }
}
