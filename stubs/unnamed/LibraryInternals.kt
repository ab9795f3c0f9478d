// Stands in for library internals the copied library code calls (coroutines ChannelFlowBuilder, activity-compose ReportDrawn, ui text-input session, foundation drag/clickable/2D-scroll nodes, lifecycle liveData, Room query callback, material3 rail state) and for small state helpers of the log/topic lambdas.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "ClassName")
@file:OptIn(ExperimentalFoundationApi::class, InternalTextApi::class, InternalCoroutinesApi::class)

package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputMethodManager
import androidx.activity.FullyDrawnReporter
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.Scrollable2DState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.withFrameMillis
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

// kotlinx.coroutines' ChannelFlowBuilder (package-private there): the channelFlow {} flow, [block] producing into the channel
open class ChannelFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowBuilder(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)
}

// activity-compose ReportDrawn
val FullyDrawnReporter.isFullyDrawn: Boolean get() = isFullyDrawnReported

/** Holds the reporter's report back until [predicate] reads true; re-checked whenever the state it read changes. */
internal class FullyDrawnWatcher(private val reporter: FullyDrawnReporter, private val predicate: () -> Boolean) : () -> Unit {
    private val observer = SnapshotStateObserver { it() }.apply { start() }

    init {
        reporter.addOnReportDrawnListener(this)
        if (!reporter.isFullyDrawnReported) {
            reporter.addReporter()
            check()
        }
    }

    private fun check() {
        var reached = false
        observer.observeReads(predicate, { check() }) { reached = predicate() }
        if (reached) onDispose()
    }

    /** Drawn reported: stop watching. */
    override fun invoke() {
        observer.clear()
        observer.stop()
    }

    fun onDispose() {
        observer.clear(predicate)
        if (!reporter.isFullyDrawnReported) reporter.removeReporter()
        invoke()
    }
}

// ui text input: zph PlatformTextInputSessionScope (a = startInputMethod), uph request, lfo TextInputService, kob InputMethodSession, zal SessionMutex
typealias uph = PlatformTextInputMethodRequest

interface zph : PlatformTextInputSessionScope {
    suspend fun a(request: uph): Nothing
    override suspend fun startInputMethod(request: PlatformTextInputMethodRequest): Nothing = a(request)
}

class lfo(s: TextInputService) : ShrunkWrapper(s) {
    fun e() = (r as TextInputService).startInput()
    fun f() = (r as TextInputService).stopInput()
}

/** Hands out the request's input connections (c) until disposed (d); [onClosed] runs when the last open one closes. */
class kob(private val request: uph, private val onClosed: () -> Unit) {
    private var disposed = false
    private var open = 0

    fun c(info: EditorInfo): InputConnection? {
        if (disposed) return null
        open++
        return object : InputConnectionWrapper(request.createInputConnection(info), false) {
            var closed = false
            override fun closeConnection() {
                super.closeConnection()
                if (!closed) {
                    closed = true
                    if (--open == 0) onClosed()
                }
            }
        }
    }

    /**
     * Only sets the flag, so later c calls return null. Connections already handed out stay open
     * and still count toward onClosed, and nothing here is synchronized. Compose's
     * InputMethodSession differs: its dispose also shuts down the delegates of the connections it
     * created, under a lock.
     */
    fun d() {
        disposed = true
    }

    fun e(): Boolean = !disposed
}

/** SessionMutex: one session at a time; a new one cancels the previous and waits for it to end. */
object zal {
    class a<T>(val value: T, val job: Job)

    fun <T> b(): AtomicReference<a<T>> = AtomicReference()
    fun <T> f(holder: AtomicReference<a<T>>): T? = holder.get()?.value
    suspend fun <T, R> j(holder: AtomicReference<a<T>>, init: (CoroutineScope) -> T, session: suspend (T) -> R): R = coroutineScope {
        val s = a(init(this), coroutineContext.job)
        holder.getAndSet(s)?.job?.cancelAndJoin()
        try {
            session(s.value)
        } finally {
            holder.compareAndSet(s, null)
        }
    }
}

