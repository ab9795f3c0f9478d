package unnamed

import androidx.lifecycle.viewModelScope
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.copy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// 存草稿 and the editor's unsent content.

/** True when a draft of this editor would hold something: a subject, a body or a file. */
val PostState.hasDraftContent: Boolean
    get() = PostTextNormalizer.normalize(subject).isNotEmpty() || PostTextNormalizer.normalize(body).isNotEmpty() || stagedAttachments.isNotEmpty()

/**
 * 存草稿: the new topic's editor is kept as a draft (under the draft it was opened from, if any)
 * and closes; a refusal ("草稿已删除，请重新打开编辑窗口") stays in the editor as the post message.
 */
fun AppViewModel.saveDraft() {
    val composer = appState.value.postComposer?.takeIf { !it.isSaving && it.hasDraftContent } ?: return
    val board = composer.target?.board ?: return
    appState.update { it.copy(postComposer = composer.copy(isSaving = true), postMessage = null) }
    viewModelScope.launch {
        try {
            draftStore.save(composer.draftId, board, composer.subject, composer.body, composer.stagedAttachments)
            appState.update { it.copy(postComposer = null) }
            deleteComposerDraft(composer.draftKey)
            loadDrafts()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            appState.update { it.copy(postComposer = it.postComposer?.copy(isSaving = false), postMessage = describeError(e)) }
        }
    }
}

/**
 * What the editors of [state] hold unsent: the open post editor's content (else the post still
 * offered for recovery) and the private messages typed but not sent (and those still offered).
 */
fun composerSnapshot(state: AppState): EditorRecoveryState {
    val post = state.postComposer?.takeIf { it.target != null && !it.isSubmitting && it.hasDraftContent }?.let {
        RecoverablePost(it.target!!, it.subject, it.body, it.stagedAttachments, it.isEditing, "", it.removedAttachmentNames, it.sendsTextAsImage, it.draftId, false)
    }
    val messages = state.messageDrafts.filterValues { it.text.isNotBlank() }
        .map { (key, draft) -> Recipient(key, draft.recipientId, draft.text, "", false, null) }
    return EditorRecoveryState(
        post ?: state.editorRecovery.post,
        messages + state.editorRecovery.messages.filter { old -> messages.none { it.key == old.key } },
    )
}
