// Stands in for R8's Compose graphics names: yw3 (Color), gx3 (ColorKt), iim (SolidColor), wi2 (Brush), bx3/qx3 (ColorFilter/ColorMatrix), kan/lan/p9q (stroke cap/join, fill type), zfb/yyg (ImageVector + Builder, PathBuilder), ia7/w97/ica (DrawScope, DrawContext, GraphicsLayerScope), fil (Shadow, ui 1.9+), gca (graphicsLayer).
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

/** Color: static w = copy$default, A = alpha, y = equals; M unboxes; yw3.b = Companion (a Black, q Red, s Transparent, w White). */
open class yw3(c: Color) : ShrunkWrapper(c) {
    fun M(): Long = (r as Color).raw()

    class a {
        fun a(): Long = Color.Black.raw()
        fun q(): Long = Color.Red.raw()
        fun s(): Long = Color.Transparent.raw()
        fun w(): Long = Color.White.raw()
    }

    companion object {
        @JvmField val b = a()

        @JvmStatic
        fun w(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val c = col(color)
            return c.copy(
                if (mask and 1 != 0) c.alpha else alpha, if (mask and 2 != 0) c.red else red,
                if (mask and 4 != 0) c.green else green, if (mask and 8 != 0) c.blue else blue,
            ).raw()
        }

        @JvmStatic fun w(color: Long, alpha: Float): Long = col(color).copy(alpha = alpha).raw()
        @JvmStatic fun A(color: Long): Float = col(color).alpha
        @JvmStatic fun y(a: Long, b: Long): Boolean = a == b
    }
}

/** ColorKt: d = Color(argb long), e = Color(r, g, b, a)$default in sRGB. */
object gx3 {
    @JvmStatic fun d(argb: Long): Long = Color(argb).raw()

    /**
     * space is never read, so the colour is always sRGB; the real Color(red, green, blue, alpha,
     * colorSpace) uses the given space.
     */
    @JvmStatic
    fun e(red: Float, green: Float, blue: Float, alpha: Float, space: Any?, mask: Int, marker: Any?): Long =
        Color(red, green, blue, if (mask and 8 != 0) 1f else alpha).raw()
}

/** SolidColor(color). */
class iim(color: Long, marker: Any?) : ShrunkWrapper(SolidColor(col(color)))

/** Brush; wi2.c = Companion, static wi2.a.h = linearGradient(colors, start, end, tileMode)$default. */
class wi2(b: Brush) : ShrunkWrapper(b) {
    class a {
        companion object {
            /**
             * tileMode is never read: the gradient is always TileMode.Clamp, while the real
             * linearGradient uses the mode passed.
             */
            @JvmStatic
            fun h(companion: a, colors: List<*>, start: Long, end: Long, tileMode: Int, mask: Int, marker: Any?): wi2 {
                val cs = colors.map { if (it is Long) col(it) else it as Color }
                return wi2(
                    Brush.linearGradient(
                        cs, if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else off(start),
                        if (mask and 4 != 0) androidx.compose.ui.geometry.Offset.Infinite else off(end), TileMode.Clamp,
                    ),
                )
            }
        }
    }

    companion object {
        @JvmField val c = a()
    }
}

/** ColorFilter; bx3.b = Companion, a = colorMatrix. */
class bx3(f: ColorFilter) : ShrunkWrapper(f) {
    class a {
        fun a(values: FloatArray) = bx3(ColorFilter.colorMatrix(ColorMatrix(values)))
    }

    companion object {
        @JvmField val b = a()
    }
}

/** ColorMatrix (its FloatArray): c = identity, r = setToSaturation. */
object qx3 {
    /**
     * The mask is not read: a non-null array comes back as given even with its default bit set,
     * where the real default is the identity matrix.
     */
    @JvmStatic fun c(values: FloatArray?, mask: Int, marker: Any?): FloatArray = values ?: ColorMatrix().values
    @JvmStatic fun r(values: FloatArray, saturation: Float) = ColorMatrix(values).setToSaturation(saturation)
}

