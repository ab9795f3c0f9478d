/*
 * Handles clicks on a node that extends t2 in one of two ways, chosen once at construction from
 * zk4. In the legacy case Z9 supplies a handler built with vin.b and syn.m, and press and tap go
 * through ga and fa()() when ea() holds. Otherwise r1 tracks one pending down from raw events. It
 * finishes on the Main pass when cxh.d holds for every change. It drops the down when changes are
 * consumed elsewhere or cxh.j flags them against the clampedOffset margin. Each drop calls
 * ha(false), and u6 does the same.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.max

open class SwipeBackNode(
    interactionSource: vbf?,
    indication: tkb?,
    showIndication: Boolean,
    enabled: Boolean,
    onClickLabel: String?,
    role: vrj?,
    onClick: () -> Unit,
) : t2(interactionSource, indication, showIndication, enabled, onClickLabel, role, onClick) {
    /**
     * True unless both zk4.b and zk4.f are true; fixed for the life of the node.
     */
    private val useLegacyPointer = !zk4.b || !zk4.f
    private var pendingDown: PointerInputChange? = null

    override fun Z9(): xin? =
        if (useLegacyPointer) {
            vin.b {
                syn.m(
                    this,
                    { pressScope, offset -> if (ea()) ga(pressScope, offset) },
                    { if (ea()) fa()() },
                )
            }
        } else {
            null
        }

    /**
     * na returns false for every key event, while oa calls fa()() and returns true for every
     * event.
     */
    final override fun na(event: KeyEvent): Boolean = false

    final override fun oa(event: KeyEvent): Boolean {
        fa()()
        return true
    }

    // Without the suspending pointer input node, taps are resolved here from raw pointer events.
    override fun r1(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        super.r1(pointerEvent, pass, bounds)
        // In the legacy case the handler from Z9 is left to resolve taps.
        if (useLegacyPointer) return

        if (pass == PointerEventPass.Main) {
            val down = pendingDown
            if (down != null) {
                // pendingDown is cleared even when ea() is false, so the next down starts fresh.
                if (pointerEvent.changes.all { cxh.d(it) }) {
                    pointerEvent.changes[0].consume()
                    if (ea()) {
                        ja(down.position, false)
                        fa()()
                    }
                    pendingDown = null
                } else {
                    val offset = clampedOffset(bounds)
                    if (pointerEvent.changes.any { it.isConsumed || cxh.j(it, bounds, offset) }) {
                        pendingDown = null
                        ha(false)
                    }
                }
            } else if (syn.v(pointerEvent, true)) {
                val change = pointerEvent.changes[0]
                change.consume()
                pendingDown = change
                if (ea()) ka(change.position, false)
            }
        } else if (pass == PointerEventPass.Final && pendingDown != null && pointerEvent.changes.any { it.isConsumed && it != pendingDown }) {
            pendingDown = null
            ha(false)
        }
    }

    override fun u6() {
        super.u6()
        if (pendingDown != null) {
            pendingDown = null
            ha(false)
        }
    }

    // Half of the amount by which the target size exceeds the node bounds on each axis.
    fun clampedOffset(bounds: Long): Long {
        val dpSize = zn4.a(this, jo4.D()).h()
        val pxSize = fa6.u(this).s8(dpSize)
        val width = max(0f, Float.fromBits((pxSize shr 32).toInt()) - (bounds shr 32).toInt()) / 2.0f
        val height = max(0f, Float.fromBits((pxSize and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()) / 2.0f
        return m2m.f((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
    }

    fun update(
        interactionSource: vbf?,
        indication: tkb?,
        showIndication: Boolean,
        enabled: Boolean,
        onClickLabel: String?,
        role: vrj?,
        onClick: () -> Unit,
    ) {
        // Forwards every argument to ta unchanged.
        ta(interactionSource, indication, showIndication, enabled, onClickLabel, role, onClick)
    }
}
