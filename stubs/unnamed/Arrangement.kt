// Stands in for androidx.compose.foundation.layout.Arrangement under the readable forms decompiled files call (spacedBy has a mangled JVM name; E/w are its R8 letters); Vertical/Horizontal wrap the real ones.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement as A

object Arrangement {
    class Vertical(a: A.Vertical) : ShrunkWrapper(a), A.Vertical by a
    class Horizontal(a: A.Horizontal) : ShrunkWrapper(a), A.Horizontal by a
    open class HorizontalOrVertical(a: A.HorizontalOrVertical) : ShrunkWrapper(a), A.HorizontalOrVertical by a

    class Spaced(a: A.HorizontalOrVertical) : HorizontalOrVertical(a)

    fun getTop() = Vertical(A.Top)
    fun spacedBy(space: Float) = Spaced(A.spacedBy(Dp(space)))
    fun getStart() = Horizontal(A.Start)
    fun spacedBy(space: Float, alignment: Alignment.Vertical) = Vertical(A.spacedBy(Dp(space), alignment.u()))

    /** R8 letters, as zo0: E = spacedBy(space), w = Top. */
    fun E(space: Float) = HorizontalOrVertical(A.spacedBy(Dp(space)))
    fun w() = getTop()
    /** k = Center (BoardManagersSheetKt's error column). */
    fun k() = HorizontalOrVertical(A.Center)
}
