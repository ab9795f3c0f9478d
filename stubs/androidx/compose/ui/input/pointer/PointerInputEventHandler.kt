// Stands in for ui 1.8's androidx.compose.ui.input.pointer.PointerInputEventHandler (absent in Compose 1.7.6): its Kotlin form, and the shrunk form (byh, j35) its Java implementer uses; each defaults to the other. vin.k hands it to pointerInput.
package androidx.compose.ui.input.pointer

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.byh
import unnamed.j35
import unnamed.oyp

interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke() {
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> invoke(byh(this), j35.of(c)) }
    }

    fun invoke(scope: byh, continuation: j35<in oyp>): Any? {
        val block: suspend () -> Any? = {
            (scope.r as PointerInputScope).invoke()
            oyp.a
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }
}
