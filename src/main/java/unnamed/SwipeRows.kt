/*
 * Gives the connections and drafts lists two names for the same swipe row. Both forward all eleven
 * arguments, in order, to SwipeActionCard.
 */
package unnamed

import androidx.compose.runtime.Composable

/** The connections and drafts lists' swipe rows are the swipe action card. */
@Composable
fun SwipeActionRow(
    isLeading: Boolean,
    isTrailing: Boolean,
    isSecondary: Boolean,
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    label: String,
    leadingAction: () -> Unit,
    trailingAction: () -> Unit,
    secondaryAction: () -> Unit,
    content: () -> Unit,
    enabled: Boolean = true,
    contentSlot: @Composable () -> Unit,
) = SwipeActionCard(isLeading, isTrailing, isSecondary, icon, label, leadingAction, trailingAction, secondaryAction, content, enabled, contentSlot)

/**
 * This has the same signature and forwarding as SwipeActionRow, and enabled defaults to true here
 * too. content is a plain callback, while contentSlot is the composable one.
 */
@Composable
fun SwipeRevealItem(
    isLeading: Boolean,
    isTrailing: Boolean,
    isSecondary: Boolean,
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    label: String,
    leadingAction: () -> Unit,
    trailingAction: () -> Unit,
    secondaryAction: () -> Unit,
    content: () -> Unit,
    enabled: Boolean = true,
    contentSlot: @Composable () -> Unit,
) = SwipeActionCard(isLeading, isTrailing, isSecondary, icon, label, leadingAction, trailingAction, secondaryAction, content, enabled, contentSlot)
