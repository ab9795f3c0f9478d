package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The reply card under the name the WEB topic rows call, with the composer passed by hand. */
public final class TopicPostViews {
    private TopicPostViews() {
    }

    public static void ReplyCard(TopicItem post, Function0<Unit> onCopy, Function0<Unit> onClick, Function0<Unit> onLongClick,
            FeedTopic topic, PostWebImageCache imageCache, Function0<Unit> onAuthorClick, boolean showsSubject,
            boolean showsLocation, String opAuthorId, Function0<Unit> onReply, Function0<Unit> onLoadMore,
            boolean loadMoreEnabled, Function0<Unit> onQuote, Composer composer, int changed, int changed1, int defaults) {
        ReplyCardKt.ReplyCard(post, onCopy, onClick, onLongClick, topic, imageCache, onAuthorClick, showsSubject, showsLocation,
                opAuthorId, onReply, onLoadMore, loadMoreEnabled, onQuote, composer, changed, changed1, defaults);
    }
}
