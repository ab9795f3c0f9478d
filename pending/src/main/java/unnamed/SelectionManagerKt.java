/*
 * Connects text selection to Compose in three ways: a magnifier that follows the pointer, a
 * context menu with Copy and Select All, and a check for the copy key. withSelectionMagnifier
 * wraps the modifier in a composed block. Inside it, selectionMagnifier remembers three things:
 * one mutable center, a source lambda that turns that center into a selection offset, and a
 * factory that builds the magnifier modifier. The magnifier's pointer callback writes the center
 * through updateMagnifierCenter, and the source lambda reads it back through getMagnifierCenter,
 * so the state holder is the only thing they share. withTextContextMenu sends each menu request to
 * showTextToolbar, whose item builder is buildContextMenu.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectionManagerKt {
    /**
     * Converts the pointer position to pixels with the given density and stores it as the
     * magnifier center, with x in the high 32 bits and y in the low 32. Because & binds tighter
     * than |, only the y term is masked. That mask stops a negative y from filling the upper half
     * with sign bits and overwriting x.
     */
    public static final Unit updateMagnifierCenter(Density $density, MutableStateHolder $center$delegate,
            PointerEvent it) {
        // Width and height rounded to pixels, packed into one long.
        setMagnifierCenter($center$delegate,
                IntSize.pack((long) $density.toPx(PointerEvent.unpackX(it.getPackedPosition())) << 32
                        | $density.toPx(PointerEvent.unpackY(it.getPackedPosition())) & 0xffffffffL));
        return Unit.INSTANCE;
    }

    /**
     * Opens the context menu for the current selection and hands the item list to buildContextMenu
     * with this state and context.
     */
    public static Unit showTextToolbar(SelectionState state, ContextMenuItems $this$showTextToolbar,
            Context context) {
        // The handle pair is read once. When there is none, start and end both go in as null
        // rather than failing.
        HandlePair handles = state.getHandles();
        ContextMenuKt.showContextMenu($this$showTextToolbar, context, false,
                handles != null ? (StartHandle) handles.getStart() : null,
                handles != null ? (EndHandle) handles.getEnd() : null, state.isInTouchMode(),
                items -> buildContextMenu(state, context, items));
        return Unit.INSTANCE;
    }

    public static Modifier selectionMagnifier(SelectionState selectionState, Modifier $this$selectionMagnifier,
            Composer $composer, int $changed) {
        // The replaceable group opened here is closed just before the result is returned. The
        // trace start and end are each gated on isTraceInProgress.
        $composer.startReplaceableGroup(-1914520728);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(-1914520728, $changed, -1,
                    "androidx.compose.foundation.text.selection.selectionMagnifier.<anonymous> (SelectionManager.android.kt:51)");
        }
        Density density = $composer.consume(LocalDensity.getCurrent());
        // The three rememberedValue reads fill composer slots in call order, so their order must
        // stay the same on every composition. The first slot holds the center state, which is
        // created once with a zero value and kept from then on.
        Object p1 = $composer.rememberedValue();
        Composer.ComposerCompanion companion = Composer.Companion;
        if (p1 == companion.getEmpty()) {
            p1 = SnapshotStateKt.mutableStateOf(IntSize.box(IntSize.Companion.getZero()), null, 2, null);
            $composer.updateRememberedValue(p1);
        }
        MutableStateHolder center$delegate = (MutableStateHolder) p1;
        // The source lambda captures selectionState. It is rebuilt when the composer reports a
        // changed selectionState or when its slot is still empty; otherwise the remembered lambda
        // is reused.
        boolean changedState = $composer.changed(selectionState);
        Object p4 = $composer.rememberedValue();
        if (changedState || p4 == companion.getEmpty()) {
            p4 = (Function0<OffsetFactory>) () -> computeMagnifierSize(selectionState, center$delegate);
            $composer.updateRememberedValue(p4);
        }
        Function0 sourceCenter = (Function0) p4;
        // changedInstance compares by identity, so a new Density object rebuilds the factory that
        // captures it, even if it is equal to the old one.
        boolean changedDensity = $composer.changedInstance(density);
        Object p6 = $composer.rememberedValue();
        if (changedDensity || p6 == companion.getEmpty()) {
            p6 = (Function1<Function0, Modifier>) given0 -> magnifierModifier(density, center$delegate, given0);
            $composer.updateRememberedValue(p6);
        }
        // magnify receives both the source lambda and the factory. Both reach the same center
        // holder, which is how pointer input feeds the offset lookup.
        Modifier result = MagnifierModifierKt.magnify($this$selectionMagnifier, sourceCenter, (Function1) p6);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return result;
    }

    /**
     * Attaches a context menu handler; each request goes through showTextToolbar with the captured
     * state.
     */
    public static final Modifier withTextContextMenu(Modifier $this$withTextContextMenu, SelectionState state) {
        return ContextMenuModifier.create($this$withTextContextMenu,
                (given0, given1) -> showTextToolbar(state, given0, given1));
    }

    public static final Unit buildContextMenu(SelectionState state, Context context,
            ContextMenuItems $this$buildContextMenu) {
        // Clearing first lets the builder run more than once on the same list without repeating
        // Copy and Select All.
        $this$buildContextMenu.clear();
        // Uses the defaulted overload: mask 8 picks null for closeAfterClick, so onMenuItemClick
        // always closes the menu after Copy. The enabled flag is read from isCopyEnabled when the
        // menu is built.
        addMenuItem$default($this$buildContextMenu, context, MenuItemType.Copy, state.isCopyEnabled(), null,
                () -> copySelection(state), 8, null);
        // Select All is enabled only while not everything is selected. onMenuItemClick runs
        // selectAll before it checks isSelectAllEnabled, so the menu closes only if the state
        // after selecting all is not collapsed, or cut is disabled.
        addMenuItem($this$buildContextMenu, context, MenuItemType.SelectAll, !state.isAllSelected(),
                () -> isSelectAllEnabled(state), () -> selectAll(state));
        return Unit.INSTANCE;
    }

    public static final Unit copySelection(SelectionState state) {
        // Copy leaves the selected text in place.
        state.copyText();
        return Unit.INSTANCE;
    }

    public static final boolean isSelectAllEnabled(SelectionState state) {
        // Example: a collapsed selection with cut enabled gives false, while any selection that is
        // not collapsed gives true.
        return !state.isCollapsed() || !state.isCutEnabled();
    }

    public static final Unit selectAll(SelectionState state) {
        state.selectAllText();
        return Unit.INSTANCE;
    }

    public static final void addMenuItem(ContextMenuItems items, Context context, MenuItemType type,
            boolean enabled, Function0<Boolean> closeAfterClick, Function0<Unit> onClick) {
        MenuItemFactory.addItem(items, context.getResources(), type, enabled,
                session -> onMenuItemClick(onClick, closeAfterClick, session));
    }

    // Closes the menu after the click unless closeAfterClick says otherwise.
    public static final Unit onMenuItemClick(Function0 onClick, Function0 closeAfterClick, MenuSession session) {
        // The click runs before the close predicate is evaluated, so the predicate sees the state
        // that the click produced.
        onClick.invoke();
        if (closeAfterClick != null ? ((Boolean) closeAfterClick.invoke()).booleanValue() : true) {
            session.close();
        }
        return Unit.INSTANCE;
    }

    public static void addMenuItem$default(ContextMenuItems items, Context context, MenuItemType type,
            boolean enabled, Function0 closeAfterClick, Function0 onClick, int mask, Object marker) {
        // Bit 8 of mask selects the null default for closeAfterClick; no other bit is checked.
        addMenuItem(items, context, type, enabled, (mask & 8) != 0 ? null : closeAfterClick, onClick);
    }

    public static final boolean isCopyKey(KeyEvent $this$isCopyKey) {
        // True only when the platform mapper turns this event into COPY; any other key, including
        // one it cannot map, gives false.
        return PlatformKeyMapper.getInstance().map($this$isCopyKey) == KeyCommand.COPY;
    }

    public static final Modifier withSelectionMagnifier(Modifier $this$withSelectionMagnifier,
            SelectionState state) {
        // Without magnifier support the modifier is returned unchanged, so no composed block or
        // remembered state is created.
        if (!MagnifierSupport.isSupported(0, 1, null)) {
            return $this$withSelectionMagnifier;
        }
        return ComposedModifierKt.composed$default($this$withSelectionMagnifier, null,
                (Function3<Modifier, Composer, Integer, Modifier>) (given0, given1,
                        given2) -> selectionMagnifier(state, given0, given1, given2),
                1, null);
    }

    /**
     * The center is kept boxed as an IntSize inside the state holder. These two helpers convert to
     * and from the packed long used by updateMagnifierCenter and computeMagnifierSize.
     */
    public static final long getMagnifierCenter(MutableStateHolder<IntSize> $this$magnifierCenter$delegate) {
        return $this$magnifierCenter$delegate.getValue().getPackedValue();
    }

    public static final void setMagnifierCenter(MutableStateHolder<IntSize> $this$magnifierCenter$delegate,
            long value) {
        $this$magnifierCenter$delegate.setValue(IntSize.box(value));
    }

    /**
     * Reads the current packed center and asks SelectionLayout for the matching offset in this
     * selection state, then wraps the packed result for magnify.
     */
    public static final OffsetFactory computeMagnifierSize(SelectionState $selectionState,
            MutableStateHolder $center$delegate) {
        return OffsetFactory.fromPacked(
                SelectionLayout.getOffset($selectionState, getMagnifierCenter($center$delegate)));
    }

    public static final Modifier magnifierModifier(Density $density, MutableStateHolder $center$delegate,
            Function0 sourceCenter) {
        // Builds the magnifier modifier: its source callback returns whatever sourceCenter yields,
        // and its pointer callback writes the center. The trailing 490 tells the call which of the
        // omitted arguments take their defaults.
        return MagnifierSupport.modifier(Modifier.Companion,
                (Function1<Density, OffsetFactory>) it -> getInitialOffset(sourceCenter, it), null,
                (Function1<PointerEvent, Unit>) it -> updateMagnifierCenter($density, $center$delegate, it), 0.0F,
                true, 0L, 0.0F, 0.0F, false, MagnifierDefaults.Companion.getDefaultColor(), 490, null);
    }

    public static final OffsetFactory getInitialOffset(Function0 $sourceCenter, Density it) {
        return (OffsetFactory) $sourceCenter.invoke();
    }
}
