/*
 * Wraps content in a card that can be swiped left to reveal an action button behind it, and adds a
 * modifier that reports plain taps on blank space. During a drag, the gesture handler writes
 * swipeOffset and sets isCardOpen, so the drawn offset follows the finger with a snap animation.
 * When the drag ends, isCardOpen is cleared and the offset springs to -88 dp if isLeading is set,
 * or to 0 otherwise. On release the gesture calls either leadingAction or trailingAction, and when
 * isTrailing turns true an effect waits for the card to rest closed before calling content.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.first

@Composable
fun SwipeActionCard(
    isLeading: Boolean,
    isTrailing: Boolean,
    isSecondary: Boolean,
    icon: ImageVector,
    label: String,
    leadingAction: () -> Unit,
    trailingAction: () -> Unit,
    secondaryAction: () -> Unit,
    content: () -> Unit,
    enabled: Boolean = true,
    contentSlot: @Composable () -> Unit
) {
    // Pixels per dp; drag deltas arrive in pixels and are divided by this so every offset here is
    // kept in dp.
    val density = LocalDensity.current.density
    // Resting offset, in dp despite the name, for a card shown open because isLeading is set; its
    // half, 44, is the release threshold used below.
    val swipeWidthPx = 88f
    // Finger-driven offset in dp, clamped to -110..0; it is drawn only while isCardOpen is true.
    val swipeOffset = remember { mutableFloatStateOf(0f) }
    // True only while a drag that moves the card is in progress; the finally block below resets it
    // even when the gesture is cancelled.
    val isCardOpen = remember { mutableStateOf(false) }

    // Cache up-to-date values so the running gesture and effect see the latest ones
    val currentContent = rememberUpdatedState(content)
    val currentLeading = rememberUpdatedState(isLeading)
    val currentLeadingAction = rememberUpdatedState(leadingAction)
    val currentTrailingAction = rememberUpdatedState(trailingAction)

    // Example: mid-drag at swipeOffset -60 the card is drawn at -60; after release it is drawn at
    // -88 if isLeading is true, otherwise at 0.
    val visualOffset = if (isCardOpen.value) swipeOffset.floatValue else if (isLeading) -swipeWidthPx else 0f

    // Snap while dragging so the card tracks the finger without lag; a critically damped spring
    // with no overshoot is used when settling.
    val animatedOffset = animateFloatAsState(
        targetValue = visualOffset,
        animationSpec = if (isCardOpen.value) snap() else spring(
            dampingRatio = 1f,
            stiffness = 500f
        ),
        label = "cardSwipe"
    )

    // Keyed on isTrailing, so the wait restarts whenever it flips and is cancelled if it turns
    // false before the card closes.
    LaunchedEffect(isTrailing) {
        if (isTrailing) {
            // Wait until the card has settled back in its closed position
            snapshotFlow {
                // Also requires isLeading false and no drag in progress, so a card still open or
                // being dragged keeps the effect waiting.
                !currentLeading.value && animatedOffset.value == 0f && !isCardOpen.value
            }.first { it }
            // Invokes the latest content callback, not the one captured when the effect started.
            currentContent.value.invoke()
        }
    }

    // Lets the gesture coroutine, which is not restarted on recomposition, read the currently
    // drawn offset.
    val currentOffset = rememberUpdatedState(animatedOffset.value)
    val cardStyle = LocalCardStyle.current
    val isRounded = cardStyle == CardStyle.ROUNDED

    Box(modifier = Modifier.fillMaxWidth().clipToBounds()) {
        // Render the action button revealed behind the card
        if (animatedOffset.value < -8f) {
            // Spans the card's bounds, inset by the card padding, and pushes the button to the
            // trailing edge.
            Row(
                modifier = Modifier
                    .matchParentSize()
                    .padding(
                        horizontal = if (cardStyle == CardStyle.FLAT) 0.dp else CardDimens.horizontalPadding,
                        vertical = cardVerticalPadding(LocalCardDensity.current.spacing)
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Width follows the revealed gap minus an 8 dp margin, capped at 80: an offset of
                // -50 gives 42 dp and -88 gives 80 dp. The button is clickable only when
                // isSecondary is set and isTrailing is not.
                Button(
                    onClick = secondaryAction,
                    modifier = Modifier
                        .width((-animatedOffset.value - 8f).coerceAtMost(80f).dp)
                        .fillMaxHeight(),
                    enabled = isSecondary && !isTrailing,
                    shape = RoundedCornerShape(if (isRounded) 8.dp else 0.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (enabled) LocalAppColors.current.swipeAction else MaterialTheme.colorScheme.secondary
                    ),
                    contentPadding = PaddingValues(4.dp)
                ) {
                    // When enabled the button shows the text label; when disabled it shows the
                    // icon, with label kept as its description.
                    if (enabled) {
                        Text(
                            text = label,
                            modifier = Modifier.clearAndSetSemantics { contentDescription = label },
                            color = Color.White,
                            fontSize = 13.sp,
                            maxLines = 1
                        )
                    } else {
                        Icon(
                            imageVector = icon,
                            contentDescription = label,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }
        }

        // Render Content
        Box(
            modifier = Modifier
                .offset(x = animatedOffset.value.dp)
                .then(if (isLeading || isCardOpen.value || animatedOffset.value < 0f) Modifier.swipeHighlight() else Modifier)
                .pointerInput(isSecondary, isTrailing) {
                    // With neither flag set the card accepts no swipe; both are keys, so this
                    // block restarts when either changes.
                    if (!isSecondary && !isTrailing) return@pointerInput

                    awaitEachGesture {
                        val down = awaitFirstDown(requireUnconsumed = false)
                        // Captured at touch-down: a card that is open or still shifted may be
                        // dragged either way, while a closed one must start leftward.
                        val wasOpen = currentLeading.value || currentOffset.value < 0f
                        val tracker = VelocityTracker()
                        tracker.addPosition(down.uptimeMillis, down.position)
                        var accepted = false

                        // A closed card only accepts a leftward swipe
                        val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change, overSlop ->
                            if (wasOpen || overSlop < 0f) {
                                accepted = true
                                if (!isTrailing) {
                                    // Starts from the currently drawn offset so the card does not
                                    // jump when drawing switches to swipeOffset; overSlop is in
                                    // pixels.
                                    swipeOffset.floatValue = (currentOffset.value + overSlop / density).coerceIn(-110f, 0f)
                                }
                                change.consume()
                            }
                        }
                        // Nothing moves unless slop was passed in an accepted direction before the
                        // pointer lifted or was consumed elsewhere.
                        if (drag == null || !accepted) return@awaitEachGesture

                        tracker.addPosition(drag.uptimeMillis, drag.position)
                        // Hands drawing over to swipeOffset; when isTrailing is set the card stays
                        // put, but the drag is still consumed.
                        isCardOpen.value = !isTrailing
                        try {
                            // completed is false if the pointer is cancelled rather than lifted,
                            // and in that case neither action runs.
                            val completed = horizontalDrag(drag.id) { change ->
                                tracker.addPosition(change.uptimeMillis, change.position)
                                if (!isTrailing) {
                                    swipeOffset.floatValue = (swipeOffset.floatValue + change.positionChange().x / density).coerceIn(-110f, 0f)
                                }
                                change.consume()
                            }
                            // Horizontal release velocity in dp per second; negative means
                            // leftward.
                            val velocity = tracker.calculateVelocity().x / density
                            if (completed && !isTrailing) {
                                // Open on a fast leftward fling or when dragged past half the action width
                                if (velocity < -400f || (velocity <= 400f && swipeOffset.floatValue < -44f)) {
                                    // Examples: released at -60 while moving at 100 runs
                                    // leadingAction; released at -60 after a rightward fling at
                                    // 500 runs trailingAction; released at -30 after a leftward
                                    // fling at -500 runs leadingAction.
                                    currentLeadingAction.value.invoke()
                                } else {
                                    currentTrailingAction.value.invoke()
                                }
                            }
                        } finally {
                            // Returns drawing to the isLeading-driven target with the spring,
                            // including when the coroutine is cancelled by a key change.
                            isCardOpen.value = false
                        }
                    }
                }
        ) {
            contentSlot()
        }
    }
}

/**
 * Calls onDismiss for a press and release that never moved touch slop and whose release no other
 * handler consumed, such as a tap on empty space rather than on a button.
 */
fun Modifier.dismissSwipeOnBlankTap(
    enabled: Boolean,
    onDismiss: () -> Unit
): Modifier = pointerInput(enabled) {
    if (!enabled) return@pointerInput

    awaitEachGesture {
        // The Final pass lets children handle each event first, so any consumption they do is
        // visible here.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Final)
        var moved = false

        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Final)
            // Stops watching if the tracked pointer is missing from the event.
            val change = event.changes.firstOrNull { it.id == down.id } ?: break

            // Distance is measured from the down position, so moving away and back still counts as
            // moved.
            if ((change.position - down.position).getDistance() >= viewConfiguration.touchSlop) {
                moved = true
            }

            if (!change.pressed) {
                // A consumed release, such as one from a child's click, is not treated as a blank
                // tap.
                if (!moved && !change.isConsumed) {
                    onDismiss()
                }
                break
            }
        }
    }
}
