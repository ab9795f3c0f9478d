@file:Suppress("UNCHECKED_CAST")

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

/** Runs composable [content] in the composer a decompiled caller hands in. */
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>)(composer, 1)
}

private fun unitFn(f: () -> Unit): j1a<oyp> = j1a { f(); oyp.a }

/** The palette under the name the web login dialog reads its background by. */
object AppColors {
    @Composable
    fun background(): Color = LocalColors.current.background
}

/** The home header row: [content] (the group tabs and the menu button), with a hairline under it. */
@Composable
fun HomeHeader(modifier: Modifier = Modifier, bottomBorder: Boolean = true, content: @Composable RowScope.() -> Unit) {
    val line = LocalColors.current.outline
    Row(
        modifier.fillMaxWidth().height(44.dp).then(
            if (bottomBorder) Modifier.drawBehind {
                drawLine(line, Offset(0f, size.height), Offset(size.width, size.height), 1f)
            } else Modifier
        ),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * A header tab's label: bold in the header tab size, primary when selected. [underline] draws the
 * selected tab's own bar where no pager indicator follows the tabs.
 */
@Composable
fun HeaderTabLabel(label: String, selected: Boolean, modifier: Modifier = Modifier, underline: Boolean = false) {
    val colors = LocalColors.current
    val bar = colors.primary
    Text(
        label,
        modifier.then(
            if (underline && selected) Modifier.drawBehind {
                val w = 2.dp.toPx()
                drawLine(bar, Offset(0f, size.height - w / 2), Offset(size.width, size.height - w / 2), w)
            } else Modifier
        ),
        color = if (selected) colors.primary else colors.secondary,
        fontSize = HeaderTabDefaults.fontSize,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
    )
}

@Composable
fun HomeTab(title: String, selected: Boolean, modifier: Modifier = Modifier, underline: Boolean = false) =
    HeaderTabLabel(title, selected, modifier, underline)

/** The stand-in of a home group page that is neither current nor loaded: its title, faint. */
@Composable
fun TopicErrorContent(title: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(title, color = LocalColors.current.muted, fontSize = 15.sp)
    }
}

/** The messages header's categories are the header tabs, with unread dots and badges. */
@Composable
fun CategoryTabRow(
    titles: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    tabModifier: (Int) -> Modifier = { Modifier },
    hasUnread: (Int) -> Boolean = { false },
    badge: (Int) -> String? = { null },
    pagerState: PagerState? = null,
) = SMTHHeaderTabs(titles, selectedIndex, onSelect, modifier, tabModifier, hasUnread, badge, pagerState)

/** [SegmentedControlKt.SegmentedControl] with the theme's colors and no dots. */
@Composable
fun <T> SegmentedControl(
    options: List<T>,
    selected: T,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    labelOf: (T) -> String,
) = SegmentedControlKt.SegmentedControl(
    options, selected, l1a<T, oyp> { onSelect(it); oyp.a }, qxe(modifier), null, null, null, null,
    l1a<T, String> { labelOf(it) }, im4.w(currentComposer), 0, 0xf0
)

/** A row of equal tabs with a short bar under the selected one (none when [indicatorColor] is null). */
@Composable
fun <T> SegmentedTabRow(
    items: List<T>,
    selected: T,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    selectedColor: Color = Color.Unspecified,
    indicatorColor: Color? = null,
    unselectedColor: Color = Color.Unspecified,
    label: (T) -> String,
) {
    Row(modifier.fillMaxWidth().selectableGroup()) {
        items.forEach { item ->
            val isSelected = item == selected
            Column(
                Modifier.weight(1f).selectable(isSelected, role = Role.Tab) { onSelect(item) }.padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    label(item),
                    color = if (isSelected) selectedColor else unselectedColor,
                    fontSize = 15.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                )
                Box(
                    Modifier.padding(top = 4.dp).size(20.dp, 2.dp)
                        .background(if (isSelected && indicatorColor != null) indicatorColor else Color.Transparent)
                )
            }
        }
    }
}

/**
 * [PullToRefreshKt.PullToRefreshBox]: pulling down calls [onRefresh]; [indicatorText] is shown
 * beside the spinner once the pull is far enough.
 */
@Composable
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    indicatorText: String? = null,
    content: @Composable BoxScope.() -> Unit,
) = PullToRefreshKt.PullToRefreshBox(
    isRefreshing, unitFn(onRefresh), qxe(modifier), indicatorText, null, SharedViews.slot(content),
    im4.w(currentComposer), 0, if (indicatorText == null) 0x18 else 0x10
)

@Composable
fun PullRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    indicatorText: String? = null,
    content: @Composable BoxScope.() -> Unit,
) = PullToRefreshBox(isRefreshing, onRefresh, modifier, indicatorText, content)

@Composable
fun PullRefreshLayout(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    indicatorText: String? = null,
    content: @Composable BoxScope.() -> Unit,
) = PullToRefreshBox(isRefreshing, onRefresh, modifier, indicatorText, content)

