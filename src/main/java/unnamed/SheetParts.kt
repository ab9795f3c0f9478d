/*
 * Adapts Kotlin call sites to sheet and attachment composables that take an explicit Composer and
 * bitmask arguments. AppBottomSheet and AppBottomSheetHeader hand currentComposer to SheetKt,
 * which forwards to the topic content sheet; AppBottomSheet first wraps its content with
 * SharedViews.content. AttachmentFiles passes the list to PostFileAttachmentsKt.show, wrapping
 * onClick so each click calls it and then returns ReadableNames.Unit.a. In AppBottomSheet the
 * defaults mask is 4 when sheetState is null: that bit stands for the third argument, so the
 * callee uses its own default state instead of null. A given state goes through with mask 0.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.InsertDriveFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.AudioFile
import androidx.compose.material.icons.outlined.VideoFile
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

/** The topic content sheet and its header, for the quick-post board picker. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: androidx.compose.material3.SheetState? = null,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) = SheetKt.TopicContentSheet(
    onDismiss, modifier, sheetState, SharedViews.content(content), currentComposer, 0, if (sheetState == null) 4 else 0
)

/**
 * Every argument is passed explicitly, so the defaults mask is 0. The changed mask of 0 carries no
 * stability hints, so the callee compares each argument itself when deciding whether to skip.
 * Unlike AppBottomSheet, none of the four parameters has a default, so each caller must supply all
 * of them.
 */
@Composable
fun AppBottomSheetHeader(title: String, onClose: () -> Unit, enabled: Boolean, closeDescription: String) =
    SheetKt.SheetHeader(title, onClose, enabled, closeDescription, currentComposer, 0, 0)

/** A message's file attachments are the post file attachment cards. */
@Composable
fun AttachmentFiles(attachments: List<Attachment>, onClick: (Attachment) -> Unit) =
    PostFileAttachmentsKt.show(
        attachments, ReadableNames.Function1 { onClick(it); ReadableNames.Unit.a }, ReadableNames.Composer.of(currentComposer), 0
    )
