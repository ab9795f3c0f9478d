package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.copy
import com.renvolix.smth.topicCache
import com.renvolix.smth.userId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

// Reading topics: the view model's topic loads, the original-post lookup and the small
// state helpers of the reading screens.

/**
 * Loads [page] (from 1) of topic [topicId]'s posts, GET /wap/api/topic/load/{topicId}/{page}/20
 * (`data.articles[]`, `data.pager`, `data.topic`), into the topic's detail. [refresh] replaces
 * the pages read so far; otherwise the page is added to them (a page read again replaces its
 * older copy). The first post of page 1 becomes the topic's original post.
 */
suspend fun AppViewModel.loadTopics(topicId: String, page: Int, refresh: Boolean) {
    markTopicLoading(topicId, true)
    try {
        val data = apiClient.apiRequest("/topic/load/$topicId/$page/20")
        val loaded = NewsmthJsonParser.INSTANCE.parseArticleList(data, page, 20, false)
        // Page 1 keeps the topic in the user's reading cache (where its reading position goes), with its 收藏 flag as last toggled.
        val feed = (data as? JSONObject)?.optJSONObject("topic")?.let { NewsmthJsonParser.INSTANCE.parseTopic(it) }
            ?.let { if (page == 1) topicCache.saveOriginal(userId, it, topicCache.favoriteVersion(userId, topicId), clock()) else it }
        appState.update { state ->
            val old = state.details[topicId] ?: PostDetail()
            val pages = (if (refresh) emptyList() else old.pages.filter { it.page != page }) + PostDetail.Entry(page, loaded.articles)
            val first = if (page == 1) loaded.articles.firstOrNull() else old.originalPost
            state.copy(details = state.details + (topicId to old.copy(feed = feed ?: old.feed, originalPost = first, pages = pages.sortedBy { it.page }, error = null)))
        }
    } catch (e: Exception) {
        appState.update { s -> s.copy(details = s.details + (topicId to (s.details[topicId] ?: PostDetail()).copy(error = e.localizedMessage))) }
        throw e
    } finally {
        markTopicLoading(topicId, false)
    }
}

/** Marks topic [topicId]'s detail as loading or not, so the screen shows its progress. */
fun AppViewModel.markTopicLoading(topicId: String, loading: Boolean) = appState.update { s ->
    s.copy(details = s.details + (topicId to (s.details[topicId] ?: PostDetail()).copy(isLoading = loading)))
}

/**
 * Opens [topic] from a list: the reader opens it (and marks it read), its first page loads, and
 * the topic comes back with its first post and counts as the server has them now.
 */
suspend fun AppViewModel.openTopic(topic: FeedTopic): FeedTopic? {
    handleEvent(HomeEvent.TopicItem(topic.id, topic.subject, false), topic)
    loadTopics(topic.id, 1, true)
    val detail = appState.value.details[topic.id]
    return (detail?.feed ?: topic).copy(article = detail?.originalPost ?: topic.article)
}

/**
 * The topic [list]'s post belongs to, GET /wap/api/article/{id} (`data.topicId`): from a reply
 * (e.g. a notice) this locates its original post. Fails with "无法定位原帖" when the article names
 * no topic, and when the session changed ([sessionKey]) while asking.
 */
suspend fun AppViewModel.locateTopic(list: ListState, sessionKey: String): ListState {
    val article = apiClient.apiRequest("/article/" + (list.article?.id ?: list.id)) as? JSONObject
    val topicId = article?.optString("topicId").orEmpty().ifEmpty { throw ImageException(null, "无法定位原帖") }
    if (appState.value.sessionState.sessionKey != sessionKey) throw ImageException(null, "无法定位原帖")
    if (topicId == list.id) return list
    return list.copy(id = topicId, article = null, activityId = null)
}

fun SessionState.sessionKey(): String = sessionKey

fun HomeEvent.TopicItem.id(): String = id

/** Compact reading shows posts on flat cards, without the rounded card spacing. */
fun AppState.isCompactMode(): Boolean = cardStyle == ShapeStyle.FLAT

/** The reading list's scroll: where it is, and a restart at an item once its content reloaded. */
class ListController(private val state: LazyListState) {
    fun currentIndex(): Int = state.firstVisibleItemIndex

    suspend fun reload(index: Int) = state.scrollToItem(index)
}

