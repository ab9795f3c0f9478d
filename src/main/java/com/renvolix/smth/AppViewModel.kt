package com.renvolix.smth

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AccountProfile
import unnamed.Board
import unnamed.ChangeReason
import unnamed.ConnectionCache
import unnamed.OwnProfileCache
import unnamed.SafeUserIds
import unnamed.DaytimeChecker
import unnamed.SessionState
import unnamed.ComposerDraft
import unnamed.Telemetry
import unnamed.ThemeMode
import unnamed.UserMapper
import unnamed.WapRepository
import unnamed.WapRequestGateway
import unnamed.WebImageSessionStore
import unnamed.suggestedGroupsState
import unnamed.removePost
import unnamed.loadTopics
import unnamed.updateFavorite
import android.net.Uri
import com.renvolix.smth.route.MessageDetailRoute
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject
import unnamed.Conversation
import unnamed.ErrorReporter
import unnamed.FirstPageMessageCache
import unnamed.ImageException
import unnamed.JsonUtils
import unnamed.MailWebService
import unnamed.MailboxSelection
import unnamed.MessageCategory
import unnamed.MessageItem
import unnamed.MessageList
import unnamed.MessageParser
import unnamed.NewsmthJsonParser
import unnamed.NotificationPoller
import unnamed.NotificationState
import unnamed.PostState
import unnamed.PostTarget
import unnamed.PrivateMessageDraft
import unnamed.ReadStatus
import unnamed.mergeMessageLists
import unnamed.mergeSortedByKey
import unnamed.loadDrafts
import unnamed.loadRemoteConfiguration
import unnamed.showReviewPromptWhenIdle

/**
 * The app's one view model. It holds the whole UI state in one flow of AppState, which the pieces
 * of this package read and update under several names (appState, homeState, state, stateFlow,
 * _state, sessionFlow, uiState), and it takes every action the screens ask for.
 *
 * Navigation keeps one back stack per bottom tab in AppState.navigation; the top of the current
 * tab's stack is the screen shown (AppState.getScreen()), an empty stack shows the tab's root.
 */
