// Stands in for R8's Compose pager/animation names used by the decompiled Kotlin screens: arg (PagerState), xpg (viewport size), qpp (AnimationSpec), vpg (HorizontalPager, composable body), sa0/ry7/wa0/xz4 (AnimatedContent and transitions), mbc/s7c/r7c (keyboard options/actions), h89/jb0/ic0/yb0 (decay animation), fye/r4l (ModifierNodeElement, SensitiveContentNode).
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.cancel

/** AnimationSpec. */
class qpp<T>(s: AnimationSpec<T>) : ShrunkWrapper(s)

/** PagerState: p0 currentPage, c0 pageCount, K settledPage, N first visible page, T layoutInfo, D0 requestScrollToPage, static y = animateScrollToPage$default. */
class arg(s: PagerState) : ShrunkWrapper(s) {
    private val s get() = r as PagerState
    fun p0() = s.currentPage
    fun c0() = s.pageCount
    fun K() = s.settledPage
    fun N() = s.layoutInfo.visiblePagesInfo.firstOrNull()?.index ?: 0
    fun T() = Info(s.layoutInfo)
    fun D0(page: Int) = s.requestScrollToPage(page)

    /** PagerLayoutInfo: t visiblePagesInfo, r pageSize, u pageSpacing. */
    class Info(@JvmField val i: PagerLayoutInfo) {
        fun t() = i.visiblePagesInfo
        fun r() = i.pageSize
        fun u() = i.pageSpacing
    }

    companion object {
        @JvmStatic
        fun y(state: arg, page: Int, offset: Float, spec: qpp<Float>?, continuation: Continuation<*>, mask: Int, marker: Any?): Any? {
            val block: suspend () -> Any? = {
                state.s.animateScrollToPage(page, if (mask and 2 != 0) 0f else offset, (spec?.r as AnimationSpec<Float>?) ?: spring())
            }
            return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
        }
    }
}

/** Pager layout info: b = size along the main axis of the viewport. */
object xpg {
    @JvmStatic fun b(info: arg.Info): Int =
        if (info.i.orientation == Orientation.Vertical) info.i.viewportSize.height else info.i.viewportSize.width
}

/** HorizontalPager as foundation 1.8+ calls it (overscrollEffect, absent in 1.7.6, is ignored); vpg.j hands on here. */
@Composable @JvmName("horizontalPager")
fun horizontalPager(
    state: arg, modifier: Modifier?, contentPadding: PaddingValues?, pageSize: PageSize?, beyondViewportPageCount: Int,
    pageSpacing: Dp, verticalAlignment: Alignment.Vertical?, flingBehavior: TargetedFlingBehavior?, userScrollEnabled: Boolean,
    reverseLayout: Boolean, key: Function1<Int, Any>?, pageNestedScrollConnection: NestedScrollConnection?,
    snapPosition: SnapPosition?, overscrollEffect: Any?, pageContent: Any, mask: Int,
) {
    fun on(i: Int) = mask and (1 shl i) == 0
    val s = state.r as PagerState
    HorizontalPager(
        s, (modifier ?: Modifier).u(), if (on(2)) contentPadding!!.u() else PaddingValues(), if (on(3)) pageSize!! else PageSize.Fill,
        if (on(4)) beyondViewportPageCount else 0, if (on(5)) pageSpacing else Dp(0f),
        if (on(6)) verticalAlignment!!.u() else Alignment.CenterVertically,
        if (on(7)) flingBehavior!! else PagerDefaults.flingBehavior(s), if (on(8)) userScrollEnabled else true,
        if (on(9)) reverseLayout else false, if (on(10)) key else null,
        if (on(11)) pageNestedScrollConnection!! else PagerDefaults.pageNestedScrollConnection(s, Orientation.Horizontal),
        if (on(12)) snapPosition!! else SnapPosition.Start, cl(pageContent),
    )
}

/** EnterTransition; c = plus. */
class EnterW(@JvmField val e: EnterTransition) {
    fun c(other: EnterW) = EnterW(e + other.e)
}

/** EnterExitTransitionKt: p = fadeIn$default, r = fadeOut$default, G = slideInVertically. */
object ry7 {
    @JvmStatic fun p(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int, marker: Any?) =
        EnterW(fadeIn(spec ?: spring(stiffness = 400f), if (mask and 2 != 0) 0f else initialAlpha))

