/*
 * Builds a new AppState from this one, where each field can be given under its own name or under
 * one of the other names the screens and pieces use for it. Every alias parameter defaults to the
 * parameter it stands for, and the constructor receives the alias, so when both are given the
 * alias wins: copy(tab = 2) yields tab 2, but copy(tab = 2, selectedTab = 1) yields 1. Some
 * aliases chain: relations defaults to connectionListData, which defaults to connections, and
 * blockedUserKeys reaches blockedContentKeys through blockedUserIds and blockedKeys. Two flags can
 * clear a value: isComposerOpen = false drops postComposer and isReplyOpen = false drops
 * replyMessageKey. The trailing cache, search and notice parameters are accepted and ignored. The
 * rest of the file derives read-only views from the state: the open editor with its session
 * revision, the selected group's topic list, and the topic being read.
 */
package com.renvolix.smth

import unnamed.ArticleKind
import unnamed.AuthorRepliesState
import unnamed.Board
import unnamed.BoardManagersState
import unnamed.BoardSection
import unnamed.ComposerDraft
import unnamed.Connection
import unnamed.Conversation
import unnamed.DeletionState
import unnamed.Draft
import unnamed.EditorRecoveryState
import unnamed.FavoriteBoardsState
import unnamed.FavoritesState
import unnamed.FeedTopic
import unnamed.FontFamilyKind
import unnamed.HomeGroup
import unnamed.LikeComposerState
import unnamed.MessageCategory
import unnamed.MessageCenterState
import unnamed.MessageList
import unnamed.PopularBoardsState
import unnamed.PostDetail
import unnamed.PostState
import unnamed.PostTypographyState
import unnamed.PrivateMessageDraft
import unnamed.RemoteState
import unnamed.Reply
import unnamed.ReviewPresentation
import unnamed.SearchState
import unnamed.SessionState
import unnamed.ShapeStyle
import unnamed.TextStyleSet
import unnamed.ThemePreferences
import unnamed.UserProfile
import unnamed.UserState
import unnamed.WebLogin

/**
 * AppState.copy with named arguments, as Kotlin callers write it: every field under its own name,
 * defaulting to this state's value. The other names the screens and pieces use for a field (the
 * parameters after the fields) default to it in turn, and the last of them is the value kept.
 */
