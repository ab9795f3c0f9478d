package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.ClearCachesContinuation
import com.renvolix.smth.SearchJobCoroutine
import com.renvolix.smth.copy
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser

// The view model's actions of the personal screens: quick post, drafts, search and its
// history, favorite topics, my articles, caches and the remote notice.

/** The quick-post sheet closes without a choice. */
fun AppViewModel.closeQuickPostBoardPicker() = appState.update { it.copy(quickPostBoardPickerVisible = false) }

/** A board was chosen in the quick-post sheet: it goes first in the history, and a new topic's editor opens on it. */
fun AppViewModel.selectQuickPostBoard(board: Board) {
    val prefs = quickPostPrefs()
    val key = "history:" + appState.value.session.userKey
    val history = (listOf(BoardHistoryItem(board, clock())) + readBoardHistory(prefs, key).filter { it.board.name != board.name }).take(20)
    prefs.edit().putString(key, JSONArray(history.map {
        JSONObject().put("id", it.board.id).put("title", it.board.title).put("name", it.board.name).put("usedAt", it.usedAt)
    }).toString()).apply()
    appState.update {
        it.copy(quickPostBoardPickerVisible = false, postComposer = PostState(PostTarget(board), null, UUID.randomUUID().toString()))
    }
}

private fun AppViewModel.quickPostPrefs() = appContext().getSharedPreferences("smth_quick_post", Context.MODE_PRIVATE)

private fun readBoardHistory(prefs: android.content.SharedPreferences, key: String): List<BoardHistoryItem> =
    JsonUtils.objects(prefs.getString(key, null)?.let { JSONArray(it) })
        .map { BoardHistoryItem(Board(it.getString("id"), it.getString("title"), it.optString("name")), it.getLong("usedAt")) }

/** The boards the signed-in user chose to post to, newest first. */
suspend fun AppViewModel.loadBoardHistory(): List<BoardHistoryItem> = withContext(Dispatchers.IO) {
    readBoardHistory(quickPostPrefs(), "history:" + appState.value.session.userKey)
}

/** 猜你想选: the boards posted to lately, then the favorite boards. */
fun AppViewModel.suggestedBoards(state: AppState, history: List<BoardHistoryItem>): List<Board> =
    (history.map { it.board } + state.favoriteBoards.items.map { it.board }).distinctBy { it.name }

fun AppViewModel.loadBoardGroups() = loadBoardDirectory()

fun AppViewModel.loadPopularBoards() = ensurePopularBoardsLoaded()

/** Reads the saved drafts into AppState.drafts, newest first. */
fun AppViewModel.loadDrafts() {
    appState.update { it.copy(draftsLoading = true, draftsError = null) }
    viewModelScope.launch {
        val error = try {
            draftStore.load()
            appState.update { it.copy(drafts = draftStore.draftsFlow.value.sortedByDescending { d -> d.updatedAt }) }
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            describeError(e)
        }
        appState.update { it.copy(draftsLoading = false, draftsError = error) }
    }
}

