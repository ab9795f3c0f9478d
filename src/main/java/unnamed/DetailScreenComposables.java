/*
 * Holds the fixed Compose content blocks for a post detail screen's action menu. There are text
 * labels for share, repost, switch to WEB mode, open web page, edit, delete and report, their
 * icons, one extra icon, and a more-actions icon that carries a description string. Each static
 * field wraps one static render method in a composableLambdaInstance, created once at class load
 * under a numeric key. Every render method has the same shape: it gates on the $changed bits
 * through ComposerCompat.shouldExecute, wraps its single UI call in trace events under that same
 * key, or else skips to the group end. Getters on the singleton INSTANCE return the fields.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailScreenComposables {

    /**
     * Singleton used only to reach the instance getters; every field it exposes is static, so it
     * holds no state of its own.
     */
    public final static DetailScreenComposables INSTANCE = new DetailScreenComposables();

    /**
     * The key passed here is also the first argument of traceEventStart in renderPostMoreActions,
     * and every field in this class keeps those two numbers equal. false is the tracked flag of
     * composableLambdaInstance. The double cast lets the returned lambda object be stored in the
     * typed field.
     */
    public static Function2<Composer, Integer, Unit> postMoreActions = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -1530898225,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderPostMoreActions);

    /**
     * The fields are static and not final, so assigning a new lambda changes what the matching
     * getter returns for every caller. Static initializers run in declaration order when the class
     * loads.
     */
    public static Function2<Composer, Integer, Unit> sharePost = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            1304795823,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderSharePost);

    /**
     * Icon partner of sharePost; icon fields pair with text fields of the same base name, except
     * extraActionIcon and postMoreActions, which have no text partner.
     */
    public static Function2<Composer, Integer, Unit> sharePostIcon
            = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -1453223054,false,(Function2<Composer, Integer, Unit>) DetailScreenComposables::renderSharePostIcon);

    public static Function2<Composer, Integer, Unit> repost = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -851331600,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderRepost);

    public static Function2<Composer, Integer, Unit> repostIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            685616819,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderRepostIcon);

    /**
     * extraActionIcon has no label field and no text render method; renderExtraActionIcon is its
     * only content.
     */
    public static Function2<Composer, Integer, Unit> extraActionIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -1470510604,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderExtraActionIcon);

    public static Function2<Composer, Integer, Unit> switchToWebMode = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -868619150,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderSwitchToWebMode);

    public static Function2<Composer, Integer, Unit> switchToWebModeIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            668329269,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderSwitchToWebModeIcon);

    public static Function2<Composer, Integer, Unit> openWebPage = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            1270220723,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderOpenWebPage);

    public static Function2<Composer, Integer, Unit> openWebPageIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -1487798154,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderOpenWebPageIcon);

    public static Function2<Composer, Integer, Unit> editPost = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -2123176684,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderEditPost);

    public static Function2<Composer, Integer, Unit> editPostIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            1044290199,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderEditPostIcon);

    public static Function2<Composer, Integer, Unit> deletePost = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -923614983,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderDeletePost);

    public static Function2<Composer, Integer, Unit> deletePostIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -1934102980,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderDeletePostIcon);

    /**
     * Text label for reporting; reportIcon below supplies its icon under a different key.
     */
    public static Function2<Composer, Integer, Unit> report = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -885906700,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderReport);

    public static Function2<Composer, Integer, Unit> reportIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            651041719,false, (Function2<Composer, Integer, Unit>) DetailScreenComposables::renderReportIcon);

    /**
     * Template for every render method here. It runs the body, skips it, or traces it depending on
     * $changed and the tracing state, and always returns Unit.
     */
    public static Unit renderSwitchToWebModeIcon(Composer $composer, int $changed)
    {
        // Worked example: $changed = 2 makes ($changed & 3) equal 2, so false and 0 are passed;
        // $changed = 3 passes true and 1; $changed = 0 passes true and 0. When shouldExecute
        // returns false, the else branch runs instead.
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            // Tracing is checked again at the end, so the start and end events stay paired; an
            // early return between them would leave the start event without its end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        668329269, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$668329269.<anonymous> (DetailScreen.kt:287)"
                );
            }
            // Passes the vector from ggc.a(Icons.c.INSTANCE) with null as the second argument,
            // whereas renderPostMoreActions passes a description string in that position.
            IconKt.k(ggc.a(Icons.c.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Moves the composer past this group's content without running the body, so no new
            // icon call is made on this pass.
            $composer.skipToGroupEnd();
        }

        // Returning Unit.INSTANCE lets this static method serve as a Function2<Composer, Integer,
        // Unit> method reference in the field initializer.
        return Unit.INSTANCE;
    }

    public static Unit renderReportIcon(Composer $composer, int $changed)
    {
        // Same gate as renderSwitchToWebModeIcon; only the key 651041719 and the vector source
        // e49.a differ.
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        651041719, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$651041719.<anonymous> (DetailScreen.kt:317)"
                );
            }
            IconKt.k(e49.a(Icons.c.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderSharePost(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1304795823, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$1304795823.<anonymous> (DetailScreen.kt:250)"
                );
            }
            // The label "分享帖子" (share post) is the first argument to TextKt.r. Every text render
            // method in this class passes the same trailing arguments and changes only the string
            // and the key.
            TextKt.r("分享帖子", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderDeletePost(Composer $composer, int $changed)
    {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -923614983, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-923614983.<anonymous> (DetailScreen.kt:305)"
                );
            }
            // Label "删除帖子" (delete post); the deletePostIcon field supplies its icon separately.
            TextKt.r("删除帖子", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderEditPost(Composer $composer, int $changed)
    {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -2123176684, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-2123176684.<anonymous> (DetailScreen.kt:300)"
                );
            }
            // Label "编辑帖子" (edit post); the key -2123176684 matches the editPost field.
            TextKt.r("编辑帖子", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderPostMoreActions(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1530898225, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-1530898225.<anonymous> (DetailScreen.kt:237)"
                );
            }
            // The only icon call here with a non-null second argument, the string "帖子更多操作" (more
            // post actions); every other icon method passes null.
            IconKt.k(b1f.a(Icons.c.INSTANCE), "帖子更多操作", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderOpenWebPageIcon(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1487798154, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-1487798154.<anonymous> (DetailScreen.kt:295)"
                );
            }
            // Vector comes from of6.a(Icons.c.INSTANCE); the key -1487798154 matches the
            // openWebPageIcon field.
            IconKt.k(of6.a(Icons.c.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderSharePostIcon(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1453223054, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-1453223054.<anonymous> (DetailScreen.kt:250)"
                );
            }
            // Vector comes from ejl.a(Icons.c.INSTANCE); pairs with the sharePost text label.
            IconKt.k(ejl.a(Icons.c.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderEditPostIcon(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1044290199, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$1044290199.<anonymous> (DetailScreen.kt:300)"
                );
            }
            // Vector comes from gj7.a(Icons.c.INSTANCE); pairs with the editPost text label.
            IconKt.k(gj7.a(Icons.c.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderDeletePostIcon(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1934102980, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-1934102980.<anonymous> (DetailScreen.kt:305)"
                );
            }
            // Vector comes from db6.a(Icons.c.INSTANCE); pairs with the deletePost text label.
            IconKt.k(db6.a(Icons.c.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderExtraActionIcon(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1470510604, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-1470510604.<anonymous> (DetailScreen.kt:280)"
                );
            }
            // Vector comes from j9p.a(Icons.c.INSTANCE); no text render method in this class uses
            // this key's base name.
            IconKt.k(j9p.a(Icons.c.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;

    }

    public static Unit renderRepostIcon(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        685616819, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$685616819.<anonymous> (DetailScreen.kt:260)"
                );
            }
            // Unlike the other icon methods, this reads Icons.a.b.INSTANCE instead of
            // Icons.c.INSTANCE before calling tu9.a.
            IconKt.k(tu9.a(Icons.a.b.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderRepost(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -851331600, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-851331600.<anonymous> (DetailScreen.kt:259)"
                );
            }
            // Label "转载" (repost); the repostIcon field holds its icon.
            TextKt.r("转载", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderOpenWebPage(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1270220723, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$1270220723.<anonymous> (DetailScreen.kt:294)"
                );
            }
            // Label "打开www网页" (open www web page); the mixed Latin text is passed to TextKt.r
            // unchanged.
            TextKt.r("打开www网页", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
    public static Unit renderReport(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -885906700, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-885906700.<anonymous> (DetailScreen.kt:316)"
                );
            }
            // Label "举报" (report); the key -885906700 matches the report field.
            TextKt.r("举报", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit renderSwitchToWebMode(Composer $composer, int $changed) {
        if (ComposerCompat.shouldExecute($composer, ($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -868619150, $changed, -1,
                        "com.renvolix.smth.ui.ComposableSingletons$DetailScreenKt.lambda$-868619150.<anonymous> (DetailScreen.kt:286)"
                );
            }
            // Label "切换到WEB模式" (switch to WEB mode); the switchToWebModeIcon field holds its icon.
            TextKt.r("切换到WEB模式", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Each getter reads its static field at call time, so it reflects any reassignment made after
     * the class loads.
     */
    public final Function2<Composer, Integer, Unit> getPostMoreActions() {
        return postMoreActions;
    }

    public final Function2<Composer, Integer, Unit> getSharePost() {
        return sharePost;
    }

    public final Function2<Composer, Integer, Unit> getSharePostIcon() {
        return sharePostIcon;
    }

    public final Function2<Composer, Integer, Unit> getRepost() {
        return repost;
    }

    public final Function2<Composer, Integer, Unit> getRepostIcon() {
        return repostIcon;
    }

    public final Function2<Composer, Integer, Unit> getExtraActionIcon() {
        return extraActionIcon;
    }

    public final Function2<Composer, Integer, Unit> getSwitchToWebMode() {
        return switchToWebMode;
    }

    public final Function2<Composer, Integer, Unit> getSwitchToWebModeIcon() {
        return switchToWebModeIcon;
    }

    public final Function2<Composer, Integer, Unit> getOpenWebPageIcon() {
        return openWebPageIcon;
    }

    public final Function2<Composer, Integer, Unit> getEditPost() {
        return editPost;
    }

    public final Function2<Composer, Integer, Unit> getEditPostIcon() {
        return editPostIcon;
    }

    public final Function2<Composer, Integer, Unit> getDeletePostIcon() {
        return deletePostIcon;
    }

    public final Function2<Composer, Integer, Unit> getOpenWebPage() {
        return openWebPage;
    }

    public final Function2<Composer, Integer, Unit> getReportIcon() {
        return reportIcon;
    }

    public final Function2<Composer, Integer, Unit> getDeletePost() {
        return deletePost;
    }

    /**
     * The getters are not in field order; when adding a pair, match fields and getters by name
     * rather than by position.
     */
    public final Function2<Composer, Integer, Unit> getReport() {
        return report;
    }
}
