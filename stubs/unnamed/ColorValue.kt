// Stands in for androidx.compose.ui.graphics.Color under the readable name ColorValue some decompiled files use: a boxed Color (unbox = the packed long) with the Color statics as packed longs.
@file:Suppress("FunctionName")

package unnamed

import androidx.compose.ui.graphics.Color

class ColorValue(c: Color) : yw3(c) {
    fun getPackedValue(): Long = unbox()
    fun unbox(): Long = (r as Color).raw()

    companion object {
        /** The Companion's colour getters (b.a Black), as yw3 has them. */
        @JvmField val b = yw3.b

        fun getColor() = Color.Black.raw()
        fun getDefault() = Color.Black.raw()
        fun getBlack() = Color.Black.raw()
        fun getUnspecified() = Color.Unspecified.raw()
        fun getTransparent() = Color.Transparent.raw()

        @JvmStatic fun hashCodeOf(color: Long) = col(color).hashCode()
        @JvmStatic fun K(color: Long) = col(color).hashCode()
        @JvmStatic fun colorEquals(a: Long, b: Long) = a == b
        @JvmStatic fun y(a: Long, b: Long) = a == b
        @JvmStatic fun A(color: Long) = col(color).alpha
        @JvmStatic fun toStringOf(color: Long) = col(color).toString()
        @JvmStatic fun w(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?) =
            yw3.w(color, alpha, red, green, blue, mask, marker)
        @JvmStatic fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?) =
            yw3.w(color, alpha, red, green, blue, mask, marker)
        @JvmStatic fun copyDefault(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?) =
            yw3.w(color, alpha, red, green, blue, mask, marker)
        @JvmStatic fun `copy$default`(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?) =
            yw3.w(color, alpha, red, green, blue, mask, marker)
    }
}
