/*
 * Renders a row of selectable header tabs that share the width equally, or switch to a
 * horizontally scrolling row of fixed-width cells when any label is too wide for an equal share.
 * When a PagerState is supplied, each cell records its bounds and label height in state maps
 * during layout. The tabIndicator modifier on the row then reads those maps at draw time to slide
 * an underline between adjacent tabs as the pager moves. Badges take precedence over dots in each
 * tab's top-end corner.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.util.lerp
import kotlin.math.floor

// Animation spec for the header tab indicator.
val HeaderTabAnimationSpec = tween<Float>(durationMillis = 220, easing = FastOutSlowInEasing)

@Composable
fun SMTHHeaderTabs(
    tabs: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    tabModifier: (Int) -> Modifier = { Modifier },
    tabDot: (Int) -> Boolean = { false },
    tabBadge: (Int) -> String? = { null },
    pagerState: PagerState? = null,
) {
    val colors = LocalColors.current
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val textStyle = LocalTextStyle.current.copy(
        fontSize = HeaderTabDefaults.fontSize,
        fontWeight = FontWeight.Bold,
        lineHeight = 19.sp,
    )
    val scrollState = rememberScrollState()
    // Both maps are keyed by tab index and are recreated whenever the tab list changes, so stale
    // bounds from an old list are not reused.
    val tabBounds = remember(tabs) { mutableStateMapOf<Int, Rect>() }
    val tabLabelHeight = remember(tabs) { mutableStateMapOf<Int, Int>() }
    val indicatorWidths = remember(tabs, density) {
        // Indicator widths are converted to pixels once per tab list and density, because the
        // draw-time modifier works in pixels.
        tabs.map { with(density) { headerTabIndicatorWidth(it).toPx() } }
    }
    // settledPage changes only after a swipe finishes, so the scroll-into-view effect below does
    // not fire on every intermediate page.
    val currentPage = pagerState?.settledPage ?: selectedIndex
    BoxWithConstraints(modifier = modifier.fillMaxHeight()) {
        // This is each tab's equal share of the available width, for example 360dp over 4 tabs
        // gives 90dp.
        val maxTabWidth = maxWidth / tabs.size
        // Copies the constraint into a local so it can be used as a LaunchedEffect key.
        val maxWidth = maxWidth
        val tabTextWidths = tabs.map {
            with(density) {
                textMeasurer.measure(it, textStyle, softWrap = false, maxLines = 1).size.width.toDp()
            }
        }
        // One label is enough to switch the whole row to scrolling; for example, a 70dp label plus
        // 24dp padding is 94dp, which exceeds the 90dp share.
        val scrollable = tabTextWidths.any { it + 24.dp > maxTabWidth }
        // In scrolling mode each cell is its label plus 12dp, but never under 48dp: a 30dp label
        // gives 48dp and a 60dp label gives 72dp.
        val fixedTabWidth = tabTextWidths.map { maxOf(48.dp, it + 12.dp) }
        val indicatorModifier = if (pagerState == null) {
            Modifier
        } else {
            val indicatorColor = colors.primary
            // The lambda reads the snapshot maps when called inside drawBehind, so the indicator
            // redraws after tabs report new bounds or label heights.
            val indicatorBounds = remember(tabBounds, tabLabelHeight) {
                { index: Int ->
                    val bounds = tabBounds[index]
                    val labelHeight = tabLabelHeight[index]
                    // Returns null until both layout callbacks for that tab have run, which makes
                    // the indicator skip drawing.
                    if (bounds != null && labelHeight != null) {
                        // Bottom edge ends at the bottom of the vertically centered label.
                        Rect(
                            bounds.left,
                            bounds.top,
                            bounds.right,
                            bounds.top + (bounds.bottom - bounds.top + labelHeight) / 2f,
                        )
                    } else {
                        null
                    }
                }
            }
            // Applied after horizontalScroll in the chain, so the indicator draws in the scrolled
            // content space and moves with the tabs.
            Modifier.tabIndicator(pagerState, indicatorWidths, indicatorColor, indicatorBounds)
        }
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .then(if (scrollable) Modifier.horizontalScroll(scrollState) else Modifier.fillMaxWidth())
                .then(indicatorModifier)
                .selectableGroup(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            tabs.forEachIndexed { index, label ->
                val bringIntoViewRequester = remember { BringIntoViewRequester() }
                // Keep the current tab visible when the row scrolls.
                LaunchedEffect(currentPage, scrollable, maxWidth, fixedTabWidth) {
                    // Only the settled tab requests visibility, and only when the row actually
                    // scrolls.
                    if (scrollable && currentPage == index) {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
                // Equal weights fill the row when it does not scroll; otherwise the precomputed
                // fixed width is used.
                val cellWidth = if (scrollable) Modifier.width(fixedTabWidth[index]) else Modifier.weight(1f)
                val positionModifier = if (pagerState != null) {
                    // Position is taken relative to the row, matching the coordinate space that
                    // the row's drawBehind uses.
                    Modifier.onGloballyPositioned { tabBounds[index] = Rect(it.positionInParent(), it.size.toSize()) }
                } else {
                    Modifier
                }
                Box(
                    modifier = Modifier
                        .then(cellWidth)
                        .fillMaxHeight()
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .selectable(
                            selected = index == selectedIndex,
                            role = Role.Tab,
                            onClick = { onSelect(index) },
                        )
                        .then(tabModifier(index))
                        .then(positionModifier),
                    contentAlignment = Alignment.Center,
                ) {
                    Box {
                        val labelModifier = if (pagerState != null) {
                            // The label's measured height lets the indicator sit at the bottom of
                            // the centered label, not the bottom of the cell.
                            Modifier.onSizeChanged { tabLabelHeight[index] = it.height }
                        } else {
                            Modifier
                        }
                        HeaderTabLabel(label, index == selectedIndex, labelModifier, pagerState == null)
                        val badge = tabBadge(index)
                        // When a tab has a badge, its dot flag is never consulted.
                        if (badge != null) {
                            // The badge is offset up and outward from the label's top-end corner,
                            // so it overhangs the label rather than covering it.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .offset(16.dp, (-7).dp)
                                    .size(18.dp)
                                    .background(Color(0xFFF02E38), CircleShape),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = badge,
                                    color = Color.White,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 12.sp,
                                    maxLines = 1,
                                )
                            }
                        } else if (tabDot(index)) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .offset(7.dp, (-2).dp)
                                    .size(7.dp)
                                    .background(colors.dotColor ?: Color(0xFFF02E38), CircleShape)
                            )
                        }
                    }
                }
            }
        }
    }
}

// Draws the pager-driven indicator under the tab labels, interpolating between adjacent tabs.
fun Modifier.tabIndicator(
    pagerState: PagerState,
    indicatorWidths: List<Float>,
    color: Color,
    tabBounds: (Int) -> Rect?,
): Modifier = drawBehind {
    // Without any tabs there is no index to interpolate, so nothing is drawn.
    if (indicatorWidths.isEmpty()) return@drawBehind
    // The fraction can be negative, for example page 2 with -0.4 gives 1.6, so the flooring below
    // handles swipes in either direction.
    val position = (pagerState.currentPage + pagerState.currentPageOffsetFraction)
        .coerceIn(0f, indicatorWidths.lastIndex.toFloat())
    val index = floor(position).toInt()
    // On the last tab the next index equals the current one and the fraction is 0, so the
    // indicator rests there.
    val nextIndex = (index + 1).coerceAtMost(indicatorWidths.lastIndex)
    val fraction = position - index
    // If the current tab has not reported bounds yet, the indicator is hidden; a missing next tab
    // falls back to the current tab.
    val start = tabBounds(index) ?: return@drawBehind
    val end = tabBounds(nextIndex) ?: start
    // At position 1.25 the width is a quarter of the way from tab 1's width to tab 2's.
    val width = lerp(indicatorWidths[index], indicatorWidths[nextIndex], fraction)
    val thickness = 2.dp.toPx()
    val centerX = lerp(start.center.x, end.center.x, fraction)
    val bottom = lerp(start.bottom, end.bottom, fraction)
    // The rectangle is centered on the interpolated x, and its bottom edge sits on the label
    // bottom; a half-thickness corner radius rounds its ends fully.
    drawRoundRect(
        color = color,
        topLeft = Offset(centerX - width / 2f, bottom - thickness),
        size = Size(width, thickness),
        cornerRadius = CornerRadius(thickness / 2f, thickness / 2f),
    )
}