    @JvmStatic fun r(spec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition =
        fadeOut(spec ?: spring(stiffness = 400f), if (mask and 2 != 0) 0f else targetAlpha)

    @JvmStatic fun G(spec: FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>, initialOffsetY: (Int) -> Int) =
        EnterW(slideInVertically(spec, initialOffsetY))
}

/** ContentTransform. */
class xz4(t: ContentTransform) : ShrunkWrapper(t)

/** AnimatedContentTransitionScope: b = using(transform, sizeTransform). */
class wa0(s: AnimatedContentTransitionScope<*>) : ShrunkWrapper(s) {
    fun b(transform: xz4, sizeTransform: SizeTransform?) =
        xz4((r as AnimatedContentTransitionScope<*>).run { (transform.r as ContentTransform) using sizeTransform })
}

/** KeyboardActionScope. */
class r7c(s: KeyboardActionScope) : ShrunkWrapper(s)

/** KeyboardOptions$default (as BoardsScreenKt builds it: only imeAction is set). */
class mbc(
    capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: ImeAction, platformImeOptions: Any?,
    showKeyboardOnFocus: Boolean?, hintLocales: Any?, mask: Int, marker: Any?,
) : ShrunkWrapper(KeyboardOptions(imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeAction))

/** KeyboardActions$default; each action gets an r7c. */
class s7c(
    onDone: ((r7c) -> Unit)?, onGo: ((r7c) -> Unit)?, onNext: ((r7c) -> Unit)?, onPrevious: ((r7c) -> Unit)?,
    onSearch: ((r7c) -> Unit)?, onSend: ((r7c) -> Unit)?, mask: Int, marker: Any?,
) : ShrunkWrapper(KeyboardActions(act(onDone), act(onGo), act(onNext), act(onPrevious), act(onSearch), act(onSend)))

private fun act(f: ((r7c) -> Unit)?): (KeyboardActionScope.() -> Unit)? = f?.let { { it(r7c(this)) } }

/** togetherWith, for sa0.f. */
fun togetherWith(enter: EnterW, exit: ExitTransition) = xz4(enter.e togetherWith exit)

/** A scope from createCompositionCoroutineScope that the composer remembers: cancelled when forgotten or abandoned. */
class RememberedScope(private val s: kotlinx.coroutines.CoroutineScope) : kotlinx.coroutines.CoroutineScope by s, androidx.compose.runtime.RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = s.cancel()
    override fun onAbandoned() = s.cancel()
}

/** A transition spec from the decompiled code ((wa0) -> xz4) as the real one; equal when the spec is. */
class TransitionSpec(@JvmField val f: Function1<wa0, xz4>) : (AnimatedContentTransitionScope<Any?>) -> ContentTransform {
    override fun invoke(s: AnimatedContentTransitionScope<Any?>) = f(wa0(s)).r as ContentTransform
    override fun equals(other: Any?) = other is TransitionSpec && other.f == f
    override fun hashCode() = f.hashCode()
}

/** FloatDecayAnimationSpec. */
class h89(s: FloatDecayAnimationSpec) : ShrunkWrapper(s)

/** AnimationVector1D (type argument only). */
class ic0(v: AnimationVector1D) : ShrunkWrapper(v)

/** DecayAnimation<T, V>. */
class jb0<T, V>(a: DecayAnimation<*, *>) : ShrunkWrapper(a)

/** DecayAnimationKt: c = DecayAnimation(floatSpec, initialValue, initialVelocity). */
object yb0 {
    @JvmStatic fun c(spec: h89, initialValue: Float, initialVelocity: Float) =
        jb0<Float, ic0>(DecayAnimation(spec.r as FloatDecayAnimationSpec, initialValue, initialVelocity))
}

/** ModifierNodeElement under the shrunk names: c create, k update, i inspectableProperties (given an xrb). */
abstract class fye<N : Modifier.Node> : ModifierNodeElement<N>() {
    abstract fun c(): N
    abstract fun k(node: N)
    open fun i(info: xrb) {}
    final override fun create() = c()
    final override fun update(node: N) = k(node)
    final override fun InspectorInfo.inspectableProperties() = i(xrb(this))
}

/** SensitiveContentNode (ui 1.8+): keeps the flag; 1.7.6 has no content-sensitivity API to hand it to. */
class r4l(@JvmField var sensitive: Boolean) : Modifier.Node() {
    fun G9(value: Boolean) {
        sensitive = value
    }
}
