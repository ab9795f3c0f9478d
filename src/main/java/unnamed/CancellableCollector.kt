/*
 * Forwards each emitted value to the wrapped collector only after confirming that the calling
 * coroutine is still active.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** 代理 FlowCollector，在每次 emit 前检查当前协程是否已被取消 */
internal class CancellableCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // 上下文中没有 Job 时跳过检查
        currentCoroutineContext()[Job]?.let { it.ensureActive() }
        // This line is reached only when ensureActive did not throw.
        collector.emit(value)
    }
}
