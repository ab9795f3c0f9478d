package unnamed

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Female
import androidx.compose.material.icons.filled.Male
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The shared widgets under the names the Kotlin screens call them. Most are the SharedViews
 * statics: the page header, card, section container, load footer, empty state and avatar.
 */

private fun unitFn(f: () -> Unit): j1a<oyp> = j1a { f(); oyp.a }

/**
 * [SharedViews.pageHeader]: back arrow (or [navigationIcon]), title and [actions]. The title is
 * centered unless [centered] is false; it takes [onTitleClick] taps.
 */
@Composable
fun AppTopBar(
    title: String,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    onTitleClick: (() -> Unit)? = null,
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    titleFontSize: Int = 20,
    height: Dp = 56.dp,
    centered: Boolean = true,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // Omitted: subtitle, onClick and subtitle size; the container color when unspecified, the
    // actions when there are none.
    var defaults = 0x4 or 0x8 or 0x400
    if (containerColor == Color.Unspecified) defaults = defaults or 0x40
    if (actions == null) defaults = defaults or 0x1000
    SharedViews.pageHeader(
        title, onBack?.let(::unitFn), null, null, centered, titleFontSize, containerColor.value.toLong(),
        qxe(modifier), height.value, SharedViews.slot(navigationIcon), 0, onTitleClick?.let(::unitFn), SharedViews.slot(actions),
        im4.w(currentComposer), 0, 0, defaults
    )
}

/** A page laid over with an [AppTopBar] starts under the bar's 56dp. */
fun Modifier.belowAppTopBar(): Modifier = padding(top = 56.dp)

@Composable
fun SmthTopBar(
    title: String,
    onBack: (() -> Unit)? = null,
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) = AppTopBar(title, onBack, navigationIcon = navigationIcon, actions = actions)

@Composable
fun ScreenTopBar(title: String, onBack: () -> Unit, actions: (@Composable RowScope.() -> Unit)? = null) =
    AppTopBar(title, onBack, actions = actions)

@Composable
fun PageHeader(title: String, onBack: (() -> Unit)? = null) = AppTopBar(title, onBack)

/** The Kotlin page header of the account sheet: no back arrow, its own color and height. */
@Composable
fun pageHeader(
    title: String,
    titleFontSize: Int = 20,
    backgroundColor: Color = Color.Unspecified,
    height: Dp = 56.dp,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) = AppTopBar(title, containerColor = backgroundColor, titleFontSize = titleFontSize, height = height, actions = trailing)

@Composable
fun TopBar(
    title: String,
    onBack: (() -> Unit)? = null,
    titleFontSize: Int = 20,
    height: Dp = 56.dp,
    actions: (@Composable RowScope.() -> Unit)? = null,
) = AppTopBar(title, onBack, titleFontSize = titleFontSize, height = height, actions = actions)

/** The home page's bar: [HomeSearchBarKt.HomeSearchBar], the 更多设置 glyph and the search field. */
@Composable
fun TopBar(onMenu: () -> Unit, onSearch: () -> Unit) =
    HomeSearchBarKt.HomeSearchBar(unitFn(onMenu), unitFn(onSearch), im4.w(currentComposer), 0)

@Composable
fun SheetTopBar(
    title: String,
    titleFontSize: Int = 20,
    containerColor: Color = Color.Unspecified,
    height: Dp = 56.dp,
    actions: (@Composable RowScope.() -> Unit)? = null,
) = AppTopBar(title, containerColor = containerColor, titleFontSize = titleFontSize, height = height, actions = actions)

/** A dialog's bar; the title is centered when [titleGravity] is [Gravity.CENTER]. */
@Composable
fun DialogTopBar(
    title: String,
    titleGravity: Int = Gravity.CENTER,
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) = AppTopBar(title, navigationIcon = navigationIcon, centered = titleGravity == Gravity.CENTER, actions = actions)

/** A header row in the page header's height, e.g. for tabs. */
@Composable
fun TopBarRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically, content = content)

/**
 * Lays out the page header: the start and end rows at their own widths, the title between them,
 * or centered on the whole width when [centered] (then it keeps clear of the wider side). The
 * height is the tallest child or the minimum height.
 */