/** Accepts stylus handwriting the system delegates to [view] (API 34+). */
class HandwritingSession(private val view: View) {
    fun handle() {
        if (Build.VERSION.SDK_INT >= 34) view.context.getSystemService(InputMethodManager::class.java)?.acceptStylusHandwritingDelegation(view)
    }
}

// foundation Draggable: the drag node in the newer shape (DragStopped event, updateGestureState) over 1.7.6's
internal abstract class DragGestureNode(
    canDrag: (PointerInputChange) -> Boolean, enabled: Boolean, interactionSource: MutableInteractionSource?, orientationLock: Orientation?,
) : androidx.compose.foundation.gestures.DragGestureNode(canDrag, enabled, interactionSource, orientationLock) {
    abstract fun onDragStopped(event: DragEvent.DragStopped)
    final override fun onDragStopped(velocity: Velocity) = onDragStopped(DragEvent.DragStopped(velocity))
    fun updateGestureState(
        canDrag: (PointerInputChange) -> Boolean, enabled: Boolean, interactionSource: MutableInteractionSource?,
        orientationLock: Orientation?, shouldResetPointerInput: Boolean,
    ) = update(canDrag, enabled, interactionSource, orientationLock, shouldResetPointerInput)
}

internal val NoOpOnDragStarted: suspend CoroutineScope.(Offset) -> Unit = {}
internal val NoOpOnDragStopped: suspend CoroutineScope.(Float) -> Unit = {}
internal fun Offset.toFloat(orientation: Orientation) = if (orientation == Orientation.Vertical) y else x
internal fun Velocity.toFloat(orientation: Orientation) = if (orientation == Orientation.Vertical) y else x

// foundation Scrollable2D
fun interface Converter {
    fun convert(value: Long): Long
}

/** Drags scroll [state] by the drag amount (fling and overscroll are not applied). */
@Suppress("UNUSED_PARAMETER")
fun Scrollable2DElement(
    state: Scrollable2DState, flingBehavior: FlingBehavior?, enabled: Boolean,
    interactionSource: MutableInteractionSource?, overscrollEffect: OverscrollEffect?,
): Modifier = if (!enabled) Modifier else Modifier.pointerInput(state) {
    // flingBehavior, overscrollEffect and interactionSource are all ignored, so no drag
    // interactions are emitted. Each delta goes straight to dispatchRawDelta without passing
    // through nested scrolling, unlike foundation's scrollable2D.
    detectDragGestures { change, amount ->
        change.consume()
        state.dispatchRawDelta(amount)
    }
}

interface NestedScroll2DScope {
    fun scrollBy(offset: Offset, source: NestedScrollSource): Offset
}

suspend fun Scrollable2DState.scrollScope(priority: MutatePriority, block: suspend NestedScroll2DScope.() -> Unit) = scroll(priority) {
    val scope = this
    object : NestedScroll2DScope {
        override fun scrollBy(offset: Offset, source: NestedScrollSource) = scope.scrollBy(offset)
    }.block()
}

// lifecycle liveData {}
interface LiveDataScope<T> {
    suspend fun emit(value: T)
    suspend fun emitSource(source: LiveData<T>): DisposableHandle
    val latestValue: T?
}

/** The LiveData a liveData block writes: a value, or the values of one source while this is observed. */
open class LiveDataWriter<T> : MutableLiveData<T>() {
    private var source: LiveData<T>? = null
    private val copy = Observer<T> { value = it }

    override fun onActive() {
        source?.observeForever(copy)
    }

    override fun onInactive() {
        source?.removeObserver(copy)
    }

    fun emitSource(source: LiveData<T>): DisposableHandle {
        clear()
        this.source = source
        if (hasActiveObservers()) source.observeForever(copy)
        return DisposableHandle { if (this.source === source) clear() }
    }

    fun clear() {
        source?.removeObserver(copy)
        source = null
    }
}

