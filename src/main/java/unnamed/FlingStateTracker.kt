/*
 * Observes nested scroll and fling events without consuming any of them, and calls the callback
 * held in onFlingEnd when motion has a negative vertical component. A fling sets the flag in
 * pre-fling, and the callback fires once in post-fling. Drag scrolls fire it on every post-scroll
 * whose consumed or leftover y is negative. The State is read at call time, so the latest callback
 * is always used.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

public class FlingStateTracker(private val onFlingEnd: State<() -> Unit>) : NestedScrollConnection {
    private var flinging = false

    public override suspend fun onPreFling(available: Velocity): Velocity {
        flinging = available.y < 0f
        return Velocity.Zero
    }

    public override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (flinging) {
            onFlingEnd.value()
        }
        flinging = false
        return Velocity.Zero
    }

    public override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return super.onPreScroll(available, source)
    }

    public override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag && (consumed.y < 0f || available.y < 0f)) {
            onFlingEnd.value.invoke()
        }
        return Offset.Zero
    }
}