class PageHeaderMeasurePolicy(centered: Boolean) : b7e(object : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val start = measurables[0].measure(loose)
        val end = measurables[1].measure(loose.copy(maxWidth = (loose.maxWidth - start.width).coerceAtLeast(0)))
        val side = if (centered) maxOf(start.width, end.width) * 2 else start.width + end.width
        val title = measurables[2].measure(loose.copy(maxWidth = (loose.maxWidth - side).coerceAtLeast(0)))
        val width = constraints.maxWidth
        val height = maxOf(constraints.minHeight, start.height, end.height, title.height)
        fun Placeable.y() = (height - this.height) / 2
        return layout(width, height) {
            start.place(0, start.y())
            end.place(width - end.width, end.y())
            title.place(if (centered) (width - title.width) / 2 else start.width, title.y())
        }
    }
})

/**
 * The card. A plain card is [SharedViews.smthCard]; one with its own [shape], color, [brush] or
 * paper is drawn here in the same place. [fullWidth] drops the side padding.
 */
@Composable
fun SmthCard(
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    brush: Brush? = null,
    paperStyle: CardTextures? = null,
    paperAlpha: Float = 1f,
    texture: CardTextures? = null,
    fullWidth: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (shape == null && containerColor == Color.Unspecified && brush == null && paperStyle == null) {
        SharedViews.smthCard(
            onClick?.let(::unitFn), qxe(modifier), if (fullWidth) u37.d(0f) else null, 0f, false, 0f, 0f,
            SharedViews.slot(content), im4.w(currentComposer), 0,
            if (fullWidth) 0x78 else 0x7c
        )
        return
    }
    val colors = LocalColors.current
    val cardShape = shape ?: RoundedCornerShape(LocalShapes.current.cornerRadius)
    Box(
        modifier.fillMaxWidth()
            .padding(horizontal = if (fullWidth) 0.dp else CardDimens.horizontalPadding)
            .clip(cardShape)
            .background(if (containerColor == Color.Unspecified) colors.card else containerColor)
            .then(if (brush != null) Modifier.background(brush) else Modifier)
    ) {
        if (paperStyle != null) Box(Modifier.matchParentSize().alpha(paperAlpha).paperTexture(texture ?: paperStyle))
        Column(
            Modifier.fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(12.dp),
            content = content
        )
    }
}

@Composable
fun InfoCard(content: @Composable ColumnScope.() -> Unit) = SmthCard(content = content)

@Composable
fun ClickableCard(onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) = SmthCard(onClick, content = content)

/** [SharedViews.smthCard] with the composer handed in, as the boards page calls it. */
fun ContentCard(
    onClick: j1a<oyp>?, modifier: qxe?, horizontalPadding: u37?, contentPadding: Float, elevated: Boolean,
    verticalPadding: Float, spacing: Float, content: Any, composer: im4, changed: Int, defaults: Int,
) = SharedViews.smthCard(
    onClick, modifier, horizontalPadding, contentPadding, elevated, verticalPadding, spacing,
    content as b2a<in lz3, in im4, in Int, oyp>, composer, changed, defaults
)

/**
 * [SharedViews.smthSectionContainer]: the card-colored section. [padding] or [outerPadding] is
 * the space around it (when omitted, 16dp at the sides and the card spacing above and below, so
 * that cards in a list stand apart), [contentPadding] the space inside (16dp when omitted).
 */
@Composable
fun SectionCard(
    padding: Dp? = null,
    outerPadding: PaddingValues? = null,
    contentPadding: PaddingValues? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val outer = outerPadding ?: padding?.let { PaddingValues(it) }
        ?: PaddingValues(horizontal = 16.dp, vertical = verticalCardPadding(LocalScreenMetrics.current.sizeClass))
    SharedViews.smthSectionContainer(
        0L, null, pog(outer), pog(contentPadding ?: PaddingValues(16.dp)), 0, null, 1f, false,
        SharedViews.slot(content), im4.w(currentComposer), 0, 0x1 or 0x2 or 0x10 or 0x20 or 0x40 or 0x80
    )
}

/**
 * [SharedViews.loadFooter]: a spinner while loading, a retry button under an error, a load-more
 * button while there is more, else the end-of-list text. [onRetry], where given, runs on retry.
 */
@Composable
fun LoadMoreFooter(
    isLoading: Boolean,
    error: String?,
    hasMore: Boolean,
    onRetry: (() -> Unit)? = null,
    onLoadMore: () -> Unit = {},
) = SharedViews.loadFooter(
    isLoading, error, hasMore, null, unitFn(if (error != null && onRetry != null) onRetry else onLoadMore),
    im4.w(currentComposer), 0, 0x8
)

