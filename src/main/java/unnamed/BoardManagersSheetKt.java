/*
 * Renders the sheet that lists one board's managers, driven by that board's entry in AppState's
 * manager map. BoardManagersSheet resolves the entry, falling back to a default state, and passes
 * it to ManagerSheetContent. That content stacks a header, whose action closes the sheet, above a
 * pull-to-refresh area holding ManagerSheetBody. ManagerSheetBody composes the lazy list built by
 * LazyManagerList, then adds at most one overlay: a first-load spinner, a failed-load panel or an
 * empty-board panel. Every refresh or retry path calls requestManagers(board, true); dismissing
 * the sheet or using the header action calls closeBoardManagers.
 */
package unnamed;

import android.view.View;

import unnamed.AndroidCompositionLocals_androidKt;

import com.renvolix.smth.AppState;
import com.renvolix.smth.AppViewModel;

import java.util.List;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;
import unnamed.ReadableNames.Composer;
import unnamed.ReadableNames.CompositionLocalMap;
import unnamed.SheetViews.ScopeUpdateScope;
import unnamed.SheetViews.SharedViews;

/**
 * Each nested composable is a static method here. The outer values it reads come first as explicit
 * parameters, followed by its scope, the Composer and the changed bits.
 */
public final class BoardManagersSheetKt {
    /**
     * The pull-to-refresh callback cached in ManagerSheetContent. It issues the same request as
     * onRetryClick and onFooterRetryClick, so the three differ only in which surface triggers
     * them.
     */
    public static Unit onPullRefresh(AppViewModel viewModel, Board board) {
        viewModel.requestManagers(board, true);
        return Unit.INSTANCE;
    }

