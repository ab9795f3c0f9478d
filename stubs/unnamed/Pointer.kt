// Stands in for R8's Compose pointer-input names: vin (pointerInput), byh (PointerInputScope), qxh (PointerInputChange), v67 (detectDragGestures).
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** PointerInputScope. */
class byh(s: PointerInputScope) : ShrunkWrapper(s)

/** PointerInputChange: a = consume. */
class qxh(c: PointerInputChange) : ShrunkWrapper(c) {
    fun a() = (r as PointerInputChange).consume()
}

/** SuspendingPointerInputFilterKt: k = pointerInput(keys, handler); the handler gets a byh. */
object vin {
    /** SuspendingPointerInputModifierNode(block). */
    @JvmStatic
    fun b(block: suspend PointerInputScope.() -> Unit) = androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode(block)

    @JvmStatic
    fun k(m: Modifier, keys: Array<Any?>, handler: PointerInputEventHandler): qxe = qxe(
        m.u().pointerInput(*keys) {
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> handler.invoke(byh(this), j35.of(c)) }
        },
    )
}

/** DragGestureDetectorKt: L = detectDragGestures$default, called from Java with its continuation. */
object v67 {
    /**
     * The mask is ignored. A null onDragStart, onDragEnd or onDragCancel becomes a no-op, as the
     * library defaults do. A non-null callback, though, is still used where the mask marks it as
     * defaulted, while the library's $default form would replace it with the default.
     */
    @JvmStatic
    fun L(
        scope: byh, onDragStart: Function1<gag, Any?>?, onDragEnd: Function0<*>?, onDragCancel: Function0<*>?,
        onDrag: Function2<qxh, gag, Any?>, continuation: Continuation<*>, mask: Int, marker: Any?,
    ): Any? {
        val s = scope.r as PointerInputScope
        val block: suspend () -> Any? = {
            s.detectDragGestures(
                { onDragStart?.invoke(gag(it)) }, { onDragEnd?.invoke() }, { onDragCancel?.invoke() },
                { change, amount -> onDrag(qxh(change), gag(amount)) },
            )
            oyp.a
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