/** Deletes draft id and its attachment files, then lists the drafts again. */
fun AppViewModel.deleteDraft(id: String) {
    viewModelScope.launch {
        try {
            draftStore.delete(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            appState.update { it.copy(draftsError = describeError(e)) }
            return@launch
        }
        loadDrafts()
    }
}

/**
 * Opens draft id in a new topic's editor on its board: its attachments are copied into the
 * editor's own folder first ("草稿已删除" when it is gone meanwhile).
 */
fun AppViewModel.openDraft(id: String) {
    viewModelScope.launch {
        try {
            val editorId = UUID.randomUUID().toString()
            val (draft, copies) = draftStore.restore(id, editorId, appContext().cacheDir)
            appState.update {
                it.copy(postComposer = PostState(PostTarget(draft.board), null, editorId, stagedAttachments = copies, body = draft.body, subject = draft.subject, draftId = draft.id))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            appState.update { it.copy(draftsError = describeError(e)) }
        }
    }
}

/** The typed keyword changed: an error shown before any search (a bad board) goes, so the hints show again. */
fun AppViewModel.onSearchTextChanged() = appState.update { state ->
    val key = state.searchKey
    val search = state.searches[key]
    if (search?.params == null && search?.error != null) state.copy(searches = state.searches + (key to search.copy(error = null))) else state
}

/**
 * Runs a new search of the current screen: the keyword (2 characters at least) goes first in the
 * history (20 kept). An article search in a board needs the board's name.
 */
fun AppViewModel.search(params: SearchParams) {
    val keyword = SearchKeywords.normalize(params.keyword)
    if (SearchKeywords.length(keyword) < 2) return
    val state = appState.value
    if (params.scope == SearchScope.ARTICLES && params.board != null && params.board.name.isBlank()) {
        val key = state.searchKey
        appState.update { it.copy(searches = it.searches + (key to SearchState(error = "版面信息不完整，请返回版面后重试"))) }
        return
    }
    saveSearchHistory((listOf(keyword) + state.searchHistory.filter { it != keyword }).take(20))
    loadSearch(params.copy(keyword = keyword), false)
}

/**
 * Loads the first page of params into the current screen's search, or with append the page after
 * the results shown. A search started later for the same screen replaces a running one.
 */
fun AppViewModel.loadSearch(params: SearchParams, append: Boolean) {
    val state = appState.value
    val key = state.searchKey
    val old = state.searches[key] ?: SearchState()
    val result = old.result
    if (append && result == null) return
    val page = if (append && result != null) (result.start + result.count) / 20 else 0
    val next = SearchState(params, if (append) result else null, true, null)
    searchJobs[key]?.cancel()
    appState.update { it.copy(searches = it.searches + (key to next)) }
    // The user search falls back to the WEB search, which takes a filter; the others use the JSON API.
    val filter = if (params.scope == SearchScope.USERS) SearchOptions.Filter(days = params.timeRange.amount) else null
    val offset = wapRepository.getSession().current.offset
    searchJobs[key] = viewModelScope.launch {
        SearchJobCoroutine(params, this@loadSearch, append, filter, page, offset, old, key, next).run(this)
    }
}

fun AppViewModel.clearHistory() = saveSearchHistory(emptyList())

/** The favorite topics' folder: the whole list. */
private const val FAVORITE_GROUP = "0"

/**
 * Loads the favorite topics into AppState.favorites: the cached list (24 h) on the first load, the
 * first page from the server on refresh, the next page on loadMore.
 */
fun AppViewModel.loadFavorites(refresh: Boolean = false, loadMore: Boolean = false) {
    val session = appState.value.session
    val current = appState.value.favorites
    if (!session.loggedIn || favoriteTopicsJob?.isActive == true && !refresh) return
    if (loadMore && (!current.hasMore || current.nextStart == null)) return
    fun set(change: (FavoritesState) -> FavoritesState) = appState.update { it.copy(favorites = change(it.favorites)) }
    set { it.copy(isLoading = !refresh || it.topics.isEmpty(), isRefreshing = refresh && it.topics.isNotEmpty(), errorMessage = null, isLoadMoreError = false) }
    favoriteTopicsJob?.cancel()
    favoriteTopicsJob = viewModelScope.launch {
        try {
            val cache = FavoriteTopicCache(appContext(), session.userKey)
            val page = if (loadMore) current.nextStart ?: 0 else 0
            val data = (if (refresh || loadMore) null else cache.load(FAVORITE_GROUP)) ?: wapRepository.favoriteTopics(FAVORITE_GROUP, page).let { p ->
                val topics = if (loadMore) (current.topics + p.items).distinctBy { it.id } else p.items
                CachedTopics(topics, p.total ?: topics.size, page + 1, p.hasMore, clock()).also { cache.save(FAVORITE_GROUP, it) }
            }
            set { FavoritesState(data.topics, data.nextStart, data.total, hasMore = data.hasMore, loadedAt = data.cachedAt, hasLoaded = true) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            set { it.copy(isLoading = false, isRefreshing = false, errorMessage = describeError(e), isLoadMoreError = loadMore) }
        }
    }
}

/**
 * Adds topic to the favorites or takes it out (PUT or DELETE /wap/api/favorite/topic/{id}) for
 * the session sessionId. A removed topic hides at once and comes back if the server refuses.
 */
fun AppViewModel.updateFavorite(topic: FeedTopic, favorite: Boolean, sessionId: String) {
    val session = appState.value.session
    if (session.sessionId != sessionId || topic.id in appState.value.favoriting) return
    fun mark(fav: Boolean?) = appState.update { s ->
        s.copy(favorites = s.favorites.copy(topics = s.favorites.topics.map { if (it.id == topic.id) it.copy(favorite = fav) else it }))
    }
    appState.update { it.copy(favoriting = it.favoriting + topic.id, favoriteMessage = null) }
    mark(favorite)
    viewModelScope.launch {
        try {
            val path = "/wap/api/favorite/topic/" + android.net.Uri.encode(topic.id)
            val revision = wapRepository.getSession().current().revision
            if (favorite) apiClient.postForm(path, requiresData = false) else apiClient.delete(path, revision, requiresData = false)
            FavoriteTopicCache(appContext(), session.userKey).clear(FAVORITE_GROUP)
            if (!favorite) appState.update { s ->
                s.copy(favorites = s.favorites.copy(topics = s.favorites.topics.filter { it.id != topic.id }, totalCount = maxOf(0, s.favorites.totalCount - 1)))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mark(topic.favorite)
            appState.update { it.copy(favoriteMessage = describeError(e)) }
        } finally {
            appState.update { it.copy(favoriting = it.favoriting - topic.id) }
        }
    }
}

fun AppViewModel.selectMyArticlesKind(kind: ArticleKind) = appState.update { it.copy(myArticleKind = kind) }

/**
 * Loads a page of the signed-in user's own articles of kind: the first page once (cached for an
 * hour), all over again on reset (pull to refresh, retry), the next page on append.
 */
fun AppViewModel.loadTab(kind: ArticleKind, append: Boolean = false, reset: Boolean = false) {
    val tab = appState.value.myArticles[kind] ?: TopicPage()
    if (!append && !reset && tab.isLoaded() || append && !tab.hasMore) return
    fetchMyArticles(kind, append, reset, showLoading = !reset || tab.items.isEmpty(), showRefreshing = reset && tab.items.isNotEmpty())
}

/** The list footer's retry: the failed load again, with the indicators asked for. */
fun AppViewModel.updateFlags(kind: ArticleKind, showLoading: Boolean, showRefreshing: Boolean) {
    val tab = appState.value.myArticles[kind] ?: TopicPage()
    fetchMyArticles(kind, tab.isLoaded(), false, showLoading, showRefreshing)
}

/** One page (20) of own articles, GET /wap/api/account/articles?type=topics|replies&page=n: `data.topics`, `data.pager.total`. */
private fun AppViewModel.fetchMyArticles(kind: ArticleKind, append: Boolean, reset: Boolean, showLoading: Boolean, showRefreshing: Boolean) {
    val uid = appState.value.session.userKey
    if (uid.isEmpty() || myArticleJobs[kind]?.isActive == true && !reset) return
    fun set(change: (TopicPage) -> TopicPage) =
        appState.update { it.copy(myArticles = it.myArticles + (kind to change(it.myArticles[kind] ?: TopicPage()))) }
    val tab = appState.value.myArticles[kind] ?: TopicPage()
    val page = if (append) tab.page else 0
    set { it.copy(isLoading = showLoading, isRefreshing = showRefreshing, isAppending = append, errorMessage = null) }
    myArticleJobs[kind]?.cancel()
    myArticleJobs[kind] = viewModelScope.launch {
        try {
            val cache = MyArticleCache(appContext(), uid)
            val data = (if (reset) null else cache.load(uid, kind, page)?.json) ?: (wapRepository.requestJson(
                "/account/articles", mapOf("type" to kind.name.lowercase(), "page" to page.toString(), "size" to "20"),
            ) as? JSONObject ?: throw ImageException(null, "我的帖子响应格式异常")).also { cache.save(uid, kind, page, it) }
            val items = NewsmthJsonParser.parseTopicList(data)
            val total = data.optJSONObject("pager")?.let { JsonUtils.getInteger(it, "total") }
            set {
                TopicPage((if (append) it.items + items else items).distinctBy { t -> t.id }, page + 1,
                    total?.let { n -> (page + 1) * 20 < n } ?: (items.size == 20), clock())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            set { it.copy(isLoading = false, isRefreshing = false, isAppending = false, errorMessage = describeError(e)) }
        }
    }
}

/** The bytes held in the app's cache folders. */
suspend fun AppViewModel.calculateCacheSize(): Long = withContext(Dispatchers.IO) {
    appContext().cacheDir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}

/** 清理缓存: clears the caches (ClearCachesContinuation) once at a time; the result comes as cacheMessage. */
fun AppViewModel.clearCache() {
    if (appState.value.cacheClearing) return
    appState.update { it.copy(cacheClearing = true, cacheMessage = null) }
    viewModelScope.launch { ClearCachesContinuation(this@clearCache, emptyList()).invoke() }
}

fun AppViewModel.consumeCacheClearMessage() = appState.update { it.copy(cacheMessage = null) }

/** The notice dialog was closed: it is recorded as seen (unless shown at every launch) and goes. */
fun AppViewModel.dismissRemoteNotice() {
    val notice = appState.value.remoteConfiguration.notice ?: return
    remoteNotices.markDismissed(notice)
    appState.update { it.copy(remoteConfiguration = it.remoteConfiguration.copy(notice = null)) }
}

/**
 * At start: the remote notices and settings, a launch counted. An applicable notice then shows;
 * the remote default signature replaces the built-in one. The launches so far and whether the
 * review prompt was answered go to the state, then the topics the feed placements promote load.
 */
fun AppViewModel.loadRemoteConfiguration() {
    appState.update { it.copy(remoteNoticeLoading = true) }
    viewModelScope.launch {
        val remote = remoteNotices.load()
        val launches = PrefsCache(appContext(), "smth").cachedCount()
        val eligible = !reviewPrefs().getBoolean(REVIEW_ANSWERED, false)
        appState.update {
            it.copy(reviewPromptLaunchCount = launches, reviewPromptEligible = eligible).let { s ->
                if (remote == null) s.copy(remoteNoticeLoading = false) else s.copy(
                    remoteNoticeLoading = false, remoteConfiguration = remote,
                    defaultPostSignature = remote.postSignatures.android ?: s.defaultPostSignature,
                )
            }
        }
        val promoted = remote?.placements.orEmpty().mapNotNull { it.topicId }.distinct().mapNotNull { id ->
            try {
                val data = apiClient.apiRequest("/topic/load/$id/1/1") as JSONObject
                id to NewsmthJsonParser.parseTopicWithState(data.getJSONObject("topic"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }
        appState.update { it.copy(remotePromotedTopics = promoted.toMap()) }
    }
}

private const val REVIEW_ANSWERED = "reviewAnswered"

private fun AppViewModel.reviewPrefs() = appContext().getSharedPreferences("smth_remote_notice", Context.MODE_PRIVATE)

/**
 * The review prompt shows once AppState.getCanShowReviewPrompt allows it: enough launches,
 * signed in, idle on the home root. One the session posted as BLOCKED (SessionCollector) is held
 * back until that holds again.
 */
fun AppViewModel.showReviewPromptWhenIdle() {
    viewModelScope.launch {
        appState.collect { s ->
            val blocked = s.reviewPresentation?.kind == ReviewPromptKind.BLOCKED
            if ((!s.reviewPromptVisible || blocked) && s.copy(reviewPromptVisible = false).canShowReviewPrompt) {
                appState.update { it.copy(reviewPromptVisible = true) }
                postReviewPrompt(ReviewPromptKind.LAUNCH, s.remoteConfiguration.reviewPrompt?.url != null)
            }
        }
    }
}

/** The review prompt was answered (its link opened, or closed): it is not offered again. */
fun AppViewModel.closeReviewPrompt() {
    reviewPrefs().edit().putBoolean(REVIEW_ANSWERED, true).apply()
    appState.update { it.copy(reviewPromptVisible = false, reviewPromptEligible = false, reviewPresentation = null) }
}

/** 检查更新: the version page loads the latest release afresh. */
fun AppViewModel.checkForUpdate() {
    viewModelScope.launch {
        val release = remoteNotices.loadAndroidRelease() ?: return@launch
        appState.update { it.copy(remoteConfiguration = it.remoteConfiguration.copy(androidRelease = release)) }
    }
}
