// Stands in for R8's Compose ui boundary types: qxe (Modifier, qxe.q = Modifier.Companion), b7e (MeasurePolicy), rt (Alignment).
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Modifier: p1 = then. It is a Modifier itself, so it can go into real APIs as is. */
open class qxe(m: Modifier) : ShrunkWrapper(m), Modifier by m {
    fun p1(other: Modifier): qxe = qxe((r as Modifier).then(other.u()))

    /** Modifier.Companion. */
    class a : qxe(Modifier)

    companion object {
        @JvmField val q = a()
    }
}

/** MeasurePolicy. */
open class b7e(p: MeasurePolicy) : ShrunkWrapper(p), MeasurePolicy by p

/** Alignment; rt.b = Alignment.Horizontal, rt.c = Alignment.Vertical; rt.a_4 (Java) and rt.a (Kotlin) = the Companion. */
class rt(a: Alignment) : ShrunkWrapper(a), Alignment by a {
    class b(h: Alignment.Horizontal) : ShrunkWrapper(h), Alignment.Horizontal by h
    class c(v: Alignment.Vertical) : ShrunkWrapper(v), Alignment.Vertical by v

    object a {
        fun C() = rt(Alignment.TopStart)
        fun y() = rt(Alignment.TopCenter)
        fun A() = rt(Alignment.TopEnd)
        fun o() = rt(Alignment.CenterStart)
        fun i() = rt(Alignment.Center)
        fun k() = rt(Alignment.CenterEnd)
        fun c() = rt(Alignment.BottomCenter)
        fun w() = c(Alignment.Top)
        fun q() = c(Alignment.CenterVertically)
        fun a() = c(Alignment.Bottom)
        fun u() = b(Alignment.Start)
        fun m() = b(Alignment.CenterHorizontally)
    }

    companion object {
        @JvmField val a_4 = a
    }
}
