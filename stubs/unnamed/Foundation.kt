// Stands in for R8's Compose foundation names: mwj/lwj (RoundedCornerShape), of1 (background), im3 (clickable), l82/j92/i92 (border, BorderStroke), nxk/kxk (selectable, selectableGroup), cvc (LazyListState), and the block converters of kmc/m23.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape (a Shape itself). */
class lwj(s: RoundedCornerShape) : ShrunkWrapper(s), Shape by s

/** RoundedCornerShapeKt: h = RoundedCornerShape(size), k = CircleShape. */
object mwj {
    @JvmStatic fun h(size: Float) = lwj(RoundedCornerShape(Dp(size)))
    @JvmStatic fun k() = lwj(CircleShape)
    @JvmStatic @JvmName("hDp") fun h(size: Dp) = h(size.value)
}

/** GridCells: b = Fixed. */
object gea {
    @JvmStatic fun b(count: Int): GridCells = GridCells.Fixed(count)
}

/** LazyGridDslKt: j = LazyVerticalGrid as TopicPageJumpSheet.kt calls it; its content's l = items(count). */
object wmc {
    @Composable
    fun j(
        columns: GridCells, modifier: Modifier = Modifier, userScrollEnabled: Boolean = true,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        content: Scope.() -> Unit,
    ) = LazyVerticalGrid(
        columns, modifier.u(), verticalArrangement = verticalArrangement.u(), horizontalArrangement = horizontalArrangement.u(),
        userScrollEnabled = userScrollEnabled,
    ) { Scope(this).content() }

    class Scope(private val s: LazyGridScope) {
        fun l(count: Int, itemContent: @Composable LazyGridItemScope.(Int) -> Unit) = s.items(count, itemContent = itemContent)
    }
}

/** BoxScope.align as TopicPageJumpSheet.kt spells it inside a Box (the alignment needs no box state). */
fun Modifier.c(alignment: androidx.compose.ui.Alignment): Modifier = qc2.a.c(this, alignment)

/** BackgroundKt: c = background(color, shape), d = its $default, b = background(brush, shape, alpha)$default. */
object of1 {
    @JvmStatic fun c(m: Modifier, color: Long, shape: Shape): qxe = qxe(m.u().background(col(color), shape.u()))

    @JvmStatic fun d(m: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): qxe =
        qxe(m.u().background(col(color), if (mask and 2 != 0 || shape == null) RectangleShape else shape.u()))

    @JvmStatic fun b(m: Modifier, brush: wi2, shape: Shape?, alpha: Float, mask: Int, marker: Any?): qxe = qxe(
        m.u().background(
            brush.r as Brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape.u(), if (mask and 4 != 0) 1f else alpha,
        ),
    )
}

/** ClickableKt: r = clickable$default (foundation 1.8+ shape with an interactionSource, which is not used). */
object im3 {
    @JvmStatic
    fun r(m: Modifier, enabled: Boolean, onClickLabel: String?, role: vrj?, interactionSource: Any?, onClick: Function0<*>, mask: Int, marker: Any?): qxe =
        qxe(m.u().clickable(mask and 1 != 0 || enabled, onClickLabel, role?.r as Role?, fn(onClick)))
}

/** SelectableKt: g = selectable$default (foundation 1.8+ shape with an interactionSource, which is not used). */
object nxk {
    @JvmStatic
    fun g(m: Modifier, selected: Boolean, enabled: Boolean, role: vrj?, interactionSource: Any?, onClick: Function0<*>, mask: Int, marker: Any?): qxe =
        qxe(m.u().selectable(selected, mask and 2 != 0 || enabled, role?.r as Role?, fn(onClick)))
}

/** SelectableGroupKt: b = selectableGroup. */
object kxk {
    @JvmStatic fun b(m: Modifier): qxe = qxe(m.u().selectableGroup())
}

/** BorderKt: i = border(width, color, shape). */
object l82 {
    @JvmStatic fun i(m: Modifier, width: Float, color: Long, shape: Shape): qxe = qxe(m.u().border(Dp(width), col(color), shape.u()))
}

/** BorderStroke. */
class i92(b: BorderStroke) : ShrunkWrapper(b)

/** BorderStrokeKt: a = BorderStroke(width, color). */
object j92 {
    @JvmStatic fun a(width: Float, color: Long) = i92(BorderStroke(Dp(width), col(color)))
}

/** LazyListState: M = layoutInfo (k = visibleItemsInfo). */
class cvc(s: LazyListState) : ShrunkWrapper(s) {
    fun M() = Info((r as LazyListState).layoutInfo)

    class Info(private val i: LazyListLayoutInfo) {
        fun k() = i.visibleItemsInfo
    }
}

/** A LazyColumn content block from Java (l1a<ouc, oyp>); equal when the block is. */
private class LazyBlock(val f: Function1<ouc, Any?>) : (LazyListScope) -> Unit {
    override fun invoke(s: LazyListScope) {
        f(ouc(s))
    }
    override fun equals(other: Any?) = other is LazyBlock && other.f == f
    override fun hashCode() = f.hashCode()
}

fun lazyContent(f: Function1<*, *>): (LazyListScope) -> Unit = LazyBlock(f as Function1<ouc, Any?>)

/** A draw block from Java (l1a<ia7, oyp>); equal when the block is. */
private class DrawBlock(val f: Function1<ia7, Any?>) : (DrawScope) -> Unit {
    override fun invoke(s: DrawScope) {
        f(ia7(s))
    }
    override fun equals(other: Any?) = other is DrawBlock && other.f == f
    override fun hashCode() = f.hashCode()
}

fun drawBlock(f: Function1<*, *>): (DrawScope) -> Unit = DrawBlock(f as Function1<ia7, Any?>)
