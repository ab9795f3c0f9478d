/*
 * Makes any upstream Flow cancellation-aware by routing its emissions through
 * CancellableCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 包装上游 Flow，收集时用 CancellableCollector 代理，使 emit 前检查协程取消 */
internal class CancellableFlowImpl<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Cancellation then surfaces as an exception thrown inside upstream's emit call.
        upstream.collect(CancellableCollector(collector))
    }
}