@Composable
fun RefreshContainer(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    indicatorText: String? = null,
    content: @Composable BoxScope.() -> Unit,
) = PullToRefreshBox(isRefreshing, onRefresh, modifier, indicatorText, content)

/** The themes a day or night theme can be: every theme but following the system. */
object ThemeCatalog {
    fun availableThemes(): List<ThemeMode> = ThemeMode.entries.filter { it != ThemeMode.AUTOMATIC }
}

/** A hidden home group as a board chip; a tap shows it again. */
@Composable
fun TopicChip(topic: String, onClick: () -> Unit, contentDescription: String, modifier: Modifier = Modifier) =
    SharedViews.smthBoardChip(topic, contentDescription, qxe(modifier), unitFn(onClick), im4.w(currentComposer), 0, 0)

/** A favorite topic's card. */
@Composable
fun FavoriteFeedTopicCard(topic: FeedTopic, read: Boolean, onClick: () -> Unit) = topicCard(topic, read, onClick = onClick)

/**
 * An attachment of the post being edited: its image [preview] (a url or file) or a type icon, its
 * name, and a remove button. A tap on an image opens [onPreview].
 */
@Composable
fun AttachmentChip(
    name: String,
    preview: Any?,
    isVideo: Boolean,
    isAudio: Boolean,
    enabled: Boolean,
    removeDescription: String,
    onPreview: (() -> Unit)?,
    onRemove: () -> Unit,
) {
    val colors = LocalColors.current
    Row(
        Modifier.fillMaxWidth().clip(androidx.compose.foundation.shape.RoundedCornerShape(8.dp))
            .background(colors.backgroundSoft)
            .then(if (onPreview != null) Modifier.clickable(onClick = onPreview) else Modifier)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            if (preview != null) {
                coil.compose.AsyncImage(preview, contentDescription = null, modifier = Modifier.fillMaxSize(),
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop)
            } else {
                androidx.compose.material3.Icon(
                    when {
                        isVideo -> Icons.Outlined.VideoFile
                        isAudio -> Icons.Outlined.AudioFile
                        else -> Icons.AutoMirrored.Outlined.InsertDriveFile
                    },
                    contentDescription = null,
                    tint = colors.secondary,
                )
            }
        }
        Text(name, Modifier.weight(1f).padding(horizontal = 8.dp), maxLines = 1, overflow = TextOverflow.Ellipsis, fontSize = 14.sp)
        androidx.compose.material3.IconButton(onClick = onRemove, enabled = enabled) {
            androidx.compose.material3.Icon(Icons.Filled.Close, contentDescription = removeDescription)
        }
    }
}

/**
 * An open PDF file: its page count, and each page rendered on white at twice its size. Pages
 * render one at a time, as the renderer allows.
 */
class PdfStateHolder(file: java.io.File) : java.io.Closeable {
    private val descriptor = android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = try {
        android.graphics.pdf.PdfRenderer(descriptor)
    } catch (e: Exception) {
        descriptor.close()
        throw e
    }

    val pageCount: Int get() = renderer.pageCount

    fun renderPage(index: Int): android.graphics.Bitmap = synchronized(this) {
        renderer.openPage(index).use { page ->
            android.graphics.Bitmap.createBitmap(page.width * 2, page.height * 2, android.graphics.Bitmap.Config.ARGB_8888).also {
                it.eraseColor(android.graphics.Color.WHITE)
                page.render(it, null, null, android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }
    }

    override fun close() = synchronized(this) {
        renderer.close()
        descriptor.close()
    }
}

/** The editor's focus holder: the toast job moves the focus back to the field. */
typealias TextFieldState = androidx.compose.ui.focus.FocusRequester

/** Search results: a topic card, a board row and a user card, each opening its page. */
@Composable
fun SearchTopicItem(topic: FeedTopic, viewModel: AppViewModel) =
    topicCard(topic, onClick = { viewModel.openTopic(com.renvolix.smth.HomeEvent.TopicItem(topic.id, topic.subject, false), topic) })

@Composable
fun SearchBoardItem(board: Board, viewModel: AppViewModel) =
    BoardListItem(board, false, true, false, onClick = { viewModel.openBoard(board) })

@Composable
fun SearchAccountItem(account: AccountProfile, viewModel: AppViewModel) =
    UserCard(account, onClick = { viewModel.openUserProfile(account) })

/** A failed or unsupported preview: the shared empty state. */
@Composable
fun emptyStateText(icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, detail: String? = null) =
    EmptyState(icon, title, detail)

/** Tab and pager moves use the header tabs' animation. */
fun tabAnimationSpec(): androidx.compose.animation.core.AnimationSpec<Float> = HeaderTabAnimationSpec
fun pagerAnimationSpec(): androidx.compose.animation.core.AnimationSpec<Float> = HeaderTabAnimationSpec

/** The home header sits on the toolbar color. */
@Composable
fun Modifier.headerBackground(): Modifier = background(LocalColors.current.toolbarBackground)

/** A full-window page keeps clear of display cutouts. */
fun Modifier.appWindowPadding(): Modifier = displayCutoutPadding()
