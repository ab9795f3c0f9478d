@file:JvmName("MessagePartsKt")

package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer

/** A notice's images: all of them when [showAll], else thumbnails; a tap hands the image to [onClick]. */
@Composable
fun AttachmentImages(attachments: List<Attachment>, showAll: Boolean, onClick: (Attachment) -> Unit) =
    AttachmentImages.renderAttachmentImages(attachments, !showAll, l1a { onClick(it); oyp.a }, im4.w(currentComposer), 0, 0)

/** The attachment preview under the name the notice page closes it by; audio plays in the media dialog, as its card's "播放" says. */
@Composable
fun AttachmentPreviewDialog(attachment: Attachment, onDismiss: () -> Unit) =
    if (attachment.isAudio) MediaPreviewDialog(attachment, onDismiss) else AttachmentPreviewDialog(attachment, onClose = onDismiss)

/** The user's level in the badge frame; nothing when the level is unknown. */
@Composable
fun UserLevel(level: Int?, size: Float) = UserBadge(level?.let { "等级 $it" }, size)

/** A conversation row whose avatar runs [onClick]. */
@Composable
fun conversationMessageRowHost(message: ChatMessage, onClick: () -> Unit) = ConversationMessageRow(message, onClick)

/** A full-window page's content area. */
fun Modifier.pageContainer(): Modifier = fillMaxSize()

/** The message pager, as a page's effect reads the page shown from it. */
typealias Arguments = PagerState