@Suppress("UNUSED_PARAMETER")
fun AppState.copy(
    remoteConfiguration: RemoteState = this.remoteConfiguration,
    remoteNoticeLoading: Boolean = this.remoteNoticeLoading,
    reviewPromptEligible: Boolean = this.reviewPromptEligible,
    reviewPromptVisible: Boolean = this.reviewPromptVisible,
    reviewPromptLaunchCount: Int = this.reviewPromptLaunchCount,
    reviewPresentation: ReviewPresentation? = this.reviewPresentation,
    remotePromotedTopics: Map<String, FeedTopic> = this.remotePromotedTopics,
    tab: Int = this.tab,
    navigation: Map<Int, List<HomeEvent>> = this.navigation,
    boardsRootResetSignal: Int = this.boardsRootResetSignal,
    mineRootResetSignal: String? = this.mineRootResetSignal,
    recentBoards: List<Board> = this.recentBoards,
    popularBoards: PopularBoardsState = this.popularBoards,
    interestHomeGroups: List<HomeGroup> = this.interestHomeGroups,
    boardDirectory: List<BoardSection> = this.boardDirectory,
    boardDirectoryLoading: Boolean = this.boardDirectoryLoading,
    group: String = this.group,
    latest: Boolean = this.latest,
    prefersWWW: Boolean = this.prefersWWW,
    tapToPage: Boolean = this.tapToPage,
    opensReadingAttachmentsOnTap: Boolean = this.opensReadingAttachmentsOnTap,
    usesWWWHome: Boolean = this.usesWWWHome,
    homeGroups: List<HomeGroup> = this.homeGroups,
    hiddenHomeGroups: List<HomeGroup> = this.hiddenHomeGroups,
    hiddenHomeHotSections: Set<String> = this.hiddenHomeHotSections,
    homeGroupOrderVisible: Boolean = this.homeGroupOrderVisible,
    customHomeGroupOrder: Boolean = this.customHomeGroupOrder,
    lists: Map<String, TopicPage> = this.lists,
    details: Map<String, PostDetail> = this.details,
    replies: Map<String, Reply> = this.replies,
    modes: Map<String, Int> = this.modes,
    history: List<FeedTopic> = this.history,
    readTopicIds: Set<String> = this.readTopicIds,
    themePreferences: ThemePreferences = this.themePreferences,
    isDaytime: Boolean = this.isDaytime,
    cardStyle: ShapeStyle = this.cardStyle,
    boldTitles: Boolean = this.boldTitles,
    readingFont: FontFamilyKind = this.readingFont,
    postTypography: PostTypographyState = this.postTypography,
    showsTypographyPanel: Boolean = this.showsTypographyPanel,
    showsHelpShortcut: Boolean = this.showsHelpShortcut,
    showsUnreadAppBadge: Boolean = this.showsUnreadAppBadge,
    fontSize: TextStyleSet = this.fontSize,
    attachmentThumbnails: Boolean = this.attachmentThumbnails,
    session: SessionState = this.session,
    searches: Map<String, SearchState> = this.searches,
    searchHistory: List<String> = this.searchHistory,
    boardModerators: Board? = this.boardModerators,
    authorReplies: AuthorRepliesState? = this.authorReplies,
    boardManagers: Map<String, BoardManagersState> = this.boardManagers,
    loginVisible: Boolean = this.loginVisible,
    loginBusy: Boolean = this.loginBusy,
    loginError: String? = this.loginError,
    mSessionUserID: String? = this.mSessionUserID,
    mWebLogin: WebLogin? = this.mWebLogin,
    mWebLoginVisible: Boolean = this.mWebLoginVisible,
    accountSwitcherVisible: Boolean = this.accountSwitcherVisible,
    accountActionBusy: Boolean = this.accountActionBusy,
    accountActionError: String? = this.accountActionError,
    feedbackVisible: Boolean = this.feedbackVisible,
    users: Map<String, UserState> = this.users,
    connections: Map<RelationType, Connection> = this.connections,
    ownProfile: UserProfile? = this.ownProfile,
    ownProfileLoading: Boolean = this.ownProfileLoading,
    ownProfileError: String? = this.ownProfileError,
    ownProfileLoadedAt: Long = this.ownProfileLoadedAt,
    messageTabHasNotification: Boolean = this.messageTabHasNotification,
    mailboxFull: Boolean? = this.mailboxFull,
    deletingConversationId: String? = this.deletingConversationId,
    conversationDeletionError: String? = this.conversationDeletionError,
    messageKind: MessageCategory = this.messageKind,
    messages: Map<MessageCategory, MessageList> = this.messages,
    conversations: Map<String, Conversation> = this.conversations,
    messageDrafts: Map<String, PrivateMessageDraft> = this.messageDrafts,
    replyMessageKey: String? = this.replyMessageKey,
    quickPostBoardPickerVisible: Boolean = this.quickPostBoardPickerVisible,
    postComposer: PostState? = this.postComposer,
    postMessage: String? = this.postMessage,
    editorRecovery: EditorRecoveryState = this.editorRecovery,
    recoveryPromptVisible: Boolean = this.recoveryPromptVisible,
    recoveryBusy: Boolean = this.recoveryBusy,
    recoveryError: String? = this.recoveryError,
    recoveredMessageKey: String? = this.recoveredMessageKey,
    postSuccessFeedback: Long = this.postSuccessFeedback,
    likeComposer: LikeComposerState? = this.likeComposer,
    deletion: DeletionState? = this.deletion,
    deletingArticleId: String? = this.deletingArticleId,
    noticeReplyLoading: String? = this.noticeReplyLoading,
    myArticleKind: ArticleKind = this.myArticleKind,
    myArticles: Map<ArticleKind, TopicPage> = this.myArticles,
    hidesTopicSummary: Boolean = this.hidesTopicSummary,
    pinsHomeHeader: Boolean = this.pinsHomeHeader,
    showsPostLocation: Boolean = this.showsPostLocation,
    hidesBlockedUserPosts: Boolean = this.hidesBlockedUserPosts,
    blockedContentKeys: Set<String> = this.blockedContentKeys,
    usesCustomPostSignature: Boolean = this.usesCustomPostSignature,
    postSignatureText: String = this.postSignatureText,
    defaultPostSignature: String = this.defaultPostSignature,
    cacheClearing: Boolean = this.cacheClearing,
    cacheMessage: String? = this.cacheMessage,
    drafts: List<Draft> = this.drafts,
    draftsLoading: Boolean = this.draftsLoading,
    draftsError: String? = this.draftsError,
    favorites: FavoritesState = this.favorites,
    favoriting: Set<String> = this.favoriting,
    favoriteMessage: String? = this.favoriteMessage,
    favoriteBoards: FavoriteBoardsState = this.favoriteBoards,
    selectedTab: Int = tab,
    tabPositions: Map<Int, List<HomeEvent>> = navigation,
    sessionState: SessionState = session,
    selectedName: String = group,
    searchStates: Map<String, SearchState> = searches,
    isClearingCaches: Boolean = cacheClearing,
    statusMessage: String? = cacheMessage,
    ownProfileUpdatedAt: Long = ownProfileLoadedAt,
    isProfileLoading: Boolean = ownProfileLoading,
    profileError: String? = ownProfileError,
    threadDetails: Map<String, PostDetail> = details,
    replyLists: Map<String, Reply> = replies,
    feedStates: Map<String, TopicPage> = lists,
    userProfiles: Map<String, UserState> = users,
    connectionListData: Map<RelationType, Connection> = connections,
    relations: Map<RelationType, Connection> = connectionListData,
    blockedKeys: Set<String> = blockedContentKeys,
    blockedUserIds: Set<String> = blockedKeys,
    blockedUserKeys: Set<String> = blockedUserIds,
    isLoggingIn: Boolean = loginBusy,
    showLoginDialog: Boolean = loginVisible,
    errorMessage: String? = loginError,
    webLoginState: WebLogin? = mWebLogin,
    showLoginScreen: Boolean = mWebLoginVisible,
    conversationPreviews: Map<String, Conversation> = conversations,
    composeDrafts: Map<String, PrivateMessageDraft> = messageDrafts,
    outbox: EditorRecoveryState = editorRecovery,
    homeSections: List<HomeGroup> = homeGroups,
    // The session reset (SessionCollector) and the cache clear: the composer's recovery and
    // panes, and the message center, under the names they use.
    composerDraft: ComposerDraft = outbox,
    hasUnsentDraft: Boolean = recoveryPromptVisible,
    draftLoadError: String? = recoveryError,
    isComposerOpen: Boolean = postComposer != null,
    isReplyOpen: Boolean = replyMessageKey != null,
    messageCenter: MessageCenterState = MessageCenterState(messageKind, messages, conversationPreviews),
    // What they also reset that this state keeps per screen or not at all: accepted, no effect. The
    // lists, topics and replies shown are this state's only copies (no separate caches), so a new
    // session keeps them as the screens showing them hold them.
    boardCache: Map<String, Any?>? = null, threadCache: Map<String, Any?>? = null, replyCache: Map<String, Any?>? = null,
    isPublishing: Any? = null, pendingPublish: Any? = null,
    isPublishQueued: Any? = null, isRefreshing: Any? = null,
    feedState: Any? = null, isLoadingMore: Any? = null,
    postCache: Map<String, Any?>? = null, mailCounts: Map<String, Any?>? = null,
    mailDetail: Any? = null, mailError: Any? = null,
    isFavoritesLoading: Any? = null, userAvatars: Map<String, Any?>? = null,
    searchQuery: Any? = null, searchUpdatedAt: Any? = null,
    isSearching: Any? = null, searchResults: Any? = null,
    searchError: Any? = null, selectedThread: Any? = null,
    readPositions: Map<String, Any?>? = null, expandedPosts: Map<String, Any?>? = null,
    attachmentStates: Map<String, Any?>? = null, uploadError: Any? = null,
    isUploading: Any? = null, replyTarget: Any? = null,
    quotedPost: Any? = null, isDraftDirty: Any? = null,
    draftStatus: Any? = null, replyPostId: Any? = null,
    replyBoard: Any? = null, editingPostId: Any? = null,
    composeError: Any? = null, boardListMode: Any? = null,
    boardListCache: Map<String, Any?>? = null, notice: Any? = null,
    dismissedNotices: Set<Any?>? = null, activeNotice: Any? = null,
    integrityAlerts: Map<String, Any?>? = null, imageIntegrityIssues: Map<String, Any?>? = null,
    // The relation lists carry their own errors (Connection.errorMessage); this name is accepted as given.
    @Suppress("UNUSED_PARAMETER") relationsError: String? = null,
): AppState = AppState(
        remoteConfiguration,
        remoteNoticeLoading,
        reviewPromptEligible,
        reviewPromptVisible,
        reviewPromptLaunchCount,
        reviewPresentation,
        remotePromotedTopics,
        selectedTab,
        tabPositions,
        boardsRootResetSignal,
        mineRootResetSignal,
        recentBoards,
        popularBoards,
        interestHomeGroups,
        boardDirectory,
        boardDirectoryLoading,
        selectedName,
        latest,
        prefersWWW,
        tapToPage,
        opensReadingAttachmentsOnTap,
        usesWWWHome,
        homeSections,
        hiddenHomeGroups,
        hiddenHomeHotSections,
        homeGroupOrderVisible,
        customHomeGroupOrder,
        feedStates,
        threadDetails,
        replyLists,
        modes,
        history,
        readTopicIds,
        themePreferences,
        isDaytime,
        cardStyle,
        boldTitles,
        readingFont,
        postTypography,
        showsTypographyPanel,
        showsHelpShortcut,
        showsUnreadAppBadge,
        fontSize,
        attachmentThumbnails,
        sessionState,
        searchStates,
        searchHistory,
        boardModerators,
        authorReplies,
        boardManagers,
        showLoginDialog,
        isLoggingIn,
        errorMessage,
        mSessionUserID,
        webLoginState,
        showLoginScreen,
        accountSwitcherVisible,
        accountActionBusy,
        accountActionError,
        feedbackVisible,
        userProfiles,
        relations,
        ownProfile,
        isProfileLoading,
        profileError,
        ownProfileUpdatedAt,
        messageTabHasNotification,
        mailboxFull,
        deletingConversationId,
        conversationDeletionError,
        messageCenter.category,
        messageCenter.lists,
        messageCenter.conversations,
        composeDrafts,
        replyMessageKey.takeIf { isReplyOpen },
        quickPostBoardPickerVisible,
        postComposer.takeIf { isComposerOpen },
        postMessage,
        composerDraft,
        hasUnsentDraft,
        recoveryBusy,
        draftLoadError,
        recoveredMessageKey,
        postSuccessFeedback,
        likeComposer,
        deletion,
        deletingArticleId,
        noticeReplyLoading,
        myArticleKind,
        myArticles,
        hidesTopicSummary,
        pinsHomeHeader,
        showsPostLocation,
        hidesBlockedUserPosts,
        blockedUserKeys,
        usesCustomPostSignature,
        postSignatureText,
        defaultPostSignature,
        isClearingCaches,
        statusMessage,
        drafts,
        draftsLoading,
        draftsError,
        favorites,
        favoriting,
        favoriteMessage,
        favoriteBoards,
)