/** StrokeCap; kan.b = Companion (a Butt, b Round). */
class kan {
    class a {
        @JvmName("a") fun a(): StrokeCap = StrokeCap.Butt
        @JvmName("b") fun b(): StrokeCap = StrokeCap.Round
    }

    companion object {
        @JvmField val b = a()
    }
}

/** StrokeJoin; lan.b = Companion (a Bevel). */
class lan {
    class a {
        @JvmName("a") fun a(): StrokeJoin = StrokeJoin.Bevel
    }

    companion object {
        @JvmField val b = a()
    }
}

/** VectorKt: c = DefaultFillType. */
object p9q {
    @JvmStatic @JvmName("c") fun c(): PathFillType = DefaultFillType
}

/** ImageVector; zfb.a = its Builder (static d = addPath$default, f = build). */
class zfb(v: ImageVector) : ShrunkWrapper(v) {
    class a(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int, marker: Any?) {
        /**
         * blendMode is never read and the tint is always BlendMode.SrcIn; the real
         * ImageVector.Builder uses the mode passed.
         */
        @JvmField val b = ImageVector.Builder(
            if (mask and 1 != 0) "" else name, Dp(width), Dp(height), viewportWidth, viewportHeight,
            if (mask and 32 != 0) Color.Unspecified else col(tint), BlendMode.SrcIn, mask and 128 == 0 && autoMirror,
        )

        fun f() = zfb(b.build())

        companion object {
            // Only the trimEnd bit (0x1000) of the mask is read; other defaulted arguments are
            // used as passed, where the real addPath substitutes its own defaults.
            @JvmStatic @JvmName("d")
            fun d(
                builder: a, nodes: List<PathNode>, fillType: PathFillType, name: String?, fill: iim?, fillAlpha: Float,
                stroke: iim?, strokeAlpha: Float, strokeWidth: Float, cap: StrokeCap, join: StrokeJoin, miter: Float,
                trimStart: Float, trimEnd: Float, trimOffset: Float, mask: Int, marker: Any?,
            ): a {
                builder.b.addPath(
                    nodes, fillType, name ?: "", fill?.r as Brush?, fillAlpha, stroke?.r as Brush?, strokeAlpha,
                    strokeWidth, cap, join, miter, trimStart, if (mask and 0x1000 != 0) 1f else trimEnd, trimOffset,
                )
                return builder
            }
        }
    }
}

/** PathBuilder under its shrunk letters. */
class yyg {
    private val p = PathBuilder()
    fun b(a: Float, b: Float, t: Float, large: Boolean, sweep: Boolean, x: Float, y: Float) = p.arcToRelative(a, b, t, large, sweep, x, y)
    fun c() = p.close()
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = p.curveTo(x1, y1, x2, y2, x3, y3)
    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = p.curveToRelative(x1, y1, x2, y2, x3, y3)
    fun f(): List<PathNode> = p.nodes
    fun g(x: Float) = p.horizontalLineTo(x)
    fun h(x: Float) = p.horizontalLineToRelative(x)
    fun i(x: Float, y: Float) = p.lineTo(x, y)
    fun j(x: Float, y: Float) = p.lineToRelative(x, y)
    fun k(x: Float, y: Float) = p.moveTo(x, y)
    fun l(x: Float, y: Float) = p.moveToRelative(x, y)
    fun o(x1: Float, y1: Float, x2: Float, y2: Float) = p.reflectiveCurveTo(x1, y1, x2, y2)
    fun p(x1: Float, y1: Float, x2: Float, y2: Float) = p.reflectiveCurveToRelative(x1, y1, x2, y2)
    fun s(y: Float) = p.verticalLineTo(y)
    fun t(y: Float) = p.verticalLineToRelative(y)
}