// Room / SQLite: SupportSQLiteStatement and RoomDatabase.QueryCallback
interface SqliteStatement : java.io.Closeable {
    fun bindNull(index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
    fun clearBindings()
    fun execute()
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
    fun simpleQueryForLong(): Long
    fun simpleQueryForString(): String
}

interface SqlDatabase {
    fun interface QueryCallback {
        fun onQuery(sqlQuery: String, bindArgs: List<Any?>)
    }
}

// material3 navigation rail state
enum class NavigationRailValue { Collapsed, Expanded }

fun oppositeOf(value: NavigationRailValue) =
    if (value == NavigationRailValue.Expanded) NavigationRailValue.Collapsed else NavigationRailValue.Expanded

interface NavigationRailState {
    val currentValue: NavigationRailValue
    val targetValue: NavigationRailValue
    val isAnimating: Boolean
    suspend fun expand()
    suspend fun collapse()
    suspend fun settle()
    suspend fun snapTo(targetValue: NavigationRailValue)
}

/** material3's AnchoredDraggableState (animationSpec as a lambda) over foundation's: z offset, v current, C target, E animating, y last velocity, n anchoredDrag, M dispatchRawDelta. */
class AnchoredDraggableState<T>(
    initialValue: T, positionalThreshold: (Float) -> Float, velocityThreshold: () -> Float, animationSpec: () -> AnimationSpec<Float>,
) {
    /**
     * animationSpec is invoked once here, so the spec is fixed when the state is built.
     * material3's own anchored-draggable state calls the lambda again each time it animates.
     */
    private val s = androidx.compose.foundation.gestures.AnchoredDraggableState(
        initialValue, positionalThreshold, velocityThreshold, animationSpec(), exponentialDecay(),
    )

    fun z() = s.offset
    fun v() = s.currentValue
    fun C() = s.targetValue
    fun E() = s.isAnimationRunning
    fun y() = s.lastVelocity
    fun M(delta: Float) = s.dispatchRawDelta(delta)
    suspend fun snapTo(target: T) = s.snapTo(target)
    suspend fun n(target: T, block: suspend (RailDragScope, RailAnchors<T>, T) -> Unit) =
        s.anchoredDrag(target, MutatePriority.Default) { anchors, latest -> block(RailDragScope(this), RailAnchors(anchors), latest) }
}

/** AnchoredDragScope: a = dragTo. */
class RailDragScope(private val s: AnchoredDragScope) {
    fun a(newOffset: Float, lastKnownVelocity: Float) = s.dragTo(newOffset, lastKnownVelocity)
}

/** DraggableAnchors: d = positionOf. */
class RailAnchors<T>(private val a: DraggableAnchors<T>) {
    fun d(value: T) = a.positionOf(value)
}

// compose frame clock
object Delays {
    suspend fun <R> await(onFrame: (Long) -> R): R = withFrameMillis(onFrame)
}

// state helpers of the network-log and topic-list lambdas
fun isFilterActive(state: MutableState<Boolean>): Boolean = state.value
fun getSelectedRequestId(state: MutableState<Long?>): Long? = state.value
fun setSelectedRequestId(state: MutableState<Long?>, id: Long?) {
    state.value = id
}
fun setSelectedResponse(state: MutableState<LogEntry?>, entry: LogEntry) {
    state.value = entry
}
fun getSearchText(state: MutableState<String>): String = state.value
fun setStringState(state: MutableState<in String>, text: String) {
    state.value = text
}
fun <T> setItemState(state: MutableState<T>, item: T) {
    state.value = item
}
fun <T> clearFirstState(state: MutableState<T>, value: T) {
    state.value = value
}
fun <T> clearSecondState(state: MutableState<T>, value: T) {
    state.value = value
}
fun indexMapOf(state: MutableState<Map<String, Int>>): Map<String, Int> = state.value
fun getDragOffset(state: MutableState<IntOffset>): IntOffset = state.value
fun setDragOffset(state: MutableState<IntOffset>, value: IntOffset) {
    state.value = value
}
fun isListLoading(flag: MutableState<Boolean>): Boolean = flag.value
fun presentationKeys(state: MutableState<Map<String, String>>): Map<String, String> = state.value
fun attachmentIds(state: MutableState<Set<String>>): Set<String> = state.value
fun <T> selectedItem(state: MutableState<T>): T = state.value

/** A collector told of each value a reading-position flow emits. */
interface ValueCollector {
    suspend fun onValue(value: Any?)
}

/** The surface colour behind a swiped card, so the actions under it do not show through. */
fun Modifier.swipeHighlight(): Modifier = composed { background(MaterialTheme.colorScheme.surface) }

/** FlowKt: v0 = first(predicate). */
object jb9 {
    @JvmStatic
    suspend fun <T> v0(flow: kotlinx.coroutines.flow.Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)
}

/** A WEB topic of [boardName] auto-loads only while the web session it was opened with is still the current one. */
fun isAutoLoadAllowed(viewModel: com.renvolix.smth.AppViewModel, snapshot: WebImageSessionStore.Snapshot, boardName: String): Boolean =
    boardName.isNotEmpty() && viewModel.sessionStore().isActive(snapshot)

// foundation Clickable (1.10 shape): vbf MutableInteractionSource, tkb IndicationNodeFactory, xin SuspendingPointerInputModifierNode, zk4 ComposeFoundationFlags
typealias vbf = androidx.compose.foundation.interaction.MutableInteractionSource
typealias tkb = androidx.compose.foundation.IndicationNodeFactory
typealias xin = androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode

object zk4 {
    /** Non-suspending pointer input in clickables: taps are resolved from raw events (r1). */
    @JvmField var b = true
    @JvmField var f = true
}

/**
 * AbstractClickableNode: ea enabled, fa onClick, ga a press inside a tap gesture, ka/ja/ha press start/release/cancel,
 * ta update; the subclass gives Z9 (a tap input node, or null when r1 reads the raw events) and na/oa (click key down/up).
 */
abstract class t2(
    private var interactionSource: vbf?, private var indication: tkb?, private var showIndication: Boolean, private var enabled: Boolean,
    private var onClickLabel: String?, private var role: vrj?, private var onClick: () -> Unit,
) : androidx.compose.ui.node.DelegatingNode(), androidx.compose.ui.node.PointerInputModifierNode,
    androidx.compose.ui.input.key.KeyInputModifierNode, androidx.compose.ui.node.SemanticsModifierNode,
    androidx.compose.ui.node.CompositionLocalConsumerModifierNode {
    private var input: xin? = null
    private var indicationNode: androidx.compose.ui.node.DelegatableNode? = null
    private var press: androidx.compose.foundation.interaction.PressInteraction.Press? = null

    /**
     * Only the indication node is delegated, and only press interactions are emitted. No focusable
     * or hoverable behaviour is added, unlike foundation's clickable, which makes the element
     * focusable and reports focus and hover interactions.
     */
    override fun onAttach() {
        val factory = indication
        if (showIndication && factory != null && indicationNode == null) {
            val source = interactionSource ?: MutableInteractionSource().also { interactionSource = it }
            indicationNode = delegate(factory.create(source))
        }
    }

    fun ea() = enabled
    fun fa() = onClick

    suspend fun ga(scope: androidx.compose.foundation.gestures.PressGestureScope, offset: Offset) {
        // The press interaction goes out as soon as the gesture starts. Foundation's clickable
        // holds it back for a short delay when the element sits inside a scrollable container, so
        // that a scroll can cancel it first.
        ka(offset, false)
        if (scope.tryAwaitRelease()) ja(offset, false) else ha(false)
    }

    @Suppress("UNUSED_PARAMETER")
    fun ka(offset: Offset, indirect: Boolean) {
        ha(false)
        press = androidx.compose.foundation.interaction.PressInteraction.Press(offset).also { interactionSource?.tryEmit(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun ja(offset: Offset, indirect: Boolean) {
        press?.let { interactionSource?.tryEmit(androidx.compose.foundation.interaction.PressInteraction.Release(it)) }
        press = null
    }

    @Suppress("UNUSED_PARAMETER")
    fun ha(indirect: Boolean) {
        press?.let { interactionSource?.tryEmit(androidx.compose.foundation.interaction.PressInteraction.Cancel(it)) }
        press = null
    }

    fun ta(interactionSource: vbf?, indication: tkb?, showIndication: Boolean, enabled: Boolean, onClickLabel: String?, role: vrj?, onClick: () -> Unit) {
        if (this.interactionSource != interactionSource || this.indication != indication || this.showIndication != showIndication) {
            ha(false)
            indicationNode?.let { undelegate(it) }
            indicationNode = null
            this.interactionSource = interactionSource
            this.indication = indication
            this.showIndication = showIndication
            if (isAttached) onAttach()
        }
        if (this.enabled != enabled) input?.resetPointerInputHandler()
        this.enabled = enabled
        this.onClickLabel = onClickLabel
        this.role = role
        this.onClick = onClick
        invalidateSemantics()
    }

    open fun Z9(): xin? = null
    abstract fun na(event: android.view.KeyEvent): Boolean
    abstract fun oa(event: android.view.KeyEvent): Boolean

    open fun r1(pointerEvent: androidx.compose.ui.input.pointer.PointerEvent, pass: androidx.compose.ui.input.pointer.PointerEventPass, bounds: Long) {
        if (input == null) input = Z9()?.let { delegate(it) }
        input?.onPointerEvent(pointerEvent, pass, androidx.compose.ui.unit.IntSize((bounds shr 32).toInt(), bounds.toInt()))
    }

    open fun u6() {
        input?.onCancelPointerInput()
    }

    override fun onPointerEvent(pointerEvent: androidx.compose.ui.input.pointer.PointerEvent, pass: androidx.compose.ui.input.pointer.PointerEventPass, bounds: androidx.compose.ui.unit.IntSize) =
        r1(pointerEvent, pass, (bounds.width.toLong() shl 32) or (bounds.height.toLong() and 0xffffffffL))

    override fun onCancelPointerInput() = u6()

    override fun onKeyEvent(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val key = event.key
        if (!enabled || (key != Key.Enter && key != Key.DirectionCenter && key != Key.NumPadEnter && key != Key.Spacebar)) return false
        return when (event.type) {
            KeyEventType.KeyDown -> na(event.nativeKeyEvent)
            KeyEventType.KeyUp -> oa(event.nativeKeyEvent)
            else -> false
        }
    }

    override fun onPreKeyEvent(event: androidx.compose.ui.input.key.KeyEvent) = false

    override fun SemanticsPropertyReceiver.applySemantics() {
        val node = this@t2
        (node.role?.r as Role?)?.let { role = it }
        onClick(node.onClickLabel) { node.onClick(); true }
        if (!node.enabled) disabled()
    }
}

/** TapGestureDetectorKt: m = detectTapAndPress, v = every change went down. */
object syn {
    suspend fun m(scope: androidx.compose.ui.input.pointer.PointerInputScope, onPress: suspend (androidx.compose.foundation.gestures.PressGestureScope, Offset) -> Unit, onTap: (Offset) -> Unit) =
        scope.detectTapGestures(onPress = { onPress(this, it) }, onTap = onTap)

    fun v(event: androidx.compose.ui.input.pointer.PointerEvent, requireUnconsumed: Boolean) =
        event.changes.all { if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed() }
}

/** PointerEventKt: d = changedToUp, j = isOutOfBounds with an extended touch padding (packed Size). */
object cxh {
    fun d(change: PointerInputChange) = change.changedToUp()
    fun j(change: PointerInputChange, bounds: Long, padding: Long) =
        change.isOutOfBounds(androidx.compose.ui.unit.IntSize((bounds shr 32).toInt(), bounds.toInt()), sizeOf(padding))
}

/** currentValueOf. */
object zn4 {
    fun <T> a(node: androidx.compose.ui.node.CompositionLocalConsumerModifierNode, local: androidx.compose.runtime.CompositionLocal<T>): T = node.currentValueOf(local)
}

/** requireDensity. */
object fa6 {
    fun u(node: androidx.compose.ui.node.DelegatableNode) = ec6(node.requireDensity())
}

/** ViewConfiguration.minimumTouchTargetSize. */
fun androidx.compose.ui.platform.ViewConfiguration.h() = minimumTouchTargetSize
