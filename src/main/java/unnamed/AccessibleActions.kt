@file:JvmName("AccessibleActions")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/** Whether images tell the user how to open them. */
val LocalGestureHints = staticCompositionLocalOf { true }

/** Whether a tap opens an attachment; when false a long press does. */
val LocalTapToActivate = staticCompositionLocalOf { true }

/**
 * Clickable with [label] for accessibility. With gesture hints on and tap-to-activate off (or
 * [longPressOnly]) the action is on a long press, as the image hints then say.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.accessibleClickable(
    label: String?,
    longPressOnly: Boolean = false,
    enabled: Boolean,
    onClick: () -> Any?
): qxe {
    val longPress = longPressOnly || (LocalGestureHints.current && !LocalTapToActivate.current)
    return qxe(
        if (longPress) combinedClickable(enabled, onLongClickLabel = label, onLongClick = { onClick() }, onClick = {})
        else clickable(enabled, label) { onClick() }
    )
}