/** A tap on the list calls [onTap] when [enabled], unless [isBlocked] says an overlay is open. */
fun Modifier.advanceOnTap(enabled: Boolean, isBlocked: () -> Boolean, onTap: () -> Unit): Modifier =
    if (!enabled) this else pointerInput(isBlocked, onTap) { detectTapGestures { if (!isBlocked()) onTap() } }

/** Whether a dialog or popup window covers [view]: its window then no longer has the focus. */
fun hasWindowOverlay(view: View): Boolean = !view.hasWindowFocus()

internal fun <T> setList(holder: MutableState<T>, value: T) {
    holder.value = value
}

internal fun setBusy(holder: MutableState<Boolean>, value: Boolean) {
    holder.value = value
}

internal fun <T> setPage(holder: MutableState<T>, value: T) {
    holder.value = value
}

internal fun setLoading(holder: MutableState<Boolean>, value: Boolean) {
    holder.value = value
}

/** Whether the snapshot's original post is under an hour old at [timestamp]. */
fun TopicSnapshot.isOriginalFresh(timestamp: Long): Boolean = timestamp - originalCachedAt in 0 until 60 * 60 * 1000L

fun WebImageSessionStore.getCurrentSnapshot(): WebImageSessionStore.Snapshot = currentSession

/** The WEB article id of [topic]'s original post, looked up (and remembered) under [session]. */
suspend fun PostWebImageCache.resolveArticleId(topic: FeedTopic, session: WebImageSessionStore.Snapshot): Long =
    resolveOriginalID(topic, session) ?: throw ImageException(null, "无法定位原帖")

val WebImageSessionStore.Snapshot.username: String? get() = userID

/** Signs [username] in on the WEB site again with what the store keeps for it (cookies, saved password). */
suspend fun WebImageSessionStore.signInAfterWap(username: String): Boolean = verifyExisting(username)

val PostWebImageCache.settings: WebImageSessionStore? get() = getSettings()

val WebImageSessionStore.Snapshot.isReady: Boolean get() = ready

/** The WEB images of [context]'s post the cache holds (none: empty). */
suspend fun PostWebImageCache.fetchAvailableImages(context: WebImageContext): List<Attachment> = cachedImages(context)

/** The WEB images of [context]'s post looked up again on the site, after a shown image failed. */
suspend fun PostWebImageCache.fetchOriginalImage(context: WebImageContext): List<Attachment> = images(context, forceNetwork = true)

/** Closes [topic]'s reader: its loaded detail is dropped. */
fun AppViewModel.closeTopic(topic: ListState) = appState.update { it.copy(details = it.details - topic.id) }

/** Forgets the reading session [session] of [service], whose topic was deleted. */
suspend fun TopicReadingCache.removeRecord(service: String, session: String) = remove(service, session)

/** Post [articleId] of the session's topic was deleted at [timestamp]: its reply count drops by one. */
suspend fun TopicReadingCache.recordDeletion(service: String, session: String, timestamp: Long, articleId: String) =
    addWapReplyCount(service, session, -1, timestamp)

/**
 * Opens [topic] in the WEB reader: its first page loads through a [TopicLoader], then [result]
 * holds the topic with the page (or the failure) and [finished] is set. With [notify] a failure
 * also shows as a toast.
 */
internal fun openNativeWebLoader(
    scope: CoroutineScope, finished: MutableState<Boolean>, viewModel: AppViewModel, context: Context,
    result: MutableState<Pair<FeedTopic, TopicLoader.Result>>, topic: FeedTopic, notify: Boolean,
) {
    scope.launch {
        val loaded = try {
            TopicLoader.Loaded(TopicLoader(viewModel.apiClient, SmthMapMode.from(context)).loadPage(topic.id, 1), 1)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (notify) Toast.makeText(context, e.localizedMessage ?: "加载失败", Toast.LENGTH_SHORT).show()
            TopicLoader.Failed(e.localizedMessage ?: "加载失败")
        }
        result.value = topic to loaded
        finished.value = true
    }
}

/** The WEB reader as the default reader opens [topic]: as [openNativeWebLoader], failures stay in [result]. */
internal fun openNativeWebDefault(
    scope: CoroutineScope, finished: MutableState<Boolean>, viewModel: AppViewModel, context: Context,
    result: MutableState<Pair<FeedTopic, TopicLoader.Result>>, topic: FeedTopic,
) = openNativeWebLoader(scope, finished, viewModel, context, result, topic, false)

typealias OriginalCheck = PostWebImageCache.OriginalCheck

/** The identity as the resolver is asked with it. */
val TopicIdentity.ref: TopicIdentity get() = this
