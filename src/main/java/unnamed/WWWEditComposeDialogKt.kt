/*
 * Shows a full-screen dialog for editing a topic or a reply. It holds the subject and body text,
 * the existing attachments (which can be marked for removal), newly picked files staged through
 * AttachmentImporter, and a checkbox flag. Picker results flow through mergedAttachments into an
 * importer coroutine and are appended to newAttachments. Removals collect in removedNames. Save
 * hands all of this to onConfirm without doing any submission itself. A shared is_image_editable
 * flag locks every input while the caller is submitting or an import runs. Staged files for the
 * post are cleared when the dialog leaves composition, and an image preview opens as a second
 * dialog on top.
 */
package unnamed

import android.net.Uri
import android.view.Gravity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * The caller does the real saving: the dialog only passes subject, body, names to remove, staged
 * files and the checkbox flag to onConfirm, then reads isSubmitting back to lock inputs and
 * relabel the save button. The cancel button and back press both call onDismiss.
 */
@Composable
fun WWWEditComposeDialog(
    topicBuilder: TopicLoader.Builder,
    isTopic: Boolean,
    isSubmitting: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String, String, Set<String>, List<StagedAttachment>, Boolean) -> Unit
) {
    // The context is only used to build the importer, and that uses the application context rather
    // than the composition's own context.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This remember has no key, so one importer serves the whole time the dialog is composed;
    // per-post cleanup goes through clear(postId) instead.
    val importer = remember { AttachmentImporter(context.applicationContext) }
    // Keyed by postId, so switching to another post resets subject and body to that builder's
    // values; otherwise user edits survive recomposition.
    val subj = remember(topicBuilder.postId) { mutableStateOf(topicBuilder.subject) }
    val ct = remember(topicBuilder.postId) { mutableStateOf(topicBuilder.content) }
    val removedNames = remember { mutableStateOf(emptySet<String>()) }
    val newAttachments = remember { mutableStateOf(emptyList<StagedAttachment>()) }
    // True while an import coroutine runs; it shows the progress bar and, through
    // is_image_editable, disables every input.
    val importing = remember { mutableStateOf(false) }
    // Checkbox state, passed as the last argument of onConfirm.
    val asImage = remember { mutableStateOf(false) }
    // Message from the last import, success or failure; null shows nothing, and a new import
    // overwrites it.
    val notice = remember { mutableStateOf<String?>(null) }
    // Whether the add-attachment dropdown is expanded.
    val editor = remember { mutableStateOf(false) }
    // A non-null value opens AttachmentPreviewDialog; staged files are wrapped into an Attachment
    // before being stored here.
    val previewAttachment = remember { mutableStateOf<Attachment?>(null) }
    // subjectFocus is only attached when isTopic is true, because the subject field exists only
    // then; bodyFocus is always attached.
    val subjectFocus = remember { FocusRequester() }
    val bodyFocus = remember { FocusRequester() }
    // False while either isSubmitting or importing is true; it gates text fields, chips, buttons,
    // the checkbox, back-press dismissal and the picker callback itself.
    val is_image_editable = !isSubmitting && !importing.value
    // Existing attachments without the ones marked for removal.
    val oldAttachments = topicBuilder.attachments.filter {
        // Removal is tracked by attachment name, so every existing attachment with that name is
        // hidden, and onConfirm receives names in removedNames.
        it.name !in removedNames.value
    }
    // Shared result callback for both pickers. It ignores an empty result, such as a cancelled
    // picker, and any result that arrives while inputs are locked.
    val mergedAttachments: (List<Uri>) -> Unit = { items ->
        if (items.isNotEmpty() && is_image_editable) {
            // Set before launching, so inputs lock on the next recomposition rather than only once
            // the coroutine starts running.
            importing.value = true
            // scope is tied to this composition, so leaving it cancels a running import, which
            // then takes the CancellationException branch.
            scope.launch {
                try {
                    // New staged files are appended, not replaced, so repeated picks accumulate:
                    // with two staged files, picking three more leaves five.
                    val restored = importer.importUris(topicBuilder.postId, items)
                    newAttachments.value = newAttachments.value + restored.staged
                    notice.value = restored.message
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    // Only an AttachmentImportException's localized message is shown; any other
                    // exception, or a null message, falls back to the fixed failure text.
                    notice.value = (exception as? AttachmentImportException)?.localizedMessage
                        ?: "附件导入失败，请重试"
                } finally {
                    // Runs on success, failure and cancellation alike, so inputs always unlock
                    // once the coroutine ends.
                    importing.value = false
                }
            }
        }
    }
    // Photo picker returning a List<Uri>, passed straight to mergedAttachments; the menu launches
    // it restricted to images.
    val authorityHandler = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
        mergedAttachments
    )
    // Documents of any type are picked through this handler.
    val pathHandler = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) {
        mergedAttachments(it.toList())
    }

    // Staged files are cleared once the dialog leaves composition or the post changes.
    LaunchedEffect(topicBuilder.postId) {
        // Suspends until the effect is cancelled, either by leaving composition or by a change of
        // postId; only then does the finally block run.
        try {
            awaitCancellation()
        } finally {
            // The coroutine is already cancelled at this point, so without NonCancellable any
            // suspension inside clear would throw immediately and skip the cleanup.
            withContext(NonCancellable) {
                importer.clear(topicBuilder.postId)
            }
        }
    }

    // Back press dismisses only while inputs are editable, and outside taps never dismiss. Turning
    // off usePlatformDefaultWidth lets the Surface below fill the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = is_image_editable,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Read inside the Dialog content, so this is the focus of the dialog's own window.
        val windowFocused = LocalWindowInfo.current.isWindowFocused
        // Re-runs each time the window gains focus or isTopic changes. A topic focuses the subject
        // field, and a reply focuses the body, since the subject field is not composed for
        // replies.
        LaunchedEffect(windowFocused, isTopic) {
            if (windowFocused) {
                // Wait one frame so the focus targets are attached.
                withFrameNanos { }
                (if (isTopic) subjectFocus else bodyFocus).requestFocus()
            }
        }
        Surface(modifier = Modifier.fillMaxSize()) {
            // systemBarsPadding and imePadding keep the top bar and fields clear of the system
            // bars and the on-screen keyboard.
            Column(modifier = Modifier.pageBackground().systemBarsPadding().imePadding()) {
                // Cancel is disabled under the same condition as back press. Save needs editable
                // inputs, a non-blank subject and at least one of: non-blank body, a staged file,
                // or a remaining old attachment. For replies the subject field is hidden, so the
                // builder's subject decides. Example: blank body with one old attachment is
                // savable; removing that attachment disables save.
                DialogTopBar(
                    title = if (isTopic) "编辑帖子" else "编辑回复",
                    titleGravity = Gravity.CENTER,
                    navigationIcon = {
                        TextButton(onClick = onDismiss, enabled = is_image_editable) {
                            Text("取消")
                        }
                    },
                    actions = {
                        val saveEnabled = is_image_editable && subj.value.isNotBlank() &&
                            (ct.value.isNotBlank() || newAttachments.value.isNotEmpty() || oldAttachments.isNotEmpty())
                        TextButton(
                            onClick = {
                                onConfirm(
                                    subj.value,
                                    ct.value,
                                    removedNames.value,
                                    newAttachments.value,
                                    asImage.value
                                )
                            },
                            enabled = saveEnabled
                        ) {
                            // The label switches while isSubmitting is true; the button is
                            // disabled then as well.
                            Text(if (isSubmitting) "保存中" else "保存")
                        }
                    }
                )
                // weight(1f) gives this box the height left below the top bar, which
                // BoxWithConstraints exposes as maxHeight.
                BoxWithConstraints(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    // The body takes 48% of the available height but never less than 150dp: 600dp
                    // gives 288dp, while 250dp gives 120dp, which is raised to 150dp.
                    val bodyHeight = (maxHeight * 0.48f).coerceAtLeast(150.dp)
                    // The column scrolls because the fixed body height plus the subject, chips and
                    // notices can exceed the box.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Only topics have an editable subject; replies keep the builder's subject
                        // unchanged.
                        if (isTopic) {
                            OutlinedTextField(
                                value = subj.value,
                                onValueChange = { subj.value = it },
                                modifier = Modifier.fillMaxWidth().focusRequester(subjectFocus),
                                enabled = is_image_editable,
                                placeholder = { Text("标题") },
                                singleLine = true
                            )
                        }
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(10.dp),
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
                        ) {
                            Column(
                                modifier = Modifier.toneBackground(SurfaceTone.Input).padding(10.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                // Transparent container and indicator colours let the field blend
                                // into the bordered card instead of drawing its own background and
                                // underline.
                                TextField(
                                    value = ct.value,
                                    onValueChange = { ct.value = it },
                                    modifier = Modifier.fillMaxWidth().height(bodyHeight).focusRequester(bodyFocus),
                                    enabled = is_image_editable,
                                    placeholder = { Text("正文") },
                                    colors = TextFieldDefaults.colors(
                                        focusedContainerColor = Color.Transparent,
                                        unfocusedContainerColor = Color.Transparent,
                                        disabledContainerColor = Color.Transparent,
                                        focusedIndicatorColor = Color.Transparent,
                                        unfocusedIndicatorColor = Color.Transparent,
                                        disabledIndicatorColor = Color.Transparent
                                    )
                                )
                                // The attachment row and the checkbox appear only when the builder
                                // supports attachments; onConfirm still receives the sets and
                                // lists, which then stay empty apart from their defaults.
                                if (topicBuilder.supportsAttachments) {
                                    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                        // The "old:" and "new:" prefixes keep LazyRow keys unique
                                        // even if an existing and a staged attachment share an id.
                                        // Removing an existing one adds its name to the set, so
                                        // repeated removals change nothing.
                                        items(oldAttachments, key = { "old:" + it.id }) { attachment ->
                                            AttachmentChip(
                                                name = attachment.name,
                                                preview = if (attachment.isImage) attachment.url else null,
                                                isVideo = attachment.isVideo,
                                                isAudio = attachment.isAudio,
                                                enabled = is_image_editable,
                                                removeDescription = "移除原附件 " + attachment.name,
                                                onPreview = if (attachment.isImage) {
                                                    { previewAttachment.value = attachment }
                                                } else {
                                                    null
                                                },
                                                onRemove = { removedNames.value = removedNames.value + attachment.name }
                                            )
                                        }
                                        // The staged list is read once here and iterated.
                                        val staged = newAttachments.value
                                        // Video and audio are detected by MIME prefix, for example
                                        // "video/mp4". Removing uses list minus, which drops the
                                        // first equal element.
                                        items(staged, key = { "new:" + it.id }) { attachment ->
                                            AttachmentChip(
                                                name = attachment.name,
                                                preview = if (attachment.isImage) attachment.file else null,
                                                isVideo = attachment.mimeType.startsWith("video/"),
                                                isAudio = attachment.mimeType.startsWith("audio/"),
                                                enabled = is_image_editable,
                                                removeDescription = "移除附件 " + attachment.name,
                                                onPreview = if (attachment.isImage) {
                                                    {
                                                        // The staged file is wrapped as an Attachment whose
                                                        // url is the file's URI string, so the same preview
                                                        // dialog serves existing and staged images.
                                                        previewAttachment.value = Attachment(
                                                            attachment.id,
                                                            attachment.name,
                                                            attachment.mimeType,
                                                            attachment.file.toURI().toString()
                                                        )
                                                    }
                                                } else {
                                                    null
                                                },
                                                onRemove = { newAttachments.value = newAttachments.value - attachment }
                                            )
                                        }
                                        // A trailing item after all chips holds the add button and
                                        // its menu.
                                        item {
                                            Box {
                                                OutlinedButton(
                                                    onClick = { editor.value = true },
                                                    modifier = Modifier.size(96.dp, 72.dp),
                                                    enabled = is_image_editable,
                                                    shape = RoundedCornerShape(14.dp),
                                                    colors = ButtonDefaults.outlinedButtonColors(
                                                        containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
                                                    ),
                                                    border = BorderStroke(
                                                        1.dp,
                                                        MaterialTheme.colorScheme.primary.copy(alpha = 0.35f)
                                                    ),
                                                    contentPadding = PaddingValues(0.dp)
                                                ) {
                                                    Text("添加附件")
                                                }
                                                // Placed in the same Box as the button, so the menu
                                                // is anchored to it; editor controls whether it is
                                                // open.
                                                DropdownMenu(
                                                    expanded = editor.value,
                                                    onDismissRequest = { editor.value = false }
                                                ) {
                                                    // Closes the menu before launching the photo picker
                                                    // limited to images.
                                                    DropdownMenuItem(
                                                        text = { Text("图片") },
                                                        onClick = {
                                                            editor.value = false
                                                            authorityHandler.launch(
                                                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                                            )
                                                        }
                                                    )
                                                    DropdownMenuItem(
                                                        text = { Text("文件") },
                                                        onClick = {
                                                            editor.value = false
                                                            pathHandler.launch(arrayOf("*/*"))
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The whole row is toggleable with a checkbox role, so a tap anywhere on
                        // it flips asImage.
                        if (topicBuilder.supportsAttachments) {
                            Row(
                                modifier = Modifier.fillMaxWidth().toggleable(
                                    value = asImage.value,
                                    enabled = is_image_editable,
                                    role = Role.Checkbox,
                                    onValueChange = { asImage.value = it }
                                ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // onCheckedChange is null so the checkbox does not handle clicks
                                // itself; the row does, which avoids a double toggle and keeps a
                                // single semantics node.
                                Checkbox(checked = asImage.value, onCheckedChange = null, enabled = is_image_editable)
                                Spacer(modifier = Modifier.width(8.dp))
                                Text("正文以图片形式发送", fontSize = 13.sp)
                            }
                        }
                        // Shown only while an import coroutine runs.
                        if (importing.value) {
                            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                        }
                        // Any notice is drawn in the error colour, including a message returned by
                        // a successful import.
                        notice.value?.let {
                            Text(it, color = MaterialTheme.colorScheme.error)
                        }
                    }
                }
            }
        }
    }

    // Composed outside the edit Dialog, so the preview opens as a separate dialog above it;
    // dismissing it resets the state to null.
    val previewed = previewAttachment.value
    if (previewed != null) {
        AttachmentPreviewDialog(
            attachment = previewed,
            onDismiss = { previewAttachment.value = null }
        )
    }
}

/** The page's background colour of the app's palette. */
@Composable
fun Modifier.pageBackground(): Modifier = background(LocalColors.current.background)
