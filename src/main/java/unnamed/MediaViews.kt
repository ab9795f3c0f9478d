package unnamed

import androidx.compose.runtime.Composable

/** A message's images open in the image preview. */
@Composable
fun ImageViewer(images: List<PreviewImage>, initialIndex: Int, onDismiss: () -> Unit) =
    ImagePreview(images, initialIndex, onDismiss)

/** An image attachment opens in the image preview, a video or audio one in the media dialog. */
@Composable
fun MediaPreviewDialog(attachment: Attachment, onClose: () -> Unit) {
    if (attachment.isImage) {
        ImagePreview(listOf(PreviewImage(attachment.url, attachment.thumbnailUrl, attachment.name)), 0, onClose)
    } else {
        AttachmentMediaDialog(attachment, onClose)
    }
}
