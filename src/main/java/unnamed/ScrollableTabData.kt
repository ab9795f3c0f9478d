/*
 * Keeps a scrollable tab row scrolled so that the selected tab sits centered. Each layout pass
 * calls `onLaidOut`, which acts only when the selected index differs from the one seen last. It
 * then computes a target with `calculateOffset` and launches an animated scroll in `scope` when
 * the state is not already there.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollableTabData(
    private val scrollState: hlk,
    private val scope: CoroutineScope,
    private val animationSpec: m19<Float>,
) {
    /**
     * Null until the first layout, so the first call always computes an offset.
     */
    private var lastSelectedIndex: Int? = null

    fun onLaidOut(
        density: ec6,
        edgeOffset: Int,
        tabPositions: List<vtn>,
        selectedIndex: Int,
    ) {
        val currentSelectedIndex = lastSelectedIndex
        // The index is recorded even when it has no tab position, so an out-of-range index is not
        // retried until the selection changes.
        if (currentSelectedIndex != selectedIndex) {
            lastSelectedIndex = selectedIndex
            // `getOrNull` guards the empty and out-of-range cases, which also keeps
            // `calculateOffset` from calling `last()` on an empty list.
            val selectedTab = tabPositions.getOrNull(selectedIndex)
            if (selectedTab != null) {
                val offset = calculateOffset(selectedTab, density, edgeOffset, tabPositions)
                if (scrollState.A() != offset) {
                    scope.launch {
                        scrollState.u(offset, animationSpec)
                    }
                }
            }
        }
    }

    // Scroll offset that centers the selected tab, clamped to the scrollable range.
    fun calculateOffset(
        selectedTab: vtn,
        density: ec6,
        edgeOffset: Int,
        tabPositions: List<vtn>,
    ): Int {
        // Example: totalTabRowWidth 1000 with `scrollState.z()` 600 gives visibleWidth 400. A tab
        // at 700 that is 100 wide gives 700 − (200 − 50) = 550, which lies within 0..600 and is
        // kept. A tab at 50 gives −100, which is clamped to 0.
        val totalTabRowWidth = with(density) { tabPositions.last().c().H3() } + edgeOffset
        val visibleWidth = totalTabRowWidth - scrollState.z()
        val tabOffset = with(density) { selectedTab.b().H3() }
        val scrollerCenter = visibleWidth / 2
        val tabWidth = with(density) { selectedTab.d().H3() }
        val centeredTabOffset = tabOffset - (scrollerCenter - tabWidth / 2)
        val availableSpace = totalTabRowWidth - visibleWidth
        return centeredTabOffset.coerceIn(0, availableSpace.coerceAtLeast(0))
    }
}
