/*
 * Holds the composable pieces of a user profile screen as static lambda fields, built once in the
 * static initializer. Each field wraps one static method of the class under a fixed integer key,
 * and that method passes the same key to traceEventStart. Every composable method follows one
 * pattern: null-check its scope receiver, ask ComposerCompat.shouldExecute whether to run, wrap
 * the body in optional trace start and end events, and otherwise call skipToGroupEnd.
 * profileSection nests loadingLambda inside a SharedViews card, while loadingPlaceholder builds
 * its row and column layout nodes directly on the composer. The instance getters return the shared
 * static fields.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

/**
 * Готовые Composable‑лямбды для экрана «Профиль пользователя».
 */
public final class UserProfileComposables {

    /**
     * Singleton through which the instance getters are reached. It holds no state of its own,
     * since every lambda field is static.
     */
    public static final UserProfileComposables INSTANCE = new UserProfileComposables();
    /**
     * Assigned only in the static initializer but not final, so any reassignment changes what the
     * getters and profileSection see.
     */
    public static ComposeFunction2<Composer, Integer, Unit> moreOptionsLambda;
    public static ComposeFunction2<Composer, Integer, Unit> retryBlacklistLambda;
    public static ComposeFunction3<RowScope, Composer, Integer, Unit> cancelLambda;
    public static ComposeFunction3<ColumnScope, Composer, Integer, Unit> loadingLambda;
    public static ComposeFunction3<SectionScope, Composer, Integer, Unit> profileSectionLambda;
    public static ComposeFunction3<RowScope, Composer, Integer, Unit> retryTextLambda;
    public static ComposeFunction3<SectionScope, Composer, Integer, Unit> recentActivityTitleLambda;
    public static ComposeFunction3<RowScope, Composer, Integer, Unit> retryLabelLambda;

    static {
        // Главные lambda‑композиции
        moreOptionsLambda = (ComposeFunction2<Composer, Integer, Unit>)
                (ComposeFunction2<Composer, Integer, Unit>) (
                        ComposableLambdas.composableLambda(
                                500330426, false,
                                (ComposeFunction2<Composer, Integer, Unit>) UserProfileComposables::moreOptionsButton
                        )
                );

        // As with every field here, the first argument equals the key the wrapped method passes to
        // traceEventStart (here -1306936642), and the second argument is false for all eight
        // fields.
        retryBlacklistLambda = (ComposeFunction2<Composer, Integer, Unit>) (ComposeFunction2<Composer, Integer, Unit>) (
                ComposableLambdas.composableLambda(
                        -1306936642, false,
                        (ComposeFunction2<Composer, Integer, Unit>) UserProfileComposables::retryBlacklistButton
                )
        );

        cancelLambda = (ComposeFunction3<RowScope, Composer, Integer, Unit>)
                (ComposeFunction3<RowScope, Composer, Integer, Unit>) (
                        ComposableLambdas.composableLambda(
                                -993229961, false,
                                (ComposeFunction3<RowScope, Composer, Integer, Unit>) UserProfileComposables::cancelButton
                        )
                );

        loadingLambda = (ComposeFunction3<ColumnScope, Composer, Integer, Unit>)
                (ComposeFunction3<ColumnScope, Composer, Integer, Unit>) (
                        ComposableLambdas.composableLambda(
                                -874735042, false,
                                (ComposeFunction3<ColumnScope, Composer, Integer, Unit>) UserProfileComposables::loadingPlaceholder
                        )
                );

        // profileSection reads the loadingLambda field each time it runs, so it uses whatever that
        // field holds at that moment.
        profileSectionLambda = (ComposeFunction3<SectionScope, Composer, Integer, Unit>)
                (ComposeFunction3<SectionScope, Composer, Integer, Unit>) (
                        ComposableLambdas.composableLambda(
                                1897613692, false,
                                (ComposeFunction3<SectionScope, Composer, Integer, Unit>) UserProfileComposables::profileSection
                        )
                );

        retryTextLambda = (ComposeFunction3<RowScope, Composer, Integer, Unit>)
                (ComposeFunction3<RowScope, Composer, Integer, Unit>) (
                        ComposableLambdas.composableLambda(
                                855500392, false,
                                (ComposeFunction3<RowScope, Composer, Integer, Unit>) UserProfileComposables::retryTextButton
                        )
                );

        recentActivityTitleLambda = (ComposeFunction3<SectionScope, Composer, Integer, Unit>)
                (ComposeFunction3<SectionScope, Composer, Integer, Unit>) (
                        ComposableLambdas.composableLambda(
                                1507057140, false,
                                (ComposeFunction3<SectionScope, Composer, Integer, Unit>) UserProfileComposables::recentActivityTitle
                        )
                );

        retryLabelLambda = (ComposeFunction3<RowScope, Composer, Integer, Unit>)
                (ComposeFunction3<RowScope, Composer, Integer, Unit>) (
                        ComposableLambdas.composableLambda(
                                420982091, false,
                                (ComposeFunction3<RowScope, Composer, Integer, Unit>) UserProfileComposables::retryLabel
                        )
                );
    }

