// Stands in for Compose names under the readable forms UserProfileComposables uses: ComposeFunction0..3 = Function0..3, SectionScope = LazyItemScope, NodeUpdater = Updater, LayoutAlignment = Alignment, ShapeFactory = CircleShape/RoundedCornerShape, TextUnitFactory = sp, TextWeight = FontWeight, IconSets = Icons, ComposedModifierKt = Composer.materialize.
@file:Suppress("unused", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight

interface ComposeFunction0<R> : () -> R
interface ComposeFunction1<A, R> : (A) -> R
interface ComposeFunction2<A, B, R> : (A, B) -> R
interface ComposeFunction3<A, B, C, R> : (A, B, C) -> R

/** The lazy item scope a section's content gets; [ListItemScope] is one. */
interface SectionScope : LazyItemScope

/** A composable lambda that Java keeps typed as a two- or three-argument ComposeFunction. */
class ComposeLambda(l: ComposableLambda) : ComposableLambda by l,
    ComposeFunction2<Composer, Int, Any?>, ComposeFunction3<Any?, Composer, Int, Any?>

object NodeUpdater {
    @JvmStatic fun from(composer: Composer) = composer
    @JvmStatic fun set(composer: Composer, value: Any?, block: Function2<*, *, *>) = Updater.set(composer, value, block)
    @JvmStatic fun setCompositeKeyHash(composer: Composer, hash: Int, block: Function2<*, *, *>) = Updater.setCompositeKeyHash(composer, hash, block)
    @JvmStatic fun setReserved(composer: Composer, block: Any?) = Updater.reconcile(composer, block)
}

/** The row centres its children vertically; the column starts them at the left edge. */
class LayoutAlignment private constructor() {
    companion object {
        val rowItemsAlignment: Alignment.Vertical get() = Alignment.CenterVertically
        val columnItemsAlignment: Alignment.Horizontal get() = Alignment.Start
    }
}

object ShapeFactory {
    @JvmStatic fun circleShape() = RoundedCornerShapeKt.circle()
    @JvmStatic fun roundedCornerShape(size: Float) = RoundedCornerShapeKt.roundedCornerShape(size)
}

object TextUnitFactory {
    @JvmStatic fun sp(value: Int) = blo.m(value)
}

/** heading = the semi-bold weight of section titles. */
class TextWeight private constructor() {
    companion object {
        val heading get() = FontWeight.SemiBold
    }
}

object IconSets {
    object Default
}

object ComposedModifierKt {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
    /** n = materializeModifier (BoardManagersSheetKt). */
    @JvmStatic fun n(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
}
