// Stands in for androidx.compose.ui.Alignment in files that call its Companion by R8 letters without importing it (as rt: i Center, m CenterHorizontally, q CenterVertically, u Start); Vertical/Horizontal wrap the real ones.
package unnamed

import androidx.compose.ui.Alignment as A

class Alignment private constructor() {
    class Vertical(v: A.Vertical) : ShrunkWrapper(v), A.Vertical by v
    class Horizontal(h: A.Horizontal) : ShrunkWrapper(h), A.Horizontal by h

    companion object {
        fun i() = rt.a.i()
        fun m() = Horizontal(A.CenterHorizontally)
        fun q() = Vertical(A.CenterVertically)
        fun u() = Horizontal(A.Start)

        /** The Companion by the readable names WwwTopicScreenSingletons uses. */
        @JvmField val COMPANION = this
        fun centerVertically() = q()
    }
}
