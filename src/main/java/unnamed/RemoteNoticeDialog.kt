package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.renvolix.smth.AppViewModel

/**
 * The remote notice: its title and message, closed with 关闭 or outside; a notice with a
 * call to action also offers its link, which opens and closes the notice.
 */
@Composable
fun RemoteNoticeDialog(viewModel: AppViewModel, notice: RemoteNotice) {
    val context = LocalContext.current
    val dismiss = remember(viewModel) { DismissRemoteNoticeAction(viewModel) }
    val close = remember(viewModel) { DismissRemoteNoticeAlternateAction(viewModel) }
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(notice.title) },
        text = { Text(notice.message) },
        confirmButton = {
            val url = notice.ctaURL
            if (url != null) {
                TextButton(onClick = {
                    openLink(context, RemoteNoticeService.linkFor(url))
                    close()
                }) { Text(notice.ctaTitle ?: "查看") }
            }
        },
        dismissButton = { TextButton(onClick = close) { Text("关闭") } },
    )
}

/** The review prompt: 去评价 opens the link the remote config gives; either button answers it for good. */
@Composable
fun ReviewPromptDialog(viewModel: AppViewModel, url: String?) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = viewModel::closeReviewPrompt,
        title = { Text("喜欢水木拾光吗？") },
        text = { Text("如果用得顺手，欢迎给个好评。") },
        confirmButton = {
            if (url != null) {
                TextButton(onClick = {
                    openLink(context, url)
                    viewModel.closeReviewPrompt()
                }) { Text("去评价") }
            }
        },
        dismissButton = { TextButton(onClick = viewModel::closeReviewPrompt) { Text("以后再说") } },
    )
}
