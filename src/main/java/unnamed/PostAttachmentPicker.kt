/*
 * Renders the attachment strip of a post composer. It shows one horizontal row of thumbnails: the
 * edited post's attachments that are still kept, then newly staged files, then an add button whose
 * menu opens either the system photo and video picker or a document picker. Picked uris and remove
 * actions go to the view model under `state.draftKey`. Lists and busy flags come only from
 * `PostState`, while the composable keeps just menu visibility and the current preview choice. One
 * enabled flag gates every click, remove and menu item, and tapping an image opens a full-screen
 * preview dialog.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.video.VideoFrameDecoder
import coil3.video.videoFrameMicros
import com.renvolix.smth.AppViewModel

/**
 * Must be recomposed with fresh `state` for its checks to stay current, since thumbnails, gating
 * and preview checks all read `state` on each recomposition.
 */
@Composable
fun PostAttachmentPicker(
    viewModel: AppViewModel,
    state: PostState
) {
    val view = LocalView.current
    // Plain `remember` keeps these three values across recompositions but not across configuration
    // changes, so an open menu or preview is lost on rotation.
    var stagedAttachmentPickerVisible by remember { mutableStateOf(false) }
    var stagedItemToPreview by remember { mutableStateOf<StagedAttachment?>(null) }
    var existingAttachmentToPreview by remember { mutableStateOf<Attachment?>(null) }
    // `PickMultipleVisualMedia` returns a list of uris, which is empty when the user cancels, and
    // the whole list is forwarded unchanged.
    val singleStagedAttachmentPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { items -> viewModel.addAttachments(state.draftKey, items) }
    val audioAttachmentPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { items -> viewModel.addAttachments(state.draftKey, items) }
    // Editing an existing post needs the original post to be loaded first.
    val attachmentPickerEnabled = !state.isSubmitting &&
        !state.isDeleting &&
        !state.isProcessingAttachments &&
        !state.isSaving &&
        !state.isLoading &&
        (!state.isEditing || state.editedPost != null)
    // Keyed on the flag, so the effect re-runs on each change. When work starts while the menu is
    // open, the menu closes instead of showing disabled items, and it does not reopen when the
    // flag returns to true.
    LaunchedEffect(attachmentPickerEnabled) {
        if (!attachmentPickerEnabled) {
            stagedAttachmentPickerVisible = false
        }
    }
    // A null `editedPost` gives an empty list. Removal is matched by name, so two attachments that
    // share a name are hidden together.
    val existingAttachments = state.editedPost?.content?.attachments.orEmpty()
        .filter { attachment -> attachment.name !in state.removedAttachmentNames }

    // Item order is fixed: kept originals first, staged files next, and the add button last.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The `existing:` and `staged:` prefixes keep keys unique even when both lists contain the
        // same id, because a lazy list rejects duplicate keys. Only image attachments get a model,
        // their remote url, so existing videos and other files fall back to the icon tile. Remove
        // plays haptic feedback and removes the attachment by name.
        items(existingAttachments, key = { "existing:${it.id}" }) { attachment ->
            ComposeAttachmentThumbnail(
                label = attachment.name,
                model = if (attachment.isImage) attachment.url else null,
                isVideo = attachment.isVideo,
                isAudio = attachment.isAudio,
                enabled = attachmentPickerEnabled,
                removeContentDescription = "移除原附件 ${attachment.name}",
                onClick = if (attachment.isImage) {
                    { existingAttachmentToPreview = attachment }
                } else {
                    // Non-image originals have no tap action, so their tiles are not clickable.
                    null
                },
                onRemove = {
                    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    viewModel.removeExistingAttachment(state.draftKey, attachment.name)
                }
            )
        }
        items(state.stagedAttachments, key = { "staged:${it.id}" }) { attachment ->
            val context = LocalContext.current
            // The type comes from the MIME prefix: for example, `"video/mp4"` gives `true` and
            // `"image/png"` gives `false`.
            val isVideo = attachment.mimeType.startsWith("video/")
            // Videos are shown by a decoded frame, images by their uri.
            val model = remember(attachment.uri, isVideo, context) {
                // Remembering keeps the same model instance across recompositions. The thumbnail's
                // `imageLoaded` state is keyed on the model, so a rebuilt model would reset it.
                if (isVideo) {
                    // Coil decodes a single frame with `VideoFrameDecoder`, taken 100000 µs (0.1
                    // s) into the video, to use as the still thumbnail.
                    ImageRequest.Builder(context)
                        .data(attachment.uri)
                        .decoderFactory(VideoFrameDecoder.Factory())
                        .videoFrameMicros(100000L)
                        .build()
                } else if (attachment.isImage) {
                    // For images the content uri itself serves as the Coil model.
                    attachment.uri
                } else {
                    // A null model makes the thumbnail draw a type icon and the file name instead
                    // of a picture.
                    null
                }
            }
            // Here the audio flag comes from the mime prefix, while the preview tap depends on
            // `isImage`. A staged video therefore shows a frame but opens a preview only if
            // `isImage` is also set. Remove goes by id, not by name.
            ComposeAttachmentThumbnail(
                label = attachment.name,
                model = model,
                isVideo = isVideo,
                isAudio = attachment.mimeType.startsWith("audio/"),
                enabled = attachmentPickerEnabled,
                removeContentDescription = "移除附件 ${attachment.name}",
                onClick = if (attachment.isImage) {
                    { stagedItemToPreview = attachment }
                } else {
                    // Without `onClick` the tile's image is not clickable.
                    null
                },
                onRemove = { viewModel.removeStagedAttachment(state.draftKey, attachment.id) }
            )
        }
        // The key `"add"` has no colon, so it can never equal an `existing:` or `staged:` key.
        item(key = "add") {
            // The `Box` anchors both the spinner overlay and the dropdown to the button's
            // position.
            Box {
                // The button's 72 dp height matches the thumbnails. Its only job is to open the
                // menu.
                OutlinedButton(
                    onClick = {
                        stagedAttachmentPickerVisible = true
                    },
                    modifier = Modifier
                        .size(width = 96.dp, height = 72.dp)
                        .semantics { contentDescription = "添加附件" },
                    enabled = attachmentPickerEnabled,
                    shape = RoundedCornerShape(14.dp),
                    contentPadding = PaddingValues(0.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.08f)
                    )
                ) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
                // Processing also clears `attachmentPickerEnabled`, so the spinner always shows on
                // a disabled button.
                if (state.isProcessingAttachments) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(6.dp)
                            .size(16.dp),
                        strokeWidth = 2.dp
                    )
                }

                // Tapping outside the menu or pressing back sets the flag to false through
                // `onDismissRequest`.
                DropdownMenu(
                    expanded = stagedAttachmentPickerVisible,
                    onDismissRequest = { stagedAttachmentPickerVisible = false }
                ) {
                    // The menu is hidden before launch so it is closed when the picker returns.
                    // The request limits the picker to images and videos, and results arrive in
                    // the `PickMultipleVisualMedia` callback above.
                    DropdownMenuItem(
                        text = { Text("图片或视频") },
                        onClick = {
                            stagedAttachmentPickerVisible = false
                            singleStagedAttachmentPicker.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                            )
                        },
                        leadingIcon = { Icon(Icons.Default.Image, contentDescription = null) },
                        enabled = attachmentPickerEnabled
                    )
                    // Opens the document picker for any MIME type, and results reach
                    // `addAttachments` like media picks.
                    DropdownMenuItem(
                        text = { Text("文件") },
                        onClick = {
                            stagedAttachmentPickerVisible = false
                            audioAttachmentPicker.launch(arrayOf("*/*"))
                        },
                        leadingIcon = { Icon(Icons.Default.AttachFile, contentDescription = null) },
                        enabled = attachmentPickerEnabled
                    )
                }
            }
        }
    }

    // The stored selection is re-checked by id against the current staged list. When the item is
    // removed, the dialog disappears, but `stagedItemToPreview` itself is not cleared, so the
    // preview would return if an item with that id came back. The stored object, not the list
    // entry, supplies the uri and name.
    val selectedAttachment = stagedItemToPreview?.takeIf { selected ->
        state.stagedAttachments.any { it.id == selected.id }
    }
    if (selectedAttachment != null) {
        // With `usePlatformDefaultWidth = false`, the dialog can fill the whole window width
        // instead of the platform's dialog width.
        Dialog(
            onDismissRequest = { stagedItemToPreview = null },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Surface(modifier = Modifier.fillMaxSize()) {
                // `systemBarsPadding` keeps the image and the close button clear of the status and
                // navigation bars.
                Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
                    // `Fit` shows the whole image, scaled down and letterboxed as needed.
                    AsyncImage(
                        model = selectedAttachment.uri,
                        contentDescription = selectedAttachment.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                    // The close button clears the selection, the same as a back press or outside
                    // tap.
                    IconButton(
                        onClick = { stagedItemToPreview = null },
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        }
    }

    // An existing attachment is checked only against `removedAttachmentNames` by name, not against
    // the post's current attachment list.
    val selectedExistingAttachment = existingAttachmentToPreview?.takeIf { selected ->
        selected.name !in state.removedAttachmentNames
    }
    // The same full-screen layout as the staged preview, but it loads the attachment's remote url.
    if (selectedExistingAttachment != null) {
        Dialog(
            onDismissRequest = { existingAttachmentToPreview = null },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Surface(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
                    AsyncImage(
                        model = selectedExistingAttachment.url,
                        contentDescription = selectedExistingAttachment.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                    IconButton(
                        onClick = { existingAttachmentToPreview = null },
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * Draws one 72 dp tile. A null `model` gives an icon-and-name tile, a null `onClick` makes the
 * image non-clickable, and `enabled` gates both the image click and the remove button.
 */
@Composable
fun ComposeAttachmentThumbnail(
    label: String,
    model: Any?,
    isVideo: Boolean,
    isAudio: Boolean,
    enabled: Boolean,
    removeContentDescription: String,
    onClick: (() -> Unit)? = null,
    onRemove: () -> Unit
) {
    val shape = RoundedCornerShape(8.dp)
    // Keyed on `model`, so a new model starts as not loaded. The load callbacks update it, and it
    // only chooses the play icon's tint.
    var imageLoaded by remember(model) { mutableStateOf(false) }
    // The outer box stacks the remove button over the tile's top-end corner.
    Box(modifier = Modifier.size(72.dp)) {
        // Clipping comes before the background so the fill gets rounded corners, and the border is
        // drawn with the same shape.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.08f))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, shape),
            contentAlignment = Alignment.Center
        ) {
            // A video's image has no description because the play icon overlay carries the label.
            // The click handler sits on the image, which fills the tile.
            if (model != null) {
                AsyncImage(
                    model = model,
                    contentDescription = if (isVideo) null else label,
                    modifier = Modifier.fillMaxSize()
                        .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier),
                    onSuccess = { imageLoaded = true },
                    onError = { imageLoaded = false },
                    contentScale = ContentScale.Crop
                )
            }
            // The play icon is white once the frame has loaded, for contrast over the picture.
            // While loading or after an error, it uses the muted color that shows on the plain
            // background.
            if (isVideo && model != null) {
                Icon(
                    imageVector = Icons.Rounded.PlayCircle,
                    contentDescription = "视频附件 $label",
                    modifier = Modifier.size(25.dp),
                    tint = if (imageLoaded) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else if (model == null) {
                // When there is no model, the tile shows a type icon with the name under it;
                // existing videos also land here.
                Column(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Checks go video first, then audio: a tile flagged as both video and audio
                    // shows the play icon.
                    val fileIcon = if (isVideo) {
                        Icons.Rounded.PlayCircle
                    } else if (isAudio) {
                        Icons.Default.AudioFile
                    } else {
                        Icons.Default.Description
                    }
                    // The spoken label follows the same order as the icon, so it always describes
                    // the shown icon.
                    val typeLabel = if (isVideo) {
                        "视频附件 $label"
                    } else if (isAudio) {
                        "音频附件 $label"
                    } else {
                        "文件附件 $label"
                    }
                    Icon(
                        imageVector = fileIcon,
                        contentDescription = typeLabel,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The name gets at most two 10 sp lines and is cut with an ellipsis.
                    Text(
                        text = label,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }

        // The 4 dp padding insets the button from the tile corner. The half-transparent black fill
        // keeps the white cross readable over both photos and the plain background.
        FilledIconButton(
            onClick = onRemove,
            modifier = Modifier.size(28.dp)
                .padding(4.dp)
                .align(Alignment.TopEnd),
            enabled = enabled,
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = Color.Black.copy(alpha = 0.55f),
                contentColor = Color.White
            )
        ) {
            // The caller's description names the file, so each remove button is announced
            // separately.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = removeContentDescription,
                modifier = Modifier.size(19.dp)
            )
        }
    }
}
