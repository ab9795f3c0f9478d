/*
 * Draws the app's bottom navigation bar: four tabs and a quick-post button in the middle, built
 * with Compose. SMTHBottomBar reads the theme colors and derives the labels, icon sets and the
 * unread-message dot from AppState. It hands these to BottomBarContent as a composable lambda,
 * which a Surface renders. BottomBarContent emits a column holding a thin divider and a row of
 * five equal cells. Tab clicks go through selectTab to onTabClick with the tab number, and the
 * middle cell calls onQuickPost. restartSMTHBottomBar lets the composer re-run SMTHBottomBar for
 * its own scope, and the two semantics helpers set the spoken descriptions.
 */
package unnamed;

import com.renvolix.smth.AppState;
import java.util.List;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SMTHBottomBarKt {

    /**
     * Each parameter takes a two-bit slot in $changed: masks 6, 48 and 384 cover state, onTabClick
     * and onQuickPost, and bit 0 forces a re-run. A zero slot means the caller gave no answer, so
     * the composer is asked directly. It then writes 4, 32 or 256 when the value changed and 2, 16
     * or 128 when it did not.
     */
    @Composable
    public static final void SMTHBottomBar(
            AppState state,
            Function1<? super Integer, Unit> onTabClick,
            Function0<Unit> onQuickPost,
            Composer $composer,
            int $changed
    ) {
        int $dirty2 = $changed;
        // getClass throws NullPointerException on a null receiver, so these three calls reject
        // null arguments before any group is opened.
        state.getClass();
        onTabClick.getClass();
        onQuickPost.getClass();
        // The key opened here must stay paired with endRestartGroup below, on both the skip path
        // and the draw path, or the composer's group stack goes out of balance.
        Composer $composer3 = $composer.startRestartGroup(-1175047444);
        if (($changed & 6) == 0) {
            $dirty2 |= $composer3.changed(state) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty2 |= $composer3.changed(onTabClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer3.changed(onQuickPost) ? 256 : 128;
        }
        // 147 keeps the force bit and the three "unchanged" bits. If all three parameters report
        // unchanged and no force is set, $dirty2 & 147 is 2|16|128 = 146, so the first argument is
        // false. When shouldExecute returns false, the whole body is skipped.
        if (!ComposerCompat.shouldExecute($composer3, ($dirty2 & 147) != 146, $dirty2 & 1)) {
            $composer3.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1175047444, $dirty2, -1, "com.example.smth.ui.SMTHBottomBar (SMTHBottomBar.kt:39)");
            }
            // Reading the colors through the composition local ties this scope to theme changes,
            // so a new color set causes recomposition.
            SmthColors colors = $composer3.consume(SmthThemeKt.getLocalColors());
            // The quick-post pill uses the selected-header foreground in the terminal color scheme
            // and the soft accent otherwise; its pencil is the dark card on the terminal's bright
            // pill and the accent on the soft one.
            long circleColor = colors.isTerminal() ? colors.getHeaderSelectedForeground() : colors.getAccentSoft();
            long iconColor = colors.isTerminal() ? colors.getCard() : colors.getAccentValue();
            // The dot needs a logged-in account and unread messages, and is hidden while tab 2 is
            // selected. For example, with unread messages but the selected tab equal to 2,
            // showMsgDot is false.
            boolean showMsgDot = state.getAccount().isLoggedIn() && state.getSelectedTab() != 2 && state.hasUnreadMessages();
            // Entries are indexed by tab number 0 to 3. Only the fourth label depends on the
            // state, taking its first text for any login state other than LOGGED_OUT.
            List labels = CollectionsKt.listOf(new String[]{"首页", "版面", "消息", state.getLoginState() != LoginState.LOGGED_OUT ? "我的" : "未登录"});
            // Both icon lists follow the same 0 to 3 order as the labels, so one tab number picks
            // the label, the filled icon and the outlined icon.
            List selectedIcons = CollectionsKt.listOf(new ImageVector[]{HomeKt.getHome(Icons.Filled.INSTANCE), BoardKt.getBoard(Icons.Filled.INSTANCE), MessageKt.getMessage(Icons.AutoMirrored.Filled.INSTANCE), MineKt.getMine(Icons.Filled.INSTANCE)});
            List unselectedIcons = CollectionsKt.listOf(new ImageVector[]{HomeOutlinedKt.getHomeOutlined(Icons.Outlined.INSTANCE), BoardOutlinedKt.getBoardOutlined(Icons.Outlined.INSTANCE), MessageOutlinedKt.getMessageOutlined(Icons.AutoMirrored.Outlined.INSTANCE), MineOutlinedKt.getMineOutlined(Icons.Outlined.INSTANCE)});
            long background = colors.getBottomBarBackground();
            // The key -865292025 is the same one BottomBarContent uses for its trace event. Every
            // derived value is captured here so that the content lambda reads no AppState fields
            // of its own apart from the selected tab and account.
            Function2 content = (Function2) ComposableLambdaKt.composableLambda(-865292025, true, (Function2<Composer, Integer, Unit>) (p1, p2) -> { return BottomBarContent(colors, onQuickPost, state, labels, showMsgDot, onTabClick, circleColor, iconColor, selectedIcons, unselectedIcons, p1, p2); }, $composer3, 54);
            SurfaceKt.Surface(null, null, background, 0L, 0.0f, 0.0f, null, content, $composer3, 12582912, 123);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the composer may need to re-run this function later. The lambda
        // keeps the original arguments and the original $changed for that re-run.
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((p1, p2) -> { return restartSMTHBottomBar(state, onTabClick, onQuickPost, $changed, p1, p2); });
        }
    }

    /**
     * ORing 1 sets bit 0, the same bit that is passed to shouldExecute as $dirty2 & 1. This makes
     * the re-run a forced one rather than one that could be skipped as unchanged.
     */
    public static Unit restartSMTHBottomBar(AppState $state, Function1 $onTabClick, Function0 $onQuickPost, int $changed, Composer $composer, int $force) {
        SMTHBottomBar($state, $onTabClick, $onQuickPost, $composer, ChangedFlagsHelper.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Receives every value precomputed by SMTHBottomBar. Bit 0 of $force is the force bit, and a
     * value of 2 in bits 0–1 marks the call as skippable.
     */
    public static Unit BottomBarContent(SmthColors $colors, Function0 $onQuickPost, AppState $state, List $labels, boolean $showMsgDot, Function1 $onTabClick, long $circleColor, long $iconColor, List $selectedIcons, List $unselectedIcons, Composer $composer, int $force) {
        if (ComposerCompat.shouldExecute($composer, ($force & 3) != 2, $force & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-865292025, $force, -1, "com.example.smth.ui.SMTHBottomBar.<anonymous> (SMTHBottomBar.kt:51)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The test tag lets UI tests find the whole bar. The column fills the width so the
            // divider and the row span the screen.
            Modifier columnModifier = TestTagKt.testTag(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), "bottom-navigation");
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // The column aligns its children from the top and the start. The divider is therefore
            // drawn above the tab row.
            MeasurePolicy columnPolicy = ColumnKt.columnPolicy(top, alignment.getStart(), $composer, 0);
            int columnHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer, 0));
            CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
            ComposeUiNode.Factory factory = ComposeUiNode.FACTORY;
            Function0<ComposeUiNode> columnConstructor = factory.getConstructor();
            // Each node emission checks for an applier first. It then either creates a new layout
            // node while inserting, or reuses the existing one on recomposition.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The node opened here is the outer column. It is closed by the last endNode at the
            // end of the method, after the row's.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(columnConstructor);
            } else {
                $composer.useNode();
            }
            // The updater writes the measure policy, the locals, the key hash and the modifier
            // onto the node. The same five-step sequence repeats for every node below.
            Composer columnUpdater = ComposerUpdater.wrap($composer);
            ComposerUpdater.setValue(columnUpdater, columnPolicy, factory.getSetMeasurePolicy());
            ComposerUpdater.setValue(columnUpdater, columnLocals, factory.getSetCompositionLocalMap());
            ComposerUpdater.setCompositeKeyHash(columnUpdater, columnHash, factory.getSetCompositeKeyHash());
            ComposerUpdater.setBlock(columnUpdater, factory.getSetResolvedCompositionLocals());
            ComposerUpdater.setValue(columnUpdater, columnMaterialized, factory.getSetModifier());
            ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;
            // The divider is a full-width strip 0.5 dp high, filled with the accent color at 8%
            // alpha.
            BoxKt.Box(BackgroundKt.background$default(SizeKt.height(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), Dp.constructorImpl(0.5f)),
                    ColorValue.copy$default($colors.getAccentValue(), 0.08f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), $composer, 0);
            // The row is padded by the bottom navigation-bar inset and fixed at 62 dp tall.
            // selectableGroup groups the selectable tabs for accessibility services.
            Modifier rowModifier = SelectableGroupKt.selectableGroup(SizeKt.height(WindowInsetsPaddingKt.windowInsetsPadding(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null),
                    WindowInsetsKt.only(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, $composer, 6), WindowInsetsSides.Companion.getBottom())),
                    Dp.constructorImpl(62.0f)));
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            // Children start at the left and are centered vertically. The equal weight 1 on every
            // cell splits the width into five equal parts.
            MeasurePolicy measurePolicy$iv = RowKt.rowPolicy(arrangement.getStart(), centerVertically, $composer, 48);
            int rowHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer, 0));
            CompositionLocalMap localMap$iv$iv = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            Function0<ComposeUiNode> factory$iv$iv2 = factory.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv2);
            } else {
                $composer.useNode();
            }
            Composer rowUpdater = ComposerUpdater.wrap($composer);
            ComposerUpdater.setValue(rowUpdater, measurePolicy$iv, factory.getSetMeasurePolicy());
            ComposerUpdater.setValue(rowUpdater, localMap$iv$iv, factory.getSetCompositionLocalMap());
            ComposerUpdater.setCompositeKeyHash(rowUpdater, rowHash, factory.getSetCompositeKeyHash());
            ComposerUpdater.setBlock(rowUpdater, factory.getSetResolvedCompositionLocals());
            ComposerUpdater.setValue(rowUpdater, rowMaterialized, factory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // This group wraps the whole loop and pairs with the endReplaceableGroup that follows
            // it.
            $composer.startReplaceableGroup(-603728112);
            // A null entry marks the quick-post button placed between the tabs.
            for (Integer tab : CollectionsKt.listOf(new Integer[]{0, 1, null, 2, 3})) {
                if (tab == null) {
                    // The quick-post and tab branches use different group keys. This lets the
                    // composer tell the two kinds of cell apart when it matches groups across
                    // recompositions.
                    $composer.startReplaceableGroup(542072107);
                    Modifier.Companion itemCompanion = Modifier.Companion;
                    // The cell takes weight 1 and the full row height, so the whole cell is
                    // clickable with a button role and calls onQuickPost.
                    Modifier clickable = ClickableKt.clickable$default(SizeKt.fillMaxHeight$default(WeightKt.weight$default(rowScope, itemCompanion, 1.0f, false, 2, null), 0.0f, 1, null), false, null,
                            Role.box(Role.Companion.getButton()), null, $onQuickPost, 11, null);
                    // The semantics lambda captures nothing, so it is stored once on the first
                    // composition and reused afterwards.
                    Object value$iv$iv$iv = $composer.rememberedValue();
                    if (value$iv$iv$iv == Composer.Companion.getEmpty()) {
                        value$iv$iv$iv = (Function1<SemanticsPropertyReceiver, Unit>) SMTHBottomBarKt::quickPostSemantics;
                        $composer.updateRememberedValue(value$iv$iv$iv);
                    }
                    // The tag "bottom-compose" marks the quick-post cell for tests.
                    Modifier modifier4 = TestTagKt.testTag(SemanticsModifierKt.semantics$default(clickable, false, (Function1) value$iv$iv$iv, 1, null), "bottom-compose");
                    Alignment.Companion itemAlignment = Alignment.Companion;
                    MeasurePolicy outerBoxPolicy = BoxKt.boxPolicy(itemAlignment.getCenter(), false);
                    int outerBoxHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer, 0));
                    CompositionLocalMap localMap$iv$iv2 = $composer.getCurrentCompositionLocalMap();
                    Modifier outerBoxMaterialized = ComposedModifierKt.materializeModifier($composer, modifier4);
                    Function0<ComposeUiNode> factory$iv$iv3 = factory.getConstructor();
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(factory$iv$iv3);
                    } else {
                        $composer.useNode();
                    }
                    Composer outerBoxUpdater = ComposerUpdater.wrap($composer);
                    ComposerUpdater.setValue(outerBoxUpdater, outerBoxPolicy, factory.getSetMeasurePolicy());
                    ComposerUpdater.setValue(outerBoxUpdater, localMap$iv$iv2, factory.getSetCompositionLocalMap());
                    ComposerUpdater.setCompositeKeyHash(outerBoxUpdater, outerBoxHash, factory.getSetCompositeKeyHash());
                    ComposerUpdater.setBlock(outerBoxUpdater, factory.getSetResolvedCompositionLocals());
                    ComposerUpdater.setValue(outerBoxUpdater, outerBoxMaterialized, factory.getSetModifier());
                    BoxScopeInstance outerBoxScope = BoxScopeInstance.INSTANCE;
                    // The visible button is a 48 by 38 dp pill with 18 dp corners, filled with
                    // circleColor and centered in its cell.
                    Modifier modifier5 = BackgroundKt.background$default(ClipKt.clip(SizeKt.size(itemCompanion, Dp.constructorImpl(48.0f), Dp.constructorImpl(38.0f)),
                            RoundedCornerShapeKt.roundedCornerShape(Dp.constructorImpl(18.0f))), $circleColor, null, 2, null);
                    MeasurePolicy measurePolicy = BoxKt.boxPolicy(itemAlignment.getCenter(), false);
                    int innerBoxHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer, 0));
                    CompositionLocalMap localMap$iv$iv3 = $composer.getCurrentCompositionLocalMap();
                    Modifier innerBoxMaterialized = ComposedModifierKt.materializeModifier($composer, modifier5);
                    Function0<ComposeUiNode> factory$iv$iv4 = factory.getConstructor();
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(factory$iv$iv4);
                    } else {
                        $composer.useNode();
                    }
                    Composer innerBoxUpdater = ComposerUpdater.wrap($composer);
                    ComposerUpdater.setValue(innerBoxUpdater, measurePolicy, factory.getSetMeasurePolicy());
                    ComposerUpdater.setValue(innerBoxUpdater, localMap$iv$iv3, factory.getSetCompositionLocalMap());
                    ComposerUpdater.setCompositeKeyHash(innerBoxUpdater, innerBoxHash, factory.getSetCompositeKeyHash());
                    ComposerUpdater.setBlock(innerBoxUpdater, factory.getSetResolvedCompositionLocals());
                    ComposerUpdater.setValue(innerBoxUpdater, innerBoxMaterialized, factory.getSetModifier());
                    // The 29 dp icon is drawn in iconColor. It has a null content description
                    // because the description comes from the cell's semantics.
                    ImageKt.Icon(QuickPostIconKt.getQuickPost(Icons.Outlined.INSTANCE), null, SizeKt.size(itemCompanion, Dp.constructorImpl(29.0f)), $iconColor, $composer, 432, 0);
                    // The first endNode closes the inner pill box and the second closes the outer
                    // cell box, in reverse of the order they were opened.
                    $composer.endNode();
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                } else {
                    $composer.startReplaceableGroup(542859290);
                    // A tab is selected when its number equals state.getSelectedTab(). Its icon
                    // and label then use the accent color, while the others use the muted color.
                    boolean selected = $state.getSelectedTab() == tab.intValue();
                    long color = selected ? $colors.getAccentValue() : $colors.getMutedValue();
                    int index = tab;
                    // The suffix is added only to the message tab while the dot is shown. The
                    // spoken label then mentions unread messages, while the visible text stays the
                    // plain label.
                    String badge = (index == 2 && $showMsgDot) ? "，有未读消息" : "";
                    // The tab number indexes labels directly, which relies on the loop supplying
                    // only 0 to 3 outside the null slot.
                    String label = $labels.get(tab) + badge;
                    Modifier.Companion itemCompanion = Modifier.Companion;
                    Modifier modifier$iv = SizeKt.fillMaxHeight$default(WeightKt.weight$default(rowScope, itemCompanion, 1.0f, false, 2, null), 0.0f, 1, null);
                    Role tabRole = Role.box(Role.Companion.getTab());
                    // The click lambda is rebuilt only when onTabClick or the tab value changes.
                    // Otherwise the remembered one is reused, which keeps the modifier stable
                    // between recompositions.
                    boolean clickChanged = $composer.changedInstance($onTabClick) | $composer.changedInstance(tab);
                    Object onClick = $composer.rememberedValue();
                    if (clickChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = (Function0<Unit>) () -> selectTab($onTabClick, tab);
                        $composer.updateRememberedValue(onClick);
                    }
                    // selectable reports the selected state with the Tab role and calls onClick,
                    // which passes this tab's number to onTabClick.
                    Modifier semantics = SelectableKt.selectable$default(modifier$iv, selected, false, tabRole, null, (Function0) onClick, 10, null);
                    // The description lambda is keyed on the label text. When the unread suffix
                    // appears or disappears, a new lambda with the new text is stored.
                    boolean labelChanged = $composer.changedInstance(label);
                    Object value$iv$iv$iv2 = $composer.rememberedValue();
                    if (labelChanged || value$iv$iv$iv2 == Composer.Companion.getEmpty()) {
                        value$iv$iv$iv2 = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> tabSemantics(label, receiver);
                        $composer.updateRememberedValue(value$iv$iv$iv2);
                    }
                    // Each tab gets its own tag, for example "bottom-tab-2" for the message tab.
                    Modifier tabModifier = TestTagKt.testTag(SemanticsModifierKt.semantics$default(semantics, false, (Function1) value$iv$iv$iv2, 1, null), "bottom-tab-" + tab);
                    Alignment.Companion itemAlignment = Alignment.Companion;
                    Alignment.Horizontal centerHorizontally$iv$iv = itemAlignment.getCenterHorizontally();
                    // Inside the cell, the icon box and the label stack vertically, centered, with
                    // 3 dp between them.
                    MeasurePolicy measurePolicy2 = ColumnKt.columnPolicy(Arrangement.INSTANCE.spacedBy(Dp.constructorImpl(3.0f), itemAlignment.getCenterVertically()), centerHorizontally$iv$iv, $composer, 54);
                    int tabHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer, 0));
                    CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
                    Modifier tabMaterialized = ComposedModifierKt.materializeModifier($composer, tabModifier);
                    Function0<ComposeUiNode> factory$iv3 = factory.getConstructor();
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(factory$iv3);
                    } else {
                        $composer.useNode();
                    }
                    Composer tabUpdater = ComposerUpdater.wrap($composer);
                    ComposerUpdater.setValue(tabUpdater, measurePolicy2, factory.getSetMeasurePolicy());
                    ComposerUpdater.setValue(tabUpdater, localMap$iv, factory.getSetCompositionLocalMap());
                    ComposerUpdater.setCompositeKeyHash(tabUpdater, tabHash, factory.getSetCompositeKeyHash());
                    ComposerUpdater.setBlock(tabUpdater, factory.getSetResolvedCompositionLocals());
                    ComposerUpdater.setValue(tabUpdater, tabMaterialized, factory.getSetModifier());
                    ColumnScopeInstance tabColumnScope = ColumnScopeInstance.INSTANCE;
                    // The fixed 28 dp box holds either the tab icon or the avatar, with the
                    // message dot placed on top of it.
                    Modifier iconBoxModifier = SizeKt.size(itemCompanion, Dp.constructorImpl(28.0f));
                    MeasurePolicy iconBoxPolicy = BoxKt.boxPolicy(itemAlignment.getCenter(), false);
                    int iconBoxHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer, 0));
                    CompositionLocalMap iconBoxLocals = $composer.getCurrentCompositionLocalMap();
                    Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier($composer, iconBoxModifier);
                    Function0<ComposeUiNode> iconBoxConstructor = factory.getConstructor();
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(iconBoxConstructor);
                    } else {
                        $composer.useNode();
                    }
                    Composer iconBoxUpdater = ComposerUpdater.wrap($composer);
                    ComposerUpdater.setValue(iconBoxUpdater, iconBoxPolicy, factory.getSetMeasurePolicy());
                    ComposerUpdater.setValue(iconBoxUpdater, iconBoxLocals, factory.getSetCompositionLocalMap());
                    ComposerUpdater.setCompositeKeyHash(iconBoxUpdater, iconBoxHash, factory.getSetCompositeKeyHash());
                    ComposerUpdater.setBlock(iconBoxUpdater, factory.getSetResolvedCompositionLocals());
                    ComposerUpdater.setValue(iconBoxUpdater, iconBoxMaterialized, factory.getSetModifier());
                    BoxScope iconBoxScope = BoxScopeInstance.INSTANCE;
                    Integer tabIndex;
                    // The account tab of a logged-in user shows the avatar instead of an icon.
                    // When there is no user or no avatar, an empty string is passed.
                    if (tab.intValue() == 3 && $state.getAccount().isLoggedIn()) {
                        $composer.startReplaceableGroup(-992035301);
                        AccountProfile user = $state.getAccount().getUser();
                        String description = user != null ? user.getAvatar() : null;
                        if (description == null) {
                            description = "";
                        }
                        Modifier modifier6 = TestTagKt.testTag(ClipKt.clip(SizeKt.fillMaxSize$default(itemCompanion, 0.0f, 1, null), RoundedCornerShapeKt.circle()), "bottom-account-avatar");
                        Integer defaultResId$iv = ResourceIds.Drawable.defaultAvatar;
                        // This flag is true only in the HALF_LOGGED_IN state and is passed to
                        // userAvatar along with the default avatar resource.
                        boolean logged$iv = $state.getLoginState() == LoginState.HALF_LOGGED_IN;
                        tabIndex = tab;
                        SharedViews.userAvatar(description, modifier6, null, null, null, 0L, defaultResId$iv, logged$iv, $composer, 0, 60);
                        $composer.endReplaceableGroup();
                    } else {
                        tabIndex = tab;
                        $composer.startReplaceableGroup(-991544478);
                        // The icon is taken from the filled list when the tab is selected and from
                        // the outlined list otherwise, both indexed by the tab number.
                        ImageKt.Icon(selected ? (ImageVector) $selectedIcons.get(tabIndex.intValue()) : (ImageVector) $unselectedIcons.get(tabIndex.intValue()), null,
                                SizeKt.size(itemCompanion, Dp.constructorImpl(27.0f)), color, $composer, 432, 0);
                        $composer.endReplaceableGroup();
                    }
                    // When there is no dot, the else branch opens an empty group. This way the
                    // single endReplaceableGroup after the if/else balances both branches.
                    if (tabIndex.intValue() == 2 && $showMsgDot) {
                        $composer.startReplaceableGroup(-991279459);
                        // The 7 dp dot is aligned to the box's top-end corner with 2 dp of
                        // horizontal padding.
                        Modifier modifier7 = SizeKt.size(pag.i(PaddingKt.padding(iconBoxScope.align(itemCompanion, itemAlignment.getTopEnd()), Dp.constructorImpl(2.0f), 0.0f), 0.0f, Dp.constructorImpl(-1.0f)), Dp.constructorImpl(7.0f));
                        ColorValue dotColor = $colors.getNotificationDotColor();
                        // When the theme gives no dot color, a fixed ARGB value is used instead.
                        // The dot is circular and tagged "bottom-message-dot" for tests.
                        BoxKt.Box(TestTagKt.testTag(BackgroundKt.background(modifier7, dotColor != null ? dotColor.unbox() : ColorFactory.fromArgb(4293930552L), RoundedCornerShapeKt.circle()),
                                "bottom-message-dot"), $composer, 0);
                    } else {
                        $composer.startReplaceableGroup(-996795475);
                    }
                    $composer.endReplaceableGroup();
                    // Closing the icon box here makes the label text a sibling of the box inside
                    // the tab column, rather than a child of the box.
                    $composer.endNode();
                    // The visible text is read from labels without the unread suffix, which only
                    // goes into the content description.
                    String str = (String) $labels.get(tabIndex);
                    long fontSize = TextUnitKt.sp(11);
                    long lineHeight = TextUnitKt.sp(14);
                    FontWeight.Companion fontWeights = FontWeight.Companion;
                    // The label is 11 sp with a 14 sp line height and shares the icon's color. It
                    // is bold only for the selected tab.
                    TextKt.Text(str, null, color, null, fontSize, null, selected ? fontWeights.getBold() : fontWeights.getNormal(), null, 0L, null, null, lineHeight, 0, false, 1, 0,
                            null, null, $composer, 24576, 24624, 243626);
                    // This endNode closes the tab column, and the next call closes this tab's
                    // branch group.
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                }
            }
            // These three closings undo, in reverse order, the loop group, the row node and the
            // outer column node opened above.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skippable call with no force bit, the previously emitted bar is kept as it is.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The quick-post cell's spoken description is fixed text, since the cell has no visible label.
     */
    public static Unit quickPostSemantics(SemanticsPropertyReceiver $this$semantics) {
        $this$semantics.getClass();
        SemanticsPropertiesKt.setContentDescription($this$semantics, "快捷发帖");
        return Unit.INSTANCE;
    }

    /**
     * Sets the tab's content description to the label text, which includes the unread suffix when
     * present.
     */
    public static Unit tabSemantics(String $label, SemanticsPropertyReceiver $this$semantics) {
        $this$semantics.getClass();
        SemanticsPropertiesKt.setContentDescription($this$semantics, $label);
        return Unit.INSTANCE;
    }

    /**
     * Passes the tab number, boxed as an Integer, to the caller's onTabClick.
     */
    public static Unit selectTab(Function1 $onTabClick, Integer $index) {
        $onTabClick.invoke($index);
        return Unit.INSTANCE;
    }
}
