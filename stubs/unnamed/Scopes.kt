// Stands in for R8's Compose layout/lazy scopes: jxj (RowScope), lz3 (ColumnScope), pc2 (BoxScope), wc2 (BoxWithConstraintsScope), spc (LazyItemScope), ouc (LazyListScope), lqg (PagerScope), ua0 (AnimatedContentScope).
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** RowScope: f = weight, static m = weight$default. */
open class jxj(s: RowScope) : ShrunkWrapper(s), RowScope by s {
    fun f(modifier: Modifier, weight: Float, fill: Boolean): qxe = qxe(with(r as RowScope) { modifier.u().weight(weight, fill) })

    companion object {
        @JvmStatic
        fun m(scope: jxj, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): qxe =
            scope.f(modifier, weight, if (mask and 2 != 0) true else fill)
    }
}

/** ColumnScope: f = weight. */
open class lz3(s: ColumnScope) : ShrunkWrapper(s), ColumnScope by s {
    fun f(modifier: Modifier, weight: Float, fill: Boolean): qxe = qxe(with(r as ColumnScope) { modifier.u().weight(weight, fill) })
}

/** BoxScope: c = align, g = matchParentSize. */
open class pc2(s: BoxScope) : ShrunkWrapper(s), BoxScope by s {
    fun c(modifier: Modifier, alignment: Alignment): qxe = qxe(with(r as BoxScope) { modifier.u().align(alignment.u()) })
    fun g(modifier: Modifier): qxe = qxe(with(r as BoxScope) { modifier.u().matchParentSize() })
}

/** BoxWithConstraintsScope: d = maxWidth, i = maxHeight. */
class wc2(s: BoxWithConstraintsScope) : pc2(s) {
    @JvmName("d") fun d(): Dp = (r as BoxWithConstraintsScope).maxWidth
    @JvmName("i") fun i(): Dp = (r as BoxWithConstraintsScope).maxHeight
}

/** LazyItemScope. */
class spc(s: LazyItemScope) : ShrunkWrapper(s), LazyItemScope by s

/** LazyListScope: static B = item$default, g = items, b = stickyHeader. */
class ouc(s: LazyListScope) : ShrunkWrapper(s), LazyListScope by s {
    fun g(count: Int, key: Function1<Int, Any>?, contentType: Function1<Int, Any?>, itemContent: Any) =
        (r as LazyListScope).items(count, key, contentType, cl(itemContent))

    @OptIn(ExperimentalFoundationApi::class)
    fun b(key: Any?, content: Any) = (r as LazyListScope).stickyHeader(key, null, cl(content))

    companion object {
        // B ignores mask, so a key or contentType flagged as defaulted goes through as passed. The
        // real item$default replaces such arguments with null.
        @JvmStatic
        fun B(scope: ouc, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) =
            (scope.r as LazyListScope).item(key, contentType, cl(content))
    }
}

/** PagerScope. */
class lqg(s: PagerScope) : ShrunkWrapper(s)

/** AnimatedContentScope. */
class ua0(s: AnimatedContentScope) : ShrunkWrapper(s)
