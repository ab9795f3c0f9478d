/*
 * Collects a flow of Boolean flags; whenever true arrives, both held selections are reset to null,
 * while false changes nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlagCollector<T>(
    private val firstState: MutableStateHolder<SecondarySelection?>,
    private val secondState: MutableStateHolder<PrimarySelection?>,
) : FlowCollector<T> {
    suspend fun onFlag(flag: Boolean) {
        if (flag) {
            clearSecondState(firstState, null)
            clearFirstState(secondState, null)
        }
    }

    override suspend fun emit(value: T) {
        // Every emitted value must be a Boolean, or this cast throws.
        onFlag(value as Boolean)
    }
}