/** [SharedViews.emptyState]: an icon, a title and an optional line under it. */
@Composable
fun EmptyState(icon: ImageVector, title: String, message: String? = null) =
    SharedViews.emptyState(zfb(icon), title, message, im4.w(currentComposer), 0, if (message == null) 0x4 else 0)

@Composable
fun StatusPlaceholder(icon: ImageVector, title: String, detail: String? = null) = EmptyState(icon, title, detail)

/** A centered message in a section, with a retry button when [onRetry] is given. */
@Composable
fun SectionMessage(text: String, onRetry: (() -> Unit)? = null) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, color = LocalColors.current.textSecondary, fontSize = 14.sp)
        if (onRetry != null) TextButton(onClick = onRetry) { Text("重试") }
    }
}

@Composable
fun PrimaryActionButton(text: String, onClick: () -> Unit) = Button(onClick = onClick) { Text(text) }

/**
 * [SharedViews.smthUserAvatar]: the remote image over a fallback person icon of [iconSize]
 * (tinted [tint]) or the [placeholder] drawable.
 */
@Composable
fun UserAvatar(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    iconSize: Dp? = null,
    tint: Color = Color.Unspecified,
    placeholder: Int? = null,
) {
    var defaults = 0x8 or 0x80
    if (contentDescription == null) defaults = defaults or 0x4
    if (iconSize == null) defaults = defaults or 0x10
    if (tint == Color.Unspecified) defaults = defaults or 0x20
    if (placeholder == null) defaults = defaults or 0x40
    SharedViews.smthUserAvatar(
        url.orEmpty(), qxe(modifier), contentDescription, null, iconSize?.let { u37.d(it.value) },
        tint.value.toLong(), placeholder, false, im4.w(currentComposer), 0, defaults
    )
}

@Composable
fun AvatarImage(url: String?, modifier: Modifier = Modifier, iconSize: Dp? = null) = UserAvatar(url, modifier, iconSize = iconSize)

@Composable
fun Avatar(url: String?, modifier: Modifier = Modifier, contentDescription: String? = null) =
    UserAvatar(url, modifier, contentDescription)

@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    placeholderSize: Dp? = null,
    placeholderTint: Color = Color.Unspecified,
) = UserAvatar(url, modifier, iconSize = placeholderSize, tint = placeholderTint)

@Composable
fun NetworkImage(url: String?, modifier: Modifier, contentDescription: String?, placeholder: Int?, size: Dp?) =
    UserAvatar(url, modifier, contentDescription, size, placeholder = placeholder)

/** Blue male or pink female sign for gender codes 1 and 2; nothing for the others. */
@Composable
fun GenderIcon(gender: Int?, size: Float) {
    val icon = when (gender) {
        1 -> Icons.Default.Male
        2 -> Icons.Default.Female
        else -> return
    }
    Icon(icon, contentDescription = if (gender == 1) "男" else "女", Modifier.size(size.dp),
        tint = if (gender == 1) Color(0xFF3D8BEF) else Color(0xFFEF5DA8))
}

/** The user's badge text in a small accent frame; nothing when blank. */
@Composable
fun UserBadge(badge: String?, size: Float) {
    if (badge.isNullOrBlank()) return
    val colors = LocalColors.current
    Text(
        badge,
        Modifier.padding(start = 4.dp).clip(RoundedCornerShape(3.dp)).background(colors.accentSoft)
            .padding(horizontal = 4.dp),
        color = colors.accent,
        fontSize = size.sp,
        maxLines = 1,
    )
}

/**
 * [SharedViews.topicCard]: a topic's card (title, summary unless LocalHidesTopicSummary, board, author,
 * replies), dimmed once [read]; a tap runs [onClick].
 */
@Composable
fun topicCard(
    gpt: FeedTopic,
    read: Boolean = false,
    showReplies: Boolean = true,
    showBoard: Boolean = true,
    showAuthor: Boolean = true,
    onClick: () -> Unit,
) = SharedViews.topicCard(
    gpt, read, showReplies, true, showAuthor, !LocalHidesTopicSummary.current, 0f, showBoard, unitFn(onClick), im4.w(currentComposer), 0,
    0x8 or 0x40
)
