/*
 * Holds one prebuilt Compose lambda for each fixed piece of the topic screen's UI: Chinese text
 * labels, standard icons, and a small icon-plus-text attachment row. Each public static field
 * wraps one of the static render methods through ComposableLambdas.create, keyed by an integer
 * that the same method also passes to traceEventStart. The getters on INSTANCE hand out those same
 * field objects. Every render method follows one pattern: ask ComposerCompat.shouldExecute whether
 * to run, trace the body only while tracing is active, draw, or else call skipToGroupEnd.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Cached composable lambdas used by the WWW topic screen.
public final class WwwTopicScreenSingletons {

    /**
     * Shared instance through which the getters are reached. It is created first in static
     * initialization, before the lambda fields. That order is harmless because the getters read
     * the static fields only when called, not at construction.
     */
    public static final WwwTopicScreenSingletons INSTANCE = new WwwTopicScreenSingletons();

    /**
     * Pattern used by every field: the integer key given to create is the same value the wrapped
     * method passes to traceEventStart, so the two copies are kept equal. The function type must
     * match the method reference's arity: Function2 for bodies taking (Composer, int), Function3
     * for bodies that also take a RowScope. The result of create is cast back to that same
     * function type.
     */
    public static Function2<Composer, Integer, Unit> contentLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-368992403, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderContentLabel);

    /**
     * Wraps the 填写内容 (fill in content) text. It is a separate object from contentLabel, with its
     * own key, although both are plain text labels.
     */
    public static Function2<Composer, Integer, Unit> fillContentLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-1855848462, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderFillContentLabel);

    /**
     * First of the Function3 fields. Anyone invoking these must supply a RowScope as the first
     * argument as well as the composer and the int flags, so they fit only slots typed to take a
     * RowScope receiver.
     */
    public static Function3<RowScope, Composer, Integer, Unit> attachmentRow = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(61007778, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderAttachmentRow);

    public static Function3<RowScope, Composer, Integer, Unit> deleteLabel = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(-1973499506, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderDeleteLabel);

    /**
     * One of three Function3 fields, with cancelLabelDialog and cancelLabelAlt, whose bodies draw
     * the identical 取消 (cancel) text. Each keeps a distinct key, so they are three distinct lambda
     * objects rather than one shared instance.
     */
    public static Function3<RowScope, Composer, Integer, Unit> cancelLabel = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(247234636, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderCancelLabel);

    /**
     * The 确认删除？ (confirm delete?) text uses the Function2 shape, so it is invoked without a
     * RowScope, unlike the delete, cancel and confirm labels around it.
     */
    public static Function2<Composer, Integer, Unit> confirmDeleteLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(1978240167, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderConfirmDeleteLabel);

    public static Function3<RowScope, Composer, Integer, Unit> confirmLabel = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(236319786, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderConfirmLabel);

    /**
     * Its body passes a content description string. The other single-icon bodies pass null in that
     * position.
     */
    public static Function2<Composer, Integer, Unit> moreActionsIcon = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-1181226918, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderMoreActionsIcon);

    public static Function2<Composer, Integer, Unit> shareLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(164239930, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderShareLabel);

    public static Function2<Composer, Integer, Unit> shareIcon = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(234574973, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderShareIcon);

    public static Function2<Composer, Integer, Unit> forwardLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-2028898821, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderForwardLabel);

    public static Function2<Composer, Integer, Unit> forwardIcon = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-1958563778, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderForwardIcon);

    public static Function2<Composer, Integer, Unit> dynamicActionIcon = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(143264767, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderDynamicActionIcon);

    public static Function2<Composer, Integer, Unit> switchWapLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-2120209027, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderSwitchWapLabel);

    public static Function2<Composer, Integer, Unit> switchWapIcon = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-2049873984, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderSwitchWapIcon);

    public static Function2<Composer, Integer, Unit> openWwwLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-18380482, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderOpenWwwLabel);

    public static Function2<Composer, Integer, Unit> openWwwIcon = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(51954561, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderOpenWwwIcon);

    public static Function2<Composer, Integer, Unit> editPostLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-1503716743, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderEditPostLabel);

    public static Function2<Composer, Integer, Unit> editIcon = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-837981700, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderEditIcon);

    public static Function2<Composer, Integer, Unit> deletePostLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(627144880, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderDeletePostLabel);

    public static Function2<Composer, Integer, Unit> deletePostIcon = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(448394099, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderDeletePostIcon);

    public static Function2<Composer, Integer, Unit> reportLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(2083448063, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderReportLabel);

    public static Function2<Composer, Integer, Unit> reportIcon = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(-2141184190, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderReportIcon);

    /**
     * retryRepliesLabel and retryLabel both show 重试. loadMoreRepliesLabel and loadMoreLabel differ
     * only in their text (加载更多回复 versus 加载更多). Every field here has its own key, and a new field
     * would need one too.
     */
    public static Function3<RowScope, Composer, Integer, Unit> retryRepliesLabel = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(1727589203, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderRetryRepliesLabel);

    public static Function3<RowScope, Composer, Integer, Unit> loadMoreRepliesLabel = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(1073094410, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderLoadMoreRepliesLabel);

    public static Function3<RowScope, Composer, Integer, Unit> retryLabel = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(-1302237733, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderRetryLabel);

    public static Function3<RowScope, Composer, Integer, Unit> loadMoreLabel = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(-1245424292, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderLoadMoreLabel);

    public static Function3<RowScope, Composer, Integer, Unit> cancelLabelDialog = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(-2021199888, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderCancelLabelDialog);

    public static Function2<Composer, Integer, Unit> reviewPostLabel = (Function2<Composer, Integer, Unit>) ComposableLambdas.create(413396469, false,
            (Function2<Composer, Integer, Unit>) WwwTopicScreenSingletons::renderReviewPostLabel);

    public static Function3<RowScope, Composer, Integer, Unit> cancelLabelAlt = (Function3<RowScope, Composer, Integer, Unit>) ComposableLambdas.create(-925084319, false,
            (Function3<RowScope, Composer, Integer, Unit>) WwwTopicScreenSingletons::renderCancelLabelAlt);

    /**
     * Draws the DynamicActionIcon image from the standard icon set with no content description.
     * Both branches return Unit.INSTANCE, which the Function2 wrapper hands back to whoever
     * invoked it.
     */
    public static Unit renderDynamicActionIcon(Composer composer, int i) {
        // Run check for Function2 bodies; only the low two bits of i take part. Example: i = 2
        // gives 2 & 3 = 2, so the first argument is false. i = 3 gives 3 ≠ 2, so it is true, and i
        // & 1 = 1 is passed as the second argument. i = 0 gives true with 0 passed. Higher bits
        // are masked away: i = 6 gives 6 & 3 = 2, the same as i = 2.
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            // Start and end of the trace are each guarded by the same check, so nothing is
            // recorded while tracing is off. Both calls sit inside the run branch, so a skipped
            // invocation emits no trace events.
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(143264767, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$143264767.<anonymous> (WWWTopicScreen.kt:1114)");
            }
            // The icon vector is fetched from IconSet.Standard.INSTANCE on each run. Null goes in
            // the description and modifier positions, and 0L in the long position.
            IconComponent.render(DynamicActionIcon.get(IconSet.Standard.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            // When the check returns false, skipToGroupEnd moves the composer past this group. The
            // content emitted by an earlier run is then left in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the SwitchWapIcon. Its run check and icon arguments are the same as
     * renderDynamicActionIcon's.
     */
    public static Unit renderSwitchWapIcon(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-2049873984, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-2049873984.<anonymous> (WWWTopicScreen.kt:1122)");
            }
            IconComponent.render(SwitchWapIcon.get(IconSet.Standard.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text label 转载 (repost). Among the plain text bodies, only the string changes.
     */
    public static Unit renderForwardLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-2028898821, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-2028898821.<anonymous> (WWWTopicScreen.kt:1107)");
            }
            // Only the text and the composer are meaningful arguments; every other position is
            // null, 0, 0L or false. The trailing ints 6, 0, 262142 repeat across every plain
            // label. renderAttachmentRow fills two text-unit positions and passes different
            // trailing ints.
            TextComponent.render("转载", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 取消 (cancel) in the Function3 shape. The rowScope argument only has to be supplied; the
     * text call does not take it.
     */
    public static Unit renderCancelLabelDialog(RowScope rowScope, Composer composer, int i) {
        // Function3 run check: mask 17 keeps bits 0 and 4 and compares against 16. Example: i = 16
        // gives 16 & 17 = 16, so false. i = 17 gives 17, so true, with i & 1 = 1. i = 48 gives 48
        // & 17 = 16, so false, because bit 5 is masked away. Bits 1 to 3 never change the result.
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-2021199888, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-2021199888.<anonymous> (WWWTopicScreen.kt:1349)");
            }
            TextComponent.render("取消", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Edit icon from the standard set, drawn with no content description.
     */
    public static Unit renderEditIcon(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-837981700, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-837981700.<anonymous> (WWWTopicScreen.kt:1136)");
            }
            IconComponent.render(EditIcon.get(IconSet.Standard.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 填写内容 (fill in content) with default styling.
     */
    public static Unit renderFillContentLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1855848462, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-1855848462.<anonymous> (WWWTopicScreen.kt:787)");
            }
            TextComponent.render("填写内容", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Delete-post icon from the standard set, drawn with no content description.
     */
    public static Unit renderDeletePostIcon(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(448394099, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$448394099.<anonymous> (WWWTopicScreen.kt:1141)");
            }
            IconComponent.render(DeletePostIcon.get(IconSet.Standard.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 评价帖子 (rate post). The Function2 shape means the caller supplies no RowScope.
     */
    public static Unit renderReviewPostLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(413396469, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$413396469.<anonymous> (WWWTopicScreen.kt:1346)");
            }
            TextComponent.render("评价帖子", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 分享帖子 (share post). The picture beside it comes separately from renderShareIcon,
     * through its own field.
     */
    public static Unit renderShareLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(164239930, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$164239930.<anonymous> (WWWTopicScreen.kt:1095)");
            }
            TextComponent.render("分享帖子", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 加载更多回复 (load more replies) in the Function3 shape.
     */
    public static Unit renderLoadMoreRepliesLabel(RowScope rowScope, Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1073094410, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$1073094410.<anonymous> (WWWTopicScreen.kt:1230)");
            }
            TextComponent.render("加载更多回复", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the same 重试 (retry) text as renderRetryLabel, under its own key.
     */
    public static Unit renderRetryRepliesLabel(RowScope rowScope, Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1727589203, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$1727589203.<anonymous> (WWWTopicScreen.kt:1227)");
            }
            TextComponent.render("重试", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Report icon from the standard set, drawn with no content description.
     */
    public static Unit renderReportIcon(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-2141184190, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-2141184190.<anonymous> (WWWTopicScreen.kt:1151)");
            }
            IconComponent.render(ReportIcon.get(IconSet.Standard.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 加载更多 (load more). It differs from renderLoadMoreRepliesLabel only in its text and key.
     */
    public static Unit renderLoadMoreLabel(RowScope rowScope, Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1245424292, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-1245424292.<anonymous> (WWWTopicScreen.kt:1328)");
            }
            TextComponent.render("加载更多", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 确认删除？ (confirm delete?), including the full-width question mark.
     */
    public static Unit renderConfirmDeleteLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1978240167, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$1978240167.<anonymous> (WWWTopicScreen.kt:966)");
            }
            TextComponent.render("确认删除？", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the more-actions icon with a description instead of null.
     */
    public static Unit renderMoreActionsIcon(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1181226918, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-1181226918.<anonymous> (WWWTopicScreen.kt:1073)");
            }
            // 帖子更多操作 (more post actions) is passed as the icon's content description, the text
            // Compose exposes for accessibility in place of visible text.
            IconComponent.render(MoreActionsIcon.get(IconSet.Standard.INSTANCE), "帖子更多操作", null, 0L, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 切换到WAP模式 (switch to WAP mode).
     */
    public static Unit renderSwitchWapLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-2120209027, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-2120209027.<anonymous> (WWWTopicScreen.kt:1121)");
            }
            TextComponent.render("切换到WAP模式", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 内容 (content) with default styling.
     */
    public static Unit renderContentLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-368992403, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-368992403.<anonymous> (WWWTopicScreen.kt:772)");
            }
            TextComponent.render("内容", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a horizontal row by hand: an image icon followed by the text 附件 (attachment), centred
     * vertically with 6 dp between the two children. Unlike every other body here, it emits its
     * own layout node, so the node calls below must stay balanced.
     */
    public static Unit renderAttachmentRow(RowScope rowScope, Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(61007778, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$61007778.<anonymous> (WWWTopicScreen.kt:806)");
            }
            Alignment.Vertical alignment = Alignment.COMPANION.centerVertically();
            Arrangement.Spaced spacing = Arrangement.INSTANCE.spacedBy(Dp.of(6.0f));
            // modifierBase is used twice: materialized as the row node's own modifier, and sized
            // to 24 dp as the icon's modifier.
            Modifier.Companion modifierBase = Modifier.COMPANION;
            // The spacing and alignment above go into the measure policy; setMeasurePolicy writes
            // it onto the node.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacing, alignment, composer, 54);
            // Long.hashCode folds the 64-bit composite key into an int by XOR-ing its two halves.
            // For example, 0x0000000100000002 becomes 1 ^ 2 = 3. The int is then written to the
            // node through setCompositeKeyHash.
            int keyHash = Long.hashCode(Composables.currentCompositeKeyHash(composer, 0));
            // Captures the composition locals in effect at this point; setCompositionLocalMap then
            // writes them onto the node.
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // The materialized result is what setModifier receives. The bare companion stays in
            // modifierBase for the icon size below.
            Modifier modifier = ModifierMaterializer.materialize(composer, modifierBase);
            ComposeUiNode.Companion node = ComposeUiNode.COMPANION;
            Function0<ComposeUiNode> constructor = node.getConstructor();
            // invalidApplier is reached only when the composer has no applier. The check comes
            // before any node is started.
            if (composer.getApplier() == null) {
                Composables.invalidApplier();
            }
            // Opens the node that endNode closes after both children. Every statement between the
            // two writes to this node or adds a child to it, so the pair must stay matched.
            composer.startReusableNode();
            // While the composer is inserting, a new node is built from the constructor. On later
            // recompositions, useNode takes the existing node instead, so the updates below apply
            // to whichever node is current.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The updater wraps the composer so the following calls target the current node. They
            // run in this order: measure policy, composition locals, key hash, reconcile, then
            // modifier last.
            Composer updater = Updater.of(composer);
            Updater.set(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.set(updater, localMap, node.getSetCompositionLocalMap());
            Updater.setCompositeKeyHash(updater, keyHash, node.getSetCompositeKeyHash());
            Updater.reconcile(updater, node.getReconcile());
            Updater.set(updater, modifier, node.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // First child: the attach-image icon, 24 dp square, described as 添加图片附件 (add image
            // attachment). It passes 432, 8 where the plain icon bodies pass 48, 12.
            IconComponent.render(AttachImageIcon.get(IconSet.Standard.INSTANCE), "添加图片附件", SizeModifiers.size(modifierBase, Dp.of(24.0f)), 0L, composer, 432, 8);
            // Second child: the 附件 text. Unlike the other labels, it fills two text-unit
            // positions, 13 sp and 16 sp, where plain labels pass 0L. Its trailing ints differ to
            // match.
            TextComponent.render("附件", null, 0L, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, TextUnitKt.getSp(16), 0, false, 0, 0, null, null, composer, 24582, 48, 260078);
            // Closes the node opened by startReusableNode. traceEventEnd follows, so the trace
            // brackets the whole row, children included.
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
     * Draws 删除 (delete) in the Function3 shape.
     */
    public static Unit renderDeleteLabel(RowScope rowScope, Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1973499506, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-1973499506.<anonymous> (WWWTopicScreen.kt:996)");
            }
            TextComponent.render("删除", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Share icon from the standard set, drawn with no content description.
     */
    public static Unit renderShareIcon(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(234574973, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$234574973.<anonymous> (WWWTopicScreen.kt:1096)");
            }
            IconComponent.render(ShareIcon.get(IconSet.Standard.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The third body drawing 取消. It differs from renderCancelLabel and renderCancelLabelDialog
     * only in its key.
     */
    public static Unit renderCancelLabelAlt(RowScope rowScope, Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-925084319, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-925084319.<anonymous> (WWWTopicScreen.kt:1357)");
            }
            TextComponent.render("取消", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 取消 (cancel) in the Function3 shape, under its own key.
     */
    public static Unit renderCancelLabel(RowScope rowScope, Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(247234636, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$247234636.<anonymous> (WWWTopicScreen.kt:997)");
            }
            TextComponent.render("取消", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The only icon body that looks up its vector in IconSet.Mirrored.Standard; every other icon
     * here uses IconSet.Standard.
     */
    public static Unit renderForwardIcon(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1958563778, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-1958563778.<anonymous> (WWWTopicScreen.kt:1108)");
            }
            IconComponent.render(ForwardIcon.get(IconSet.Mirrored.Standard.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 打开www网页 (open www web page).
     */
    public static Unit renderOpenWwwLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-18380482, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-18380482.<anonymous> (WWWTopicScreen.kt:1128)");
            }
            TextComponent.render("打开www网页", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Open-www icon from the standard set, drawn with no content description.
     */
    public static Unit renderOpenWwwIcon(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(51954561, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$51954561.<anonymous> (WWWTopicScreen.kt:1129)");
            }
            IconComponent.render(OpenWwwIcon.get(IconSet.Standard.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 编辑帖子 (edit post).
     */
    public static Unit renderEditPostLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1503716743, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-1503716743.<anonymous> (WWWTopicScreen.kt:1135)");
            }
            TextComponent.render("编辑帖子", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 确定 (OK) in the Function3 shape.
     */
    public static Unit renderConfirmLabel(RowScope rowScope, Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(236319786, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$236319786.<anonymous> (WWWTopicScreen.kt:1001)");
            }
            TextComponent.render("确定", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 举报 (report).
     */
    public static Unit renderReportLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(2083448063, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$2083448063.<anonymous> (WWWTopicScreen.kt:1150)");
            }
            TextComponent.render("举报", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 删除帖子 (delete post). The matching picture comes from renderDeletePostIcon.
     */
    public static Unit renderDeletePostLabel(Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(627144880, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$627144880.<anonymous> (WWWTopicScreen.kt:1140)");
            }
            TextComponent.render("删除帖子", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws 重试 (retry) in the Function3 shape.
     */
    public static Unit renderRetryLabel(RowScope rowScope, Composer composer, int i) {
        if (ComposerCompat.shouldExecute(composer, (i & 17) != 16, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1302237733, i, -1, "com.example.smth.ui.ComposableSingletons$WWWTopicScreenKt.lambda$-1302237733.<anonymous> (WWWTopicScreen.kt:1327)");
            }
            TextComponent.render("重试", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static field directly, so every caller gets the same lambda object
     * for a given UI element. The fields are public and not final, so a later assignment to one
     * changes what its getter returns afterwards.
     */
    public final Function2<Composer, Integer, Unit> getMoreActionsIcon() {
        return moreActionsIcon;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLoadMoreLabel() {
        return loadMoreLabel;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getRetryLabel() {
        return retryLabel;
    }

    public final Function2<Composer, Integer, Unit> getEditPostLabel() {
        return editPostLabel;
    }

    public final Function2<Composer, Integer, Unit> getOpenWwwLabel() {
        return openWwwLabel;
    }

    public final Function2<Composer, Integer, Unit> getFillContentLabel() {
        return fillContentLabel;
    }

    public final Function2<Composer, Integer, Unit> getForwardIcon() {
        return forwardIcon;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getDeleteLabel() {
        return deleteLabel;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getCancelLabelDialog() {
        return cancelLabelDialog;
    }

    public final Function2<Composer, Integer, Unit> getForwardLabel() {
        return forwardLabel;
    }

    public final Function2<Composer, Integer, Unit> getSwitchWapIcon() {
        return switchWapIcon;
    }

    public final Function2<Composer, Integer, Unit> getSwitchWapLabel() {
        return switchWapLabel;
    }

    public final Function2<Composer, Integer, Unit> getReportIcon() {
        return reportIcon;
    }

    public final Function2<Composer, Integer, Unit> getContentLabel() {
        return contentLabel;
    }

    public final Function2<Composer, Integer, Unit> getEditIcon() {
        return editIcon;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getCancelLabelAlt() {
        return cancelLabelAlt;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLoadMoreRepliesLabel() {
        return loadMoreRepliesLabel;
    }

    public final Function2<Composer, Integer, Unit> getDynamicActionIcon() {
        return dynamicActionIcon;
    }

    public final Function2<Composer, Integer, Unit> getShareLabel() {
        return shareLabel;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getRetryRepliesLabel() {
        return retryRepliesLabel;
    }

    public final Function2<Composer, Integer, Unit> getConfirmDeleteLabel() {
        return confirmDeleteLabel;
    }

    public final Function2<Composer, Integer, Unit> getReportLabel() {
        return reportLabel;
    }

    public final Function2<Composer, Integer, Unit> getShareIcon() {
        return shareIcon;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getConfirmLabel() {
        return confirmLabel;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getCancelLabel() {
        return cancelLabel;
    }

    public final Function2<Composer, Integer, Unit> getReviewPostLabel() {
        return reviewPostLabel;
    }

    public final Function2<Composer, Integer, Unit> getDeletePostIcon() {
        return deletePostIcon;
    }

    public final Function2<Composer, Integer, Unit> getOpenWwwIcon() {
        return openWwwIcon;
    }

    /**
     * Returns the only lambda whose body emits its own layout node rather than a single text or
     * icon call.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getAttachmentRow() {
        return attachmentRow;
    }

    /**
     * Like the other getters, it reads the field at each call rather than keeping its own copy.
     */
    public final Function2<Composer, Integer, Unit> getDeletePostLabel() {
        return deletePostLabel;
    }
}
