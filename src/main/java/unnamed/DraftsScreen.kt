/*
 * Shows the user's drafts as a list of swipeable cards, where each card opens its draft or can be
 * deleted after a confirmation dialog. Deletion moves through four pieces of local state in order:
 * revealedId, then pendingDelete, then deletingId, then deletedId. SwipeRevealItem's final
 * callback clears deletingId and asks the view model to delete. The first effect then waits for
 * the reloaded list before giving haptic confirmation. DraftCard renders each row's title,
 * attachment marker, cleaned preview, time and board.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

@Composable
internal fun DraftsScreen(
    viewModel: AppViewModel,
    appState: AppState
) {
    // Id of the row whose delete action is revealed; being a single value, at most one row is open
    // at a time.
    var revealedId by remember { mutableStateOf<String?>(null) }
    // Draft awaiting confirmation; while it is non-null the dialog below is shown.
    var pendingDelete by remember { mutableStateOf<Draft?>(null) }
    // Id of the row that was confirmed for deletion and is now passed to SwipeRevealItem as
    // deleting; it is cleared when that item fires its final callback.
    var deletingId by remember { mutableStateOf<String?>(null) }
    // Id handed to deleteDraft whose removal has not yet been seen in a finished reload.
    var deletedId by remember { mutableStateOf<String?>(null) }
    val view = LocalView.current

    // Once the list has reloaded, confirm a finished delete or drop the marker after a failure.
    LaunchedEffect(appState.draftList, appState.isDraftsLoading, appState.draftsError, deletedId) {
        val id = deletedId ?: return@LaunchedEffect
        if (!appState.isDraftsLoading) {
            // While the draft is still listed with no error, the marker is kept, because the next
            // list or loading change reruns this effect. Example: with the list [a, b] and a
            // deleted, a reload returning [b] takes the else branch.
            if (appState.draftList.any { it.id == id }) {
                if (appState.draftsError != null) {
                    deletedId = null
                }
            } else {
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                deletedId = null
            }
        }
    }

    // A delete still animating when the screen leaves is carried out anyway.
    val currentDeletingId by rememberUpdatedState(deletingId)
    // Keyed on viewModel, so onDispose runs when the screen leaves composition;
    // rememberUpdatedState makes it read the latest deletingId rather than the value at first
    // composition.
    DisposableEffect(viewModel) {
        onDispose {
            val id = currentDeletingId
            if (id != null) {
                // deletedId is not set here, since nothing remains to observe the reload.
                viewModel.deleteDraft(id)
            }
        }
    }

    SmthTopBar("我的草稿", viewModel::back)
    // Unsent editor content found after a restart is offered here again once its dialog is hidden.
    EditorRecoveryUiKt.EditorRecoveryBanner(viewModel, appState, im4.w(currentComposer), 0)

    // Shows the load error as a button, and tapping it reloads the drafts.
    if (appState.draftsError != null) {
        TextButton(onClick = viewModel::loadDrafts) {
            Text("${appState.draftsError} · 重试")
        }
    }

    if (appState.isDraftsLoading) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("draft-list")
            .collapseRevealOnTap(revealedId != null && pendingDelete == null && deletingId == null) {
                revealedId = null
            },
        contentPadding = PaddingValues(top = 14.dp, bottom = 16.dp)
    ) {
        // The empty message is shown only after a finished, error-free load, so it does not appear
        // while drafts are still arriving or when a load has failed.
        if (appState.draftList.isEmpty() && !appState.isDraftsLoading && appState.draftsError == null) {
            item { Text("暂无草稿") }
        }

        val list = appState.draftList
        // Keying by id keeps each row's reveal and animation state attached to its draft when the
        // list reloads or shrinks.
        items(list, key = { it.id }) { draft ->
            SwipeRevealItem(
                revealedId == draft.id,
                deletingId == draft.id,
                !appState.isDraftsLoading,
                Icons.Filled.Delete,
                "删除草稿",
                { revealedId = draft.id },
                { revealedId = null },
                {
                    // Swiping to the action only opens the confirmation dialog; nothing is deleted
                    // yet.
                    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    pendingDelete = draft
                },
                {
                    // deletingId is cleared before deleteDraft is called, so the onDispose handler
                    // does not delete the same draft a second time.
                    deletingId = null
                    deletedId = draft.id
                    viewModel.deleteDraft(draft.id)
                }
            ) {
                DraftCard(draft) {
                    // Taps are ignored while loading or while this row is animating away. With any
                    // row revealed, a tap collapses it instead of opening a draft.
                    if (!appState.isDraftsLoading && deletingId != draft.id) {
                        if (revealedId != null) {
                            revealedId = null
                        } else {
                            viewModel.openDraft(draft.id)
                        }
                    }
                }
            }
        }
    }

    val pending = pendingDelete
    if (pending != null) {
        // Every way out of the dialog clears both pendingDelete and revealedId, so the swiped row
        // closes. Confirming only starts the row's delete animation; the actual delete call comes
        // later, from the item callback or from dispose.
        AlertDialog(
            onDismissRequest = {
                pendingDelete = null
                revealedId = null
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        pendingDelete = null
                        deletingId = pending.id
                        revealedId = null
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) {
                    Text("删除")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    pendingDelete = null
                    revealedId = null
                }) {
                    Text("取消")
                }
            },
            title = { Text("删除草稿") },
            text = { Text("确定删除这份草稿吗？") }
        )
    }
}

@Composable
fun DraftCard(draft: Draft, onClick: () -> Unit) {
    val smthColors = LocalSmthColors.current
    val typography = LocalTypography.current
    SmthCard(onClick = onClick) {
        // The "attachment" id passed to appendInlineContent must match the inlineContent map key
        // below, or no icon is drawn.
        val titleText = buildAnnotatedString {
            append(draft.title)
            if (draft.attachments.isNotEmpty()) {
                append(" ")
                appendInlineContent("attachment", "有附件")
            }
        }
        Text(
            text = titleText,
            color = smthColors.textPrimary,
            fontSize = typography.scaled(17f).sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = typography.scaled(22f).sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            inlineContent = mapOf(
                "attachment" to InlineTextContent(
                    Placeholder(
                        typography.scaled(13f).sp,
                        typography.scaled(13f).sp,
                        PlaceholderVerticalAlign.Center
                    )
                ) {
                    Icon(Icons.Filled.AttachFile, "有附件", tint = smthColors.textPrimary)
                }
            )
        )
        // The preview uses the cleaned body and is omitted when cleaning leaves nothing, so the
        // card then shows only the title and the footer.
        val cleanContent = ContentCleaner.clean(draft.content)
        if (cleanContent.isNotEmpty()) {
            Text(
                text = cleanContent,
                color = smthColors.textSecondary,
                fontSize = typography.scaled(15f).sp,
                lineHeight = typography.scaled(20f).sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the time whatever width is left over. The board name is capped at
            // 120dp, so a long board name is truncated instead of pushing the time off the row.
            Text(
                text = formatTime(draft.updatedAt),
                modifier = Modifier.weight(1f),
                color = smthColors.textTertiary,
                fontSize = typography.scaledCompact(11f).sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = draft.board.name,
                modifier = Modifier.widthIn(max = 120.dp),
                color = smthColors.accent,
                fontSize = typography.scaledCompact(12f).sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
