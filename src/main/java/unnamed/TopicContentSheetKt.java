/*
 * Shows caller content in a modal bottom sheet and provides a header row with a close button for
 * such sheets. TopicContentSheet resolves its omitted modifier and sheet state, then gives
 * ModalBottomSheet the theme surface color, a drag handle, an inset function and a lambda that
 * runs TopicContentSheetBody. TopicSheetHeader wraps pageHeader with a trailing lambda that runs
 * TopicSheetHeaderBody, which draws TopicSheetHeaderIcon. Each composable packs per-parameter
 * change bits into an int to decide whether it may skip, and registers an update function that
 * reruns it with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import unnamed.SheetViews.SharedViews;

public final class TopicContentSheetKt {
    /**
     * In changed, bit 0 is the force bit and each parameter has a three-bit slot: onDismissRequest
     * at mask 6, modifier at 48, sheetState at 384 and content at 3072. Within a slot the lower
     * bit means unchanged and the higher bit means changed. In defaults, bit 1 marks modifier as
     * omitted and bit 2 marks sheetState.
     */
    @Composable
    public static final void TopicContentSheet(Function0<Unit> onDismissRequest, 
                                              Modifier modifier, 
                                              SheetState sheetState, 
                                              Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content, 
                                              Composer composer, 
                                              int changed, 
                                              int defaults) {
        // Opens a restart group keyed 760025700, the same key given to the tracer; endRestartGroup
        // closes it whether the body ran or was skipped.
        Composer $composer = composer.startRestartGroup(760025700);
        int currentChanged = changed;
        
        // Handle parameter changes
        if ((changed & 6) == 0) {
            // A zero slot means the caller could not tell, so the composer compares the lambda by
            // instance: 4 records a change and 2 records the same instance.
            currentChanged |= $composer.changedInstance(onDismissRequest) ? 4 : 2;
        }
        
        int defaultsDelta = defaults & 2;
        Modifier dialogModifier;
        // An omitted modifier gets 48, which includes the unchanged bit 16, so a defaulted value
        // never blocks skipping by itself; its real value is set inside the defaults group.
        if (defaultsDelta != 0) {
            currentChanged |= 48;
            dialogModifier = modifier;
        } else if ((changed & 48) == 0) {
            dialogModifier = modifier;
            currentChanged |= $composer.changed(modifier) ? 32 : 16;
        } else {
            dialogModifier = modifier;
        }
        
        SheetState dialogSheetState;
        int sheetStateDelta = defaults & 4;
        if ((changed & 384) == 0) {
            if (sheetStateDelta == 0) {
                dialogSheetState = sheetState;
                currentChanged |= $composer.changed(sheetState) ? 256 : 128;
            } else {
                dialogSheetState = sheetState;
                currentChanged |= 128;
            }
        } else {
            dialogSheetState = sheetState;
        }
        
        if ((changed & 3072) == 0) {
            currentChanged |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        
        // 1171 keeps the force bit and each slot's unchanged bit. The result equals 1170 (2 + 16 +
        // 128 + 1024) only when all four parameters report unchanged and nothing forces a run, and
        // only then is false passed to shouldExecute.
        if (ComposerCompat.shouldExecute($composer, (currentChanged & 1171) != 1170, currentChanged & 1)) {
            $composer.startDefaults();
            
            // Defaults are computed on a first run (force bit clear) or when the composer reports
            // them invalid. Otherwise the defaults group is skipped so the remembered sheet state
            // is kept; on a rerun the incoming values are already the resolved ones captured by
            // updateScope.
            if ((changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                if (defaultsDelta != 0) {
                    dialogModifier = Modifier.Companion;
                }
                if (sheetStateDelta != 0) {
                    dialogSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, $composer, 6, 2);
                    // -897 is ~896 and clears the whole sheetState slot, because the caller's bits
                    // say nothing about the state produced here, whose first argument, true, is
                    // material3's skipPartiallyExpanded.
                    currentChanged &= -897;
                }
            } else {
                $composer.skipToGroupEnd();
                if (sheetStateDelta != 0) {
                    currentChanged &= -897;
                }
            }
            
            $composer.endDefaults();
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(760025700, currentChanged, -1, "com.renvolix.smth.ui.TopicContentSheet (TopicContentSheet.kt:18)");
            }
            
            long surfaceColor = $composer.consume(ThemeKt.getLocalColors()).getSurface();
            
            Function2<Composer, Integer, Unit> dragHandle = ComposableSingletons$TopicContentSheetKt.INSTANCE.getDragHandle();
            // Passed as a function so that the navigation-bar insets are read inside
            // ModalBottomSheet's own composition.
            Function2<Composer, Integer, WindowInsets> windowInsets = (Function2<Composer, Integer, WindowInsets>)TopicContentSheetKt::contentWindowInsets;
            Modifier capturedModifier = dialogModifier;
            SheetState capturedSheetState = dialogSheetState;
            
            // The sheet's own modifier slot is null; the caller's modifier reaches the inner
            // column through TopicContentSheetBody instead. The change mask forwards only
            // onDismissRequest's bits (14) and sheetState's bits (896), which occupy the same
            // first and third slots in ModalBottomSheet's parameter list, so no shift is needed.
            ModalBottomSheetKt.ModalBottomSheet(
                onDismissRequest,
                null,
                capturedSheetState,
                0.0F,
                false,
                null,
                surfaceColor,
                0L,
                0.0F,
                0L,
                dragHandle,
                windowInsets,
                null,
                (Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit>)ComposableLambdaKt.rememberComposableLambda(
                    -1005339962, 
                    true, 
                    (Function3<ColumnScope, Composer, Integer, Unit>)(
                        (columnScope, sheetComposer, sheetChanged) -> TopicContentSheetBody(
                            capturedModifier, 
                            content, 
                            columnScope, 
                            sheetComposer, 
                            sheetChanged
                        )
                    ), 
                    $composer, 
                    54
                ),
                $composer,
                (currentChanged & 896) | (currentChanged & 14),
                3078,
                5050
            );
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            Modifier capturedModifier = dialogModifier;
            SheetState capturedSheetState = dialogSheetState;
            
            // The restart lambda captures the resolved modifier and sheet state rather than the
            // raw arguments, together with the original changed and defaults, so
            // updateTopicContentSheet replays the same call.
            scope.updateScope((
                (Function2<Composer, Integer, Unit>)(updatedComposer, updatedChanged) -> updateTopicContentSheet(
                    onDismissRequest,
                    capturedModifier,
                    capturedSheetState,
                    content,
                    changed,
                    defaults,
                    updatedComposer,
                    updatedChanged
                )
            ));
        }
    }

    /**
     * Slots are title at mask 6, onClose at 48, enabled at 384 and closeDescription at 3072; bit 2
     * of defaults marks enabled as omitted and bit 3 marks closeDescription. There is no defaults
     * group here: the constant defaults are reassigned each time the body runs.
     */
    @Composable
    public static final void TopicSheetHeader(String title,
                                            Function0<Unit> onClose,
                                            boolean enabled,
                                            String closeDescription, 
                                            Composer composer, 
                                            int changed, 
                                            int defaults) {
        Composer $composer = composer.startRestartGroup(-323168881);
        int nextSlot = changed;
        
        if ((changed & 6) == 0) {
            nextSlot |= $composer.changed(title) ? 4 : 2;
        }
        
        if ((changed & 48) == 0) {
            nextSlot |= $composer.changedInstance(onClose) ? 32 : 16;
        }
        
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            nextSlot |= 384;
        } else if ((changed & 384) == 0) {
            nextSlot |= $composer.changed(enabled) ? 256 : 128;
        }
        
        int descriptionDefault = defaults & 8;
        String description;
        if (descriptionDefault != 0) {
            nextSlot |= 3072;
            description = closeDescription;
        } else if ((changed & 3072) == 0) {
            description = closeDescription;
            nextSlot |= $composer.changed(closeDescription) ? 2048 : 1024;
        } else {
            description = closeDescription;
        }
        
        // Same all-unchanged test as in TopicContentSheet: 1170 is the four unchanged bits 2, 16,
        // 128 and 1024.
        if (ComposerCompat.shouldExecute($composer, (nextSlot & 1171) != 1170, nextSlot & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (descriptionDefault != 0) {
                // Fixed label that becomes the close icon's content description when the caller
                // omits one.
                description = "关闭弹窗";
            }
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-323168881, nextSlot, -1, "com.renvolix.smth.ui.TopicSheetHeader (TopicContentSheet.kt:29)");
            }
            
            float headerHeight = DpFactory.dp(48.0F);
            boolean capturedEnabled = enabled;
            String capturedDescription = description;
            
            // Header 48 dp tall with the title first and the close button as trailing row content;
            // only the title's slot bits (14) are forwarded from this function's own flags.
            SharedViews.pageHeader(
                title,
                null,
                null,
                null,
                false,
                18,
                0L,
                null,
                headerHeight,
                (Function3<? super RowScope, ? super Composer, ? super Integer, Unit>)ComposableLambdaKt.rememberComposableLambda(
                    512990921, 
                    true, 
                    (Function3<RowScope, Composer, Integer, Unit>)(
                        (rowScope, headerComposer, headerChanged) -> TopicSheetHeaderBody(
                            onClose, 
                            capturedEnabled, 
                            capturedDescription, 
                            rowScope, 
                            headerComposer, 
                            headerChanged
                        )
                    ), 
                    $composer, 
                    54
                ),
                0,
                null,
                null,
                $composer,
                (nextSlot & 14) | 906166272,
                0,
                7390
            );
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            boolean capturedEnabled = enabled;
            String capturedDescription = description;
            
            // Captures the resolved enabled and description values. Because defaults is passed on
            // unchanged, a rerun reassigns the same constants whenever those default bits are set.
            scope.updateScope((
                (Function2<Composer, Integer, Unit>)(updatedComposer, updatedChanged) -> updateTopicSheetHeader(
                    title,
                    onClose,
                    capturedEnabled,
                    capturedDescription,
                    changed,
                    defaults,
                    updatedComposer,
                    updatedChanged
                )
            ));
        }
    }
    
    /**
     * Row content for the header: an IconButton that invokes onClick and honors enabled, with
     * TopicSheetHeaderIcon as its icon. The masked flags equal 16 only when this lambda's slot
     * reports unchanged and the force bit is clear, which is the one case that may skip. Its trace
     * key matches the key the lambda was remembered with.
     */
    public static Unit TopicSheetHeaderBody(Function0<Unit> onClick, 
                                            boolean enabled, 
                                            String contentDescription,
                                            RowScope rowScope,
                                            Composer composer, 
                                            int changed) {
        if (ComposerCompat.shouldExecute(composer, (changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(512990921, changed, -1, 
                    "com.renvolix.smth.ui.TopicSheetHeader.<anonymous> (TopicContentSheet.kt:31)");
            }
            
            IconButtonKt.IconButton(
                onClick,
                null,
                enabled,
                null,
                null,
                null,
                (Function2<Composer, Integer, Unit>)ComposableLambdaKt.rememberComposableLambda(
                    -210886421, 
                    true, 
                    (Function2<Composer, Integer, Unit>)(
                        (iconComposer, iconChanged) -> TopicSheetHeaderIcon(contentDescription, iconComposer, iconChanged)
                    ), 
                    composer, 
                    54
                ),
                composer,
                1572864,
                58
            );
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        
        return Unit.INSTANCE;
    }
    
    /**
     * Draws the rounded close icon tinted with the theme's primary color and gives it
     * contentDescription; here mask 3 plays the same role, with 2 as the unchanged value.
     */
    public static Unit TopicSheetHeaderIcon(String contentDescription, Composer composer, int changed) {
        if (ComposerCompat.shouldExecute(composer, (changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-210886421, changed, -1, 
                    "com.renvolix.smth.ui.TopicSheetHeader.<anonymous>.<anonymous> (TopicContentSheet.kt:32)");
            }
            
            long iconColor = composer.consume(ThemeKt.getLocalColors()).getPrimary();
            
            IconKt.Icon(CloseKt.getClose(Icons.Rounded.INSTANCE), contentDescription, (Modifier)null, iconColor, composer, 0, 4);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        
        return Unit.INSTANCE;
    }
    
    /**
     * Lays out caller content in a Column built directly: first the measure policy, then a layout
     * node created on insertion or reused afterwards, then its properties set through Updater. The
     * sheet's columnScope argument is not passed on; content receives ColumnScopeInstance for this
     * inner column.
     */
    public static Unit TopicContentSheetBody(Modifier modifier, 
                                              Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content,
                                              ColumnScope columnScope,
                                              Composer composer, 
                                              int changed) {
        if (ComposerCompat.shouldExecute(composer, (changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1005339962, changed, -1, 
                    "com.renvolix.smth.ui.TopicContentSheet.<anonymous> (TopicContentSheet.kt:24)");
            }
            
            // Full height (mask 1 keeps fillMaxHeight's default fraction of 1) and 92% of the
            // available width; on a 400 dp wide sheet the column is 368 dp wide.
            Modifier sizedModifier = SizeKt.fillMaxWidth(
                SizeKt.fillMaxHeight(Modifier.Companion, 0.0F, 1, null), 
                0.92F
            );
            
            Modifier patternModifier = ThemeKt.pagePatternModifier(sizedModifier, composer, 6);
            // The caller's modifier is chained after the size and page-pattern modifiers.
            Modifier finalModifier = patternModifier.then(modifier);
            
            // Inlined Column layout: top arrangement, start alignment
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(),
                composer,
                0
            );
            
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            
            Modifier composedModifier = ComposedModifierKt.materialize(composer, finalModifier);
            
            ComposeUiNode.Companion uiNodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> createConstructor = uiNodeFactory.getConstructor();
            
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // createNode runs only while new content is being inserted; on recomposition useNode
            // takes the existing node, and endNode below closes either case.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(createConstructor);
            } else {
                composer.useNode();
            }
            
            // Updater.set writes a value only when inserting or when it differs from the
            // remembered one, so recomposing with equal values leaves the node untouched.
            Composer composer2 = Updater.constructor(composer);
            Updater.set(composer2, measurePolicy, uiNodeFactory.getSetMeasurePolicy());
            Updater.set(composer2, compositionLocalMap, uiNodeFactory.getSetResolvedCompositionLocals());
            Updater.set(composer2, compositeKeyHash, uiNodeFactory.getSetCompositeKeyHash());
            Updater.reconcile(composer2, uiNodeFactory.getApplyOnDeactivatedNodeAssertion());
            Updater.set(composer2, composedModifier, uiNodeFactory.getSetModifier());
            
            // Content runs between startReusableNode and endNode, so everything it emits becomes
            // children of this column.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
            composer.endNode();
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        
        return Unit.INSTANCE;
    }

    /**
     * Gives the sheet's content the navigation-bar insets limited to the sides from
     * InsetSides.getSheetSides(), bracketed by a replace group keyed 2013612666.
     */
    public static WindowInsets contentWindowInsets(Composer composer, int changed) {
        composer.startReplaceGroup(2013612666);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2013612666, changed, -1,
                "com.renvolix.smth.ui.TopicContentSheet.<anonymous> (TopicContentSheet.kt:22)");
        }
        WindowInsets insets = WindowInsetsKt.only(
            WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6),
            InsetSides.Companion.getSheetSides()
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return insets;
    }

    /**
     * Restart entry that replays TopicContentSheet with the stored arguments and ignores
     * updatedChanged. changed | 1 sets the force bit, so the defaults branch skips its group and
     * keeps the captured resolved values unless the defaults are invalid.
     */
    public static Unit updateTopicContentSheet(Function0<Unit> onDismissRequest,
                                               Modifier modifier,
                                               SheetState sheetState,
                                               Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content,
                                               int changed,
                                               int defaults,
                                               Composer composer,
                                               int updatedChanged) {
        TopicContentSheet(onDismissRequest, modifier, sheetState, content, composer,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same replay for TopicSheetHeader; there the force bit only feeds the skip test, because that
     * function has no defaults group.
     */
    public static Unit updateTopicSheetHeader(String title,
                                              Function0<Unit> onClose,
                                              boolean enabled,
                                              String closeDescription,
                                              int changed,
                                              int defaults,
                                              Composer composer,
                                              int updatedChanged) {
        TopicSheetHeader(title, onClose, enabled, closeDescription, composer,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
