// Stand-in for Kotlin stdlib range and sequence functions (RangesKt, SequencesKt) and kotlinx StateFlow under the readable names the code calls.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object RangeUtils {
    @JvmStatic fun atLeast(value: Int, min: Int): Int = value.coerceAtLeast(min)
    @JvmStatic fun coerceAtLeast(value: Int, min: Int): Int = value.coerceAtLeast(min)
    @JvmStatic fun u(value: Int, min: Int): Int = value.coerceAtLeast(min)
    @JvmStatic fun v(value: Long, min: Long): Long = value.coerceAtLeast(min)
    @JvmStatic fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun <T : Comparable<T>> O(value: T, min: T, max: T): T = value.coerceIn(min, max)
    @JvmStatic fun until(from: Int, to: Int): IntRange = from until to
    @JvmStatic fun W1(from: Int, to: Int): IntRange = from until to
}

object SequenceUtils {
    @JvmStatic fun <T> toList(items: Sequence<T>): List<T> = items.toList()
    @JvmStatic fun <T> take(items: Sequence<T>, n: Int): Sequence<T> = items.take(n)
    @JvmStatic fun <T> distinct(items: Sequence<T>): Sequence<T> = items.distinct()
    @JvmStatic fun <T> filter(items: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = items.filter(predicate)
    @JvmStatic fun <T, R> flatMap(items: Sequence<T>, transform: (T) -> Sequence<R>): Sequence<R> = items.flatMap(transform)
    /** map after a filter by type (filterIsInstance): the items are taken as the transform's input type. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T, R> map(items: Sequence<*>, transform: (T) -> R): Sequence<R> = (items as Sequence<T>).map(transform)
    @JvmStatic fun <T> concat(first: Sequence<T>, second: Sequence<T>): Sequence<T> = first + second
    @JvmStatic fun <T> I3(items: Sequence<T>): Iterable<T> = items.asIterable()
}

/** A read-only StateFlow, as NetworkDebugger's fields hold it. */
interface ReadOnlyState<T> : StateFlow<T>

/** A MutableStateFlow (MutableStates.a), readable as a ReadOnlyState. */
class MutableObjectState<T>(flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow, ReadOnlyState<T>

object MutableStates {
    @JvmStatic fun <T> a(value: T): MutableObjectState<T> = MutableObjectState(MutableStateFlow(value))
}

object StateFlows {
    /** asStateFlow: the state, read only. */
    @JvmStatic fun <T> l(state: MutableObjectState<T>): ReadOnlyState<T> = object : ReadOnlyState<T>, StateFlow<T> by state {}
}
