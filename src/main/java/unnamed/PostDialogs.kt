package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.copy
import kotlinx.coroutines.flow.update

// Writing: the deletion's confirmation, the like composer, the post message outside the editor and the board sheet of 转载.

/** "确认删除？" for the post of [deletion]: 删除 deletes it (删除中 while it runs), 取消 keeps it; a failure shows under the question. */
@Composable
fun PostDeletionDialog(viewModel: AppViewModel, deletion: DeletionState) = AlertDialog(
    onDismissRequest = CancelArticleDeletionAction(viewModel),
    confirmButton = { TextButton(viewModel::confirmArticleDeletion, enabled = !deletion.isDeleting) { Text(if (deletion.isDeleting) "删除中" else "删除") } },
    dismissButton = { TextButton(CancelArticleDeletionAlternateAction(viewModel), enabled = !deletion.isDeleting) { Text("取消") } },
    title = { Text("确认删除？") },
    text = deletion.error?.let { { Text(it, color = MaterialTheme.colorScheme.error) } },
)

/** "评价帖子": a score and an optional text ("填写内容") for the composer's post; 确定 sends them, 取消 closes. */
@Composable
fun LikeComposerDialog(viewModel: AppViewModel, like: LikeComposerState) = Dialog(viewModel::closeLikeComposer, DialogProperties(usePlatformDefaultWidth = false)) {
    Surface(Modifier.fillMaxWidth().padding(24.dp), shape = MaterialTheme.shapes.large) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("评价帖子", style = MaterialTheme.typography.titleLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (score in 0..3) FilterChip(like.score == score, { viewModel.updateLike { it.copy(score = score) } }, { Text(if (score > 0) "+$score" else "0") })
            }
            OutlinedTextField(
                like.message, { text -> viewModel.updateLike { it.copy(message = text) } }, Modifier.fillMaxWidth().testTag("like-message"),
                enabled = !like.isSending, placeholder = { Text("填写内容") }, singleLine = true,
            )
            like.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(viewModel::closeLikeComposer, enabled = !like.isSending) { Text("取消") }
                TextButton(viewModel::sendLike, enabled = !like.isSending) { Text("确定") }
            }
        }
    }
}

/** A post message while no editor is open (a report's outcome) shows as a toast, once. */
@Composable
fun PostMessageToast(viewModel: AppViewModel, state: AppState) {
    val context = LocalContext.current
    val message = state.postMessage?.takeIf { state.postComposer == null }
    LaunchedEffect(message) {
        if (message == null) return@LaunchedEffect
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        viewModel.appState.update { if (it.postMessage == message) it.copy(postMessage = null) else it }
    }
}

/**
 * 转载: the board sheet "转载到哪个版面"; the chosen board gets [topic] through the WEB site,
 * and a toast says "转载成功" or the error. The WEB reader forwards through its own job.
 */
@Composable
fun ForwardBoardSheet(viewModel: AppViewModel, state: AppState, topic: FeedTopic, onClose: () -> Unit) {
    val context = LocalContext.current
    val busy = remember { mutableStateOf(false) }
    QuickPostBoardSheet(viewModel, state, "转载到哪个版面", onClose, { board ->
        onClose()
        busy.value = true
        viewModel.viewModelScope.launch {
            if (!state.readsTopicOnWeb(topic.id)) return@launch forwardLoad(viewModel, topic, board, state, context, busy)
            val message = mutableStateOf("")
            forwardTopicJob(TopicLoader(viewModel.apiClient, SmthMapMode.from(context)), topic, topic.webPage(), board, busy, message)
            Toast.makeText(context, message.value, Toast.LENGTH_SHORT).show()
        }
    })
}