/** The open post editor and the session generation it belongs to: the one of the state it is open in. */
class OpenComposer(val post: PostState, private val generation: Long) {
    // The session revision read when this wrapper was made, not the current one. A caller can
    // compare it with a later state's session.revision to tell whether the session changed while
    // the editor stayed open. It is fixed once the object exists, so a session change never
    // updates it.
    fun generation(): Long = generation

    /** The editor session, which also names its attachment folder. */
    fun id(): String = post.draftKey
}

/**
 * Builds a new wrapper on every read, pairing postComposer with the state's current
 * session.revision. It is null whenever postComposer is null, so pendingPublish below is null too.
 * OpenComposer is a plain class without its own equals, so two reads of this property never
 * compare equal with ==, even when the post and revision are unchanged. Compare post, generation()
 * or id() instead, and keep one read when its identity must hold across steps.
 */
val AppState.composer: OpenComposer? get() = postComposer?.let { OpenComposer(it, session.revision) }

/** A post being sent is the publish still pending. */
val AppState.pendingPublish: OpenComposer? get() = composer?.takeIf { it.post.isSubmitting }

/** The selected home group's topic list. */
val AppState.feedState: TopicPage get() = lists[groupKey()] ?: TopicPage()

/** The topic the current tab shows, if it shows one. */
fun AppState.topicId(): String? = (screen as? HomeEvent.TopicItem)?.id

/** What the reader shows, as the reading position writer checks it: the topic by its number. */
class ReadingState(private val topicId: String?) {
    /**
     * Returns the same instance, so state.reading().topic().id() gives the same number as
     * state.reading().id(). The call adds no lookup and builds no object.
     */
    fun topic(): ReadingState = this

    /**
     * Parses the kept topic id as a Long. A null id, which means no topic screen is shown, or one
     * that does not parse gives 0: "12345" gives 12345, while null, "" and "abc" all give 0.
     * Callers therefore cannot tell "no topic" apart from a non-numeric id, and no real topic can
     * be told by 0.
     */
    fun id(): Long = topicId?.toLongOrNull() ?: 0L
}

/**
 * Takes its id from topicId(), which is set only while the current tab's screen is a
 * HomeEvent.TopicItem. On any other screen, and on a tab at its root with an empty stack, this
 * gives ReadingState(null), whose id() is 0. A new ReadingState is built on each call and holds
 * only the id string, so it does not follow later navigation. Read it again after the screen
 * changes.
 */
fun AppState.reading(): ReadingState = ReadingState(topicId())

/** The state lives as long as the view model; its loads end with the view model's scope. */
val AppState.isClosing: Boolean get() = false
