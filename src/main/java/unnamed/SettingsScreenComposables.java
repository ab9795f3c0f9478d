/*
 * Holds the fixed Compose content of a settings screen as shared lambdas. Together they supply the
 * clear-cache dialog title, scrollable body and button labels, three section headers, a note on
 * automatic theme switching, a "Got it" label, and icons with descriptions for two entries. Each
 * static field wraps a static method through composableLambdaInstance, and the getters on INSTANCE
 * return those fields. Every body does the same steps: it asks the composer whether to run given
 * the $changed bits, opens a trace event if tracing is on, emits one Text or Icon, and closes the
 * trace; otherwise it skips the group. Their only state is the composer's: the theme colors they
 * consume and one remembered scroll state.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas of the settings screen, created once and shared by every composition.
 */
public final class SettingsScreenComposables {
    /**
     * Single instance through which callers reach the getters; the lambdas themselves live in
     * static fields, so all callers see the same objects.
     */
    public static final SettingsScreenComposables INSTANCE = new SettingsScreenComposables();

    /**
     * The integer passed first is also the key each body hands to traceEventStart, so a field and
     * its method are matched by that number. Changing one without the other breaks that pairing.
     */
    public static Function2<Composer, Integer, Unit> lambda$1652720924 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdas.composableLambdaInstance(1652720924, false, (Function2<Composer, Integer, Unit>) SettingsScreenComposables::lambda$1652720924$lambda$0);

