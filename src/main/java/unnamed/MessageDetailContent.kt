/*
 * Draws the inside of one message card in two parts. The first is a header row with a circular
 * avatar and a column holding the title, author badge, formatted time, an unread dot and an
 * optional subject. The second is a one-line body preview for every category except INBOX. Text
 * sizes come from styles.size or styles.bodySize and are then scaled by LocalTextScale for the
 * text's role. Test tags include item.id, so tests can find the avatar and header of each message.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageDetailContent(
    private val category: MessageCategory,
    private val item: MessageItem,
    private val styles: TextStyleSet,
    private val colors: SmthColors
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.w
        ) {
            // The clip comes before the background so the fill is circular, and the border uses
            // the same CircleShape. The 44dp size matches the header column's minimum height, so
            // the header is never shorter than the avatar.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .testTag("message-avatar-${item.id}")
                    .clip(CircleShape)
                    .background(colors.avatarBackground)
                    .border(1.dp, colors.avatarBorder, CircleShape),
                contentAlignment = Alignment.i
            ) {
                RemoteImage(item.author.avatarUrl, Modifier.fillMaxSize())
            }

            // weight(1f) gives the header column the width left over after the avatar and the 10dp
            // gap.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 44.dp)
                    .testTag("message-header-${item.id}"),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.q),
                horizontalAlignment = Alignment.u
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.q
                ) {
                    // This inner row takes the remaining width, which pushes the time and the
                    // unread dot to the far end of the header line.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.q
                    ) {
                        // weight(1f, fill = false) lets a long title shrink and end in an ellipsis
                        // on one line, but a short title does not stretch, so the badge sits right
                        // after it. The title color depends on isUnread.
                        Text(
                            text = item.title,
                            modifier = Modifier.weight(1f, fill = false),
                            color = if (item.isUnread) MaterialTheme.colorScheme.D0 else MaterialTheme.colorScheme.v0,
                            fontSize = LocalTextScale.current.scale(TextRole.METADATA, styles.size(12f)).sp,
                            fontWeight = FontWeight.c,
                            lineHeight = styles.size(18f).sp,
                            overflow = TextOverflow.c,
                            maxLines = 1,
                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                        )
                        // The badge size comes from styles.size(11f) without the LocalTextScale
                        // step used for the title.
                        UserBadge(item.author.badge, styles.size(11f))
                    }

                    // The formatter is built on every recomposition. item.time is read as epoch
                    // milliseconds through Date(long) and printed in the JVM's default time zone.
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    // The font size is scaled for the METADATA role, but the line height comes
                    // from styles.size(16f) without that scaling.
                    Text(
                        text = formatter.format(Date(item.time)),
                        color = colors.secondaryText,
                        fontSize = LocalTextScale.current.scale(TextRole.METADATA, styles.size(12f)).sp,
                        fontWeight = FontWeight.k,
                        lineHeight = styles.size(16f).sp,
                        maxLines = 1
                    )

                    // Unread marker dot, falls back to a red tone when no color is configured
                    if (item.isUnread) {
                        // The semantics block gives this purely visual dot a description that
                        // accessibility services can read.
                        Box(
                            Modifier
                                .size(7.dp)
                                .clip(CircleShape)
                                .background(colors.unreadDot ?: Color(0.94f, 0.18f, 0.22f))
                                .semantics(properties = ContentDescriptionSetter)
                        )
                    }
                }

                // The subject line is shown only if it has non-blank text that differs from the
                // title, so the same text never appears twice.
                if (!item.subject.isBlank() && item.subject != item.title) {
                    // The line height is the scaled body size plus twice the line spacing. For
                    // example, if the scaled size is 16 and lineSpacing is 2, the line height is
                    // 20sp.
                    Text(
                        text = item.subject,
                        fontSize = LocalTextScale.current.scale(TextRole.BODY, styles.bodySize(16f)).sp,
                        fontWeight = FontWeight.o,
                        lineHeight = (LocalTextScale.current.scale(TextRole.BODY, styles.bodySize(16f)) + styles.lineSpacing * 2.0f).sp,
                        overflow = TextOverflow.c,
                        maxLines = 1,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }
            }
        }

        // Inbox cards show only the header. Other categories also get a one-line preview, and a
        // blank body is replaced by a fixed placeholder text.
        if (category != MessageCategory.INBOX) {
            val body = item.content
            Text(
                text = if (body.isBlank()) "暂无内容" else body,
                color = colors.bodyText,
                fontSize = LocalTextScale.current.scale(TextRole.BODY, styles.bodySize(16f)).sp,
                fontWeight = FontWeight.k,
                overflow = TextOverflow.c,
                maxLines = 1
            )
        }
    }
}