class AppViewModel internal constructor(
    application: Application,
    /** The WAP JSON client. */
    val apiClient: WapRequestGateway,
    internal val wapRepository: WapRepository,
    /** The WAP login of each account; its state flow is the session the app shows. */
    val wapSessionStore: UserMapper,
    /** The WEB login of each account. */
    val webImageSessionStore: WebImageSessionStore,
    private val settings: SharedPreferences =
        application.getSharedPreferences("smth_settings", Context.MODE_PRIVATE),
) : MainViewModel(application) {
    val appState = MutableStateFlow(readSettings(AppState(), settings))
    val homeState get() = appState
    val state get() = appState
    val stateFlow get() = appState
    internal val _state get() = appState
    val sessionFlow: Flow<AppState> get() = appState
    override val uiState: StateFlow<AppState> get() = appState

    fun uiState(): AppState = appState.value

    /** The same store under the names the login pieces use. */
    val sessionStore get() = webImageSessionStore

    fun sessionStore() = webImageSessionStore

    fun webImageSessionStore() = webImageSessionStore

    @get:JvmName("repositoryValue")
    internal val repository get() = wapRepository

    internal fun getRepository() = wapRepository

    fun appContext(): Context = getApplication()

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Milliseconds of the wall clock, for cache ages and load times. */
    fun clock(): Long = System.currentTimeMillis()

    // Bookkeeping of the running work, read and reset by the pieces (a session change cancels it).
    var publishJob: Job? = null
    var publishAck: Job? = null
    var recoveryJob: Job? = null
    var homeJob: Job? = null
    var boardJob: Job? = null
    var favoritesJob: Job? = null
    var mailJob: Job? = null
    var searchJob: Job? = null
    var profileJob: Job? = null
    var notificationJob: Job? = null
    var messageJob: Job? = null
    var uploadJob: Job? = null
    var refreshJob: Job? = null
    var composerJob: Job? = null
    var restoreJob: Job? = null
    val threadJobs = mutableMapOf<String, Job>()
    val boardJobs = mutableMapOf<String, Job>()
    val prefetchJobs = mutableSetOf<Job>()
    val searchJobs = mutableMapOf<String, Job>()
    var mailRequestId = 0L
    var boardRequestId = 0L
    var prefetchRequestId = 0L
    var currentRequestId = 0L
    var ownProfileGeneration = 0L
    var detailEpoch = 0L
    var replyCountSeq = 0L
    var sequence = 0L
    val replyCountUpdates = mutableMapOf<String, Pair<Long, Int>>()
    val prefetchedThreads = mutableSetOf<String>()
    val prefetchedBoards = mutableSetOf<String>()
    val seenPostIds = mutableSetOf<String>()
    val blockedKeys = mutableMapOf<String, Set<String>>()
    var savedRecoveryKey: Long? = null
    var currentRecoveryKey: String? = null
    var recoveryKey: String? = null
    var pendingDeepLink: String? = null
    var pendingBoardName: String? = null
    var pendingThreadId: String? = null
    var pendingMailId: String? = null
    var pendingProfileId: String? = null
    var pendingSearchQuery: String? = null
    var restoringArticleKey: String? = null
    var pendingOwnProfileAccountId: Long? = null

    // Work queued behind a login: each is read and cleared once the login completes.
    var loginCompletion: CompletableDeferred<Unit>? = null
    var onLoginDone: (() -> Unit)? = null
    var loginOutcome: LoginOutcome? = null
    var accountProfile: AccountProfile? = null
    var board: Board? = null

    /** How a login that was waiting on the web login ended. */
    sealed class LoginOutcome {
        object LoginDismissed : LoginOutcome()
        data class LoginSuccess(val result: AccountProfile) : LoginOutcome()
        data class LoginFailure(val message: String) : LoginOutcome()
    }

    init {
        // Each session once the saved one is read back: a new generation tears down the old one's work and state.
        // Dispatched (not immediate): the collector uses members initialized further down.
        viewModelScope.launch(Dispatchers.Main) { wapSessionStore.state.filter { it.restored }.collect(SessionCollector(this@AppViewModel)) }
        viewModelScope.launch { wapSessionStore.restore() }
        // The theme follows the time of day: the clock is read again every minute, and the state
        // changes only when day turns to night or back.
        viewModelScope.launch {
            var daytime: Boolean? = null
            while (true) {
                val now = DaytimeChecker.isDaytime(ZonedDateTime.now())
                if (now != daytime) appState.update { it.copy(isDaytime = now) }
                daytime = now
                delay(60_000L)
            }
        }
    }

    /** Marks the start of a foreground use of the app (each time the activity is started). */
    fun setSessionBusy() {
        Telemetry.getInstance(getApplication()).onResume()
    }

    // Login and accounts: the login's queue (see StartLoginSuspendLambda) and epochs, and the
    // WEB login shown, which is the WEB store's user while its session cookies are complete.
    var boardSelection: Pair<Board, Int>? = null
    var topicList: Pair<String, TopicPage>? = null
    var loginDraft: LoginDraft? = null
    internal val repositories = LoginRepositories()

    // Users: the relation-list and own-profile caches are the signed-in account's; the
    // blocked keys (blockedKeys) are kept per account scope under the names the pieces use.
    private val userCaches = mutableMapOf<String, Pair<ConnectionCache, OwnProfileCache>>()

    private fun userCaches(): Pair<ConnectionCache, OwnProfileCache> {
        val uid = SafeUserIds.sanitize(appState.value.session.userKey) ?: "guest"
        return synchronized(userCaches) {
            userCaches.getOrPut(uid) { ConnectionCache(getApplication(), uid) to OwnProfileCache(getApplication(), uid) }
        }
    }

    val connectionCache: ConnectionCache get() = userCaches().first
    val listStore: ConnectionCache get() = connectionCache
    val ownProfileCache: OwnProfileCache get() = userCaches().second
    val ownProfileCacheKey: String get() = appState.value.session.userKey
    val blockListStore get() = blockedKeys
    val blockedCache get() = blockedKeys
    val blockedKeysCache get() = blockedKeys
    val client = ProfileClient(this)

    fun openUserProfile(user: AccountProfile) = navigate(HomeEvent.UserProfile(user))

    /** The favorite boards (a login's pending board waits for them), as loadFavorites loads them. */
    fun loadFavoriteBoards() = loadFavorites()

    init {
        viewModelScope.launch {
            webImageSessionStore.currentSessionFlow.collect { web ->
                appState.update { it.copy(mSessionUserID = web.userID.takeIf { web.cookieHeader() != null }) }
            }
        }
        // Another signed-in account (or none) drops the users' data of the last one.
        viewModelScope.launch {
            appState.map { it.session.userKey }.distinctUntilChanged().collect { resetUserData() }
        }
    }

    private fun stack(state: AppState, tab: Int): List<HomeEvent> = state.navigation[tab].orEmpty()

    private fun AppState.withStack(tab: Int, stack: List<HomeEvent>): AppState =
        copy(navigation = navigation + (tab to stack))

    override fun navigate(route: HomeEvent, tab: Int?) = navigate(route, tab, false)

    /**
     * Opens route on the given tab (switching to it) or on the current tab. Root pops to the tab's
     * root; a route equal to the top, or replace, takes the top's place instead of stacking.
     */
    fun navigate(route: HomeEvent, tab: Int?, replace: Boolean) {
        appState.update { state ->
            val target = tab ?: state.tab
            val stack = stack(state, target)
            val next = when {
                route == HomeEvent.Root -> emptyList()
                (replace || stack.lastOrNull() == route) && stack.isNotEmpty() -> stack.dropLast(1) + route
                else -> stack + route
            }
            state.withStack(target, next).copy(tab = target)
        }
    }

    /** Opens [event]; the board on top dispatched again (its ⋮ 刷新版面) keeps its place and loads its topics anew. */
    fun dispatch(event: HomeEvent) {
        if (event is HomeEvent.TopicSelectEvent && appState.value.screen == event) loadBoardTopics(event.board, refresh = true)
        navigate(event)
    }

    fun openSheet(event: HomeEvent) = navigate(event)

    fun openBoard(board: Board) = navigate(HomeEvent.OpenBoard(board))

    fun openFavorites() = navigate(HomeEvent.FavoriteTopics)

    /** Opens 意见反馈; its message (under InfoRoutes.FEEDBACK) is new, so the device info goes with it. */
    fun openFeedback() {
        val key = com.renvolix.smth.route.InfoRoutes.FEEDBACK
        appState.update { it.copy(feedbackVisible = true, messageDrafts = it.messageDrafts + (key to (it.messageDrafts[key] ?: PrivateMessageDraft(newMessage = true)))) }
    }

    /** The help shortcut's 切换主题 shows the other one of the day and night themes. */
    fun toggleDaytime() = appState.update { it.copy(isDaytime = !it.isDaytime) }

    fun closeFeedback() {
        appState.update { it.copy(feedbackVisible = false) }
    }

    /** The quick-post pill: asks which board to post to. */
    fun openQuickPostBoardPicker() {
        appState.update { it.copy(quickPostBoardPickerVisible = true) }
    }

    override fun back() {
        appState.update { state -> state.withStack(state.tab, stack(state, state.tab).dropLast(1)) }
    }

    fun goBack() = back()

    fun navigateBack() = back()

    /** Pops the current tab to its root. */
    fun home() = navigate(HomeEvent.Root)

    /**
     * Shows tab index with its stack as it was left. Tapping the tab already shown pops it to its
     * root and signals its root screen to reset (the boards tab to its first page, the mine tab to
     * the top).
     */
    fun selectTab(index: Int) {
        appState.update { state ->
            if (state.tab != index) {
                state.copy(tab = index)
            } else {
                state.withStack(index, emptyList()).copy(
                    boardsRootResetSignal = state.boardsRootResetSignal + if (index == 1) 1 else 0,
                    mineRootResetSignal = if (index == 3) System.nanoTime().toString() else state.mineRootResetSignal,
                )
            }
        }
    }

    /** Applies a settings change to the state and keeps it for the next start. */
    private fun saveSetting(key: String, value: Any, change: (AppState) -> AppState) {
        appState.update(change)
        settings.edit().apply {
            if (value is Boolean) putBoolean(key, value) else putString(key, value.toString())
        }.apply()
    }

    fun setDayTheme(theme: ThemeMode) =
        saveSetting(DAY_THEME, theme) { it.copy(themePreferences = it.themePreferences.copy(dayTheme = theme)) }

    fun setNightTheme(theme: ThemeMode) =
        saveSetting(NIGHT_THEME, theme) { it.copy(themePreferences = it.themePreferences.copy(nightTheme = theme)) }

    fun setStyleWindowEnabled(enabled: Boolean) = saveSetting(STYLE_WINDOW, enabled) { it.copy(showsTypographyPanel = enabled) }

    // The style panel's choices (StylePanel).
    fun setReadingFont(font: unnamed.FontFamilyKind) = saveSetting(READING_FONT, font) { it.copy(readingFont = font) }

    fun setFontSize(level: Int) = saveSetting(FONT_SIZE, level) { it.copy(fontSize = unnamed.TextStyleSet.of(level)) }

    fun setDensity(density: unnamed.SpacingDensity) =
        saveSetting(DENSITY, density) { it.copy(postTypography = it.postTypography.copy(density = density)) }

    fun setCardStyle(style: unnamed.ShapeStyle) = saveSetting(CARD_STYLE, style) { it.copy(cardStyle = style) }

    fun setHidesTopicSummary(hidden: Boolean) = saveSetting(HIDE_SUMMARY, hidden) { it.copy(hidesTopicSummary = hidden) }

    fun setShowPostLocation(enabled: Boolean) = saveSetting(POST_LOCATION, enabled) { it.copy(showsPostLocation = enabled) }

    fun setHideBlockedPosts(enabled: Boolean) = saveSetting(HIDE_BLOCKED, enabled) { it.copy(hidesBlockedUserPosts = enabled) }

    fun setTapToPageEnabled(enabled: Boolean) = saveSetting(TAP_TO_PAGE, enabled) { it.copy(tapToPage = enabled) }

    fun setOpenAttachmentBySingleTap(enabled: Boolean) =
        saveSetting(SINGLE_TAP_ATTACHMENT, enabled) { it.copy(opensReadingAttachmentsOnTap = enabled) }

    fun setShowHelpEntry(enabled: Boolean) = saveSetting(HELP_ENTRY, enabled) { it.copy(showsHelpShortcut = enabled) }

    fun setWebPreferred(enabled: Boolean) = saveSetting(PREFERS_WWW, enabled) { it.copy(prefersWWW = enabled) }

    /** Switches board lists between newest posts and newest replies first. */
    fun toggleBoardSortOrder() {
        val latest = !appState.value.latest
        saveSetting(LATEST, latest) { it.copy(latest = latest) }
    }

    // The settings rows SettingsScreen names by their call sites (附件图片缩略展示,
    // 桌面未读通知角标, 发帖回复签名) and the search history, kept with the other settings.
    fun setBoardListOptionEnabled(enabled: Boolean) = saveSetting(THUMBNAILS, enabled) { it.copy(attachmentThumbnails = enabled) }

    fun setDataModeFallbackEnabled(enabled: Boolean) = saveSetting(UNREAD_BADGE, enabled) { it.copy(showsUnreadAppBadge = enabled) }

    fun setCustomOptionEnabled(enabled: Boolean) = saveSetting(CUSTOM_SIGNATURE, enabled) { it.copy(usesCustomPostSignature = enabled) }

    fun setCustomOptionValue(signature: String) = saveSetting(SIGNATURE_TEXT, signature) { it.copy(postSignatureText = signature) }

    fun saveSearchHistory(history: List<String>) =
        saveSetting(SEARCH_HISTORY, org.json.JSONArray(history)) { it.copy(searchHistory = history) }

    /** The remote config host's notices and settings. */
    val remoteNotices by lazy { unnamed.RemoteNoticeService(getApplication()) }

    // The drafts (one store for the app), and the loads of the personal lists.
    val draftStore by lazy { unnamed.PostDraftStore(getApplication()) }
    var favoriteTopicsJob: Job? = null
    val myArticleJobs = mutableMapOf<unnamed.ArticleKind, Job>()

    // The visited topics, newest first, kept in smth_history and read back at start.
    private val historyStore by lazy { unnamed.HistoryStore(getApplication()) }

    fun recordHistory(topic: unnamed.FeedTopic) {
        val history = (listOf(topic) + appState.value.history.filter { it.id != topic.id }).take(200)
        appState.update { it.copy(history = history) }
        viewModelScope.launch { historyStore.save(history) }
    }

    fun clearBrowsingHistory() {
        appState.update { it.copy(history = emptyList()) }
        viewModelScope.launch { historyStore.save(emptyList()) }
    }

    init {
        loadDrafts()
        loadRemoteConfiguration()
        showReviewPromptWhenIdle()
        viewModelScope.launch {
            val history = historyStore.load()
            appState.update { if (it.history.isEmpty()) it.copy(history = history) else it }
        }
        // Another account (or none) starts the personal lists over.
        viewModelScope.launch {
            appState.map { it.session.userKey }.distinctUntilChanged().collect {
                favoriteTopicsJob?.cancel()
                myArticleJobs.values.forEach(Job::cancel)
                appState.update { s -> s.copy(favorites = unnamed.FavoritesState(), myArticles = emptyMap()) }
            }
        }
    }

    // Messages: the message center's lists, conversations, private messages, unread polling.
    private val messageJobs = mutableMapOf<String, Job>()
    private val messageCache by lazy { FirstPageMessageCache(getApplication(), "smth") }
    val mailboxSelection = MailboxSelection(::selectMessageCategory)
    val notificationPoller = NotificationPoller(viewModelScope) { session ->
        val data = apiClient.apiRequest("/message/unread", expectedRevision = session.revision) as? JSONObject
        NotificationState(MessageCategory.entries.associateWith { data?.optInt(it.key) ?: 0 })
    }

    init {
        viewModelScope.launch { notificationPoller.state.collect(ReplyStateCollector(this@AppViewModel)) }
        viewModelScope.launch { appState.map { it.tab == 2 }.distinctUntilChanged().collect(notificationPoller::setActive) }
        // 桌面未读通知角标: the background check runs while the setting is on.
        viewModelScope.launch { appState.map { it.showsUnreadAppBadge }.distinctUntilChanged().collect { unnamed.UnreadBadgeJob.schedule(getApplication(), it) } }
        // A new session starts the message center over: nothing of the old account stays shown.
        viewModelScope.launch {
            appState.map { it.session.sessionId }.distinctUntilChanged().collect {
                messageJobs.values.forEach { job -> job.cancel() }
                messageJobs.clear()
                appState.update { s ->
                    s.copy(messages = emptyMap(), conversations = emptyMap(), messageDrafts = emptyMap(), mailboxFull = null,
                        deletingConversationId = null, conversationDeletionError = null, replyMessageKey = null)
                }
                notificationPoller.setSession(appState.value.session)
                refreshUnreadCounts()
            }
        }
    }

    fun selectMessageCategory(category: MessageCategory) = appState.update { it.copy(messageKind = category) }

    fun selectCategory(category: MessageCategory) = selectMessageCategory(category)

    /** What the ⓘ of a message tab says about it. */
    fun messageTitle(category: MessageCategory): String = when (category) {
        MessageCategory.INBOX -> "私信：你和其他用户之间的站内信"
        MessageCategory.REPLIES -> "回复：别人回复你的帖子"
        MessageCategory.LIKES -> "Like：别人给你的帖子的 Like"
        MessageCategory.MENTIONS -> "@我：帖子里提到你的地方"
    }

    private fun updateList(category: MessageCategory, change: (MessageList) -> MessageList) =
        appState.update { it.copy(messages = it.messages + (category to change(it.messages[category] ?: MessageList()))) }

    /**
     * Loads the first page of a message tab (kept as it is when already loaded, unless [force]), or
     * with [loadMore] the next one. Pages count from 1, 20 a page; the inbox is
     * GET /wap/api/message/conversations, the notices GET /wap/api/notify/{key}. The first page is
     * cached per account and shown while it loads; the inbox also asks the WEB site whether the
     * mailbox is full.
     */
    fun refreshTab(category: MessageCategory, force: Boolean = false, loadMore: Boolean = false) {
        val session = appState.value.session
        val list = appState.value.messages[category] ?: MessageList()
        if (!session.loggedIn || list.isLoading || loadMore && !list.hasMore || !force && !loadMore && list.isLoaded) return
        val page = if (loadMore) list.page + 1 else 1
        updateList(category) { it.copy(isLoading = true, isRefreshing = force && it.isLoaded && !loadMore, error = null) }
        messageJobs[category.name] = viewModelScope.launch {
            if (!list.isLoaded) {
                messageCache.load(session.userKey, category, clock())?.let { cached -> updateList(category) { it.copy(items = cached.items) } }
            }
            try {
                val path = if (category == MessageCategory.INBOX) "/message/conversations" else "/notify/${category.key}"
                val data = apiClient.apiRequest(path, mapOf("page" to "$page", "size" to "20"), expectedRevision = session.revision) as? JSONObject
                    ?: ErrorReporter.report("消息列表格式异常")
                val items = checkNotNull(MessageParser.INSTANCE.parseItems(data, category))
                val total = JsonUtils.getInteger(data.optJSONObject("pager"), "total") ?: page
                if (page == 1) messageCache.save(session.userKey, category, items, clock(), { appState.value.session.sessionId == session.sessionId })
                updateList(category) {
                    MessageList(if (loadMore) (it.items + items).distinctBy { item -> item.id } else items, page, page, page < total, isLoaded = true)
                }
                if (category == MessageCategory.INBOX) {
                    // Unknown (null, no "满") when the WEB site cannot tell.
                    val full = try {
                        webImageSessionStore.isMailboxFull(session.userId.orEmpty())
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                    appState.update { it.copy(mailboxFull = full) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                updateList(category) { it.copy(isLoading = false, isRefreshing = false, error = describeError(e), loadMoreFailed = loadMore) }
            }
        }
    }

    fun refreshMailbox(category: MessageCategory, force: Boolean) = refreshTab(category, force)

    fun refresh(category: MessageCategory, force: Boolean) = refreshTab(category, force)

    fun openMessageDetail(category: MessageCategory, item: MessageItem) {
        navigate(MessageDetailRoute(category, item))
        if (item.unread) markRead(item.id)
    }

    fun openMessage(category: MessageCategory, item: MessageItem) = openMessageDetail(category, item)

    /**
     * Marks the list item [id] read. A notice is also marked read on the server
     * (PATCH /wap/api/notify/read/{id}); a conversation is read by opening it.
     */
    fun markRead(id: String) {
        val category = appState.value.messages.entries.firstOrNull { (_, list) -> list.items.any { it.id == id } }?.key ?: return
        updateList(category) { list ->
            list.copy(items = list.items.map { if (it.id == id) it.copy(unread = false, serverReadState = ReadStatus.READ) else it })
        }
        if (category == MessageCategory.INBOX) return
        val revision = appState.value.session.revision
        viewModelScope.launch {
            try {
                apiClient.patch("/wap/api/notify/read/${Uri.encode(id.removePrefix(category.key + "-"))}", revision, requiresData = false)
                refreshUnreadCounts()
            } catch (e: IOException) {
            } catch (e: ImageException) {
            }
        }
    }

    fun applyNotificationState(state: NotificationState) = appState.update { it.copy(messageTabHasNotification = state.hasUnread) }

    fun refreshUnreadCounts() {
        viewModelScope.launch { notificationPoller.poll() }
    }

    private fun updateConversation(id: String, change: (Conversation) -> Conversation) =
        appState.update { it.copy(conversations = it.conversations + (id to change(it.conversations[id] ?: Conversation()))) }

    fun openConversation(conversationId: String) = loadConversationPage(conversationId, false)

    /**
     * Loads the newest page of a conversation, or with [older] the next older one
     * (GET /wap/api/message/conversation/{id}, pages from 1 = newest); this reads it on the server.
     * Sent messages the server does not show yet stay shown as their local copies.
     */
    fun loadConversationPage(conversationId: String, older: Boolean) {
        val session = appState.value.session
        val current = appState.value.conversations[conversationId] ?: Conversation()
        if (older && current.isLoading) return
        val page = if (older) current.loadedPage + 1 else 1
        updateConversation(conversationId) { it.copy(isLoading = true, error = null) }
        messageJobs[conversationId]?.cancel()
        messageJobs[conversationId] = viewModelScope.launch {
            try {
                val data = apiClient.apiRequest("/message/conversation/${Uri.encode(conversationId)}", mapOf("page" to "$page"), expectedRevision = session.revision)
                    as? JSONObject ?: ErrorReporter.report("会话响应格式异常")
                val result = checkNotNull(MessageParser.INSTANCE.parseSession(data, page))
                updateConversation(conversationId) { c ->
                    val known = c.messages.filter { m -> c.pendingMessages.none { it.message.id == m.id } }
                    val server = if (older) mergeMessageLists(result.items, known) else result.items
                    val pending = mergeSortedByKey(server, c.pendingMessages)
                    c.copy(
                        peer = result.speaker ?: c.peer, messages = mergeMessageLists(server, pending.map { it.message }),
                        pendingMessages = pending, loadedPage = result.page, pageCount = if (result.hasMore) result.page + 1 else result.page,
                        hasOlder = result.hasMore, isLoading = false, isLoaded = true,
                    )
                }
                refreshUnreadCounts()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                updateConversation(conversationId) { it.copy(isLoading = false, error = describeError(e)) }
            }
        }
    }

    private fun updateDraft(key: String, change: (PrivateMessageDraft) -> PrivateMessageDraft) =
        appState.update { it.copy(messageDrafts = it.messageDrafts + (key to change(it.messageDrafts[key] ?: PrivateMessageDraft()))) }

    /** Keeps the reply draft of the conversation with [peerId] addressed to [peerName] in this session. */
    fun prepareConversation(peerId: String, peerName: String?, sessionId: String) {
        if (appState.value.session.sessionId == sessionId) updateDraft(peerId) { it.copy(recipientId = peerName) }
    }

    fun updateReplyDraft(peerId: String, text: String, peerName: String?, conversationId: String?) =
        updateDraft(peerId) { it.copy(text = text, recipientId = peerName, replyTargetId = conversationId, errorMessage = null) }

    fun acknowledgeReplySent(peerId: String) = updateDraft(peerId) { it.copy(isSent = false, sentResult = null) }

    /** Sends the reply draft of [peerId] to [peerName] in the conversation [conversationId]. */
    fun sendConversationReply(peerId: String, sessionId: String, conversationId: String, peerName: String) {
        val state = appState.value
        val draft = state.messageDrafts[peerId] ?: return
        if (state.session.sessionId == sessionId) sendDraft(peerId, draft, peerName, conversationId)
    }

    /** The composer's text for [recipientKey]; [recipientName] becomes the recipient when sending to it directly is allowed. */
    fun sendPrivateMessage(recipientKey: String, text: String, recipientName: String? = null, directRecipientAllowed: Boolean = false) =
        updateDraft(recipientKey) { it.copy(text = text, recipientId = if (directRecipientAllowed) recipientName else it.recipientId, errorMessage = null) }

    /**
     * Sends the composer's draft [messageKey] from [senderUserId] (the signed-in user): to the
     * draft's recipient, else to [recipientNameFallback] when [allowDirect].
     */
    fun replyToMessage(messageKey: String, senderUserId: String?, senderLookupName: String?, recipientNameFallback: String, allowDirect: Boolean) {
        val state = appState.value
        val draft = state.messageDrafts[messageKey] ?: return
        val recipient = senderLookupName?.takeIf { it.isNotBlank() } ?: recipientNameFallback.takeIf { allowDirect && it.isNotBlank() }
        if (senderUserId == null || !senderUserId.equals(state.session.userId, true)) return
        if (recipient == null) updateDraft(messageKey) { it.copy(errorMessage = "未识别，请回原会话确认") } else sendDraft(messageKey, draft, recipient, draft.replyTargetId)
    }

    /** Sends [draft] under [key] to [recipient]; with [conversationId] as a reply shown at once in that conversation. */
    private fun sendDraft(key: String, draft: PrivateMessageDraft, recipient: String, conversationId: String?) {
        val state = appState.value
        val user = state.session.account ?: return
        if (state.messageDrafts.values.any { it.isSending }) return
        val shown = conversationId?.let { id -> state.conversations[id]?.messages?.map { it.id }?.toSet() }.orEmpty()
        updateDraft(key) { it.copy(isSending = true, errorMessage = null) }
        viewModelScope.launch {
            sendMessageCoroutine(this@AppViewModel, draft, draft.newMessage, recipient, state.session.revision, conversationId != null, user, clock(), conversationId, key, shown)
        }
    }

    fun clearMessageDraft(key: String) = appState.update { it.copy(messageDrafts = it.messageDrafts - key) }

    fun closeReplyPrivateMessage() = appState.update { it.copy(replyMessageKey = null) }

    /** A sent message changes the inbox: it is loaded again when next shown. */
    fun onMessageSent() = updateList(MessageCategory.INBOX) { it.copy(isLoaded = false) }

    fun clearDeleteError() = appState.update { it.copy(conversationDeletionError = null) }

    /**
     * Deletes the conversation [conversationId]: first, when the account is signed in on the WEB
     * site, the peer's mails there (MailWebService), then the conversation itself
     * (DELETE /wap/api/message/conversation/{id}); then leaves it. A session switch ends it silently.
     */
    fun deleteConversation(conversationId: String, sessionId: String) {
        val state = appState.value
        if (state.session.sessionId != sessionId || state.deletingConversationId != null) return
        val revision = state.session.revision
        val peer = state.conversations[conversationId]?.peer?.name?.takeIf { it.isNotBlank() } ?: conversationId
        appState.update { it.copy(deletingConversationId = conversationId, conversationDeletionError = null) }
        viewModelScope.launch {
            try {
                MailWebService(webImageSessionStore).deleteConversation(state.session.userId.orEmpty(), peer) { wapSessionStore.ensureCurrent(revision) }
                apiClient.delete("/wap/api/message/conversation/${Uri.encode(conversationId)}", revision, requiresData = false)
                appState.update { s ->
                    s.copy(
                        deletingConversationId = null, conversations = s.conversations - conversationId,
                        messages = s.messages + (MessageCategory.INBOX to (s.messages[MessageCategory.INBOX] ?: MessageList())
                            .let { list -> list.copy(items = list.items.filter { it.conversationId != conversationId }) }),
                    )
                }
                if (appState.value.screen.let { it is MessageDetailRoute && it.item.conversationId == conversationId }) back()
            } catch (e: CancellationException) {
                appState.update { it.copy(deletingConversationId = null) }
                throw e
            } catch (e: Exception) {
                appState.update { it.copy(deletingConversationId = null, conversationDeletionError = describeError(e)) }
            }
        }
    }

    /**
     * Opens the post composer on the reply a REPLIES or MENTIONS notice is about
     * ("加载中" on the notice meanwhile).
     */
    fun replyToNotice(route: MessageDetailRoute) {
        val item = route.item
        val topicId = item.topicId ?: return
        val articleId = item.replyTargetId ?: return
        val revision = appState.value.session.revision
        appState.update { it.copy(noticeReplyLoading = item.id) }
        viewModelScope.launch {
            try {
                // The notice names the topic and the reply, not the board: the reply's article does.
                val article = apiClient.apiRequest("/article/${Uri.encode(articleId)}", expectedRevision = revision) as? JSONObject
                    ?: ErrorReporter.report("原帖格式异常")
                val board = NewsmthJsonParser.INSTANCE.parseBoard(article.getJSONObject("board"))
                appState.update {
                    it.copy(noticeReplyLoading = null, postComposer = PostState(PostTarget(board, topicId, articleId), articleId, UUID.randomUUID().toString()))
                }
            } catch (e: CancellationException) {
                appState.update { it.copy(noticeReplyLoading = null) }
                throw e
            } catch (e: Exception) {
                appState.update { it.copy(noticeReplyLoading = null, postMessage = describeError(e)) }
            }
        }
    }

    /** The text an error shows: its message, else a general one. */
    fun describeError(e: Throwable): String = e.message?.takeIf { it.isNotBlank() } ?: "网络请求失败，请重试"

    // Home feed: the groups over the home pager, their topic lists, read marks, the group
    // order sheet and the top-10 partitions. The order and what is hidden stay in the settings
    // (HomeGroups.ORDER, HIDDEN, HIDDEN_HOT_SECTIONS).
    private val topicListCache by lazy { unnamed.TopicListCache(getApplication(), "smth") }
    private val readTopicStore = unnamed.ReadTopicStore(application, "smth_read-topics", object : unnamed.TopicSource {
        override suspend fun load() = unnamed.HistoryStore(getApplication()).load()
    })
    private val homeLoads = mutableMapOf<String, Job>()
    private var homeDirectory: List<unnamed.BoardSection>? = null

    init {
        appState.update { unnamed.HomeGroups.restore(it, settings) }
        viewModelScope.launch {
            readTopicStore.initialize()
            readTopicStore.idsFlow.collect { ids -> appState.update { it.copy(readTopicIds = ids) } }
        }
        // The WEB login's user: with the WAP one it makes the state LOGGED_IN (the WEB top 10).
        viewModelScope.launch {
            webImageSessionStore.currentSessionFlow.collect { web -> appState.update { it.copy(mSessionUserID = web.safeUserId()) } }
        }
    }

    /** The board directory the groups are built from, loaded once. */
    private suspend fun homeSections(): List<unnamed.BoardSection> =
        homeDirectory ?: wapRepository.getBoardDirectory(appState.value.session.userId).also { homeDirectory = it }

    /** Builds the home groups: the user's own order when there is one, else the defaults of the directory. */
    fun loadHomeGroups() {
        viewModelScope.launch {
            val sections = try { homeSections() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
            appState.update { unnamed.HomeGroups.arrange(it, sections) }
        }
    }

    /** Selects the home group named [name] (the pager's page). */
    fun selectTopic(name: String) = appState.update { it.copy(selectedName = name) }

    /**
     * Loads [group]'s topics into AppState.lists under its list key: the cached list (one hour)
     * when nothing is shown yet, else the first page, also where a session change cut the load;
     * [refresh] loads the first page again and [loadMore] the next one. The top 10 of a user
     * signed in on both sites comes from the WEB site.
     */
    fun loadHomeTopics(group: unnamed.HomeGroup, refresh: Boolean = false, loadMore: Boolean = false) {
        val param = appState.value.copy(selectedName = group.name)
        val key = param.groupKey()
        val current = param.lists[key]
        if (homeLoads[key]?.isActive == true) return
        if (loadMore && current?.hasMore != true || !refresh && !loadMore && current != null && !current.isLoading) return
        val scope = param.session.userId ?: "guest"
        fun set(page: (TopicPage) -> TopicPage) = appState.update { it.copy(lists = it.lists + (key to page(it.lists[key] ?: TopicPage()))) }
        set { it.copy(isLoading = true, isRefreshing = refresh, isAppending = loadMore, errorMessage = null) }
        homeLoads[key] = viewModelScope.launch {
            try {
                if (current == null) {
                    topicListCache.load(scope, key)?.takeIf { clock() - it.cachedAt < unnamed.TopicListCache.CACHE_TTL_MS }?.let { cached ->
                        set { cached }
                        return@launch
                    }
                }
                val page = if (loadMore) current!!.page else 0
                val web = param.usesWwwFor(null) && group.name == "top10"
                val topics = if (web) unnamed.WebTopTen.load(webImageSessionStore) else unnamed.TopicsContinuation(group, wapRepository, page, false)()
                val loaded = TopicPage(if (loadMore) (current!!.items + topics).distinctBy { it.key } else topics, page + 1, !web && topics.size >= 20, clock())
                set { loaded }
                topicListCache.save(scope, key, loaded) { true }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                set { it.copy(isLoading = false, isRefreshing = false, isAppending = false, errorMessage = describeError(e)) }
            }
        }
        homeJob = homeLoads[key]
    }

    /** Opens a topic of a list and marks it read. */
    fun handleEvent(event: HomeEvent, topic: unnamed.FeedTopic) {
        viewModelScope.launch { readTopicStore.record(topic.id) }
        recordHistory(topic)
        // The topic goes back to where it was last read once it has settled (ArticleStateCollector).
        restoringArticleKey = topic.id
        viewModelScope.launch { loadReadPosition(topic.id) }
        navigate(HomeEvent.TopicItem(topic.id, topic.subject))
    }

    fun showHomeGroupOrder() {
        appState.update { it.copy(homeGroupOrderVisible = true) }
        loadSuggestedGroups(false)
    }

    fun openHomeSectionSort() = showHomeGroupOrder()

    fun closeHomeGroupOrder() = appState.update { it.copy(homeGroupOrderVisible = false) }

    /** Changes the shown and hidden groups and keeps them as the user's own order. */
    private fun changeHomeGroups(change: (AppState) -> AppState) {
        appState.update { unnamed.HomeGroups.arrange(change(it).copy(customHomeGroupOrder = true), homeDirectory) }
        unnamed.HomeGroups.save(settings, appState.value)
    }

    /** Moves the shown group [fromKey] to the place of [toKey]. */
    fun moveBoard(fromKey: String, toKey: String) = changeHomeGroups { state ->
        val groups = state.homeGroups.toMutableList()
        val from = groups.indexOfFirst { it.key == fromKey }
        val to = groups.indexOfFirst { it.key == toKey }
        if (from >= 0 && to >= 0) groups.add(to, groups.removeAt(from))
        state.copy(homeGroups = groups)
    }

    /** Hides the shown group [key]; the last shown group stays. */
    fun hideTab(key: String) = changeHomeGroups { state ->
        val group = state.homeGroups.firstOrNull { it.key == key }
        if (group == null || state.homeGroups.size == 1) state
        else state.copy(homeGroups = state.homeGroups - group, hiddenHomeGroups = state.hiddenHomeGroups + group)
    }

    /** Shows a hidden or suggested group at the end of the shown ones. */
    fun showTab(key: String) = changeHomeGroups { state ->
        val group = (state.hiddenHomeGroups + state.interestHomeGroups).firstOrNull { it.key == key }
        if (group == null || state.homeGroups.any { it.key == key }) state
        else state.copy(homeGroups = state.homeGroups + group, hiddenHomeGroups = state.hiddenHomeGroups.filter { it.key != key })
    }

    /** Back to the default groups. */
    fun resetHomeGroupOrder() {
        unnamed.HomeGroups.clear(settings)
        appState.update { unnamed.HomeGroups.arrange(it.copy(customHomeGroupOrder = false), homeDirectory) }
    }

    /** Loads the groups suggested under 你可能感兴趣的版面 (the boards of the directory); [force] retries after an error. */
    fun loadSuggestedGroups(force: Boolean) {
        val suggested = appState.value.suggestedGroupsState
        if (suggested.isLoading || homeDirectory != null && !force) return
        fun set(groups: unnamed.SuggestedGroups) = appState.update { it.copy(interestHomeGroups = groups) }
        set(suggested.copy(isLoading = true, error = null))
        viewModelScope.launch {
            try {
                val sections = homeSections()
                appState.update { unnamed.HomeGroups.arrange(it.copy(interestHomeGroups = suggested.copy(isLoading = false)), sections) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                set(suggested.copy(isLoading = false, error = describeError(e)))
            }
        }
    }

    /** Shows or hides a partition of the WEB top 10 (十大分区显示). */
    fun setHomeHotSectionVisible(section: String, visible: Boolean) {
        val hidden = appState.value.hiddenHomeHotSections.let { if (visible) it - section else it + section }
        appState.update { it.copy(hiddenHomeHotSections = hidden) }
        settings.edit().putStringSet(unnamed.HomeGroups.HIDDEN_HOT_SECTIONS, hidden).apply()
    }

    // Boards: the directory (LoadBoardDirectory.kt), favorite boards and their dragged order,
    // recent and popular boards, a board's topic list and menu (favorite, subscribe, WEB mode, sort),
    // the moderators sheet. Recent boards and the favorite order stay in smth_boards, per user.
    val boardDirectoryCache = unnamed.BoardDirectoryCache(application, "smth")
    private val favoriteBoardCache = unnamed.FavoriteBoardCache(application, "smth")
    private val boardPrefs = application.getSharedPreferences("smth_boards", Context.MODE_PRIVATE)
    private var favoritesUser: String? = null

    fun loadBoardDirectory() = startBoardDirectoryLoad(false)

    /** Reloads the directory; an [explicit] refresh skips the cache and says "版面目录已刷新". */
    fun refreshBoardDirectory(explicit: Boolean) = startBoardDirectoryLoad(explicit)

    /** The directory of a session that keeps none in the cache, from the JSON API (WebVPN is not offered). */
    suspend fun loadVisibleBoardDirectory(allowWebVpn: Boolean): List<unnamed.BoardSection> =
        wapRepository.getBoardDirectory(appState.value.session.userId)

    /** A board asked for by name before the directory was there (pendingBoardName) opens now. */
    fun onBoardDirectoryLoaded() {
        val name = pendingBoardName ?: return
        appState.value.boardDirectory.flatMap { it.boards }.firstOrNull { it.name.equals(name, true) }?.let {
            pendingBoardName = null
            openBoard(it)
        }
    }

    /**
     * Loads the signed-in user's favorite boards into AppState.favoriteBoards: the cached copy (one
     * day) unless [force], else GET /wap/api/favorite/boards. Signed out there are none.
     */
    fun loadFavorites(force: Boolean = false) {
        val user = appState.value.session.userId?.lowercase()
        fun set(change: (unnamed.FavoriteBoardsState) -> unnamed.FavoriteBoardsState) =
            appState.update { it.copy(favoriteBoards = change(it.favoriteBoards)) }
        if (user != favoritesUser) {
            favoritesJob?.cancel()
            favoritesUser = user
            set { unnamed.FavoriteBoardsState() }
        }
        if (user == null || favoritesJob?.isActive == true && !force) return
        set { it.copy(isLoading = true, error = null) }
        favoritesJob?.cancel()
        favoritesJob = viewModelScope.launch {
            try {
                val cached = if (force) null else favoriteBoardCache.load(user)
                val tree = if (cached != null) unnamed.FavoriteResult(cached.boards, cached.groups) else {
                    val data = wapRepository.favoriteBoards()
                    FavoriteBoardsLoader(data).load().also { favoriteBoardCache.save(user, data, clock()) }
                }
                set { it.copy(items = tree.boards, groups = tree.tree, isLoading = false, isLoaded = true, loadedAt = cached?.cachedAt ?: clock()) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                set { it.copy(isLoading = false, error = describeError(e)) }
            }
        }
    }

    /** The board screen's favorite state is the favorite boards'; [force] reloads them. */
    fun refresh(force: Boolean = false) = loadFavorites(force)

    /** [nodes] with their boards in the order [userName] dragged them to; others follow as they were. */
    fun applyFavoriteOrder(userName: String, nodes: List<unnamed.FavoriteNode>): List<unnamed.FavoriteNode> {
        val order = boardPrefs.getString("order:" + userName.lowercase(), null)?.let { org.json.JSONArray(it) } ?: return nodes
        val ids = List(order.length()) { order.getString(it) }
        val boards = nodes.filter { it.board != null }.sortedBy { ids.indexOf(it.id).let { i -> if (i < 0) Int.MAX_VALUE else i } }.iterator()
        return nodes.map { if (it.board != null) boards.next() else it }
    }

    fun saveFavoriteOrder(userName: String, order: List<String>) =
        boardPrefs.edit().putString("order:" + userName.lowercase(), org.json.JSONArray(order).toString()).apply()

    /**
     * Adds [board] to the favorite boards or takes it out (membership by name), then reloads them.
     * Signed out, the login opens instead.
     */
    fun toggleFavorite(board: Board) {
        val state = appState.value
        if (!state.session.loggedIn) return appState.update { it.copy(loginVisible = true) }
        val add = state.favoriteBoards.items.none { it.board.name == board.name }
        appState.update { it.copy(favoriting = it.favoriting + board.name, favoriteBoards = it.favoriteBoards.copy(isSyncing = true)) }
        viewModelScope.launch {
            val message = try {
                wapRepository.setFavoriteBoard(board, add)
                if (add) "已收藏版面" else "已取消收藏版面"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                (if (add) "收藏失败：" else "取消收藏失败：") + describeError(e)
            }
            appState.update { it.copy(favoriting = it.favoriting - board.name, favoriteMessage = message, favoriteBoards = it.favoriteBoards.copy(isSyncing = false)) }
            loadFavorites(true)
        }
    }

    /** Subscribes to [board] (订阅版面); the outcome shows as the favorite message. */
    fun subscribe(board: Board) {
        if (!appState.value.session.loggedIn) return appState.update { it.copy(loginVisible = true) }
        viewModelScope.launch {
            val message = try {
                wapRepository.subscribeBoard(board)
                "已订阅版面"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                "订阅失败：" + describeError(e)
            }
            appState.update { it.copy(favoriteMessage = message) }
        }
    }

    /** Board lists switch between the JSON API (WAP) and the WEB site's board pages. */
    fun toggleWebMode() = appState.update { it.copy(usesWWWHome = !it.usesWWWHome) }

    fun toggleSortOrder() = toggleBoardSortOrder()

    fun recentBoards(state: AppState): List<Board> = state.recentBoards

    /** The boards the current user opened lately, newest first, read back from the settings. */
    fun loadRecentBoards() = appState.update { it.copy(recentBoards = readRecentBoards(it.session.userId)) }

    fun refreshRecentBoards() = loadRecentBoards()

    private fun recentKey(user: String?) = "recent:" + user.orEmpty().lowercase()

    private fun readRecentBoards(user: String?): List<Board> =
        unnamed.JsonUtils.objects(boardPrefs.getString(recentKey(user), null)?.let { org.json.JSONArray(it) })
            .map { Board(it.getString("id"), it.getString("title"), it.optString("name")) }

    /** Puts [board] first among the recent boards (20 at most). */
    private fun visitBoard(board: Board) {
        val user = appState.value.session.userId
        val boards = (listOf(board) + readRecentBoards(user).filter { it.name != board.name }).take(20)
        val json = boards.map { JSONObject().put("id", it.id).put("title", it.title).put("name", it.name) }
        boardPrefs.edit().putString(recentKey(user), org.json.JSONArray(json).toString()).apply()
        appState.update { it.copy(recentBoards = boards) }
    }

    fun popularBoards(state: AppState): List<Board> = state.popularBoards.boards

    /** Loads the popular boards the first time the 人气 page shows. */
    fun ensurePopularBoardsLoaded() = refreshPopularBoards(false)

    /** Loads the popular boards: once, or again when [force] (pull to refresh, retry). */
    fun refreshPopularBoards(force: Boolean) {
        val current = appState.value.popularBoards
        if (current.isLoading || current.isLoaded && !force) return
        appState.update { it.copy(popularBoards = current.copy(isLoading = true, error = null)) }
        viewModelScope.launch {
            val next = try {
                unnamed.PopularBoardsState(wapRepository.popularBoards(), false, true, clock(), null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                current.copy(isLoading = false, error = describeError(e))
            }
            appState.update { it.copy(popularBoards = next) }
        }
    }

    /**
     * Loads [board]'s topics into AppState.lists under listKey(board): from the JSON API in the
     * chosen order, or from the WEB site's board page in WEB mode. The first page when nothing is
     * shown, on [refresh] or where a session change cut the load, the next one on [loadMore].
     * Opening the list is a visit (最近).
     */
    fun loadBoardTopics(board: Board, refresh: Boolean = false, loadMore: Boolean = false) {
        val state = appState.value
        val key = state.listKey(board)
        val current = state.lists[key]
        if (boardJobs[key]?.isActive == true) return
        if (loadMore && current?.hasMore != true || !refresh && !loadMore && current != null && !current.isLoading) return
        if (!loadMore) visitBoard(board)
        fun set(page: (TopicPage) -> TopicPage) = appState.update { it.copy(lists = it.lists + (key to page(it.lists[key] ?: TopicPage()))) }
        set { it.copy(isLoading = true, isRefreshing = refresh, isAppending = loadMore, errorMessage = null) }
        boardJobs[key] = viewModelScope.launch {
            try {
                val page = if (loadMore) current!!.page else 0
                val (topics, more) = if (state.isWebMode(board)) unnamed.WebBoardTopics.load(webImageSessionStore, board, page + 1)
                else wapRepository.getBoardTopics(board, page, false, 0L, state.sortByReply()).let { it to (it.size >= 20) }
                set { TopicPage(if (loadMore) (current!!.items + topics).distinctBy { t -> t.key } else topics, page + 1, more, clock()) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                set { it.copy(isLoading = false, isRefreshing = false, isAppending = false, errorMessage = describeError(e)) }
            }
        }
    }

    /** Shows [board]'s moderators sheet and loads them when they are not there yet or on [force]. */
    fun requestManagers(board: Board, force: Boolean) {
        val current = appState.value.boardManagers[board.id]
        appState.update { it.copy(boardModerators = board) }
        if (current?.isLoading == true || current?.isLoaded == true && !force) return
        fun set(change: (unnamed.BoardManagersState) -> unnamed.BoardManagersState) = appState.update {
            it.copy(boardManagers = it.boardManagers + (board.id to change(it.boardManagers[board.id] ?: unnamed.BoardManagersState())))
        }
        set { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                val managers = wapRepository.boardManagers(board)
                set { unnamed.BoardManagersState(managers, false, true, null) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                set { it.copy(isLoading = false, error = describeError(e)) }
            }
        }
    }

    fun closeBoardManagers() = appState.update { it.copy(boardModerators = null) }

    /**
     * Opens a topic: one of a list through the topic opener (OpenTopicCoroutine: read mark, history,
     * its first page), one known only by its route by going there.
     */
    fun openTopic(route: HomeEvent, topic: unnamed.FeedTopic? = null) {
        if (topic == null) navigate(route)
        else viewModelScope.launch { unnamed.openTopicCoroutine(topic, this@AppViewModel, androidx.compose.runtime.mutableStateOf(null)) }
    }

    // Topic bar: Like opens the like composer for the topic's first post.
    fun likeTopic(listState: unnamed.FeedTopic) {
        val post = listState.article ?: appState.value.details[listState.id]?.originalPost ?: return
        appState.update { it.copy(likeComposer = unnamed.LikeComposerState(post)) }
    }

    /** A user of a list (a board's moderators): the moderators sheet closes and the user's profile opens. */
    fun onUserClick(user: AccountProfile) {
        closeBoardManagers()
        openUserProfile(user)
    }

    // View model core: what a session change (SessionCollector) tears down and restores,
    // and the cache clear (ClearCachesContinuation).
    /** The WAP session store, and the mailbox of the account's events (its telemetry). */
    inner class SessionManager {
        fun sessionStore(): UserMapper = wapSessionStore

        fun mailbox(): Telemetry = Telemetry.getInstance(getApplication())
    }

    fun sessionManager() = SessionManager()

    @get:JvmName("app")
    val application: Application get() = getApplication()

    /** Days a cached file (an attachment preview, a temporary file) must sit unused before a cache clear deletes it. */
    val cacheSettings: StateFlow<Int> = MutableStateFlow(1)

    /** The signed-in account's blocked keys, as kept for its scope (relationScope). */
    suspend fun loadBlockedKeys(scope: String): Set<String> = restoredBlockedKeys(scope)

    /** The key the unsent editor content of a session is kept under: its account; none signed out. */
    fun recoveryStoreKey(session: SessionState): String? = session.userKey.takeIf { session.loggedIn }

    /** The unsent editor content of the session shown now, to be kept for its account. */
    fun captureComposerSnapshot(): ComposerDraft = unnamed.composerSnapshot(appState.value)

    /** A session that was restored at start is left: the forum was last seen now. */
    fun saveRememberedSession() = wapSessionStore.touch(clock())

    fun resetComposer() = appState.update { it.copy(postComposer = null) }

    /** Deletes the files the post editor [id] staged. */
    fun deleteComposerDraft(id: String) {
        if (id.isNotBlank()) viewModelScope.launch(Dispatchers.IO) { java.io.File(appContext().cacheDir, "post-attachments/$id").deleteRecursively() }
    }

    /** The home groups a new session starts with: the user's own order, else the defaults of the directory known so far. */
    fun defaultHomeSections(loggedIn: Boolean): List<unnamed.HomeGroup> =
        unnamed.HomeGroups.arrange(appState.value, homeDirectory).homeGroups

    /** A signed-in user's home groups come from their own board directory: it is loaded again. */
    fun refreshHomeSections() {
        homeDirectory = null
        loadHomeGroups()
    }

    /** A login that just succeeded closes the login form; the login's later steps go on. */
    fun showLoginFeedback(success: Boolean) {
        if (success) appState.update { it.copy(loginVisible = false, loginError = null) }
    }

    fun postReviewPrompt(kind: unnamed.ReviewPromptKind, opensStore: Boolean) =
        appState.update { it.copy(reviewPresentation = unnamed.ReviewPresentation(kind, opensStore)) }

    // A post card's author tap in the topic list (ClickAction), and 拉黑 from a toast job (ShowToastCoroutine).
    /** The post's author: their profile opens. */
    fun selectPost(item: unnamed.TopicItem) = openUserProfile(AccountProfile(item.authorId, item.authorName, item.nick, item.avatarUrl))

    /** Blocks user [userId] as account [accountId]; the site's message. */
    suspend fun loginWithWeb(userId: String, accountId: Long): String = repository.setBlocked(AccountProfile(userId, userId, "", ""), true, accountId)

    // The reader's positions and reply loads (MappingFlow, ArticleStateCollector,
    // ReadingArticleWriter, LoadRepliesCoroutine).
    /** Replies a page of the reader. */
    val pageSize: StateFlow<Int> = MutableStateFlow(20)

    /** The post each topic opened from a list was last read at, as the reading cache gave it back then. */
    private val readPositions = mutableMapOf<String, String>()

    /** A newer reply load of a thread bumps its version, so older loads drop their results. */
    val replyRequestVersions = mutableMapOf<String, Long>()

    /** The position a reader is asked to scroll back to, once its topic has settled. */
    val scrollRestore = MutableStateFlow<Pair<String, unnamed.ArticleScrollPosition>?>(null)

    /** The last reading position handed to the cache: the next one waits for it. */
    private var positionJob: Job? = null

    /**
     * [anchor], the first post in view, is where topic [topicId] is read: the reading cache of the
     * signed-in user keeps it with its page and the topic's pages and replies (ReadingArticleWriter),
     * unless the reader has left the topic or loaded another page before it is written.
     */
    fun saveReadPosition(topicId: String, anchor: String?, index: Int) {
        val detail = appState.value.details[topicId] ?: return
        val page = detail.pages.firstOrNull { p -> p.posts.any { it.id == anchor } }?.page ?: return
        val replies = detail.feed?.availables ?: return
        val topic = unnamed.TopicDetail(listOf(unnamed.TopicDetail.Chapter(topicId, (replies + 20) / 20, replies)))
        val previous = positionJob
        positionJob = viewModelScope.launch {
            ReadingArticleWriter(previous, this@AppViewModel, userId, topicId, topicId, page, unnamed.ReadingPosition(anchor, pageSize.value),
                topicId.toLongOrNull() ?: 0L, pageOf(topicId), topic).awaitResult(this)
        }
    }

    /**
     * Reads back where topic [topicId], just opened, was read and loads the pages up to that post's, so
     * that it can be restored; nothing kept (a topic read for the first time) restores nothing.
     */
    private suspend fun loadReadPosition(topicId: String) {
        readPositions.remove(topicId)
        val saved = readingCache.load(userId, topicId, clock())
        saved?.lastReadArticleId?.let { anchor ->
            readPositions[topicId] = anchor
            appState.first { s -> s.details[topicId]?.let { !it.isLoading && (it.error != null || it.pages.any { p -> p.page == 1 }) } == true }
            for (page in 2..(saved.readingPage ?: 1)) if (restoringArticleKey == topicId) runCatching { loadTopics(topicId, page, false) }
        }
        if (restoringArticleKey == topicId && readIndex(appState.value, topicId) < 0) restoringArticleKey = null
    }

    /** Where the post topic [topicId] was last read at is among the posts [state] shows of it; -1 when it is not. */
    private fun readIndex(state: AppState, topicId: String?): Int {
        val anchor = topicId?.let(readPositions::get) ?: return -1
        return state.details[topicId]?.pages.orEmpty().flatMap { it.posts }.filterNot(state.contentFilter::isHidden).indexOfFirst { it.id == anchor }
    }

    /** The key a topic's reading position is restored under: the topic, once the post it was read at is shown; none before. */
    fun articleKeyOf(topicId: String?): String? = topicId?.takeIf { readIndex(appState.value, it) >= 0 }

    fun scrollPositionOf(state: AppState): unnamed.ArticleScrollPosition = unnamed.ArticleScrollPosition(readIndex(state, state.topicId()), 0)

    /**
     * 收藏帖子 / 取消收藏帖子 in a reader's ⋮ puts [topic] among the favorites or takes it out
     * (updateFavorite); once the forum took it, the reader and the topic's reading cache keep the flag.
     * Signed out, the login opens instead.
     */
    fun toggleTopicFavorite(topic: unnamed.FeedTopic) {
        val session = appState.value.session
        if (!session.loggedIn) return appState.update { it.copy(loginVisible = true) }
        val favorite = topic.favorite != true
        updateFavorite(topic, favorite, session.sessionId)
        viewModelScope.launch {
            appState.first { topic.id !in it.favoriting }
            if (appState.value.favoriteMessage != null) return@launch
            appState.update { s -> s.details[topic.id]?.let { d -> s.copy(details = s.details + (topic.id to d.copy(feed = d.feed?.copy(favorite = favorite)))) } ?: s }
            topicCache.updateFavorite(userId, topic.id, favorite, clock())
        }
    }

    fun restoreScroll(key: String, position: unnamed.ArticleScrollPosition) {
        restoringArticleKey = null
        scrollRestore.value = key to position
    }

    /** The furthest page of [articleKey]'s topic loaded so far (0 before the first). */
    fun pageOf(articleKey: String): Long = appState.value.details[articleKey]?.pages?.maxOfOrNull { it.page }?.toLong() ?: 0L

    fun replyRequestVersion(threadKey: String): Long = replyRequestVersions[threadKey] ?: 0L

    fun handleMonitorState(state: unnamed.NotificationState) = applyNotificationState(state)

    // Java-called members: the author-only replies sheet (AuthorRepliesSheetKt, its actions) and the
    // editor-recovery prompt (EditorRecoveryUiKt, its function references).
    /** Loads every page of the sheet's topic and keeps its author's replies; a closed or changed sheet drops the result. */
    fun loadAuthorReplies() {
        val sheet = appState.value.authorReplies ?: return
        if (sheet.isLoading) return
        appState.update { it.copy(authorReplies = sheet.copy(isLoading = true, errorMessage = null)) }
        viewModelScope.launch {
            val result = try {
                val found = mutableListOf<unnamed.TopicItem>()
                var page = 1
                do {
                    val loaded = fetchReplies(sheet.topic.topicId, pageSize.value, page++, true)
                    found += loaded.replies.filter { it.authorName == sheet.author }
                } while (loaded.hasMore)
                sheet.copy(replies = found, isLoading = false, isLoaded = true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                sheet.copy(isLoading = false, errorMessage = describeError(e))
            }
            appState.update { s -> if (s.authorReplies?.topic == sheet.topic && s.authorReplies?.author == sheet.author) s.copy(authorReplies = result) else s }
        }
    }

    fun closeAuthorReplies() = appState.update { it.copy(authorReplies = null) }

    /** Where a reply card finds its post's web images. */
    val imageCache: unnamed.PostWebImageCache get() = postImageCache

    /** Replying to [post] needs a signed-in user. */
    fun canCompose(post: unnamed.TopicItem): Boolean = appState.value.session.loggedIn

    /** Only the signed-in user's own posts can be deleted. */
    fun isDeletable(post: unnamed.TopicItem): Boolean = appState.value.session.account?.id.equals(post.authorId, ignoreCase = true)

    /** Opens the post editor on [request] with [body] as its text; [closesSheet] closes the author-replies sheet first. [board]: the request's board in full (its name decides whether the reply takes the WEB path). */
    fun sendReply(request: unnamed.PostRequest, body: String, closesSheet: Boolean, board: Board = Board(request.boardId, request.boardId, request.boardId)) = appState.update {
        val target = PostTarget(board, request.topicId, request.articleId, request.replyingToRoot)
        it.copy(postComposer = PostState(target, request.articleId ?: request.topicId, UUID.randomUUID().toString(), body = body),
            authorReplies = if (closesSheet) null else it.authorReplies)
    }

    /** A reply of the sheet: the editor opens replying to [post]. */
    fun onReply(topic: unnamed.FeedTopic, post: unnamed.TopicItem) = sendReply(unnamed.PostRequest(topic.boardId, topic.topicId, post.key), "", true)

    /** A long press on a deletable reply asks to delete it. */
    fun onReplyLongPress(topic: unnamed.FeedTopic, post: unnamed.TopicItem) = removePost(topic, post)

    fun onAuthorClick(post: unnamed.TopicItem) = selectPost(post)

    /** Mentions [author]: "@name " goes into the open editor, else into a new reply in the sheet's topic. */
    fun onQuote(author: AccountProfile) {
        val mention = "@" + author.name + " "
        val composer = appState.value.postComposer
        if (composer != null) appState.update { it.copy(postComposer = composer.copy(body = composer.body + mention)) }
        else appState.value.authorReplies?.topic?.let { sendReply(unnamed.PostRequest(it.boardId, it.topicId, null), mention, true) }
    }

    fun showEditorRecovery() = appState.update { it.copy(recoveryPromptVisible = true) }

    fun hideEditorRecovery() = appState.update { it.copy(recoveryPromptVisible = false) }

    /** The unsent content is dropped, with the files its post staged. */
    fun discardEditorRecovery() {
        appState.value.editorRecovery.post?.attachments?.forEach { it.file.delete() }
        appState.update { it.copy(editorRecovery = unnamed.EditorRecoveryState(), recoveryPromptVisible = false, recoveryError = null) }
        // The account's record now keeps only what is still unsent.
        recoveryKey?.let { key -> viewModelScope.launch { runCatching { recoveryStore.save(key, captureComposerSnapshot()) } } }
    }

    /**
     * The unsent post opens in the editor again, its files copied into the editor's folder first
     * (recoveryBusy meanwhile); unsent private messages go back to their drafts, the first one shown.
     */
    fun restoreEditorRecovery() {
        if (appState.value.recoveryBusy) return
        val editorId = UUID.randomUUID().toString()
        appState.update { it.copy(recoveryBusy = true, recoveryError = null) }
        viewModelScope.launch {
            val copies = try {
                appState.value.editorRecovery.post?.let { recoveryStore.restorePost(it, editorId).first }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                appState.update { it.copy(recoveryBusy = false, recoveryError = describeError(e)) }
                return@launch
            }
            appState.update { s -> restoredEditor(s, editorId, copies.orEmpty()).copy(recoveryBusy = false) }
        }
    }

    private fun restoredEditor(s: AppState, editorId: String, copies: List<unnamed.StagedAttachment>): AppState {
        val post = s.editorRecovery.post
        val messages = s.editorRecovery.messages
        return s.copy(
            postComposer = post?.let { PostState(it.target, it.target.articleId ?: it.target.topicId, editorId, stagedAttachments = copies, body = it.body, subject = it.subject, draftId = it.draftId, sendsTextAsImage = it.sendsTextAsImage) } ?: s.postComposer,
            messageDrafts = s.messageDrafts + messages.associate { it.key to PrivateMessageDraft(text = it.body, recipientId = it.recipient) },
            recoveredMessageKey = if (post == null) messages.firstOrNull()?.key else s.recoveredMessageKey,
            editorRecovery = unnamed.EditorRecoveryState(), recoveryPromptVisible = false, recoveryError = null,
        )
    }

    fun closeRecoveredMessage() = appState.update { it.copy(recoveredMessageKey = null) }

    init {
        // The open topic's position goes back to where it was read, once the topic being restored has settled.
        viewModelScope.launch { MappingFlow(appState, this@AppViewModel).collect(ArticleStateCollector(this@AppViewModel)) }
    }

    // The unsent editor content is saved for the signed-in account as it changes (half a second after the last change).
    init {
        viewModelScope.launch(Dispatchers.Default) {
            var savedKey: String? = null
            appState.map { unnamed.composerSnapshot(it) }.distinctUntilChanged().collectLatest { snapshot ->
                kotlinx.coroutines.delay(500)
                val key = recoveryKey ?: return@collectLatest
                // Nothing is cleared before something was kept for this account: a record still being offered stays.
                if (snapshot.isEmpty && savedKey != key) return@collectLatest
                try {
                    recoveryStore.save(key, snapshot)
                    savedKey = key
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    appState.update { it.copy(recoveryError = describeError(e)) }
                }
            }
        }
    }

    companion object {
        /** navigate as Java callers write it with defaults: mask bits 2 and 4 leave tab and replace unset. */
        @JvmStatic
        @JvmName("navigate\$default")
        fun navigateDefault(viewModel: AppViewModel, route: HomeEvent, tab: Int?, replace: Boolean, mask: Int, marker: Any?) =
            viewModel.navigate(route, if (mask and 2 != 0) null else tab, replace && mask and 4 == 0)

        /** sendReply as Java callers write it with defaults: mask bit 4 leaves closesSheet unset. */
        @JvmStatic
        @JvmName("sendReply\$default")
        fun sendReplyDefault(viewModel: AppViewModel, request: unnamed.PostRequest, body: String, closesSheet: Boolean, mask: Int, marker: Any?) =
            viewModel.sendReply(request, body, closesSheet || mask and 4 != 0)

        private const val DAY_THEME = "day_theme"
        private const val NIGHT_THEME = "night_theme"
        private const val STYLE_WINDOW = "style_window"
        private const val POST_LOCATION = "post_location"
        private const val HIDE_BLOCKED = "hide_blocked_posts"
        private const val TAP_TO_PAGE = "tap_to_page"
        private const val SINGLE_TAP_ATTACHMENT = "single_tap_attachment"
        private const val HELP_ENTRY = "help_entry"
        private const val PREFERS_WWW = "prefers_www"
        private const val LATEST = "latest"
        private const val THUMBNAILS = "attachment_thumbnails"
        private const val UNREAD_BADGE = "unread_badge"
        private const val CUSTOM_SIGNATURE = "custom_signature"
        private const val SIGNATURE_TEXT = "signature_text"
        private const val SEARCH_HISTORY = "search_history"
        private const val READING_FONT = "reading_font"
        private const val FONT_SIZE = "font_size"
        private const val DENSITY = "density"
        private const val CARD_STYLE = "card_style"
        private const val HIDE_SUMMARY = "hide_summary"

        private inline fun <reified E : Enum<E>> SharedPreferences.choice(key: String, default: E): E =
            getString(key, null)?.let { name -> enumValues<E>().firstOrNull { it.name == name } } ?: default

        /** The state with the stored settings; a setting never changed keeps the state's default. */
        private fun readSettings(state: AppState, p: SharedPreferences): AppState {
            return state.copy(
                themePreferences = state.themePreferences.copy(
                    dayTheme = p.choice(DAY_THEME, state.themePreferences.dayTheme),
                    nightTheme = p.choice(NIGHT_THEME, state.themePreferences.nightTheme),
                ),
                showsTypographyPanel = p.getBoolean(STYLE_WINDOW, state.showsTypographyPanel),
                showsPostLocation = p.getBoolean(POST_LOCATION, state.showsPostLocation),
                hidesBlockedUserPosts = p.getBoolean(HIDE_BLOCKED, state.hidesBlockedUserPosts),
                tapToPage = p.getBoolean(TAP_TO_PAGE, state.tapToPage),
                opensReadingAttachmentsOnTap = p.getBoolean(SINGLE_TAP_ATTACHMENT, state.opensReadingAttachmentsOnTap),
                showsHelpShortcut = p.getBoolean(HELP_ENTRY, state.showsHelpShortcut),
                prefersWWW = p.getBoolean(PREFERS_WWW, state.prefersWWW),
                latest = p.getBoolean(LATEST, state.latest),
                attachmentThumbnails = p.getBoolean(THUMBNAILS, state.attachmentThumbnails),
                showsUnreadAppBadge = p.getBoolean(UNREAD_BADGE, state.showsUnreadAppBadge),
                usesCustomPostSignature = p.getBoolean(CUSTOM_SIGNATURE, state.usesCustomPostSignature),
                postSignatureText = p.getString(SIGNATURE_TEXT, null) ?: state.postSignatureText,
                searchHistory = p.getString(SEARCH_HISTORY, null)?.let { org.json.JSONArray(it) }
                    ?.let { a -> List(a.length()) { a.getString(it) } } ?: state.searchHistory,
                readingFont = p.choice(READING_FONT, state.readingFont),
                fontSize = p.getString(FONT_SIZE, null)?.toIntOrNull()?.let { unnamed.TextStyleSet.of(it) } ?: state.fontSize,
                postTypography = state.postTypography.copy(density = p.choice(DENSITY, state.postTypography.density)),
                cardStyle = p.choice(CARD_STYLE, state.cardStyle),
                hidesTopicSummary = p.getBoolean(HIDE_SUMMARY, state.hidesTopicSummary),
            )
        }
    }
}

/** The search screen's actions are the view model's. */
typealias TopicActions = AppViewModel
