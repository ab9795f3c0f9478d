/*
 * Composes one row of the replies list: it takes the reply at the given index from the filtered
 * list it was built with and renders it as a ReplyCard wired to view-model callbacks. invoke
 * unboxes the lazy-list arguments and calls ItemContent. The compose and long-press actions are
 * gated per post by canCompose and isDeletable, while the author, send and quote actions are built
 * for every post. Each callback is remembered in the item's slots and rebuilt when the view model,
 * state or post it captures changes.
 */
package unnamed;

import java.util.List;

import com.renvolix.smth.AppViewModel;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ReplyItemContent implements Function4 {
    public final State appStateHolder;
    /**
     * Must be the same list that ItemKeyFunction and ItemTypeFunction index, or keys, types and
     * rendered replies would disagree.
     */
    public final List items;
    public final AppViewModel viewModel;
    public final AuthorRepliesState state;
    public ReplyItemContent(List items, AuthorRepliesState state, AppViewModel viewModel, State appStateHolder) {
        this.items = items;
        this.state = state;
        this.viewModel = viewModel;
        this.appStateHolder = appStateHolder;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Item body. $dirty records whether the item scope and index changed whenever the caller left
     * that undetermined; when shouldExecute says nothing changed, skipToGroupEnd keeps the card
     * drawn last time.
     */
    @Composable
    public final void ItemContent(LazyItemScope $this$items, int index, Composer $composer, int $changed) {
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changedInstance($this$items) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }
        if (ComposerCompat.shouldExecute($composer, ($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // index runs from 0 to items.size() - 1 because the list was registered with this
            // list's size.
            TopicItem post = (TopicItem) this.items.get(index);
            $composer.startReplaceGroup(-354469503);
            FeedTopic listState = this.state.getTopic();
            PostWebImageCache imageCache = this.viewModel.getImageCache();
            // Holds the app state's isTapToPage setting, read at composition time and passed to
            // ReplyCard.
            boolean blockedQuoteTapToPage = AuthorRepliesSheetKt.getState(this.appStateHolder).isTapToPage();
            TopicItem topItem = this.state.getTopic().getTopItem();
            Function0 onLongPress;
            // Author id of the topic's top item, or null when the topic has none; ReplyCard
            // receives it as is.
            String topAuthor = topItem != null ? topItem.getAuthorId() : null;
            Function0 onCompose;
            if (this.viewModel.canCompose(post)) {
                // Both branches open and close their own replace group, empty when the action is
                // absent, so a change in canCompose for a post does not shift the slots of the
                // remembered values after it.
                $composer.startReplaceGroup(-354189450);
                boolean invalid$iv = $composer.changed(this.viewModel) | $composer.changed(this.state) | $composer.changed(post);
                Object it$iv = $composer.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    it$iv = new ReplyClickAction(this.viewModel, this.state, post);
                    $composer.updateRememberedValue(it$iv);
                }
                $composer.endReplaceGroup();
                onCompose = (Function0) it$iv;
            } else {
                $composer.startReplaceGroup(-354094932);
                $composer.endReplaceGroup();
                onCompose = null;
            }
            // Long press exists only for posts the view model reports as deletable; otherwise
            // ReplyCard receives null.
            if (this.viewModel.isDeletable(post)) {
                $composer.startReplaceGroup(-354020376);
                boolean invalid$iv2 = $composer.changed(this.viewModel) | $composer.changed(this.state) | $composer.changed(post);
                Object objRememberedValue = $composer.rememberedValue();
                if (invalid$iv2 || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new ReplyLongClickAction(this.viewModel, this.state, post);
                    $composer.updateRememberedValue(objRememberedValue);
                }
                $composer.endReplaceGroup();
                onLongPress = (Function0) objRememberedValue;
            } else {
                $composer.startReplaceGroup(-353912404);
                $composer.endReplaceGroup();
                onLongPress = null;
            }
            // The remaining three callbacks are created for every post; author and quote depend on
            // viewModel and post only, send also on state.
            boolean invalid$iv3 = $composer.changed(this.viewModel) | $composer.changed(post);
            Object objRememberedValue2 = $composer.rememberedValue();
            if (invalid$iv3 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new ReplyAuthorAction(this.viewModel, post);
                $composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 function0 = (Function0) objRememberedValue2;
            boolean invalid$iv4 = $composer.changed(this.viewModel) | $composer.changed(this.state) | $composer.changed(post);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv4 || it$iv2 == Composer.Companion.getEmpty()) {
                it$iv2 = new SendReplyAction(this.viewModel, this.state, post);
                $composer.updateRememberedValue(it$iv2);
            }
            Function0 function02 = (Function0) it$iv2;
            boolean invalid$iv5 = $composer.changed(this.viewModel) | $composer.changed(post);
            Object objRememberedValue3 = $composer.rememberedValue();
            if (invalid$iv5 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new QuoteReplyAction(this.viewModel, post);
                $composer.updateRememberedValue(objRememberedValue3);
            }
            // ReplyCard receives the post, the optional compose and long-press callbacks, the
            // topic, the image cache, the author action, the tap-to-page flag, the top author id,
            // and the send and quote actions.
            ReplyCardKt.ReplyCard(post, null, onCompose, onLongPress, listState, imageCache, function0, false, blockedQuoteTapToPage, topAuthor, function02, null, false, (Function0) objRememberedValue3, $composer, TopicItem.$stable | 12582912 | (FeedTopic.$stable << 12) | (PostWebImageCache.$stable << 15), 0, 6146);
            // Closes the group opened at the start of the item before tracing ends.
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
