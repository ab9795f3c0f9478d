// Stands in for R8's kotlin.coroutines.jvm.internal.SuspendLambda: create is u, invokeSuspend is y.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation

abstract class sin(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), j35<Any?> {
    abstract fun u(value: Any?, completion: j35<*>): j35<*>
    /**
     * y gets the already unwrapped value; a real SuspendLambda body receives the Result itself.
     */
    abstract fun y(result: Any?): Any?
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = u(value, j35.of(completion)) as Continuation<Unit>
    override fun invokeSuspend(result: Result<Any?>): Any? = y(result.getOrThrow())
}