/** DrawScope: o0 center, i size, A7 drawContext, n7 Dp.toPx; static O6 = drawRect(brush)$default, b4 = drawLine(color)$default. */
class ia7(d: DrawScope) : ShrunkWrapper(d), DrawScope by d {
    private val s get() = r as DrawScope
    fun o0(): Long = s.center.raw()
    fun i(): Long = s.size.raw()
    fun A7() = w97(s.drawContext)
    fun n7(v: Float): Float = with(s) { Dp(v).toPx() }

    companion object {
        /**
         * blendMode is dropped for the default blend, and a defaulted size is the whole scope
         * size, not the real drawRect's size.offsetSize(topLeft).
         */
        @JvmStatic
        fun O6(scope: ia7, brush: wi2, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            val s = scope.s
            s.drawRect(
                brush.r as Brush, if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else off(topLeft),
                if (mask and 4 != 0) s.size else sizeOf(size), if (mask and 8 != 0) 1f else alpha, style ?: Fill,
                (colorFilter as bx3?)?.r as ColorFilter?,
            )
        }

        /**
         * pathEffect and blendMode are dropped, unlike the real drawLine, which applies both.
         */
        @JvmStatic @JvmName("b4")
        fun b4(scope: ia7, color: Long, start: Long, end: Long, strokeWidth: Float, cap: StrokeCap, pathEffect: Any?, alpha: Float, colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            scope.s.drawLine(
                col(color), off(start), off(end), if (mask and 8 != 0) 0f else strokeWidth,
                if (mask and 16 != 0) StrokeCap.Butt else cap, null, if (mask and 64 != 0) 1f else alpha,
                (colorFilter as bx3?)?.r as ColorFilter?,
            )
        }
    }
}

/** DrawContext: i size, c set size, b canvas (E save, q restore), a transform (h rotate). */
class w97(c: DrawContext) : ShrunkWrapper(c) {
    private val s get() = r as DrawContext
    fun i(): Long = s.size.raw()
    fun c(v: Long) {
        s.size = sizeOf(v)
    }
    fun b() = Canvas(s.canvas)
    fun a() = Transform(s.transform)

    class Canvas(private val c: androidx.compose.ui.graphics.Canvas) {
        fun E() = c.save()
        fun q() = c.restore()
    }

    class Transform(private val t: androidx.compose.ui.graphics.drawscope.DrawTransform) {
        fun h(degrees: Float, pivot: Long) = t.rotate(degrees, off(pivot))
    }
}

/** GraphicsLayerScope: i size, n7 Dp.toPx, o translationY. */
class ica(s: GraphicsLayerScope) : ShrunkWrapper(s), GraphicsLayerScope by s {
    private val s get() = r as GraphicsLayerScope
    fun i(): Long = s.size.raw()
    fun n7(v: Float): Float = with(s) { Dp(v).toPx() }
    fun o(v: Float) {
        s.translationY = v
    }
}

/** GraphicsLayerModifierKt: c = graphicsLayer(block); the block gets an ica. */
object gca {
    @JvmStatic fun c(modifier: Modifier, block: Function1<ica, Any?>): qxe = qxe(modifier.u().graphicsLayer(Layer(block)))

    private class Layer(val f: Function1<ica, Any?>) : (GraphicsLayerScope) -> Unit {
        override fun invoke(s: GraphicsLayerScope) {
            f(ica(s))
        }
        override fun equals(other: Any?) = other is Layer && other.f == f
        override fun hashCode() = f.hashCode()
    }
}

/** Shadow of Modifier.dropShadow (ui 1.9+): radius, color, spread, offset, alpha, blend mode. */
class fil(
    @JvmField val radius: Float, color: Long, @JvmField val spread: Float, offset: Long, alpha: Float, blendMode: Int, mask: Int, marker: Any?,
) {
    val color: Color = if (mask and 2 != 0) Color.Black else col(color)
    @JvmField val offset = if (mask and 8 != 0) 0L else offset
    @JvmField val alpha = if (mask and 16 != 0) 1f else alpha
}

/** Painter: H2 = $stable. */
object dsg {
    @JvmField val H2 = 0
}