    /**
     * Label for the retry control in the failed-load panel. That panel exists only when the error
     * is non-null and the list is empty, so the text is the error message plus the retry suffix.
     */
    public static Unit RetryBanner(BoardManagersState managersState, RowScope rowScope, Composer $composer, int $changed) {
        // Calling getClass() on a null reference throws NullPointerException, so a null scope
        // fails here before anything is emitted. The same check opens the other lambda bodies.
        rowScope.getClass();
        // Every composable body in this class is gated the same way. The 0x11 test on the changed
        // bits, together with the force bit, decides through ComposerCompat.shouldExecute whether
        // the body runs or the else branch is taken.
        if (ComposerCompat.shouldExecute($composer, ($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2051017130, $changed, -1,
                        "com.renvolix.smth.ui.BoardManagersSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BoardManagersSheet.kt:47)");
            }
            // For an error of "timeout" this shows "timeout · 重试". RetryLabel produces identical
            // text.
            TextKt.r(managersState.getError() + " · 重试", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.h0();
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the key selector for the rows: each row is keyed by its profile id. Lazy list keys
     * must be distinct, so ids must be unique within the list, and a row's state follows its
     * profile when the list reorders.
     */
    public static Object managerKey(AccountProfile profile) {
        profile.getClass();
        return profile.getId();
    }

    /**
     * The retry callback for the button in the failed-load panel.
     */
    public static Unit onRetryClick(AppViewModel viewModel, Board board) {
        viewModel.requestManagers(board, true);
        return Unit.INSTANCE;
    }

    // Re-runs the sheet when its recompose scope is invalidated.
    public static Unit recomposeSheet(AppViewModel viewModel, AppState state, Board board, int $changed, Composer $composer, int $force) {
        // Or-ing 1 into $changed sets the force bit, so the re-run evaluates the body instead of
        // skipping on unchanged inputs. The $force argument is not read.
        BoardManagersSheet(viewModel, state, board, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * A single lazy-list item appended after the manager rows when a reload failed but earlier
     * managers are still listed. It offers a retry whose label is RetryLabel.
     */
    public static Unit ErrorFooter(AppViewModel viewModel, Board board, BoardManagersState managersState, LazyItemScope itemScope, Composer $composer, int $changed) {
        itemScope.getClass();
        if (ComposerCompat.shouldExecute($composer, ($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(440243531, $changed, -1,
                        "com.renvolix.smth.ui.BoardManagersSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BoardManagersSheet.kt:39)");
            }
            // The retry lambda is cached in the composition. It is rebuilt only when viewModel or
            // board changed, or when nothing is cached yet, so the callback keeps its identity
            // across recompositions.
            boolean invalid$iv = $composer.V(viewModel) | $composer.v0(board);
            Object it$iv = $composer.T();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> onFooterRetryClick(viewModel, board);
                $composer.G(it$iv);
            }
            ButtonKt.k((Function0) it$iv, null, false, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1595165586, true,
                    (Function3<RowScope, Composer, Integer, Unit>) (rowScope, composer, changed) -> RetryLabel(managersState, rowScope, composer, changed), $composer, 54), $composer,
                    805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.h0();
        }
        return Unit.INSTANCE;
    }

    /**
     * The label for the footer retry control. Its output matches RetryBanner, but it is registered
     * under its own lambda key.
     */
    public static Unit RetryLabel(BoardManagersState managersState, RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        if (ComposerCompat.shouldExecute($composer, ($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1595165586, $changed, -1,
                        "com.renvolix.smth.ui.BoardManagersSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BoardManagersSheet.kt:39)");
            }
            TextKt.r(managersState.getError() + " · 重试", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.h0();
        }
        return Unit.INSTANCE;
    }

    /**
     * The sheet's column: a fixed-height header row above a pull-to-refresh area that hosts
     * ManagerSheetBody. It works only on the managersState resolved in BoardManagersSheet and
     * reads no AppState itself.
     */
    public static Unit ManagerSheetContent(BoardManagersState managersState, AppViewModel viewModel, Board board, View view, ColumnScope columnScope, Composer $composer, int $changed) {
        columnScope.getClass();
        if (ComposerCompat.shouldExecute($composer, ($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1785501090, $changed, -1,
                        "com.renvolix.smth.ui.BoardManagersSheet.<anonymous> (BoardManagersSheet.kt:27)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = SizeKt.c(SizeKt.h(modifierCompanion, 0.0F, 1, null), 0.5F);
            MeasurePolicy measurePolicy = ColumnKt.b(Arrangement.INSTANCE.w(), Alignment.Companion.u(), $composer, 0);
            // This emits the column's layout node inline. The composer branch either builds a node
            // from constructor or keeps the current one. Then measurePolicy, localMap,
            // compositeKeyHash and materializedModifier are written through Updater, and the
            // header and refresh area composed after this become the column's children.
            int compositeKeyHash = Long.hashCode(ComposablesKt.l($composer, 0));
            CompositionLocalMap localMap = $composer.D();
            Modifier materializedModifier = ComposedModifierKt.n($composer, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = uiNode.b();
            if ($composer.t() == null) {
                ComposablesKt.r();
            }
            $composer.a0();
            if ($composer.n()) {
                $composer.W(constructor);
            } else {
                $composer.E();
            }
            Composer updater = Updater.d($composer);
            Updater.m(updater, measurePolicy, uiNode.f());
            Updater.m(updater, localMap, uiNode.h());
            Updater.j(updater, compositeKeyHash, uiNode.c());
            Updater.k(updater, uiNode.a());
            Updater.m(updater, materializedModifier, uiNode.g());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The header is a fixed 48 dp tall. Its background is the theme's surface colour, the
            // same colour BoardManagersSheet gives the sheet container.
            float headerHeight = Dp.g(48.0F);
            // The header's content lambda is ManagerSheetTitle, which wires
            // viewModel.closeBoardManagers into the header's control.
            SharedViews.pageHeader("本版版主", null, null, null, false, 17, $composer.consume(ThemeKt.getLocalColors()).getSurface(), null, headerHeight, null, 0, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1449954446, true,
                    (Function3<RowScope, Composer, Integer, Unit>) (rowScope, composer, changed) -> ManagerSheetTitle(viewModel, rowScope, composer, changed), $composer, 54),
                    $composer, 100859910, 384, 3742);
            // The pull indicator spins only during a reload, when data is already loaded. Example:
            // loading=true, loaded=false gives false, so during the first load this stays off and
            // ManagerSheetBody shows its own progress indicator instead.
            boolean isRefreshing = managersState.isLoading() && managersState.isLoaded();
            // The refresh callback is keyed on viewModel and board, the same caching rule as the
            // footer retry.
            boolean invalid$iv = $composer.V(viewModel) | $composer.v0(board);
            Object it$iv = $composer.T();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function0<Unit>) () -> onPullRefresh(viewModel, board);
                $composer.G(it$iv);
            }
            // The refresh area fills the remaining size and hosts ManagerSheetBody. It also
            // forwards the View so that row clicks can give haptic feedback.
            PullToRefreshKt.j(isRefreshing, (Function0) it$iv, SizeKt.f(modifierCompanion, 0.0F, 1, null), null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(2088512635, true,
                    (Function3<BoxScope, Composer, Integer, Unit>) (boxScope, composer, changed) -> ManagerSheetBody(managersState, view, viewModel, board, boxScope, composer, changed),
                    $composer, 54), $composer, 196992, 24);
            $composer.J();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.h0();
        }
        return Unit.INSTANCE;
    }

    /**
     * The header content: one control whose callback is a CloseBoardManagersRef bound to
     * viewModel. Its inner content comes from BoardManagersSheetSingletons.
     */
    public static Unit ManagerSheetTitle(AppViewModel viewModel, RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        if (ComposerCompat.shouldExecute($composer, ($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1449954446, $changed, -1,
                        "com.renvolix.smth.ui.BoardManagersSheet.<anonymous>.<anonymous>.<anonymous> (BoardManagersSheet.kt:30)");
            }
            // Only viewModel is a cache key, because the bound reference depends on nothing else.
            boolean invalid$iv = $composer.V(viewModel);
            Object it$iv = $composer.T();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new CloseBoardManagersRef(viewModel);
                $composer.G(it$iv);
            }
            ButtonKt.k((Function0) (KFunction) it$iv, null, false, null, null, null, null, null, null,
                    BoardManagersSheetSingletons.INSTANCE.getCloseButtonContent(), $composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.h0();
        }
        return Unit.INSTANCE;
    }

    /**
     * The retry callback for the error footer shown below an already populated list.
     */
    public static Unit onFooterRetryClick(AppViewModel viewModel, Board board) {
        viewModel.requestManagers(board, true);
        return Unit.INSTANCE;
    }

    /**
     * Builds the list: one row per manager, then a single footer only when an error exists and
     * managers remain. Three managers plus an error give four items. Zero managers plus an error
     * give no items, and the failed-load panel in ManagerSheetBody covers that case.
     */
    public static Unit LazyManagerList(BoardManagersState managersState, View view, AppViewModel viewModel, Board board, LazyListScope listScope) {
        listScope.getClass();
        // KeyIndexFunction, ContentTypeFunction and ManagerItemContent all capture this same list
        // reference, so the key, content type and row content agree for every index passed to
        // them.
        List<AccountProfile> userList = managersState.getManagers();
        Function1 keySelector = (Function1<AccountProfile, Object>) BoardManagersSheetKt::managerKey;
        // NullKeyFunction gives every row a null content type.
        NullKeyFunction contentType = NullKeyFunction.INSTANCE;
        // The key factory maps index i to managerKey(userList.get(i)), which is that profile's id.
        listScope.items(userList.size(), new KeyIndexFunction(keySelector, userList), new ContentTypeFunction(contentType, userList),
                (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new ManagerItemContent(userList, view, viewModel)));
        // Unlike the failed-load panel, this test does not check isLoading. The footer therefore
        // stays visible during a reload that has not yet cleared the error.
        if (managersState.getError() != null && !managersState.getManagers().isEmpty()) {
            LazyListScope.B(listScope, null, null,
                    ComposableLambdaKt.composableLambdaInstance(440243531, true,
                    (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, composer, changed) -> ErrorFooter(viewModel, board, managersState, itemScope, composer, changed)), 3,
                    null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Composes the list first, then at most one overlay. The three overlay tests cannot hold
     * together: the first needs isLoading, while the other two need !isLoading and differ on
     * whether error is null. Not loading, not loaded and no error matches none of them and leaves
     * only the empty list.
     */
    public static Unit ManagerSheetBody(BoardManagersState managersState, View view, AppViewModel viewModel, Board board, BoxScope boxScope, Composer $composer, int $changed) {
        boxScope.getClass();
        if (ComposerCompat.shouldExecute($composer, ($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2088512635, $changed, -1,
                        "com.renvolix.smth.ui.BoardManagersSheet.<anonymous>.<anonymous>.<anonymous> (BoardManagersSheet.kt:33)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier listModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            PaddingValues contentPadding = PaddingKt.h(0.0F, Dp.g(14.0F), 1, null);
            // The list builder captures managersState, view, viewModel and board. It is rebuilt
            // when any of them changes, so each new state object produces fresh list content.
            boolean invalid$iv = $composer.V(managersState) | $composer.V(view) | $composer.V(viewModel) | $composer.v0(board);
            Object it$iv = $composer.T();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function1<LazyListScope, Unit>) listScope -> LazyManagerList(managersState, view, viewModel, board, listScope);
                $composer.G(it$iv);
            }
            // The list is composed before the overlays, which are then placed after it in the same
            // box.
            LazyDslKt.i(listModifier, null, contentPadding, false, null, null, null, false, null, (Function1) it$iv, $composer, 390, 506);
            // First load: centered progress indicator
            if (managersState.isLoading() && !managersState.isLoaded()) {
                $composer.w0(1310937307);
                Modifier boxModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
                MeasurePolicy measurePolicy = BoxKt.j(Alignment.Companion.i(), false);
                int compositeKeyHash = Long.hashCode(ComposablesKt.l($composer, 0));
                CompositionLocalMap localMap = $composer.D();
                Modifier materializedModifier = ComposedModifierKt.n($composer, boxModifier);
                ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = uiNode.b();
                if ($composer.t() == null) {
                    ComposablesKt.r();
                }
                $composer.a0();
                if ($composer.n()) {
                    $composer.W(constructor);
                } else {
                    $composer.E();
                }
                Composer updater = Updater.d($composer);
                Updater.m(updater, measurePolicy, uiNode.f());
                Updater.m(updater, localMap, uiNode.h());
                Updater.j(updater, compositeKeyHash, uiNode.c());
                Updater.k(updater, uiNode.a());
                Updater.m(updater, materializedModifier, uiNode.g());
                BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                ProgressIndicatorKt.F(null, 0L, 0.0F, 0L, 0, 0.0F, $composer, 0, 63);
                $composer.J();
            } else {
                $composer.w0(1982000807);
            }
            $composer.o0();
            // Load failed with nothing to show: error message with a retry button
            if (!managersState.isLoading() && managersState.getManagers().isEmpty() && managersState.getError() != null) {
                $composer.w0(1984559144);
                Modifier columnModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.m();
                MeasurePolicy measurePolicy = ColumnKt.b(Arrangement.INSTANCE.k(), horizontalAlignment, $composer, 54);
                int compositeKeyHash = Long.hashCode(ComposablesKt.l($composer, 0));
                CompositionLocalMap localMap = $composer.D();
                Modifier materializedModifier = ComposedModifierKt.n($composer, columnModifier);
                ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = uiNode.b();
                if ($composer.t() == null) {
                    ComposablesKt.r();
                }
                $composer.a0();
                if ($composer.n()) {
                    $composer.W(constructor);
                } else {
                    $composer.E();
                }
                Composer updater = Updater.d($composer);
                Updater.m(updater, measurePolicy, uiNode.f());
                Updater.m(updater, localMap, uiNode.h());
                Updater.j(updater, compositeKeyHash, uiNode.c());
                Updater.k(updater, uiNode.a());
                Updater.m(updater, materializedModifier, uiNode.g());
                ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                // The failed-load panel shows a fixed title with the error message as its detail
                // text.
                SharedViews.emptyState(ErrorStateIcon.get(((Icons.c) null).INSTANCE), "版主列表加载失败", managersState.getError(), $composer, 48, 0);
                // Keyed on viewModel and board, like the refresh and footer callbacks.
                boolean invalidRetry$iv = $composer.V(viewModel) | $composer.v0(board);
                Object retry$iv = $composer.T();
                if (invalidRetry$iv || retry$iv == Composer.Companion.getEmpty()) {
                    retry$iv = (Function0<Unit>) () -> onRetryClick(viewModel, board);
                    $composer.G(retry$iv);
                }
                // RetryBanner labels this control with the same error text the panel shows above
                // it.
                ButtonKt.k((Function0) retry$iv, null, false, null, null, null, null, null, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-2051017130, true,
                        (Function3<RowScope, Composer, Integer, Unit>) (rowScope, composer, changed) -> RetryBanner(managersState, rowScope, composer, changed), $composer, 54),
                        $composer, 805306368, 510);
                $composer.J();
            } else {
                $composer.w0(1982000807);
            }
            $composer.o0();
            // Loaded without error but the board has no managers
            if (managersState.isLoaded() && managersState.getManagers().isEmpty() && !managersState.isLoading() && managersState.getError() == null) {
                $composer.w0(1310959850);
                Modifier boxModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
                MeasurePolicy measurePolicy = BoxKt.j(Alignment.Companion.i(), false);
                int compositeKeyHash = Long.hashCode(ComposablesKt.l($composer, 0));
                CompositionLocalMap localMap = $composer.D();
                Modifier materializedModifier = ComposedModifierKt.n($composer, boxModifier);
                ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = uiNode.b();
                if ($composer.t() == null) {
                    ComposablesKt.r();
                }
                $composer.a0();
                if ($composer.n()) {
                    $composer.W(constructor);
                } else {
                    $composer.E();
                }
                Composer updater = Updater.d($composer);
                Updater.m(updater, measurePolicy, uiNode.f());
                Updater.m(updater, localMap, uiNode.h());
                Updater.j(updater, compositeKeyHash, uiNode.c());
                Updater.k(updater, uiNode.a());
                Updater.m(updater, materializedModifier, uiNode.g());
                BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                // Reached only after a load finished without error and returned zero managers. It
                // shows a fixed message and passes no detail text.
                SharedViews.emptyState(EmptyStateIcon.get(((Icons.c) null).INSTANCE), "版主待招募", null, $composer, 48, 4);
                $composer.J();
            } else {
                $composer.w0(1982000807);
            }
            $composer.o0();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.h0();
        }
        return Unit.INSTANCE;
    }

    /**
     * The entry composable: it resolves this board's manager state, builds the dismiss callback
     * and shows the sheet with ManagerSheetContent. viewModel, state and board must be non-null,
     * because the getClass() calls below throw NullPointerException otherwise.
     */
    @Composable
    public static final void BoardManagersSheet(AppViewModel viewModel, AppState state, Board board, Composer $composer, int $changed) {
        // $dirty starts from the caller's changed bits. Parameter slots the caller left unset are
        // filled in below from the composer's comparisons.
        int $dirty = $changed;
        viewModel.getClass();
        state.getClass();
        board.getClass();
        Composer $composer2 = $composer.q(1107442940);
        // The masks 0x6, 0x30 and 0x180 are the slots for viewModel, state and board, in that
        // order. An unset slot becomes 4, 32 or 256 on a true comparison result and 2, 16 or 128
        // on a false one.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.V(viewModel) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.V(state) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.v0(board) ? 256 : 128;
        }
        // 0x93 keeps the force bit and one bit of each slot. Example: $changed = 0 and all three
        // comparisons false gives $dirty = 2|16|128 = 146, so ($dirty & 0x93) equals 146 and the
        // first argument is false. Any true comparison or the force bit makes it true.
        if (ComposerCompat.shouldExecute($composer2, ($dirty & 0x93) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1107442940, $dirty, -1, "com.renvolix.smth.ui.BoardManagersSheet (BoardManagersSheet.kt:20)");
            }
            // The lookup is by board id, so sheets for different boards read separate entries.
            BoardManagersState managersState = (BoardManagersState) state.getBoardManagerMap().get(board.getId());
            // The fallback is not stored back into the map, so it is recreated on every
            // composition until the map holds an entry for this board.
            if (managersState == null) {
                // No entry for this board yet: start from an empty state
                managersState = new BoardManagersState(null, false, false, null, 15, null);
            }
            // The Android View read from the composition local is passed down to the rows, which
            // use it for haptic feedback.
            View view = $composer2.consume(AndroidCompositionLocals_androidKt.j());
            boolean invalid$iv = $composer2.V(viewModel);
            Object it$iv = $composer2.T();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                // A local bound reference to viewModel.closeBoardManagers that behaves like
                // CloseBoardManagersRef. It is cached and rebuilt only when viewModel changes.
                final class CloseSheetRef extends FunctionReferenceImpl implements Function0 {
                    public CloseSheetRef(Object boundReceiver) {
                        super(0, boundReceiver, AppViewModel.class, "closeBoardManagers", "closeBoardManagers()V", 0);
                    }

                    @Override
                    public Object invoke() {
                        closeBoardManagers();
                        return Unit.INSTANCE;
                    }

                    public final void closeBoardManagers() {
                        ((AppViewModel) receiver).closeBoardManagers();
                    }
                }
                it$iv = new CloseSheetRef(viewModel);
                $composer2.G(it$iv);
            }
            // The same cached reference serves both as a KFunction and as the Function0 dismiss
            // callback below.
            KFunction closeSheet = (KFunction) it$iv;
            long containerColor = $composer2.consume(ThemeKt.getLocalColors()).getSurface();
            SheetState sheetState = ModalBottomSheetKt.E(true, null, $composer2, 6, 2);
            Function0 onDismiss = (Function0) closeSheet;
            // The drag handle is a shared singleton lambda, not one created per composition.
            Function2 dragHandle = BoardManagersSheetSingletons.INSTANCE.getDragHandle();
            // Java lambdas may capture only effectively final locals, and managersState is
            // reassigned above, so it is copied into this final local.
            BoardManagersState boardManagersState = managersState;
            // Dismissing calls closeSheet. The sheet's container uses the surface colour and its
            // content is ManagerSheetContent with the resolved state.
            ModalBottomSheetKt.t(onDismiss, null, sheetState, 0.0F, false, null, containerColor, 0L, 0.0F, 0L, dragHandle, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1785501090, true,
                    (Function3<ColumnScope, Composer, Integer, Unit>) (columnScope, composer, changed) -> ManagerSheetContent(boardManagersState, viewModel, board, view, columnScope, composer, changed),
                    $composer2, 54), $composer2, 0, 3078, 7098);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.h0();
        }
        // When a recompose scope exists, it is handed recomposeSheet, so an invalidation re-runs
        // this composable with the same arguments and $changed.
        ScopeUpdateScope scope = $composer2.u();
        if (scope != null) {
            scope.updateScope((composer, force) -> recomposeSheet(viewModel, state, board, $changed, composer, force));
        }
    }
}
