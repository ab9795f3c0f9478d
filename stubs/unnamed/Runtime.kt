// Stands in for R8's Compose runtime boundary types: nhk (ScopeUpdateScope), fo4 (CompositionLocalMap), mdf/mbf/ubf/g0n (states).
package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

/** ScopeUpdateScope: a = updateScope, whose block gets the recomposing composer as an im4. */
open class nhk(s: ScopeUpdateScope) : ShrunkWrapper(s) {
    fun a(block: z1a<in im4, in Int, *>) = (r as ScopeUpdateScope).updateScope { c, ch -> block.f0(im4.w(c), ch) }
}

/** CompositionLocalMap (type only; f1q.m hands the real map to the node). */
class fo4(m: CompositionLocalMap) : ShrunkWrapper(m), ReadableNames.CompositionLocalMap

/** MutableState. */
class mdf<T>(s: MutableState<T>) : ShrunkWrapper(s), MutableState<T> by s

/** MutableFloatState: a = floatValue, u = set it. */
class mbf(private val s: MutableFloatState) : ShrunkWrapper(s), MutableFloatState by s {
    fun a(): Float = s.floatValue
    fun u(v: Float) {
        s.floatValue = v
    }
}

/** MutableIntState: e = intValue, j = set it. */
class ubf(private val s: MutableIntState) : ShrunkWrapper(s), MutableIntState by s {
    fun e(): Int = s.intValue
    fun j(v: Int) {
        s.intValue = v
    }
}

/** State. */
class g0n<T>(s: State<T>) : ShrunkWrapper(s), State<T> by s

/** A real state as the wrapper the decompiled code casts to. */
fun wo(x: Any?): Any? = when (x) {
    is ShrunkWrapper -> x
    is MutableFloatState -> mbf(x)
    is MutableIntState -> ubf(x)
    is MutableState<*> -> mdf(x)
    is State<*> -> g0n(x)
    else -> x
}
