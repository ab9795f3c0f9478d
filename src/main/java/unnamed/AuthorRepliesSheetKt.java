/*
 * Renders the sheet that lists one author's replies in a topic, driven by an AuthorRepliesState
 * and an AppViewModel. AuthorRepliesSheet collects the view model's app state and hands
 * SheetContent to TopicContentSheet. SheetContent draws a header and a divider, then wraps
 * RefreshContent in a pull-to-refresh box. RefreshContent lays out a LazyColumn filled by
 * ReplyItemsBlock and adds at most one overlay: a first-load spinner, an error panel with retry,
 * or an empty panel. ReplyItemsBlock drops replies the app state's block list rejects and feeds
 * the rest to ReplyItemContent through ItemKeyFunction and ItemTypeFunction, which index the same
 * filtered list. User actions end in AppViewModel calls: loadAuthorReplies for refresh and retry,
 * closeAuthorReplies for closing.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.renvolix.smth.AppState;
import com.renvolix.smth.AppViewModel;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class AuthorRepliesSheetKt {

    /**
     * Label for the error panel's retry button: the error message followed by a fixed suffix. When
     * shouldExecute reports nothing to redraw, skipToGroupEnd keeps the previously emitted text. A
     * null message would concatenate as the text "null", but RefreshContent only uses this label
     * when the message is non-null.
     */
    public static Unit ErrorRetryLabel(AuthorRepliesState state, RowScope rowScope, Composer composer, int changed) {
        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers run only while a composition trace is recording; each
                // traceEventStart must be matched by the traceEventEnd below.
                ComposerKt.traceEventStart(-381886799, changed, -1,
                        "com.renvolix.smth.ui.AuthorRepliesSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthorRepliesSheet.kt:73)");
            }
            TextKt.Text(state.getErrorMessage() + " \u00b7 \u91cd\u8bd5", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sheet body: header, divider, then the reply area inside a pull-to-refresh box. The title
     * counts state.getReplies() before filtering, so 5 replies with 2 blocked still show 5 in the
     * title while the list shows 3 rows.
     */
    public static Unit SheetContent(AuthorRepliesState state, View view, AppViewModel viewModel, SmthColors colors, State appState, ColumnScope columnScope, Composer composer, int changed) {
        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(303412271, changed, -1,
                        "com.renvolix.smth.ui.AuthorRepliesSheet.<anonymous> (AuthorRepliesSheet.kt:40)");
            }
            String title = "\u67e5\u770bTA\u7684\u6240\u6709\u56de\u590d(" + state.getReplies().size() + "\u6761)";
            // The close lambda is cached in the composer's slot and rebuilt only when view or
            // viewModel changes, so SheetHeader keeps getting the same instance. The bitwise |
            // makes both changed() calls run, since each records its argument in the slot table;
            // || would skip the second call and misalign the slots.
            boolean invalid = composer.changed(view) | composer.changed(viewModel);
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                // The header's close path plays haptic feedback before closing; the sheet frame's
                // own close callback set up in AuthorRepliesSheet calls closeAuthorReplies without
                // it.
                value = (Function0<Unit>) () -> closeWithHaptic(view, viewModel);
                composer.updateRememberedValue(value);
            }
            SheetKt.SheetHeader(title, (Function0) value, false, "\u5173\u95ed\u4f5c\u8005\u56de\u590d", composer, 3072, 4);
            DividerKt.HorizontalDivider(null, Dp.constructorImpl(1.0F), ColorValue.copyDefault(colors.getDivider(), 0.72F, 0.0F, 0.0F, 0.0F, 14, null), composer, 48, 1);
            // Pull-to-refresh only spins when replies are already shown
            boolean refreshing = state.isLoading() && state.isLoaded();
            // Example: on the first load isLoading is true and isLoaded false, so refreshing is
            // false and RefreshContent's centered spinner shows instead; a reload after data
            // arrived has both true and the pull indicator spins. The refresh callback is a bound
            // LoadRepliesAction, rebuilt only when viewModel changes.
            boolean refreshInvalid = composer.changed(viewModel);
            Object refreshValue = composer.rememberedValue();
            if (refreshInvalid || refreshValue == Composer.Companion.getEmpty()) {
                refreshValue = new LoadRepliesAction(viewModel);
                composer.updateRememberedValue(refreshValue);
            }
            // The box content lambda is remembered under its group key and captures state,
            // appState and viewModel; RefreshContent draws inside the box's BoxScope, so its
            // overlays stack over the list.
            PullToRefreshKt.PullToRefreshBox(refreshing, (Function0) refreshValue, SizeKt.fillMaxWidthDefault(Modifier.Companion, 0.0F, 1, null), null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(709743318, true,
                    (Function3<BoxScope, Composer, Integer, Unit>) (boxScope, boxComposer, boxChanged) -> RefreshContent(state, appState, viewModel, boxScope, boxComposer, boxChanged),
                    composer, 54), composer, 196992, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called by the runtime when only this sheet's scope must recompose; it reruns
     * AuthorRepliesSheet with the captured viewModel and state and the original $changed flags
     * passed through updateChangedFlags.
     */
    public static Unit restartAuthorRepliesSheet(AppViewModel viewModel, AuthorRepliesState state, int changedFlags, Composer composer, int changed) {
        AuthorRepliesSheet(viewModel, state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Label for the retry button in the list footer, with the same text as ErrorRetryLabel. It is
     * composed only when ReplyItemsBlock found a non-null error message.
     */
    public static Unit FooterRetryLabel(AuthorRepliesState state, RowScope rowScope, Composer composer, int changed) {
        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1734988599, changed, -1,
                        "com.renvolix.smth.ui.AuthorRepliesSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthorRepliesSheet.kt:63)");
            }
            TextKt.Text(state.getErrorMessage() + " \u00b7 \u91cd\u8bd5", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Per-reply key for the lazy list, taken from TopicItem.getKey(); keys must differ between
     * visible replies because LazyColumn rejects duplicate keys.
     */
    public static Object replyKey(TopicItem post) {
        return post.getKey();
    }

    /**
     * Footer row appended below the replies when a load error exists while replies are present: a
     * text button that calls loadAuthorReplies through a remembered RetryLoadAction, rebuilt only
     * when viewModel changes.
     */
    public static Unit ReplyListFooter(AppViewModel viewModel, AuthorRepliesState state, LazyItemScope itemScope, Composer composer, int changed) {
        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-856548442, changed, -1,
                        "com.renvolix.smth.ui.AuthorRepliesSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthorRepliesSheet.kt:63)");
            }
            boolean invalid = composer.changed(viewModel);
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new RetryLoadAction(viewModel);
                composer.updateRememberedValue(value);
            }
            ButtonKt.TextButton((Function0) value, null, false, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1734988599, true,
                    (Function3<RowScope, Composer, Integer, Unit>) (rowScope, rowComposer, rowChanged) -> FooterRetryLabel(state, rowScope, rowComposer, rowChanged), composer, 54), composer,
                    805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content of the pull-to-refresh box: always the reply list, then one overlay chosen from
     * isLoading, isLoaded, the error message and whether any reply is visible. The spinner needs
     * isLoading, the error panel needs not loading plus a message, and the empty panel needs not
     * loading and no message, so at most one of them appears.
     */
    public static Unit RefreshContent(AuthorRepliesState state, State appState, AppViewModel viewModel, BoxScope boxScope, Composer composer, int changed) {
        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(709743318, changed, -1,
                        "com.renvolix.smth.ui.AuthorRepliesSheet.<anonymous>.<anonymous> (AuthorRepliesSheet.kt:47)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier listModifier = SizeKt.fillMaxWidthDefault(companion, 0.0F, 1, null);
            PaddingValues contentPadding = PaddingKt.paddingValuesDefault(0.0F, Dp.constructorImpl(14.0F), 1, null);
            // The list content lambda is rebuilt when state, the appState holder or viewModel
            // changes; changedInstance compares the State holder by identity, not by its current
            // value.
            boolean invalid = composer.changed(state) | composer.changedInstance(appState) | composer.changed(viewModel);
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = (Function1<LazyListScope, Unit>) listScope -> ReplyItemsBlock(state, appState, viewModel, listScope);
                composer.updateRememberedValue(value);
            }
            // The list is emitted first so the conditional overlays emitted after it are drawn on
            // top of it within the same box.
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, null, null, null, false, null, (Function1) value, composer, 390, 506);
            // Spinner while the first page is loading
            if (state.isLoading() && !state.isLoaded()) {
                // Each branch of the three overlay checks opens exactly one replace group, an
                // empty group under a shared key when nothing is drawn, so the single
                // endReplaceGroup after each check always balances and slot positions stay aligned
                // between recompositions.
                composer.startReplaceGroup(-836426190);
                Modifier boxModifier = SizeKt.fillMaxWidthDefault(companion, 0.0F, 1, null);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                // Layout-node emission: gather the composite key hash, current locals and the
                // materialized modifier, then create or reuse the node, set measure policy,
                // locals, hash and modifier, and close it with endNode.
                int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // getInserting() is true the first time this group is composed, so a new node
                // comes from the factory; on later passes the existing node is reused and only
                // updated.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composer updater = Updater.constructorImpl(composer);
                Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                Updater.setIntImpl(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
                Updater.initImpl(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
                Updater.setImpl(updater, materialized, nodeCompanion.getSetModifier());
                BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                // Indeterminate progress indicator with default styling, placed in the middle by
                // the box's center alignment.
                ProgressIndicatorKt.CircularProgressIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                composer.endNode();
            } else {
                composer.startReplaceGroup(-162959348);
            }
            composer.endReplaceGroup();
            // Error state when no reply is visible
            if (!state.isLoading()) {
                // Scans for the first reply the block list allows and stops there; an empty list,
                // or one where every reply is blocked, leaves hasVisibleReply false.
                List<TopicItem> replies = state.getReplies();
                BlockedContentFilter blockList = currentState(appState).getBlockList();
                boolean hasVisibleReply = false;
                for (TopicItem reply : replies) {
                    if (!blockList.isBlocked(reply)) {
                        hasVisibleReply = true;
                        break;
                    }
                }
                // Example: no replies, not loading, message set gives this panel and no footer; 3
                // replies with 1 visible gives no panel here, while ReplyItemsBlock adds the
                // footer retry row instead.
                if (!hasVisibleReply && state.getErrorMessage() != null) {
                    composer.startReplaceGroup(-159160298);
                    Modifier columnModifier = SizeKt.fillMaxWidthDefault(Modifier.Companion, 0.0F, 1, null);
                    Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
                    // The column centers its children horizontally and stacks the message panel
                    // above the retry button.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 54);
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructorImpl(composer);
                    Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Updater.setIntImpl(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
                    Updater.initImpl(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
                    Updater.setImpl(updater, materialized, nodeCompanion.getSetModifier());
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    // EmptyState with the error icon, a fixed title string and the error message
                    // as its detail text.
                    EmptyStateKt.EmptyState(ErrorIconKt.getErrorIcon(Icons.Outlined.INSTANCE), "\u52a0\u8f7d\u5931\u8d25", state.getErrorMessage(), composer, 48, 0);
                    // Retry reloads through a remembered ReloadAction, rebuilt only when viewModel
                    // changes.
                    boolean retryInvalid = composer.changed(viewModel);
                    Object retryValue = composer.rememberedValue();
                    if (retryInvalid || retryValue == Composer.Companion.getEmpty()) {
                        retryValue = new ReloadAction(viewModel);
                        composer.updateRememberedValue(retryValue);
                    }
                    ButtonKt.TextButton((Function0) retryValue, null, false, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-381886799, true,
                            (Function3<RowScope, Composer, Integer, Unit>) (rowScope, rowComposer, rowChanged) -> ErrorRetryLabel(state, rowScope, rowComposer, rowChanged),
                            composer, 54), composer, 805306368, 510);
                    // Closes the column node opened above before the surrounding replace group
                    // ends.
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(-162959348);
                }
            } else {
                composer.startReplaceGroup(-162959348);
            }
            composer.endReplaceGroup();
            // Empty state once loaded without any visible reply
            if (state.isLoaded()) {
                // Visibility is scanned again here with the same rule; an empty list counts as
                // having no visible reply.
                List<TopicItem> replies = state.getReplies();
                BlockedContentFilter blockList = currentState(appState).getBlockList();
                boolean hasVisibleReply = false;
                for (TopicItem reply : replies) {
                    if (!blockList.isBlocked(reply)) {
                        hasVisibleReply = true;
                        break;
                    }
                }
                // Example: loaded with 2 replies both blocked, not loading and no error gives the
                // empty panel; the same case with an error message uses the error panel above
                // instead.
                if (!hasVisibleReply && !state.isLoading() && state.getErrorMessage() == null) {
                    composer.startReplaceGroup(-836403161);
                    Modifier boxModifier = SizeKt.fillMaxWidthDefault(Modifier.Companion, 0.0F, 1, null);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructorImpl(composer);
                    Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Updater.setIntImpl(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
                    Updater.initImpl(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
                    Updater.setImpl(updater, materialized, nodeCompanion.getSetModifier());
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    // Empty icon and a fixed title string, with no detail text.
                    EmptyStateKt.EmptyState(EmptyIconKt.getEmptyIcon(Icons.Outlined.INSTANCE), "\u6682\u65e0\u56de\u590d", null, composer, 48, 4);
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(-162959348);
                }
            } else {
                composer.startReplaceGroup(-162959348);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the lazy list: removes replies the current block list rejects, adds one item per
     * remaining reply, then optionally a retry footer. The same visibleReplies list backs the key,
     * type and content functions, so index i means the same reply in all three. Example: 4 replies
     * with 1 blocked give 3 items at indices 0 to 2; with an error message set, a fourth footer
     * row follows.
     */
    public static Unit ReplyItemsBlock(AuthorRepliesState state, State appState, AppViewModel viewModel, LazyListScope listScope) {
        Iterable replies = state.getReplies();
        BlockedContentFilter blockList = currentState(appState).getBlockList();
        ArrayList visibleReplies = new ArrayList<>();
        for (Object reply : replies) {
            if (!blockList.isBlocked((TopicItem) reply)) {
                visibleReplies.add(reply);
            }
        }
        // Keys come from replyKey; content types come from NullKeyFunction, both looked up by
        // index in visibleReplies.
        Function1 keyFn = (Function1<TopicItem, Object>) AuthorRepliesSheetKt::replyKey;
        NullKeyFunction typeFn = NullKeyFunction.INSTANCE;
        listScope.items(visibleReplies.size(), new ItemKeyFunction(keyFn, visibleReplies), new ItemTypeFunction(typeFn, visibleReplies),
                (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new ReplyItemContent(visibleReplies, state, viewModel, appState)));
        // The footer checks the unfiltered replies list, so it appears whenever an error message
        // exists and any reply was loaded, blocked or not.
        if (state.getErrorMessage() != null && !state.getReplies().isEmpty()) {
            LazyListScope.itemDefault(listScope, null, null,
                    ComposableLambdaKt.composableLambdaInstance(-856548442, true,
                    (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, itemComposer, itemChanged) -> ReplyListFooter(viewModel, state, itemScope, itemComposer, itemChanged)), 3,
                    null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Plays a haptic effect on the hosting view, then calls closeAuthorReplies on the view model.
     */
    public static Unit closeWithHaptic(View view, AppViewModel viewModel) {
        view.performHapticFeedback(6);
        viewModel.closeAuthorReplies();
        return Unit.INSTANCE;
    }

    /**
     * Entry composable for the sheet. It opens a restart group and builds $dirty by checking
     * whether viewModel and state changed whenever the caller left that undetermined, then skips
     * the body when shouldExecute reports nothing changed. It subscribes to the view model's app
     * state, reads theme colors and the host View, and builds TopicContentSheet with SheetContent
     * as its body.
     */
    @Composable
    public static final void AuthorRepliesSheet(AppViewModel viewModel, AuthorRepliesState state, Composer $composer, int $changed) {
        Composer composerStartRestartGroup = $composer.startRestartGroup(-234423514);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composerStartRestartGroup.changed(viewModel) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composerStartRestartGroup.changed(state) ? 32 : 16;
        }
        if (ComposerCompat.shouldExecute(composerStartRestartGroup, ($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-234423514, $dirty, -1, "com.renvolix.smth.ui.AuthorRepliesSheet (AuthorRepliesSheet.kt:35)");
            }
            // collectAsState exposes the app-state source as a Compose State; the holder itself,
            // not its value, is passed down, and readers call currentState when they need the
            // latest AppState.
            final State appState$delegate = SnapshotStateKt.collectAsState(viewModel.getAppState(), null, composerStartRestartGroup, 0, 1);
            SmthColors colors = composerStartRestartGroup.consume(SmthThemeKt.getLocalColors());
            View view = composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // Close callback for the sheet frame, a bound CloseRepliesAction rebuilt only when
            // viewModel changes.
            boolean invalid = composerStartRestartGroup.changed(viewModel);
            Object value$iv = composerStartRestartGroup.rememberedValue();
            if (invalid || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new CloseRepliesAction(viewModel);
                composerStartRestartGroup.updateRememberedValue(value$iv);
            }
            SheetKt.TopicContentSheet((Function0) value$iv, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(303412271, true,
                    (Function3<ColumnScope, Composer, Integer, Unit>) (columnScope, sheetComposer, sheetChanged) -> SheetContent(state, view, viewModel, colors, appState$delegate, columnScope, sheetComposer,
                    sheetChanged), composerStartRestartGroup, 54), composerStartRestartGroup, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this scope needs restarting; otherwise the
        // registered lambda lets the runtime recompose just this function through
        // restartAuthorRepliesSheet.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartAuthorRepliesSheet(viewModel, state, $changed, restartComposer, restartChanged));
        }
    }

    /**
     * Returns the holder's current AppState; used while composing and while building the list to
     * read the block list and the tap-to-page setting.
     */
    public static final AppState currentState(State<AppState> appState) {
        return appState.getValue();
    }

    /**
     * Alias of currentState used from outside this file, for example by ReplyItemContent.
     */
    public static final AppState getState(State appState) {
        return currentState(appState);
    }
}
