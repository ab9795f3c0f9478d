/*
 * Shows a full-screen dialog for writing a private message to one recipient. The draft for that
 * recipient comes from the shared AppState map, and every edit and the final send go through
 * AppViewModel. Text edits go to sendPrivateMessage and the send button calls replyToMessage. The
 * dialog then waits for the draft to report isSent before it clears the draft, shows a toast and
 * calls onSent. While a draft is sending, dismissing, cancelling and editing are all disabled, and
 * the editor takes focus once per recipient and user after the session is ready and the dialog
 * window has focus.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

/**
 * canSend is passed both as allowDirect on send and as directRecipientAllowed on each edit.
 * recipientName defaults to recipientKey; a null name shows the unrecognised-recipient text and
 * keeps the send button disabled.
 */
@Composable
fun PrivateMessageCompose(
    viewModel: AppViewModel,
    state: AppState,
    recipientKey: String,
    canSend: Boolean = false,
    recipientName: String? = recipientKey,
    onSent: () -> Unit,
) {
    // With no entry under recipientKey, a default PrivateMessageDraft is used for display only and
    // is not written back to the map here.
    val draft = state.messageDraftsMap[recipientKey] ?: PrivateMessageDraft()
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    val colors = LocalSmthColors.current
    // userId is a key of sentGuard and of the submit lambda, so a change of user resets the
    // one-time focus and rebuilds the send action.
    val userId = state.sessionState.userId

    // Whether the editor has already been focused for this recipient and session.
    var sentGuard by remember(recipientKey, userId) { mutableStateOf(false) }

    // Closing clears the draft text, unless a send is still in progress.
    val onDismiss = remember(draft, viewModel, recipientKey, onSent) {
        {
            // The cancel button and onDismissRequest share this lambda, so the check repeats the
            // dialog's own dismiss flags for the button path.
            if (!draft.sending) {
                viewModel.sendPrivateMessage(recipientKey, "")
                onSent()
            }
        }
    }

    // After a successful send, clear the draft and close.
    LaunchedEffect(draft.isSent) {
        // The effect restarts whenever isSent changes, including at first composition, so this
        // check skips every launch where it is false. The draft is cleared before onSent runs, and
        // the toast falls back to a fixed text when sentMessage is blank.
        if (draft.isSent) {
            viewModel.clearMessageDraft(recipientKey)
            Toast.makeText(
                context,
                draft.sentMessage.ifBlank { "私信已发送" },
                Toast.LENGTH_SHORT,
            ).show()
            onSent()
        }
    }

    // usePlatformDefaultWidth = false lets the Surface below fill the whole screen instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = !draft.sending,
            dismissOnClickOutside = !draft.sending,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Read inside the Dialog, so it reflects the dialog window's focus rather than the host's;
        // the focus effect below is keyed on it.
        val windowFocused = LocalWindowInfo.current.isWindowFocused
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colors.pageBackground,
        ) {
            // systemBarsPadding and imePadding keep the top bar and editor clear of the system
            // bars and the on-screen keyboard.
            Column(
                modifier = Modifier
                    .pageContainer()
                    .systemBarsPadding()
                    .imePadding()
            ) {
                SmthTopBar(
                    title = "发私信",
                    navigationIcon = {
                        TextButton(
                            onClick = onDismiss,
                            enabled = !draft.sending,
                        ) {
                            Text("取消")
                        }
                    },
                    actions = {
                        val submitCurrentDraft = remember(
                            viewModel, recipientKey, userId, draft, recipientName, canSend,
                        ) {
                            {
                                // The recipient is looked up by draft.recipientId, with
                                // recipientName as the fallback; a null name becomes an empty
                                // string, although sendEnabled already blocks that case.
                                viewModel.replyToMessage(
                                    messageKey = recipientKey,
                                    senderUserId = userId,
                                    senderLookupName = draft.recipientId,
                                    recipientNameFallback = recipientName.orEmpty(),
                                    allowDirect = canSend,
                                )
                            }
                        }
                        // Sending needs a session, a known recipient, non-empty text and no other send in flight.
                        val sendEnabled = state.sessionState.loggedIn &&
                            state.sessionState.ready &&
                            recipientName != null &&
                            !recipientName.isBlank() &&
                            recipientName != "未知用户" &&
                            TextNormalizer.normalize(draft.text).isNotEmpty() &&
                            state.messageDraftsMap.values.none { it.sending }
                        TextButton(
                            onClick = submitCurrentDraft,
                            enabled = sendEnabled,
                        ) {
                            // The label reflects only this draft's sending flag, while the enabled
                            // state also depends on sends in other drafts.
                            Text(text = if (draft.sending) "发送中" else "发送")
                        }
                    },
                )
                // weight(1f) gives the scrolling body the height left under the top bar, so
                // verticalScroll works within a bounded height.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    SmthCard {
                        Text(
                            text = "收件人：" + (recipientName ?: "未识别，请回原会话确认"),
                            color = colors.cardValue,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    Text(
                        text = "正文",
                        modifier = Modifier.padding(
                            horizontal = AppDimens.pageHorizontalPadding,
                            vertical = 8.dp,
                        ),
                        color = colors.secondaryValue,
                        fontSize = 13.sp,
                    )
                    SmthCard {
                        // Each keystroke passes the whole new text, with the recipient details, to
                        // sendPrivateMessage. The field shows draft.text from state, so typed text
                        // appears only once the view model updates the draft map.
                        val sendTextMessage = remember(viewModel, recipientKey, recipientName, canSend) {
                            { text: String ->
                                viewModel.sendPrivateMessage(
                                    recipientKey = recipientKey,
                                    text = text,
                                    recipientName = recipientName,
                                    directRecipientAllowed = canSend,
                                )
                            }
                        }
                        // The editor has a fixed height of 120dp and scrolls its own text. The
                        // test tag lets UI tests find it.
                        BasicTextField(
                            value = draft.text,
                            onValueChange = sendTextMessage,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(120.dp)
                                .focusRequester(focusRequester)
                                .testTag("private-message-editor"),
                            enabled = state.sessionState.loggedIn &&
                                state.sessionState.ready &&
                                !draft.sending,
                            textStyle = TextStyle(color = colors.cardValue, fontSize = 15.sp),
                            cursorBrush = SolidColor(colors.editorInsert),
                            decorationBox = { innerTextField ->
                                Box {
                                    // The hint is drawn only while the draft text is empty,
                                    // underneath the inner field in the same Box.
                                    if (draft.text.isEmpty()) {
                                        Text(
                                            text = "填写内容",
                                            color = colors.mutedValue,
                                            fontSize = 15.sp,
                                        )
                                    }
                                    innerTextField()
                                }
                            },
                        )
                    }
                    // recoveryErrorMessage is app-wide state, shown here above the error that
                    // belongs to this draft.
                    state.recoveryErrorMessage?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = colors.danger,
                        )
                    }
                    // A draft-specific error appears in its own card and persists until the view
                    // model replaces that draft.
                    draft.errorMessage?.let {
                        SmthCard {
                            Text(
                                text = it,
                                color = colors.danger,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                    // The trailing spacer leaves room below the last card when the body scrolls to
                    // its end.
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
        // Focus the editor once it becomes editable and the window has focus.
        LaunchedEffect(
            recipientKey,
            userId,
            state.sessionState.loggedIn,
            state.sessionState.ready,
            draft.sending,
            windowFocused,
        ) {
            // After the first request, sentGuard stays true, so later changes in window focus or
            // sending state do not pull focus back. Because it is remembered with recipientKey and
            // userId, only a change of either allows focus to be requested again.
            if (state.sessionState.loggedIn &&
                state.sessionState.ready &&
                !draft.sending &&
                windowFocused &&
                !sentGuard
            ) {
                focusRequester.requestFocus()
                sentGuard = true
            }
        }
    }
}