    /**
     * RowScope-receiver lambdas serve as button content; the receiver is never used inside the
     * body.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda$461166421 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdas.composableLambdaInstance(461166421, false, (Function3<RowScope, Composer, Integer, Unit>) SettingsScreenComposables::lambda$461166421$lambda$1);

    public static Function3<RowScope, Composer, Integer, Unit> lambda$1323000023 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdas.composableLambdaInstance(1323000023, false, (Function3<RowScope, Composer, Integer, Unit>) SettingsScreenComposables::lambda$1323000023$lambda$2);

    public static Function2<Composer, Integer, Unit> lambda$2083637725 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdas.composableLambdaInstance(2083637725, false, (Function2<Composer, Integer, Unit>) SettingsScreenComposables::lambda$2083637725$lambda$3);

    /**
     * ListItemScope-receiver lambdas are list-item content; their bodies ignore the receiver as
     * well.
     */
    public static Function3<ListItemScope, Composer, Integer, Unit> lambda$_425356361 = (Function3<ListItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdas.composableLambdaInstance(-425356361, false, (Function3<ListItemScope, Composer, Integer, Unit>) SettingsScreenComposables::lambda$_425356361$lambda$4);

    public static Function3<ListItemScope, Composer, Integer, Unit> lambda$_1733589633 = (Function3<ListItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdas.composableLambdaInstance(-1733589633, false, (Function3<ListItemScope, Composer, Integer, Unit>) SettingsScreenComposables::lambda$_1733589633$lambda$5);

    public static Function3<ListItemScope, Composer, Integer, Unit> lambda$2127413982 = (Function3<ListItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdas.composableLambdaInstance(2127413982, false, (Function3<ListItemScope, Composer, Integer, Unit>) SettingsScreenComposables::lambda$2127413982$lambda$6);

    public static Function3<ListItemScope, Composer, Integer, Unit> lambda$1259486620 = (Function3<ListItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdas.composableLambdaInstance(1259486620, false, (Function3<ListItemScope, Composer, Integer, Unit>) SettingsScreenComposables::lambda$1259486620$lambda$7);

    public static Function2<Composer, Integer, Unit> lambda$1244519461 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdas.composableLambdaInstance(1244519461, false, (Function2<Composer, Integer, Unit>) SettingsScreenComposables::lambda$1244519461$lambda$9);

    public static Function2<Composer, Integer, Unit> lambda$1424343262 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdas.composableLambdaInstance(1424343262, false, (Function2<Composer, Integer, Unit>) SettingsScreenComposables::lambda$1424343262$lambda$10);

    public static Function3<RowScope, Composer, Integer, Unit> lambda$630125786 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdas.composableLambdaInstance(630125786, false, (Function3<RowScope, Composer, Integer, Unit>) SettingsScreenComposables::lambda$630125786$lambda$11);

    /**
     * Dialog title "Clear cache?". The skip test passes ($changed & 3) != 2. With $changed = 2 the
     * body is skipped and skipToGroupEnd keeps the previous output; with 0, 1 or 3 the text is
     * emitted again.
     */
    public static Unit lambda$1652720924$lambda$0(Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            // Trace start and end sit inside the same branch, so every started event is ended.
            // When no trace is running, the only cost is this check.
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1652720924, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$1652720924.<anonymous> (SettingsScreen.kt:51)");
            }
            $composer2 = $composer;
            // Mask 262142 sets bits 1 through 17, so only the text argument is supplied and every
            // other Text parameter takes its default.
            TextComposables.Text("清理缓存？", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            // Tells the composer to keep what this group emitted last time instead of rerunning
            // it.
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Clear". Function3 bodies test ($changed & 17) != 16, bits 0 and 4. For
     * example, 16 skips, while 0, 1 or 17 run.
     */
    public static Unit lambda$461166421$lambda$1(RowScope $this$TextButton, Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 17) != 16, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(461166421, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$461166421.<anonymous> (SettingsScreen.kt:53)");
            }
            $composer2 = $composer;
            TextComposables.Text("清理", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Cancel", using the same skip test as the other RowScope bodies.
     */
    public static Unit lambda$1323000023$lambda$2(RowScope $this$TextButton, Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 17) != 16, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1323000023, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$1323000023.<anonymous> (SettingsScreen.kt:54)");
            }
            $composer2 = $composer;
            TextComposables.Text("取消", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog body text listing what clearing removes (image cache, idle attachment preview temp
     * files, post detail and reply reading cache) and warning that reading positions reset.
     */
    public static Unit lambda$2083637725$lambda$3(Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(2083637725, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$2083637725.<anonymous> (SettingsScreen.kt:52)");
            }
            $composer2 = $composer;
            // The text sits in a vertically scrolling modifier, so a long message can scroll.
            // rememberScrollState starts at 0, and the position survives recompositions of this
            // lambda. Mask 262140 leaves bits 0 and 1 clear, so both the text and the modifier are
            // supplied.
            TextComposables.Text("将清理图片缓存、闲置附件预览临时文件，以及帖子详情和回复阅读缓存。\n\n帖子阅读位置也会清除，下次进入将从头开始。", ScrollKt.verticalScroll$default(Modifier.Companion, ScrollKt.rememberScrollState(0, $composer2, 0, 1), false, null, false, 14, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262140);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Section header "Theme settings".
     */
    public static Unit lambda$_425356361$lambda$4(ListItemScope $this$item, Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 17) != 16, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-425356361, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$-425356361.<anonymous> (SettingsScreen.kt:68)");
            }
            $composer2 = $composer;
            // The inner padding applies the standard spacing; in the outer call, mask 7 defaults
            // the first three values so only the fourth, 8 dp, is set. The color is read from the
            // LocalColors composition local, so headers follow the active theme. Mask 262056
            // leaves text, modifier, color, font size (17 sp) and weight (Medium) as the supplied
            // arguments.
            TextComposables.Text("主题设置", Modifiers.padding$default(Modifiers.padding(Modifier.Companion, Spacing.INSTANCE.getStandard(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, DpFactory.dp(8.0f), 7, null), $composer2.consume(ThemeKt.getLocalColors()).getPrimaryText(), null, TextUnitKt.getSp(17), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1597446, 0, 262056);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Note stating that the theme switches by device local time, day from 07:00 and night from
     * 19:00. Only the wording is here; nothing in this body performs the switch.
     */
    public static Unit lambda$_1733589633$lambda$5(ListItemScope $this$item, Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 17) != 16, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1733589633, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$-1733589633.<anonymous> (SettingsScreen.kt:81)");
            }
            $composer2 = $composer;
            // The inset is the standard spacing plus 12 dp, deeper than the headers. Mask 5
            // defaults the first and third values, keeping 8 dp and 20 dp as the second and
            // fourth. The note uses the secondary text color at 12 sp, and mask 262120 shows no
            // font weight is passed.
            TextComposables.Text("按设备当地时间自动切换：07:00 起使用日间主题，19:00 起使用夜间主题。", Modifiers.padding$default(Modifiers.padding(Modifier.Companion, DpFactory.dp(Spacing.INSTANCE.getStandard() + DpFactory.dp(12.0f)), 0.0f, 2, null), 0.0f, DpFactory.dp(8.0f), 0.0f, DpFactory.dp(20.0f), 5, null), $composer2.consume(ThemeKt.getLocalColors()).getSecondaryText(), null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 24582, 0, 262120);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Section header "Style settings", built exactly like the theme header.
     */
    public static Unit lambda$2127413982$lambda$6(ListItemScope $this$item, Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 17) != 16, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(2127413982, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$2127413982.<anonymous> (SettingsScreen.kt:86)");
            }
            $composer2 = $composer;
            TextComposables.Text("样式设置", Modifiers.padding$default(Modifiers.padding(Modifier.Companion, Spacing.INSTANCE.getStandard(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, DpFactory.dp(8.0f), 7, null), $composer2.consume(ThemeKt.getLocalColors()).getPrimaryText(), null, TextUnitKt.getSp(17), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1597446, 0, 262056);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Section header "Feature settings", the third header with the same padding, color, size and
     * weight.
     */
    public static Unit lambda$1259486620$lambda$7(ListItemScope $this$item, Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 17) != 16, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1259486620, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$1259486620.<anonymous> (SettingsScreen.kt:104)");
            }
            $composer2 = $composer;
            TextComposables.Text("功能设置", Modifiers.padding$default(Modifiers.padding(Modifier.Companion, Spacing.INSTANCE.getStandard(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, DpFactory.dp(8.0f), 7, null), $composer2.consume(ThemeKt.getLocalColors()).getPrimaryText(), null, TextUnitKt.getSp(17), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1597446, 0, 262056);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Icon for the entry that adjusts home page sections. It uses the shared settings-entry
     * vector, which is built once and then reused.
     */
    public static Unit lambda$1244519461$lambda$9(Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1244519461, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$1244519461.<anonymous> (SettingsScreen.kt:111)");
            }
            $composer2 = $composer;
            // The second argument is the accessibility description. Mask 12 sets bits 2 and 3, so
            // the two parameters after it take their defaults.
            IconComposables.Icon(SettingsEntryIcon.getSettingsEntryIcon(Icons.Mirrored.Solid.INSTANCE), "调整首页板块", null, 0L, $composer2, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The same settings-entry icon, here described as setting the top-ten section display.
     */
    public static Unit lambda$1424343262$lambda$10(Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1424343262, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$1424343262.<anonymous> (SettingsScreen.kt:137)");
            }
            $composer2 = $composer;
            IconComposables.Icon(SettingsEntryIcon.getSettingsEntryIcon(Icons.Mirrored.Solid.INSTANCE), "设置十大分区显示", null, 0L, $composer2, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Got it", with the same skip test and trace pairing as the other RowScope
     * bodies.
     */
    public static Unit lambda$630125786$lambda$11(RowScope $this$TextButton, Composer $composer, int $changed) {
        Composer $composer2;
        if (ComposerCompat.shouldExecute($composer, ($changed & 17) != 16, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(630125786, $changed, -1, "com.example.smth.ui.ComposableSingletons$SettingsScreenKt.lambda$630125786.<anonymous> (SettingsScreen.kt:267)");
            }
            $composer2 = $composer;
            TextComposables.Text("知道了", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static field unchanged, so repeated calls give the identical lambda
     * object.
     */
    public final Function3<ListItemScope, Composer, Integer, Unit> getLambda$_1733589633() {
        return lambda$_1733589633;
    }

    public final Function3<ListItemScope, Composer, Integer, Unit> getLambda$_425356361() {
        return lambda$_425356361;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1244519461() {
        return lambda$1244519461;
    }

    public final Function3<ListItemScope, Composer, Integer, Unit> getLambda$1259486620() {
        return lambda$1259486620;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1323000023() {
        return lambda$1323000023;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1424343262() {
        return lambda$1424343262;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1652720924() {
        return lambda$1652720924;
    }

    public final Function2<Composer, Integer, Unit> getLambda$2083637725() {
        return lambda$2083637725;
    }

    public final Function3<ListItemScope, Composer, Integer, Unit> getLambda$2127413982() {
        return lambda$2127413982;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$461166421() {
        return lambda$461166421;
    }

    /**
     * The last getter hands out the "Got it" button content.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$630125786() {
        return lambda$630125786;
    }
}