    /**
     * Текст кнопки «Отмена».
     */
    public static Unit cancelButton(
            RowScope rowScope,
            Composer composer,
            int changed
    ) {
        // Calling getClass on the receiver throws NullPointerException when the scope is null. The
        // scope is not used otherwise.
        rowScope.getClass();

        // The run condition is (changed & 0x11) != 16. For example, changed = 16 gives 16 and so
        // false, while 17 and 0 give true. changed & 1 is passed separately. When shouldExecute
        // returns false, the body is skipped in the else branch.
        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            // The trace start and the trace end are each guarded by their own isTraceInProgress
            // check. With tracing off, the body runs with neither event.
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        -993229961, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$UserProfileScreenKt.lambda$-993229961.<anonymous> (UserProfileScreen.kt:108)"
                );
            }
            // Shows the fixed text, with every styling argument left at zero, null or false.
            TextKt.Text(
                    "取消",
                    null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null,
                    composer, 6, 0, 262142
            );
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            // Reached when shouldExecute returns false: the composer jumps past this group and
            // keeps what it emitted for it earlier.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Секция профиля – карточка‑заготовка.
     */
    public static Unit profileSection(
            SectionScope sectionScope,
            Composer composer,
            int changed
    ) {
        sectionScope.getClass();

        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        1897613692, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$UserProfileScreenKt.lambda$1897613692.<anonymous> (UserProfileScreen.kt:148)"
                );
            }
            // The loadingLambda field is the card content, so the card shows the loading
            // placeholder. The remaining card parameters are nulls, zeros and false.
            SharedViews.card(
                    null, null, null,
                    0.0F, false, 0.0F, 0.0F,
                    loadingLambda,
                    composer,
                    12582912, 127
            );
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Заголовок секции «最近动态».
     */
    public static Unit recentActivityTitle(
            SectionScope sectionScope,
            Composer composer,
            int changed
    ) {
        sectionScope.getClass();

        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        1507057140, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$UserProfileScreenKt.lambda$1507057140.<anonymous> (UserProfileScreen.kt:267)"
                );
            }
            // Unlike the plain labels, this text gets 12 dp padding, a 17 sp size and the heading
            // weight from TextWeight. Its trailing ints are also different: 1597494 and 262060
            // instead of 6 and 262142.
            TextKt.Text(
                    "最近动态",
                    PaddingKt.padding(
                            Modifier.Companion,
                            DpFactory.dp(12.0F)
                    ),
                    0L,
                    null,
                    TextUnitFactory.sp(17),
                    null,
                    TextWeight.Companion.getHeading(),
                    null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, null,
                    composer,
                    1597494, 0, 262060
            );
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Текст действия «重试加载黑名单».
     */
    public static Unit retryBlacklistButton(
            Composer composer,
            int changed
    ) {
        // With no scope parameter, the run condition is (changed & 3) != 2. For example, changed =
        // 2 gives false, while 0, 1 and 3 give true.
        if (ComposerCompat.shouldExecute(composer, (changed & 3) != 2, changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        -1306936642, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$UserProfileScreenKt.lambda$-1306936642.<anonymous> (UserProfileScreen.kt:81)"
                );
            }
            TextKt.Text(
                    "重试加载黑名单",
                    null, 0L, null, 0L, null, null, null,
                    0L, null, null,
                    0L, 0, false,
                    0, 0, null, null,
                    composer, 6, 0, 262142
            );
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Заглушка для состояния загрузки: круглый аватар и три полосы текста.
     */
    public static Unit loadingPlaceholder(
            ColumnScope columnScope,
            Composer composer,
            int changed
    ) {
        columnScope.getClass();

        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        -874735042, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$UserProfileScreenKt.lambda$-874735042.<anonymous> (UserProfileScreen.kt:149)"
                );
            }
            // Цвет заглушек берётся из локальной темы
            long placeholderColor = composer.consume(ThemeKt.getLocalColors()).getValue();
            // Each child modifier chain starts from this empty Modifier.Companion, so children do
            // not inherit the padding or semantics of the outer row modifier.
            Modifier.Companion modifierCompanion = Modifier.Companion;

            // The outer row fills the available width and gets 4 dp padding before its semantics
            // block is added.
            Modifier modifier = PaddingKt.padding(
                    SizeKt.fillMaxWidth(modifierCompanion, 0.0F, 1, null),
                    DpFactory.dp(4.0F)
            );
            // On first composition the slot holds the Empty marker, and only then is the
            // setLoadingSemantics reference stored. Later recompositions read back that same
            // stored function.
            Object rememberedModifier = composer.rememberedValue();
            if (rememberedModifier == Composer.Companion.getEmpty()) {
                rememberedModifier = (ComposeFunction1<SemanticsPropertyReceiver, Unit>)
                        (ComposeFunction1<SemanticsPropertyReceiver, Unit>) UserProfileComposables::setLoadingSemantics;
                composer.updateRememberedValue(rememberedModifier);
            }

            // Adds the remembered semantics block to the row modifier, which gives the whole row
            // the content description set in setLoadingSemantics.
            modifier = PropertyUtils.withToggleDefault(
                    modifier,
                    false,
                    (ComposeFunction1<SemanticsPropertyReceiver, Unit>) rememberedModifier,
                    1,
                    null
            );

            Arrangement arrangements = Arrangement.INSTANCE;
            // The row's children, the 72 dp avatar and the text column, are placed 14 dp apart.
            Arrangement.HorizontalOrVertical arrangement = arrangements.spacedBy(
                    DpFactory.dp(14.0F)
            );
            LayoutAlignment.Companion alignments = LayoutAlignment.Companion;
            // The measure policy is built from the spacing and the row item alignment. It is
            // written onto the row node by NodeUpdater below rather than passed to a Row call.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(
                    arrangement,
                    alignments.getRowItemsAlignment(),
                    composer,
                    54
            );

            // Строка: аватар + колонка с полосами
            int compositeKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(composer, 0));
            // The composite key hash, the current CompositionLocalMap and the materialized
            // modifier are all taken before the node is started, then written onto it right after.
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

            Modifier modifierWithMaterial = ComposedModifierKt.materialize(composer, modifier);

            UiNode.Companion nodeCompanion = UiNode.Companion;
            ComposeFunction0<UiNode> constructor = nodeCompanion.getConstructor();
            // When the composer has no applier, Composables.invalidApplierException is called
            // before any node is started.
            if (composer.getApplier() == null) {
                Composables.invalidApplierException();
            }
            // When getInserting is true (first composition), a new node is created from the
            // constructor. On recomposition, the existing node at this position is reused through
            // useNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Each NodeUpdater call writes one value through a setter supplied by the node
            // companion, in this order: measure policy, local map, key hash, a setReserved call on
            // the modifier setter, then the materialized modifier.
            Composer mutableComposer = NodeUpdater.from(composer);
            NodeUpdater.set(mutableComposer, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            NodeUpdater.set(mutableComposer, localMap, nodeCompanion.getSetDensity());
            NodeUpdater.setCompositeKeyHash(mutableComposer, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            NodeUpdater.setReserved(mutableComposer, nodeCompanion.getSetModifier());
            NodeUpdater.set(mutableComposer, modifierWithMaterial, nodeCompanion.getSetModifierValue());
            // Used only as the receiver of the weight call below, which needs a RowScope.
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

            // First row child: a 72 dp square filled with the theme color and clipped to a circle
            // shape.
            BoxKt.Box(
                    BackgroundKt.background(
                            SizeKt.size(modifierCompanion, DpFactory.dp(72.0F)),
                            placeholderColor,
                            ShapeFactory.circleShape()
                    ),
                    composer,
                    0
            );

            // Weight 1 on an empty Modifier lets the column take the row width that remains after
            // the avatar and the 14 dp gap.
            Modifier columnModifier = unnamed.RowScope.weight(rowScope, modifierCompanion, 1.0F, false, 2, null);
            // Stacks the three bars 10 dp apart, using the column item alignment.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                    arrangements.spacedBy(DpFactory.dp(10.0F)),
                    alignments.getColumnItemsAlignment(),
                    composer,
                    6
            );
            // Repeats the row's node setup for the nested column node, with the column's own key
            // hash, local map and materialized modifier.
            int columnKeyHash = Long.hashCode(Composables.currentCompositeKeyHash(composer, 0));
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materialize(composer, columnModifier);
            ComposeFunction0<UiNode> columnConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                Composables.invalidApplierException();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnComposer = NodeUpdater.from(composer);
            NodeUpdater.set(columnComposer, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            NodeUpdater.set(columnComposer, columnLocalMap, nodeCompanion.getSetDensity());
            NodeUpdater.setCompositeKeyHash(columnComposer, columnKeyHash, nodeCompanion.getSetCompositeKeyHash());
            NodeUpdater.setReserved(columnComposer, nodeCompanion.getSetModifier());
            NodeUpdater.set(columnComposer, columnMaterialized, nodeCompanion.getSetModifierValue());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            // The three bars share the placeholder color and 5 dp rounded corners. From top to
            // bottom they are 130 by 20 dp, 180 by 14 dp and 100 by 14 dp.
            BoxKt.Box(
                    BackgroundKt.background(
                            SizeKt.height(
                                    SizeKt.width(modifierCompanion, DpFactory.dp(130.0F)),
                                    DpFactory.dp(20.0F)
                            ),
                            placeholderColor,
                            ShapeFactory.roundedCornerShape(DpFactory.dp(5.0F))
                    ),
                    composer,
                    0
            );
            BoxKt.Box(
                    BackgroundKt.background(
                            SizeKt.height(
                                    SizeKt.width(modifierCompanion, DpFactory.dp(180.0F)),
                                    DpFactory.dp(14.0F)
                            ),
                            placeholderColor,
                            ShapeFactory.roundedCornerShape(DpFactory.dp(5.0F))
                    ),
                    composer,
                    0
            );
            BoxKt.Box(
                    BackgroundKt.background(
                            SizeKt.height(
                                    SizeKt.width(modifierCompanion, DpFactory.dp(100.0F)),
                                    DpFactory.dp(14.0F)
                            ),
                            placeholderColor,
                            ShapeFactory.roundedCornerShape(DpFactory.dp(5.0F))
                    ),
                    composer,
                    0
            );

            // The first endNode closes the column and the second closes the row, matching the two
            // startReusableNode calls in reverse order. Dropping either would leave a node open.
            composer.endNode();
            composer.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Текстовая строка «重试».
     */
    public static Unit retryLabel(
            RowScope rowScope,
            Composer composer,
            int changed
    ) {
        rowScope.getClass();

        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        420982091, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$UserProfileScreenKt.lambda$420982091.<anonymous> (UserProfileScreen.kt:286)"
                );
            }
            // The same plain text call as in cancelButton, differing only in the shown string.
            TextKt.Text(
                    "重试",
                    null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false,
                    0, 0, null, null,
                    composer, 6, 0, 262142
            );
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Иконка «更多操作».
     */
    public static Unit moreOptionsButton(
            Composer composer,
            int changed
    ) {
        if (ComposerCompat.shouldExecute(composer, (changed & 3) != 2, changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        500330426, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$UserProfileScreenKt.lambda$500330426.<anonymous> (UserProfileScreen.kt:79)"
                );
            }
            // The icon comes from MoreActionsIcon.get on IconSets.Default.INSTANCE, and the shown
            // string is the second argument. Reading a static field through a null-cast expression
            // resolves from the type, so no NullPointerException occurs.
            IconKt.Icon(
                    MoreActionsIcon.get(
                            ((IconSets.Default) null).INSTANCE
                    ),
                    "更多操作",
                    null,
                    0L,
                    composer,
                    48, 12
            );
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Задаёт content‑description для заглушки.
     */
    public static Unit setLoadingSemantics(SemanticsPropertyReceiver receiver) {
        // getClass on a null receiver throws NullPointerException before any property is set.
        receiver.getClass();
        // Sets the content description that loadingPlaceholder attaches to its whole row through
        // the remembered semantics block.
        SemanticsPropertiesKt.setContentDescription(receiver, "正在加载用户资料");
        return Unit.INSTANCE;
    }

    /**
     * Текстовая кнопка «重试».
     */
    public static Unit retryTextButton(
            RowScope rowScope,
            Composer composer,
            int changed
    ) {
        rowScope.getClass();

        if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                        855500392, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$UserProfileScreenKt.lambda$855500392.<anonymous> (UserProfileScreen.kt:170)"
                );
            }
            // Differs from retryLabel only in the explicit 14 sp size in the fifth argument and in
            // the trailing ints 24582 and 262126, in place of 6 and 262142.
            TextKt.Text(
                    "重试",
                    null, 0L, null, TextUnitFactory.sp(14),
                    null, null, null, 0L, null, null,
                    0L, 0, false,
                    0, 0, null, null,
                    composer, 24582, 0, 262126
            );
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Геттеры
    public final ComposeFunction2<Composer, Integer, Unit> getRetryBlacklistLambda() {
        // Each getter returns its static field at call time. The getters are instance methods,
        // reached through INSTANCE.
        return retryBlacklistLambda;
    }

    public final ComposeFunction3<ColumnScope, Composer, Integer, Unit> getLoadingLambda() {
        return loadingLambda;
    }

    public final ComposeFunction3<RowScope, Composer, Integer, Unit> getCancelLambda() {
        return cancelLambda;
    }

    public final ComposeFunction3<SectionScope, Composer, Integer, Unit> getRecentActivityTitleLambda() {
        return recentActivityTitleLambda;
    }

    public final ComposeFunction3<SectionScope, Composer, Integer, Unit> getProfileSectionLambda() {
        return profileSectionLambda;
    }

    public final ComposeFunction3<RowScope, Composer, Integer, Unit> getRetryLabelLambda() {
        return retryLabelLambda;
    }

    public final ComposeFunction2<Composer, Integer, Unit> getMoreOptionsLambda() {
        return moreOptionsLambda;
    }

    public final ComposeFunction3<RowScope, Composer, Integer, Unit> getRetryTextLambda() {
        return retryTextLambda;
    }
}
