/*
 * Holds ready-made composable lambdas for a board screen: six draw one icon each and four draw one
 * text label each. Each static field wraps one render method with composableLambdaInstance, keyed
 * by the same number that the method later passes to traceEventStart. The instance getters only
 * return those fields. Every render method follows one pattern: it asks
 * ComposerCompat.shouldExecute whether to run, emits its single element between optional trace
 * start and end calls, otherwise skips the group, and returns Unit so it fits Function2<Composer,
 * Integer, Unit>.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The lambdas are reachable both as static fields and, through the INSTANCE singleton, as instance
 * getters, and both routes read the same static fields.
 */
public final class BoardScreenComposables {
    public static final BoardScreenComposables INSTANCE = new BoardScreenComposables();

    /**
     * The fields are public and not final, so any reassignment is seen by the matching getter. The
     * false argument creates each instance untracked. The integer key is repeated in the render
     * method's traceEventStart call, so change both together. The cast through the raw Function2
     * stores the library's lambda type under the Unit-returning field type; it is unchecked and
     * does no conversion at run time.
     */
    public static Function2<Composer, Integer, Unit> moreActionsIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-547688052, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderBoardMoreActions);
    public static Function2<Composer, Integer, Unit> refreshFavoriteText = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1828063376, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderRefreshFavoriteState);
    public static Function2<Composer, Integer, Unit> iconAtLine40 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(296703507, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderIconAtLine40);
    public static Function2<Composer, Integer, Unit> searchBoardText = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-338752660, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderSearchBoardText);
    public static Function2<Composer, Integer, Unit> iconAtLine42 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-301757457, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderIconAtLine42);
    public static Function2<Composer, Integer, Unit> viewModeratorsText = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-260631571, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderViewModeratorsText);
    public static Function2<Composer, Integer, Unit> iconAtLine45 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-223636368, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderIconAtLine45);
    public static Function2<Composer, Integer, Unit> viewTopText = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-182510482, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderViewTopText);
    public static Function2<Composer, Integer, Unit> iconAtLine49 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-145515279, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderIconAtLine49);
    public static Function2<Composer, Integer, Unit> iconAtLine58 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-67394190, false, (Function2<Composer, Integer, Unit>) BoardScreenComposables::renderIconAtLine58);

    /**
     * Like every getter below, this returns the field's current reference, so all callers share
     * one lambda instance.
     */
    public final Function2<Composer, Integer, Unit> getMoreActionsIcon() {
        return moreActionsIcon;
    }

    public final Function2<Composer, Integer, Unit> getRefreshFavoriteText() {
        return refreshFavoriteText;
    }

    public final Function2<Composer, Integer, Unit> getIconAtLine40() {
        return iconAtLine40;
    }

    public final Function2<Composer, Integer, Unit> getSearchBoardText() {
        return searchBoardText;
    }

    public final Function2<Composer, Integer, Unit> getIconAtLine42() {
        return iconAtLine42;
    }

    public final Function2<Composer, Integer, Unit> getViewModeratorsText() {
        return viewModeratorsText;
    }

    public final Function2<Composer, Integer, Unit> getIconAtLine45() {
        return iconAtLine45;
    }

    public final Function2<Composer, Integer, Unit> getViewTopText() {
        return viewTopText;
    }

    public final Function2<Composer, Integer, Unit> getIconAtLine49() {
        return iconAtLine49;
    }

    public final Function2<Composer, Integer, Unit> getIconAtLine58() {
        return iconAtLine58;
    }

    /**
     * Draws the board's more-actions icon. It is the only icon method here that passes a content
     * description: the Chinese label for more board actions. The other five pass null.
     */
    public static Unit renderBoardMoreActions(Composer $composer, int $startParam) {
        // The first flag is false only when the low two bits of $startParam equal 2. For example,
        // 2 or 6 give false, while 0, 1 and 3 give true. The low bit is passed separately as the
        // second argument. When shouldExecute returns false, skipToGroupEnd skips this group and
        // keeps what was composed before.
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            // Tracing is checked once before the start call and again before the end call, so no
            // trace work is done while tracing is off. The label string only names this lambda
            // inside traces.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-547688052, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$-547688052.<anonymous> (BoardScreen.kt:33)");
            }
            // The image comes from b1f.a applied to Icons.c.a. Changing the icon means changing
            // only that call. The null modifier, 0L tint and trailing integers are passed through
            // unchanged.
            IconKt.Icon(b1f.a(Icons.c.a), "版面更多操作", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // Both branches return Unit.INSTANCE because the Function2 type needs a value even though
        // nothing is produced.
        return Unit.INSTANCE;
    }

    /**
     * Shows the label for refreshing the favorite state, rendered as plain text with Text.
     */
    public static Unit renderRefreshFavoriteState(Composer $composer, int $startParam) {
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1828063376, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$1828063376.<anonymous> (BoardScreen.kt:40)");
            }
            // Only the first argument carries content. The long run of null and zero arguments
            // keeps every later parameter in its position, so a new label changes the string alone
            // and leaves the rest untouched.
            TextKt.Text("刷新收藏状态", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the icon built by y7j.a from Icons.c.a with no content description, using the same
     * skip and trace pattern as above.
     */
    public static Unit renderIconAtLine40(Composer $composer, int $startParam) {
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(296703507, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$296703507.<anonymous> (BoardScreen.kt:40)");
            }
            IconKt.Icon(y7j.a(Icons.c.a), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the label for searching within this board. Apart from its string and trace key, it is
     * the same as the other three text methods.
     */
    public static Unit renderSearchBoardText(Composer $composer, int $startParam) {
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-338752660, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$-338752660.<anonymous> (BoardScreen.kt:42)");
            }
            TextKt.Text("搜索本版", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the icon built by nqk.a with a null description. It differs from its neighbors only in
     * the icon factory and the key.
     */
    public static Unit renderIconAtLine42(Composer $composer, int $startParam) {
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-301757457, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$-301757457.<anonymous> (BoardScreen.kt:42)");
            }
            IconKt.Icon(nqk.a(Icons.c.a), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the label for viewing the board's moderators as plain text.
     */
    public static Unit renderViewModeratorsText(Composer $composer, int $startParam) {
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-260631571, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$-260631571.<anonymous> (BoardScreen.kt:44)");
            }
            TextKt.Text("查看版主", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the icon built by y3h.a with no content description.
     */
    public static Unit renderIconAtLine45(Composer $composer, int $startParam) {
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-223636368, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$-223636368.<anonymous> (BoardScreen.kt:45)");
            }
            IconKt.Icon(y3h.a(Icons.c.a), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the label for viewing pinned posts. It is the last of the four text lambdas, which all
     * share the same Text argument layout.
     */
    public static Unit renderViewTopText(Composer $composer, int $startParam) {
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-182510482, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$-182510482.<anonymous> (BoardScreen.kt:48)");
            }
            TextKt.Text("查看置顶", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the icon built by noi.a with a null description.
     */
    public static Unit renderIconAtLine49(Composer $composer, int $startParam) {
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-145515279, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$-145515279.<anonymous> (BoardScreen.kt:49)");
            }
            IconKt.Icon(noi.a(Icons.c.a), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the icon built by ggc.a. Like every icon here except the more-actions one, it carries
     * no content description.
     */
    public static Unit renderIconAtLine58(Composer $composer, int $startParam) {
        if (ComposerCompat.shouldExecute($composer, ($startParam & 3) != 2, $startParam & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-67394190, $startParam, -1, "com.example.smth.ui.ComposableSingletons$BoardScreenKt.lambda$-67394190.<anonymous> (BoardScreen.kt:58)");
            }
            IconKt.Icon(ggc.a(Icons.c.a), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
