/*
 * Holds the application's screen and settings state as one immutable value: remote configuration,
 * per-tab navigation stacks, home groups and boards, cached topic lists, reading settings, session
 * and login flags, messages, composers, drafts and favorites. A change is made by building a new
 * state: copy passes every value to the primary constructor, while copy$default and the mask
 * constructor read four int masks in which a set bit keeps the current value or picks a default. A
 * few getters derive values from several fields, chiefly the current screen, the search key, the
 * topic-list key, the WWW choice and prompt eligibility. equals, hashCode and toString cover all
 * 107 fields.
 */
package com.renvolix.smth;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import unnamed.AccountProfile;
import unnamed.AccountRecord;
import unnamed.ArrayLists;
import unnamed.ArticleKind;
import unnamed.AuthorRepliesState;
import unnamed.Board;
import unnamed.BoardManagersState;
import unnamed.BoardSection;
import unnamed.BlockedContentFilter;
import unnamed.CollectionOps;
import unnamed.Connection;
import unnamed.Conversation;
import unnamed.DaytimeChecker;
import unnamed.DefaultMarker;
import unnamed.DeletionState;
import unnamed.Draft;
import unnamed.EditorRecoveryState;
import unnamed.EmptyMapFactory;
import unnamed.FavoriteBoardsState;
import unnamed.FavoritesState;
import unnamed.FeedTopic;
import unnamed.FontFamilyKind;
import unnamed.LikeComposerState;
import unnamed.LoginState;
import unnamed.MessageCategory;
import unnamed.MessageList;
import unnamed.ObjectEquality;
import unnamed.PopularBoardsState;
import unnamed.PostDetail;
import unnamed.PostState;
import unnamed.PostTypographyState;
import unnamed.PrivateMessageDraft;
import com.renvolix.smth.RelationType;
import unnamed.ThemeMode;
import unnamed.RemoteState;
import unnamed.Reply;
import unnamed.ReviewPresentation;
import unnamed.ReviewPromptConfig;
import unnamed.SearchState;
import unnamed.SessionState;
import unnamed.ShapeStyle;
import unnamed.StringUtils;
import unnamed.TextStyleSet;
import unnamed.ThemePreferences;
import unnamed.HomeGroup;
import com.renvolix.smth.TopicPage;
import unnamed.UrlCodec;
import unnamed.UserProfile;
import unnamed.UserState;
import unnamed.WebLogin;

/**
 * The class is final, so the instanceof test in equals admits no subclass that could break
 * symmetry. Every field is final too, so an instance's references never change after construction;
 * whether the collections behind them can be modified depends only on what the caller passed in.
 */
public final class AppState {
  public static final int DEFAULT_LIMIT = 8;

  /**
   * Remote configuration read by getCanShowReviewPrompt for its prompt settings and its notice.
   * hashCode calls its hashCode directly, so it must be non-null when hashing; the mask
   * constructor's default is a freshly built RemoteState.
   */
  public final RemoteState remoteConfiguration;
  /**
   * While true, getCanShowReviewPrompt returns false, so the prompt cannot appear while a notice
   * is still loading.
   */
  public final boolean remoteNoticeLoading;
  /**
   * Must be true, with reviewPromptVisible false, before getCanShowReviewPrompt looks at anything
   * else; both flags default to false.
   */
  public final boolean reviewPromptEligible;
  /**
   * While true the prompt counts as already shown, and getCanShowReviewPrompt returns false at its
   * first check.
   */
  public final boolean reviewPromptVisible;
  /**
   * Compared with the remote minimum launch count: with a minimum of 3, a count of 2 keeps the
   * prompt hidden and a count of 3 allows it. Defaults to 0.
   */
  public final int reviewPromptLaunchCount;
  /**
   * Nullable and null by default; equals and hashCode both guard for null.
   */
  public final ReviewPresentation reviewPresentation;
  /**
   * Remote promoted topics keyed by string, empty by default.
   */
  public final Map<String, FeedTopic> remotePromotedTopics;
  /**
   * Index of the selected tab. getScreen and getSearchKey box it to an Integer key into
   * navigation, getSearchKey's fallback key is "tab:" followed by it, and it must be 0 for the
   * prompt to show. Defaults to 0.
   */
  public final int tab;
  /**
   * Maps a tab index to that tab's stack of screens, with the last element on top. A tab with no
   * entry, or with an empty list, counts as showing HomeEvent.Root. Defaults to an empty map.
   */
  public final Map<Integer, List<HomeEvent>> navigation;
  /**
   * Reset signal for the boards tab root, also returned by getBoardsResetSignal; this class only
   * stores it, compares it in equals and hashes it.
   */
  public final int boardsRootResetSignal;
  /**
   * Reset token for the mine tab root, nullable and null by default, also returned by
   * getScrollToTopToken.
   */
  public final String mineRootResetSignal;
  /**
   * Recently used boards, an empty list by default.
   */
  public final List<Board> recentBoards;
  /**
   * Popular-boards state; the mask constructor's default is a freshly built PopularBoardsState.
   */
  public final PopularBoardsState popularBoards;
  /**
   * Candidate groups for the home screen; getHiddenInterestGroups keeps only those whose key does
   * not appear among homeGroups.
   */
  public final List<HomeGroup> interestHomeGroups;
  /**
   * Board sections of the directory; getBoards also reads it to fill the group nodes of the
   * favorite-board tree.
   */
  public final List<BoardSection> boardDirectory;
  /**
   * Directory loading flag, also returned by isDirectoryLoading.
   */
  public final boolean boardDirectoryLoading;
  /**
   * Selected home group name, "top10" by default. listKey falls back to it when no named board is
   * given, and usesWwwFor treats the values "top10" and "hot" specially. hashCode calls its
   * hashCode directly, so it must be non-null there.
   */
  public final String group;
  /**
   * Sort flag written as the last segment of listKey, 1 for true and 0 for false, so the two sort
   * orders of one list get different keys.
   */
  public final boolean latest;
  /**
   * Returned by getPrefersWWW, isWebPreferred and isWwwPreferred; usesWwwFor does not read it and
   * reads usesWWWHome instead.
   */
  public final boolean prefersWWW;
  /**
   * Tap paging flag, also returned by isTapToPage and getTapToPageEnabled.
   */
  public final boolean tapToPage;
  /**
   * Also returned by getOpenAttachmentBySingleTap.
   */
  public final boolean opensReadingAttachmentsOnTap;
  /**
   * Master switch for WWW list keys: when false, usesWwwFor returns false in every case except the
   * top10 group without a board, which follows the login state alone.
   */
  public final boolean usesWWWHome;
  /**
   * Groups shown on the home screen, in order. Their keys exclude entries from
   * getHiddenInterestGroups, and the first one whose key equals group supplies the WWW path that
   * usesWwwFor checks.
   */
  public final List<HomeGroup> homeGroups;
  /**
   * Groups removed from the home screen, also returned by getHiddenGroups; getHiddenInterestGroups
   * does not read this list, only homeGroups.
   */
  public final List<HomeGroup> hiddenHomeGroups;
  public final Set<String> hiddenHomeHotSections;
  /**
   * While true the prompt is withheld.
   */
  public final boolean homeGroupOrderVisible;
  /**
   * Also returned by getCanResetHomeGroupOrder.
   */
  public final boolean customHomeGroupOrder;
  /**
   * Topic pages keyed by string; getTopicStates, getListEntries and getFeedStates return this same
   * map object.
   */
  public final Map<String, TopicPage> lists;
  /**
   * Post details keyed by string, also returned with a raw Map type by getTopicSessions.
   */
  public final Map<String, PostDetail> details;
  public final Map<String, Reply> replies;
  public final Map<String, Integer> modes;
  public final List<FeedTopic> history;
  public final Set<String> readTopicIds;
  /**
   * Theme preferences that getTheme resolves against isDaytime; the mask constructor's default is
   * a freshly built ThemePreferences.
   */
  public final ThemePreferences themePreferences;
  /**
   * Whether the daytime variant applies; getTheme passes it to ThemePreferences.resolve. When the
   * mask constructor supplies the default it asks DaytimeChecker with the current clock at
   * construction time, so the value stays fixed for this instance, and two default states built at
   * different times can differ and compare unequal.
   */
  public final boolean isDaytime;
  /**
   * ROUNDED by default; equals compares it by reference.
   */
  public final ShapeStyle cardStyle;
  /**
   * Defaults to true, as do showsHelpShortcut, attachmentThumbnails and showsPostLocation; every
   * other primitive boolean field except isDaytime defaults to false.
   */
  public final boolean boldTitles;
  /**
   * SANS by default; equals compares it by reference.
   */
  public final FontFamilyKind readingFont;
  public final PostTypographyState postTypography;
  public final boolean showsTypographyPanel;
  public final boolean showsHelpShortcut;
  public final boolean showsUnreadAppBadge;
  /**
   * Text style set; the mask constructor's default comes from TextStyleSet.Companion.of(0), and
   * hashCode calls its hashCode directly.
   */
  public final TextStyleSet fontSize;
  public final boolean attachmentThumbnails;
  /**
   * Session state read by getLoginState, for the signed-in flag and active profile, and by
   * getCanShowReviewPrompt, for the loaded and signed-in flags. The alias block returns this same
   * object under several names, and hashCode calls its hashCode directly.
   */
  public final SessionState session;
  /**
   * Search states keyed by the result of getSearchKey; getSearch falls back to an empty
   * SearchState when the current key has no entry.
   */
  public final Map<String, SearchState> searches;
  public final List<String> searchHistory;
  /**
   * Board whose moderators are being shown, null by default; any non-null value blocks the prompt.
   */
  public final Board boardModerators;
  /**
   * Nullable and null by default; a non-null value blocks the prompt, as a non-null
   * boardModerators does.
   */
  public final AuthorRepliesState authorReplies;
  public final Map<String, BoardManagersState> boardManagers;
  /**
   * loginVisible, loginBusy and mWebLoginVisible together decide isWebReminderDisabled;
   * loginVisible also blocks the prompt.
   */
  public final boolean loginVisible;
  public final boolean loginBusy;
  public final String loginError;
  /**
   * Web session user id; listKey puts its URL-encoded form into the "www:" prefix, and
   * getLoginState passes it to LoginState.from.
   */
  public final String mSessionUserID;
  /**
   * Nullable web login state, null by default.
   */
  public final WebLogin mWebLogin;
  public final boolean mWebLoginVisible;
  /**
   * While true the prompt is withheld.
   */
  public final boolean accountSwitcherVisible;
  /**
   * Also returned by isSwitchingAccount.
   */
  public final boolean accountActionBusy;
  /**
   * Also returned by accountSwitchError.
   */
  public final String accountActionError;
  /**
   * While true the prompt is withheld.
   */
  public final boolean feedbackVisible;
  public final Map<String, UserState> users;
  /**
   * Keyed by RelationType; getRelationLists, getRelations and getConnectionListData return this
   * same map object.
   */
  public final Map<RelationType, Connection> connections;
  public final UserProfile ownProfile;
  public final boolean ownProfileLoading;
  public final String ownProfileError;
  /**
   * 0 by default, also returned by getOwnProfileUpdatedAt; equals compares it with != and hashCode
   * uses Long.hashCode.
   */
  public final long ownProfileLoadedAt;
  /**
   * Also returned by hasUnreadMessages.
   */
  public final boolean messageTabHasNotification;
  /**
   * Boxed so it can be null, its default, besides true and false; equals and hashCode both guard
   * for null.
   */
  public final Boolean mailboxFull;
  public final String deletingConversationId;
  public final String conversationDeletionError;
  /**
   * Selected message category, INBOX by default; equals compares it by reference and hashCode
   * calls its hashCode directly.
   */
  public final MessageCategory messageKind;
  /**
   * Message lists keyed by MessageCategory, empty by default.
   */
  public final Map<MessageCategory, MessageList> messages;
  public final Map<String, Conversation> conversations;
  /**
   * Private message drafts keyed by string; getMessageDraftsMap, getReplyDrafts and
   * getComposeDrafts return this same map object.
   */
  public final Map<String, PrivateMessageDraft> messageDrafts;
  /**
   * A non-null key withholds the prompt, as do a non-null recoveredMessageKey, postComposer,
   * likeComposer or deletion.
   */
  public final String replyMessageKey;
  /**
   * While true the prompt is withheld.
   */
  public final boolean quickPostBoardPickerVisible;
  /**
   * Nullable and null by default; a non-null composer blocks the prompt.
   */
  public final PostState postComposer;
  public final String postMessage;
  /**
   * Editor recovery state, also returned by getEditorRecoveryState and getOutbox; the mask
   * constructor's default is a freshly built EditorRecoveryState, and hashCode calls its hashCode
   * directly.
   */
  public final EditorRecoveryState editorRecovery;
  /**
   * recoveryPromptVisible, recoveryBusy and a non-null recoveryError each block the prompt on
   * their own.
   */
  public final boolean recoveryPromptVisible;
  public final boolean recoveryBusy;
  public final String recoveryError;
  public final String recoveredMessageKey;
  /**
   * Long value stored as given, 0 by default; compared with != in equals and hashed with
   * Long.hashCode.
   */
  public final long postSuccessFeedback;
  /**
   * Nullable and null by default; a non-null value blocks the prompt.
   */
  public final LikeComposerState likeComposer;
  /**
   * Nullable and null by default; a non-null value blocks the prompt.
   */
  public final DeletionState deletion;
  public final String deletingArticleId;
  public final String noticeReplyLoading;
  /**
   * Selected kind of own articles, TOPICS by default; equals compares it by reference.
   */
  public final ArticleKind myArticleKind;
  /**
   * Own article pages keyed by ArticleKind, empty by default.
   */
  public final Map<ArticleKind, TopicPage> myArticles;
  public final boolean hidesTopicSummary;
  public final boolean pinsHomeHeader;
  public final boolean showsPostLocation;
  /**
   * Paired with blockedContentKeys in the BlockedContentFilter that getContentFilter builds.
   */
  public final boolean hidesBlockedUserPosts;
  /**
   * Combined with hidesBlockedUserPosts into the BlockedContentFilter that getContentFilter
   * builds; getBlockedKeys and getBlockedUserIds return this same set.
   */
  public final Set<String> blockedContentKeys;
  public final boolean usesCustomPostSignature;
  /**
   * Signature text; the mask constructor gives it and defaultPostSignature the same built-in
   * string. hashCode calls the hashCode of both directly, so neither may be null when hashing.
   */
  public final String postSignatureText;
  public final String defaultPostSignature;
  /**
   * Also returned by isClearingCache; cacheMessage below is also returned by getCacheClearMessage.
   */
  public final boolean cacheClearing;
  public final String cacheMessage;
  /**
   * Drafts list, empty by default, also returned by getDraftList; draftsLoading is also returned
   * by isDraftsLoading.
   */
  public final List<Draft> drafts;
  public final boolean draftsLoading;
  public final String draftsError;
  /**
   * Favorites state; the mask constructor's default is a freshly built FavoritesState.
   */
  public final FavoritesState favorites;
  /**
   * Set of string ids, empty by default, also returned by getFavoriteMutations.
   */
  public final Set<String> favoriting;
  public final String favoriteMessage;
  /**
   * Favorite board state, returned under three more names; getBoards builds its tree from this
   * state's groups together with boardDirectory.
   */
  public final FavoriteBoardsState favoriteBoards;

  /**
   * Primary constructor: stores each argument as given, with no check and no copy, so any
   * collection passed in is shared with the caller and with every state copied from this one. The
   * mask constructor, copy and copy$default all end here.
   */
  public AppState(RemoteState remoteConfiguration, boolean remoteNoticeLoading, boolean reviewPromptEligible, boolean reviewPromptVisible, int reviewPromptLaunchCount, ReviewPresentation reviewPresentation, Map<String, FeedTopic> remotePromotedTopics, int tab, Map<Integer, ? extends List<? extends HomeEvent>> navigation, int boardsRootResetSignal, String mineRootResetSignal, List<Board> recentBoards, PopularBoardsState popularBoards, List<HomeGroup> interestHomeGroups, List<BoardSection> boardDirectory, boolean boardDirectoryLoading, String group, boolean latest, boolean prefersWWW, boolean tapToPage, boolean opensReadingAttachmentsOnTap, boolean usesWWWHome, List<HomeGroup> homeGroups, List<HomeGroup> hiddenHomeGroups, Set<String> hiddenHomeHotSections, boolean homeGroupOrderVisible, boolean customHomeGroupOrder, Map<String, TopicPage> lists, Map<String, PostDetail> details, Map<String, Reply> replies, Map<String, Integer> modes, List<FeedTopic> history, Set<String> readTopicIds, ThemePreferences themePreferences, boolean isDaytime, ShapeStyle cardStyle, boolean boldTitles, FontFamilyKind readingFont, PostTypographyState postTypography, boolean showsTypographyPanel, boolean showsHelpShortcut, boolean showsUnreadAppBadge, TextStyleSet fontSize, boolean attachmentThumbnails, SessionState session, Map<String, SearchState> searches, List<String> searchHistory, Board boardModerators, AuthorRepliesState authorReplies, Map<String, BoardManagersState> boardManagers, boolean loginVisible, boolean loginBusy, String loginError, String mSessionUserID, WebLogin mWebLogin, boolean mWebLoginVisible, boolean accountSwitcherVisible, boolean accountActionBusy, String accountActionError, boolean feedbackVisible, Map<String, UserState> users, Map<RelationType, Connection> connections, UserProfile ownProfile, boolean ownProfileLoading, String ownProfileError, long ownProfileLoadedAt, boolean messageTabHasNotification, Boolean mailboxFull, String deletingConversationId, String conversationDeletionError, MessageCategory messageKind, Map<MessageCategory, MessageList> messages, Map<String, Conversation> conversations, Map<String, PrivateMessageDraft> messageDrafts, String replyMessageKey, boolean quickPostBoardPickerVisible, PostState postComposer, String postMessage, EditorRecoveryState editorRecovery, boolean recoveryPromptVisible, boolean recoveryBusy, String recoveryError, String recoveredMessageKey, long postSuccessFeedback, LikeComposerState likeComposer, DeletionState deletion, String deletingArticleId, String noticeReplyLoading, ArticleKind myArticleKind, Map<ArticleKind, TopicPage> myArticles, boolean hidesTopicSummary, boolean pinsHomeHeader, boolean showsPostLocation, boolean hidesBlockedUserPosts, Set<String> blockedContentKeys, boolean usesCustomPostSignature, String postSignatureText, String defaultPostSignature, boolean cacheClearing, String cacheMessage, List<Draft> drafts, boolean draftsLoading, String draftsError, FavoritesState favorites, Set<String> favoriting, String favoriteMessage, FavoriteBoardsState favoriteBoards) {
    this.remoteConfiguration = remoteConfiguration;
    this.remoteNoticeLoading = remoteNoticeLoading;
    this.reviewPromptEligible = reviewPromptEligible;
    this.reviewPromptVisible = reviewPromptVisible;
    this.reviewPromptLaunchCount = reviewPromptLaunchCount;
    this.reviewPresentation = reviewPresentation;
    this.remotePromotedTopics = remotePromotedTopics;
    this.tab = tab;
    // The wildcard map type is narrowed through a raw Map cast. This is unchecked, so getScreen
    // and getSearchKey assume the lists hold HomeEvent values when they read them.
    this.navigation = (Map<Integer, List<HomeEvent>>) (Map) navigation;
    this.boardsRootResetSignal = boardsRootResetSignal;
    this.mineRootResetSignal = mineRootResetSignal;
    this.recentBoards = recentBoards;
    this.popularBoards = popularBoards;
    this.interestHomeGroups = interestHomeGroups;
    this.boardDirectory = boardDirectory;
    this.boardDirectoryLoading = boardDirectoryLoading;
    this.group = group;
    this.latest = latest;
    this.prefersWWW = prefersWWW;
    this.tapToPage = tapToPage;
    this.opensReadingAttachmentsOnTap = opensReadingAttachmentsOnTap;
    this.usesWWWHome = usesWWWHome;
    this.homeGroups = homeGroups;
    this.hiddenHomeGroups = hiddenHomeGroups;
    this.hiddenHomeHotSections = hiddenHomeHotSections;
    this.homeGroupOrderVisible = homeGroupOrderVisible;
    this.customHomeGroupOrder = customHomeGroupOrder;
    this.lists = lists;
    this.details = details;
    this.replies = replies;
    this.modes = modes;
    this.history = history;
    this.readTopicIds = readTopicIds;
    this.themePreferences = themePreferences;
    this.isDaytime = isDaytime;
    this.cardStyle = cardStyle;
    this.boldTitles = boldTitles;
    this.readingFont = readingFont;
    this.postTypography = postTypography;
    this.showsTypographyPanel = showsTypographyPanel;
    this.showsHelpShortcut = showsHelpShortcut;
    this.showsUnreadAppBadge = showsUnreadAppBadge;
    this.fontSize = fontSize;
    this.attachmentThumbnails = attachmentThumbnails;
    this.session = session;
    this.searches = searches;
    this.searchHistory = searchHistory;
    this.boardModerators = boardModerators;
    this.authorReplies = authorReplies;
    this.boardManagers = boardManagers;
    this.loginVisible = loginVisible;
    this.loginBusy = loginBusy;
    this.loginError = loginError;
    this.mSessionUserID = mSessionUserID;
    this.mWebLogin = mWebLogin;
    this.mWebLoginVisible = mWebLoginVisible;
    this.accountSwitcherVisible = accountSwitcherVisible;
    this.accountActionBusy = accountActionBusy;
    this.accountActionError = accountActionError;
    this.feedbackVisible = feedbackVisible;
    this.users = users;
    this.connections = connections;
    this.ownProfile = ownProfile;
    this.ownProfileLoading = ownProfileLoading;
    this.ownProfileError = ownProfileError;
    this.ownProfileLoadedAt = ownProfileLoadedAt;
    this.messageTabHasNotification = messageTabHasNotification;
    this.mailboxFull = mailboxFull;
    this.deletingConversationId = deletingConversationId;
    this.conversationDeletionError = conversationDeletionError;
    this.messageKind = messageKind;
    this.messages = messages;
    this.conversations = conversations;
    this.messageDrafts = messageDrafts;
    this.replyMessageKey = replyMessageKey;
    this.quickPostBoardPickerVisible = quickPostBoardPickerVisible;
    this.postComposer = postComposer;
    this.postMessage = postMessage;
    this.editorRecovery = editorRecovery;
    this.recoveryPromptVisible = recoveryPromptVisible;
    this.recoveryBusy = recoveryBusy;
    this.recoveryError = recoveryError;
    this.recoveredMessageKey = recoveredMessageKey;
    this.postSuccessFeedback = postSuccessFeedback;
    this.likeComposer = likeComposer;
    this.deletion = deletion;
    this.deletingArticleId = deletingArticleId;
    this.noticeReplyLoading = noticeReplyLoading;
    this.myArticleKind = myArticleKind;
    this.myArticles = myArticles;
    this.hidesTopicSummary = hidesTopicSummary;
    this.pinsHomeHeader = pinsHomeHeader;
    this.showsPostLocation = showsPostLocation;
    this.hidesBlockedUserPosts = hidesBlockedUserPosts;
    this.blockedContentKeys = blockedContentKeys;
    this.usesCustomPostSignature = usesCustomPostSignature;
    this.postSignatureText = postSignatureText;
    this.defaultPostSignature = defaultPostSignature;
    this.cacheClearing = cacheClearing;
    this.cacheMessage = cacheMessage;
    this.drafts = drafts;
    this.draftsLoading = draftsLoading;
    this.draftsError = draftsError;
    this.favorites = favorites;
    this.favoriting = favoriting;
    this.favoriteMessage = favoriteMessage;
    this.favoriteBoards = favoriteBoards;
  }

  // Each set bit in the masks selects the default value for the corresponding parameter.
  public AppState(RemoteState remoteConfiguration, boolean remoteNoticeLoading, boolean reviewPromptEligible, boolean reviewPromptVisible, int reviewPromptLaunchCount, ReviewPresentation reviewPresentation, Map remotePromotedTopics, int tab, Map navigation, int boardsRootResetSignal, String mineRootResetSignal, List recentBoards, PopularBoardsState popularBoards, List interestHomeGroups, List boardDirectory, boolean boardDirectoryLoading, String group, boolean latest, boolean prefersWWW, boolean tapToPage, boolean opensReadingAttachmentsOnTap, boolean usesWWWHome, List homeGroups, List hiddenHomeGroups, Set hiddenHomeHotSections, boolean homeGroupOrderVisible, boolean customHomeGroupOrder, Map lists, Map details, Map replies, Map modes, List history, Set readTopicIds, ThemePreferences themePreferences, boolean isDaytime, ShapeStyle cardStyle, boolean boldTitles, FontFamilyKind readingFont, PostTypographyState postTypography, boolean showsTypographyPanel, boolean showsHelpShortcut, boolean showsUnreadAppBadge, TextStyleSet fontSize, boolean attachmentThumbnails, SessionState session, Map searches, List searchHistory, Board boardModerators, AuthorRepliesState authorReplies, Map boardManagers, boolean loginVisible, boolean loginBusy, String loginError, String mSessionUserID, WebLogin mWebLogin, boolean mWebLoginVisible, boolean accountSwitcherVisible, boolean accountActionBusy, String accountActionError, boolean feedbackVisible, Map users, Map connections, UserProfile ownProfile, boolean ownProfileLoading, String ownProfileError, long ownProfileLoadedAt, boolean messageTabHasNotification, Boolean mailboxFull, String deletingConversationId, String conversationDeletionError, MessageCategory messageKind, Map messages, Map conversations, Map messageDrafts, String replyMessageKey, boolean quickPostBoardPickerVisible, PostState postComposer, String postMessage, EditorRecoveryState editorRecovery, boolean recoveryPromptVisible, boolean recoveryBusy, String recoveryError, String recoveredMessageKey, long postSuccessFeedback, LikeComposerState likeComposer, DeletionState deletion, String deletingArticleId, String noticeReplyLoading, ArticleKind myArticleKind, Map myArticles, boolean hidesTopicSummary, boolean pinsHomeHeader, boolean showsPostLocation, boolean hidesBlockedUserPosts, Set blockedContentKeys, boolean usesCustomPostSignature, String postSignatureText, String defaultPostSignature, boolean cacheClearing, String cacheMessage, List drafts, boolean draftsLoading, String draftsError, FavoritesState favorites, Set favoriting, String favoriteMessage, FavoriteBoardsState favoriteBoards, int mask1, int mask2, int mask3, int mask4, DefaultMarker marker) {
    // Parameter n, counted from 1, is tested in mask (n-1)/32+1 at bit (n-1)%32. For example group
    // is parameter 17, so mask1 & 0x10000 selects its default "top10", and postSignatureText,
    // parameter 97, is mask4 bit 0. The literal 0x80000000 is a negative int, but the AND still
    // isolates bit 31. Where a bit is clear, the passed value is used even if it is null.
    this(
            (mask1 & 1) != 0 ? new RemoteState(null, null, null, null, null, null, null, null, 255, null) : remoteConfiguration,
            (mask1 & 2) != 0 ? false : remoteNoticeLoading,
            (mask1 & 4) != 0 ? false : reviewPromptEligible,
            (mask1 & 8) != 0 ? false : reviewPromptVisible,
            (mask1 & 0x10) != 0 ? 0 : reviewPromptLaunchCount,
            (mask1 & 0x20) != 0 ? null : reviewPresentation,
            (mask1 & 0x40) != 0 ? EmptyMapFactory.emptyMap() : remotePromotedTopics,
            (mask1 & 0x80) != 0 ? 0 : tab,
            (mask1 & 0x100) != 0 ? EmptyMapFactory.emptyMap() : navigation,
            (mask1 & 0x200) != 0 ? 0 : boardsRootResetSignal,
            (mask1 & 0x400) != 0 ? null : mineRootResetSignal,
            (mask1 & 0x800) != 0 ? ArrayLists.emptyList() : recentBoards,
            (mask1 & 0x1000) != 0 ? new PopularBoardsState(null, false, false, 0L, null, 31, null) : popularBoards,
            (mask1 & 0x2000) != 0 ? ArrayLists.emptyList() : interestHomeGroups,
            (mask1 & 0x4000) != 0 ? ArrayLists.emptyList() : boardDirectory,
            (mask1 & 0x8000) != 0 ? false : boardDirectoryLoading,
            (mask1 & 0x10000) != 0 ? "top10" : group,
            (mask1 & 0x20000) != 0 ? false : latest,
            (mask1 & 0x40000) != 0 ? false : prefersWWW,
            (mask1 & 0x80000) != 0 ? false : tapToPage,
            (mask1 & 0x100000) != 0 ? false : opensReadingAttachmentsOnTap,
            (mask1 & 0x200000) != 0 ? false : usesWWWHome,
            (mask1 & 0x400000) != 0 ? ArrayLists.emptyList() : homeGroups,
            (mask1 & 0x800000) != 0 ? ArrayLists.emptyList() : hiddenHomeGroups,
            (mask1 & 0x1000000) != 0 ? SetsKt.emptySet() : hiddenHomeHotSections,
            (mask1 & 0x2000000) != 0 ? false : homeGroupOrderVisible,
            (mask1 & 0x4000000) != 0 ? false : customHomeGroupOrder,
            (mask1 & 0x8000000) != 0 ? EmptyMapFactory.emptyMap() : lists,
            (mask1 & 0x10000000) != 0 ? EmptyMapFactory.emptyMap() : details,
            (mask1 & 0x20000000) != 0 ? EmptyMapFactory.emptyMap() : replies,
            (mask1 & 0x40000000) != 0 ? EmptyMapFactory.emptyMap() : modes,
            (mask1 & 0x80000000) != 0 ? ArrayLists.emptyList() : history,
            (mask2 & 1) != 0 ? SetsKt.emptySet() : readTopicIds,
            (mask2 & 2) != 0 ? new ThemePreferences(null, null, 3, null) : themePreferences,
            (mask2 & 4) != 0 ? DaytimeChecker.INSTANCE.isDaytime(ZonedDateTime.now()) : isDaytime,
            (mask2 & 8) != 0 ? ShapeStyle.ROUNDED : cardStyle,
            (mask2 & 0x10) != 0 ? true : boldTitles,
            (mask2 & 0x20) != 0 ? FontFamilyKind.SANS : readingFont,
            (mask2 & 0x40) != 0 ? new PostTypographyState(null, null, null, null, null, 31, null) : postTypography,
            (mask2 & 0x80) != 0 ? false : showsTypographyPanel,
            (mask2 & 0x100) != 0 ? true : showsHelpShortcut,
            (mask2 & 0x200) != 0 ? false : showsUnreadAppBadge,
            (mask2 & 0x400) != 0 ? TextStyleSet.Companion.of(0) : fontSize,
            (mask2 & 0x800) != 0 ? true : attachmentThumbnails,
            (mask2 & 0x1000) != 0 ? new SessionState(0L, null, false, null, null, 31, null) : session,
            (mask2 & 0x2000) != 0 ? EmptyMapFactory.emptyMap() : searches,
            (mask2 & 0x4000) != 0 ? ArrayLists.emptyList() : searchHistory,
            (mask2 & 0x8000) != 0 ? null : boardModerators,
            (mask2 & 0x10000) != 0 ? null : authorReplies,
            (mask2 & 0x20000) != 0 ? EmptyMapFactory.emptyMap() : boardManagers,
            (mask2 & 0x40000) != 0 ? false : loginVisible,
            (mask2 & 0x80000) != 0 ? false : loginBusy,
            (mask2 & 0x100000) != 0 ? null : loginError,
            (mask2 & 0x200000) != 0 ? null : mSessionUserID,
            (mask2 & 0x400000) != 0 ? null : mWebLogin,
            (mask2 & 0x800000) != 0 ? false : mWebLoginVisible,
            (mask2 & 0x1000000) != 0 ? false : accountSwitcherVisible,
            (mask2 & 0x2000000) != 0 ? false : accountActionBusy,
            (mask2 & 0x4000000) != 0 ? null : accountActionError,
            (mask2 & 0x8000000) != 0 ? false : feedbackVisible,
            (mask2 & 0x10000000) != 0 ? EmptyMapFactory.emptyMap() : users,
            (mask2 & 0x20000000) != 0 ? EmptyMapFactory.emptyMap() : connections,
            (mask2 & 0x40000000) != 0 ? null : ownProfile,
            (mask2 & 0x80000000) != 0 ? false : ownProfileLoading,
            (mask3 & 1) != 0 ? null : ownProfileError,
            (mask3 & 2) != 0 ? 0L : ownProfileLoadedAt,
            (mask3 & 4) != 0 ? false : messageTabHasNotification,
            (mask3 & 8) != 0 ? null : mailboxFull,
            (mask3 & 0x10) != 0 ? null : deletingConversationId,
            (mask3 & 0x20) != 0 ? null : conversationDeletionError,
            (mask3 & 0x40) != 0 ? MessageCategory.INBOX : messageKind,
            (mask3 & 0x80) != 0 ? EmptyMapFactory.emptyMap() : messages,
            (mask3 & 0x100) != 0 ? EmptyMapFactory.emptyMap() : conversations,
            (mask3 & 0x200) != 0 ? EmptyMapFactory.emptyMap() : messageDrafts,
            (mask3 & 0x400) != 0 ? null : replyMessageKey,
            (mask3 & 0x800) != 0 ? false : quickPostBoardPickerVisible,
            (mask3 & 0x1000) != 0 ? null : postComposer,
            (mask3 & 0x2000) != 0 ? null : postMessage,
            (mask3 & 0x4000) != 0 ? new EditorRecoveryState(null, null, 3, null) : editorRecovery,
            (mask3 & 0x8000) != 0 ? false : recoveryPromptVisible,
            (mask3 & 0x10000) != 0 ? false : recoveryBusy,
            (mask3 & 0x20000) != 0 ? null : recoveryError,
            (mask3 & 0x40000) != 0 ? null : recoveredMessageKey,
            (mask3 & 0x80000) != 0 ? 0L : postSuccessFeedback,
            (mask3 & 0x100000) != 0 ? null : likeComposer,
            (mask3 & 0x200000) != 0 ? null : deletion,
            (mask3 & 0x400000) != 0 ? null : deletingArticleId,
            (mask3 & 0x800000) != 0 ? null : noticeReplyLoading,
            (mask3 & 0x1000000) != 0 ? ArticleKind.TOPICS : myArticleKind,
            (mask3 & 0x2000000) != 0 ? EmptyMapFactory.emptyMap() : myArticles,
            (mask3 & 0x4000000) != 0 ? false : hidesTopicSummary,
            (mask3 & 0x8000000) != 0 ? false : pinsHomeHeader,
            (mask3 & 0x10000000) != 0 ? true : showsPostLocation,
            (mask3 & 0x20000000) != 0 ? false : hidesBlockedUserPosts,
            (mask3 & 0x40000000) != 0 ? SetsKt.emptySet() : blockedContentKeys,
            (mask3 & 0x80000000) != 0 ? false : usesCustomPostSignature,
            (mask4 & 1) != 0 ? "--\u53d1\u81ea \u6c34\u6728\u62fe\u5149(android)" : postSignatureText,
            (mask4 & 2) != 0 ? "--\u53d1\u81ea \u6c34\u6728\u62fe\u5149(android)" : defaultPostSignature,
            (mask4 & 4) != 0 ? false : cacheClearing,
            (mask4 & 8) != 0 ? null : cacheMessage,
            (mask4 & 0x10) != 0 ? ArrayLists.emptyList() : drafts,
            (mask4 & 0x20) != 0 ? false : draftsLoading,
            (mask4 & 0x40) != 0 ? null : draftsError,
            (mask4 & 0x80) != 0 ? new FavoritesState(null, null, 0, false, false, false, null, 0L, false, false, 1023, null) : favorites,
            (mask4 & 0x100) != 0 ? SetsKt.emptySet() : favoriting,
            (mask4 & 0x200) != 0 ? null : favoriteMessage,
            (mask4 & 0x400) != 0 ? new FavoriteBoardsState(null, false, false, null, 0L, false, null, 127, null) : favoriteBoards
    );
  }

  /**
   * Builds a state in which every field takes its default value from the mask constructor.
   */
  public AppState() {
    // -1 has all 32 bits set, so masks 1 to 3 default all 96 of their parameters, and 2047 is
    // 0x7FF, the low 11 bits, covering the remaining parameters 97 to 107. The nulls, falses and
    // zeros passed in front are therefore never used, and isDaytime is read from the clock on each
    // call.
    this(null, false, false, false, 0, null, null, 0, null, 0, null, null, null, null, null, false, null, false,
            false, false, false, false, null, null, null, false, false, null, null, null, null, null, null, null,
            false, null, false, null, null, false, false, false, null, false, null, null, null, null, null, null,
            false, false, null, null, null, false, false, false, null, false, null, null, null, false, null, 0L,
            false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null,
            null, 0L, null, null, null, null, null, null, false, false, false, false, null, false, null, null,
            false, null, null, false, null, null, null, null, null, -1, -1, -1, 2047, null);
  }

  /**
   * Static helper for copying with omitted arguments: a set mask bit means the argument was
   * omitted and the value comes from state, while a clear bit means the passed value wins, even
   * when it is null or false. Bit positions match the mask constructor, so tab, parameter 8, is
   * mask1 bit 7 (0x80).
   */
  public static AppState copy$default(AppState state, RemoteState remoteConfiguration, boolean remoteNoticeLoading, boolean reviewPromptEligible, boolean reviewPromptVisible, int reviewPromptLaunchCount, ReviewPresentation reviewPresentation, Map remotePromotedTopics, int tab, Map navigation, int boardsRootResetSignal, String mineRootResetSignal, List recentBoards, PopularBoardsState popularBoards, List interestHomeGroups, List boardDirectory, boolean boardDirectoryLoading, String group, boolean latest, boolean prefersWWW, boolean tapToPage, boolean opensReadingAttachmentsOnTap, boolean usesWWWHome, List homeGroups, List hiddenHomeGroups, Set hiddenHomeHotSections, boolean homeGroupOrderVisible, boolean customHomeGroupOrder, Map lists, Map details, Map replies, Map modes, List history, Set readTopicIds, ThemePreferences themePreferences, boolean isDaytime, ShapeStyle cardStyle, boolean boldTitles, FontFamilyKind readingFont, PostTypographyState postTypography, boolean showsTypographyPanel, boolean showsHelpShortcut, boolean showsUnreadAppBadge, TextStyleSet fontSize, boolean attachmentThumbnails, SessionState session, Map searches, List searchHistory, Board boardModerators, AuthorRepliesState authorReplies, Map boardManagers, boolean loginVisible, boolean loginBusy, String loginError, String mSessionUserID, WebLogin mWebLogin, boolean mWebLoginVisible, boolean accountSwitcherVisible, boolean accountActionBusy, String accountActionError, boolean feedbackVisible, Map users, Map connections, UserProfile ownProfile, boolean ownProfileLoading, String ownProfileError, long ownProfileLoadedAt, boolean messageTabHasNotification, Boolean mailboxFull, String deletingConversationId, String conversationDeletionError, MessageCategory messageKind, Map messages, Map conversations, Map messageDrafts, String replyMessageKey, boolean quickPostBoardPickerVisible, PostState postComposer, String postMessage, EditorRecoveryState editorRecovery, boolean recoveryPromptVisible, boolean recoveryBusy, String recoveryError, String recoveredMessageKey, long postSuccessFeedback, LikeComposerState likeComposer, DeletionState deletion, String deletingArticleId, String noticeReplyLoading, ArticleKind myArticleKind, Map myArticles, boolean hidesTopicSummary, boolean pinsHomeHeader, boolean showsPostLocation, boolean hidesBlockedUserPosts, Set blockedContentKeys, boolean usesCustomPostSignature, String postSignatureText, String defaultPostSignature, boolean cacheClearing, String cacheMessage, List drafts, boolean draftsLoading, String draftsError, FavoritesState favorites, Set favoriting, String favoriteMessage, FavoriteBoardsState favoriteBoards, int mask1, int mask2, int mask3, int mask4, Object marker) {
    // Example: to change only tab to 2, every bit except mask1 0x80 is set, so copy receives
    // state's other 106 values and 2 for tab. The result is a new instance that shares every
    // unchanged reference with state.
    return state.copy(
            (mask1 & 1) != 0 ? state.remoteConfiguration : remoteConfiguration,
            (mask1 & 2) != 0 ? state.remoteNoticeLoading : remoteNoticeLoading,
            (mask1 & 4) != 0 ? state.reviewPromptEligible : reviewPromptEligible,
            (mask1 & 8) != 0 ? state.reviewPromptVisible : reviewPromptVisible,
            (mask1 & 0x10) != 0 ? state.reviewPromptLaunchCount : reviewPromptLaunchCount,
            (mask1 & 0x20) != 0 ? state.reviewPresentation : reviewPresentation,
            (mask1 & 0x40) != 0 ? state.remotePromotedTopics : remotePromotedTopics,
            (mask1 & 0x80) != 0 ? state.tab : tab,
            (mask1 & 0x100) != 0 ? state.navigation : navigation,
            (mask1 & 0x200) != 0 ? state.boardsRootResetSignal : boardsRootResetSignal,
            (mask1 & 0x400) != 0 ? state.mineRootResetSignal : mineRootResetSignal,
            (mask1 & 0x800) != 0 ? state.recentBoards : recentBoards,
            (mask1 & 0x1000) != 0 ? state.popularBoards : popularBoards,
            (mask1 & 0x2000) != 0 ? state.interestHomeGroups : interestHomeGroups,
            (mask1 & 0x4000) != 0 ? state.boardDirectory : boardDirectory,
            (mask1 & 0x8000) != 0 ? state.boardDirectoryLoading : boardDirectoryLoading,
            (mask1 & 0x10000) != 0 ? state.group : group,
            (mask1 & 0x20000) != 0 ? state.latest : latest,
            (mask1 & 0x40000) != 0 ? state.prefersWWW : prefersWWW,
            (mask1 & 0x80000) != 0 ? state.tapToPage : tapToPage,
            (mask1 & 0x100000) != 0 ? state.opensReadingAttachmentsOnTap : opensReadingAttachmentsOnTap,
            (mask1 & 0x200000) != 0 ? state.usesWWWHome : usesWWWHome,
            (mask1 & 0x400000) != 0 ? state.homeGroups : homeGroups,
            (mask1 & 0x800000) != 0 ? state.hiddenHomeGroups : hiddenHomeGroups,
            (mask1 & 0x1000000) != 0 ? state.hiddenHomeHotSections : hiddenHomeHotSections,
            (mask1 & 0x2000000) != 0 ? state.homeGroupOrderVisible : homeGroupOrderVisible,
            (mask1 & 0x4000000) != 0 ? state.customHomeGroupOrder : customHomeGroupOrder,
            (mask1 & 0x8000000) != 0 ? state.lists : lists,
            (mask1 & 0x10000000) != 0 ? state.details : details,
            (mask1 & 0x20000000) != 0 ? state.replies : replies,
            (mask1 & 0x40000000) != 0 ? state.modes : modes,
            (mask1 & 0x80000000) != 0 ? state.history : history,
            (mask2 & 1) != 0 ? state.readTopicIds : readTopicIds,
            (mask2 & 2) != 0 ? state.themePreferences : themePreferences,
            (mask2 & 4) != 0 ? state.isDaytime : isDaytime,
            (mask2 & 8) != 0 ? state.cardStyle : cardStyle,
            (mask2 & 0x10) != 0 ? state.boldTitles : boldTitles,
            (mask2 & 0x20) != 0 ? state.readingFont : readingFont,
            (mask2 & 0x40) != 0 ? state.postTypography : postTypography,
            (mask2 & 0x80) != 0 ? state.showsTypographyPanel : showsTypographyPanel,
            (mask2 & 0x100) != 0 ? state.showsHelpShortcut : showsHelpShortcut,
            (mask2 & 0x200) != 0 ? state.showsUnreadAppBadge : showsUnreadAppBadge,
            (mask2 & 0x400) != 0 ? state.fontSize : fontSize,
            (mask2 & 0x800) != 0 ? state.attachmentThumbnails : attachmentThumbnails,
            (mask2 & 0x1000) != 0 ? state.session : session,
            (mask2 & 0x2000) != 0 ? state.searches : searches,
            (mask2 & 0x4000) != 0 ? state.searchHistory : searchHistory,
            (mask2 & 0x8000) != 0 ? state.boardModerators : boardModerators,
            (mask2 & 0x10000) != 0 ? state.authorReplies : authorReplies,
            (mask2 & 0x20000) != 0 ? state.boardManagers : boardManagers,
            (mask2 & 0x40000) != 0 ? state.loginVisible : loginVisible,
            (mask2 & 0x80000) != 0 ? state.loginBusy : loginBusy,
            (mask2 & 0x100000) != 0 ? state.loginError : loginError,
            (mask2 & 0x200000) != 0 ? state.mSessionUserID : mSessionUserID,
            (mask2 & 0x400000) != 0 ? state.mWebLogin : mWebLogin,
            (mask2 & 0x800000) != 0 ? state.mWebLoginVisible : mWebLoginVisible,
            (mask2 & 0x1000000) != 0 ? state.accountSwitcherVisible : accountSwitcherVisible,
            (mask2 & 0x2000000) != 0 ? state.accountActionBusy : accountActionBusy,
            (mask2 & 0x4000000) != 0 ? state.accountActionError : accountActionError,
            (mask2 & 0x8000000) != 0 ? state.feedbackVisible : feedbackVisible,
            (mask2 & 0x10000000) != 0 ? state.users : users,
            (mask2 & 0x20000000) != 0 ? state.connections : connections,
            (mask2 & 0x40000000) != 0 ? state.ownProfile : ownProfile,
            (mask2 & 0x80000000) != 0 ? state.ownProfileLoading : ownProfileLoading,
            (mask3 & 1) != 0 ? state.ownProfileError : ownProfileError,
            (mask3 & 2) != 0 ? state.ownProfileLoadedAt : ownProfileLoadedAt,
            (mask3 & 4) != 0 ? state.messageTabHasNotification : messageTabHasNotification,
            (mask3 & 8) != 0 ? state.mailboxFull : mailboxFull,
            (mask3 & 0x10) != 0 ? state.deletingConversationId : deletingConversationId,
            (mask3 & 0x20) != 0 ? state.conversationDeletionError : conversationDeletionError,
            (mask3 & 0x40) != 0 ? state.messageKind : messageKind,
            (mask3 & 0x80) != 0 ? state.messages : messages,
            (mask3 & 0x100) != 0 ? state.conversations : conversations,
            (mask3 & 0x200) != 0 ? state.messageDrafts : messageDrafts,
            (mask3 & 0x400) != 0 ? state.replyMessageKey : replyMessageKey,
            (mask3 & 0x800) != 0 ? state.quickPostBoardPickerVisible : quickPostBoardPickerVisible,
            (mask3 & 0x1000) != 0 ? state.postComposer : postComposer,
            (mask3 & 0x2000) != 0 ? state.postMessage : postMessage,
            (mask3 & 0x4000) != 0 ? state.editorRecovery : editorRecovery,
            (mask3 & 0x8000) != 0 ? state.recoveryPromptVisible : recoveryPromptVisible,
            (mask3 & 0x10000) != 0 ? state.recoveryBusy : recoveryBusy,
            (mask3 & 0x20000) != 0 ? state.recoveryError : recoveryError,
            (mask3 & 0x40000) != 0 ? state.recoveredMessageKey : recoveredMessageKey,
            (mask3 & 0x80000) != 0 ? state.postSuccessFeedback : postSuccessFeedback,
            (mask3 & 0x100000) != 0 ? state.likeComposer : likeComposer,
            (mask3 & 0x200000) != 0 ? state.deletion : deletion,
            (mask3 & 0x400000) != 0 ? state.deletingArticleId : deletingArticleId,
            (mask3 & 0x800000) != 0 ? state.noticeReplyLoading : noticeReplyLoading,
            (mask3 & 0x1000000) != 0 ? state.myArticleKind : myArticleKind,
            (mask3 & 0x2000000) != 0 ? state.myArticles : myArticles,
            (mask3 & 0x4000000) != 0 ? state.hidesTopicSummary : hidesTopicSummary,
            (mask3 & 0x8000000) != 0 ? state.pinsHomeHeader : pinsHomeHeader,
            (mask3 & 0x10000000) != 0 ? state.showsPostLocation : showsPostLocation,
            (mask3 & 0x20000000) != 0 ? state.hidesBlockedUserPosts : hidesBlockedUserPosts,
            (mask3 & 0x40000000) != 0 ? state.blockedContentKeys : blockedContentKeys,
            (mask3 & 0x80000000) != 0 ? state.usesCustomPostSignature : usesCustomPostSignature,
            (mask4 & 1) != 0 ? state.postSignatureText : postSignatureText,
            (mask4 & 2) != 0 ? state.defaultPostSignature : defaultPostSignature,
            (mask4 & 4) != 0 ? state.cacheClearing : cacheClearing,
            (mask4 & 8) != 0 ? state.cacheMessage : cacheMessage,
            (mask4 & 0x10) != 0 ? state.drafts : drafts,
            (mask4 & 0x20) != 0 ? state.draftsLoading : draftsLoading,
            (mask4 & 0x40) != 0 ? state.draftsError : draftsError,
            (mask4 & 0x80) != 0 ? state.favorites : favorites,
            (mask4 & 0x100) != 0 ? state.favoriting : favoriting,
            (mask4 & 0x200) != 0 ? state.favoriteMessage : favoriteMessage,
            (mask4 & 0x400) != 0 ? state.favoriteBoards : favoriteBoards
    );
  }

  /**
   * Mask bit 0 set means board was omitted, so listKey is called with null and falls back to
   * group.
   */
  public static String listKey$default(AppState state, Board board, int mask, Object marker) {
    return state.listKey((mask & 1) != 0 ? null : board);
  }

  /**
   * Mask bit 0 set means board was omitted; the null board routes usesWwwFor through its
   * group-based checks.
   */
  public static boolean usesWwwFor$default(AppState state, Board board, int mask, Object marker) {
    return state.usesWwwFor((mask & 1) != 0 ? null : board);
  }

  /**
   * Builds a new state from exactly the given values: nothing is defaulted and nothing is taken
   * from this instance, so all 107 arguments must be supplied.
   */
  public final AppState copy(RemoteState remoteConfiguration, boolean remoteNoticeLoading, boolean reviewPromptEligible, boolean reviewPromptVisible, int reviewPromptLaunchCount, ReviewPresentation reviewPresentation, Map<String, FeedTopic> remotePromotedTopics, int tab, Map<Integer, ? extends List<? extends HomeEvent>> navigation, int boardsRootResetSignal, String mineRootResetSignal, List<Board> recentBoards, PopularBoardsState popularBoards, List<HomeGroup> interestHomeGroups, List<BoardSection> boardDirectory, boolean boardDirectoryLoading, String group, boolean latest, boolean prefersWWW, boolean tapToPage, boolean opensReadingAttachmentsOnTap, boolean usesWWWHome, List<HomeGroup> homeGroups, List<HomeGroup> hiddenHomeGroups, Set<String> hiddenHomeHotSections, boolean homeGroupOrderVisible, boolean customHomeGroupOrder, Map<String, TopicPage> lists, Map<String, PostDetail> details, Map<String, Reply> replies, Map<String, Integer> modes, List<FeedTopic> history, Set<String> readTopicIds, ThemePreferences themePreferences, boolean isDaytime, ShapeStyle cardStyle, boolean boldTitles, FontFamilyKind readingFont, PostTypographyState postTypography, boolean showsTypographyPanel, boolean showsHelpShortcut, boolean showsUnreadAppBadge, TextStyleSet fontSize, boolean attachmentThumbnails, SessionState session, Map<String, SearchState> searches, List<String> searchHistory, Board boardModerators, AuthorRepliesState authorReplies, Map<String, BoardManagersState> boardManagers, boolean loginVisible, boolean loginBusy, String loginError, String mSessionUserID, WebLogin mWebLogin, boolean mWebLoginVisible, boolean accountSwitcherVisible, boolean accountActionBusy, String accountActionError, boolean feedbackVisible, Map<String, UserState> users, Map<RelationType, Connection> connections, UserProfile ownProfile, boolean ownProfileLoading, String ownProfileError, long ownProfileLoadedAt, boolean messageTabHasNotification, Boolean mailboxFull, String deletingConversationId, String conversationDeletionError, MessageCategory messageKind, Map<MessageCategory, MessageList> messages, Map<String, Conversation> conversations, Map<String, PrivateMessageDraft> messageDrafts, String replyMessageKey, boolean quickPostBoardPickerVisible, PostState postComposer, String postMessage, EditorRecoveryState editorRecovery, boolean recoveryPromptVisible, boolean recoveryBusy, String recoveryError, String recoveredMessageKey, long postSuccessFeedback, LikeComposerState likeComposer, DeletionState deletion, String deletingArticleId, String noticeReplyLoading, ArticleKind myArticleKind, Map<ArticleKind, TopicPage> myArticles, boolean hidesTopicSummary, boolean pinsHomeHeader, boolean showsPostLocation, boolean hidesBlockedUserPosts, Set<String> blockedContentKeys, boolean usesCustomPostSignature, String postSignatureText, String defaultPostSignature, boolean cacheClearing, String cacheMessage, List<Draft> drafts, boolean draftsLoading, String draftsError, FavoritesState favorites, Set<String> favoriting, String favoriteMessage, FavoriteBoardsState favoriteBoards) {
    // Arguments pass through in field order; since many neighbours share a type, two swapped
    // booleans or strings would still compile, so the order must track the field list.
    return new AppState(
            remoteConfiguration,
            remoteNoticeLoading,
            reviewPromptEligible,
            reviewPromptVisible,
            reviewPromptLaunchCount,
            reviewPresentation,
            remotePromotedTopics,
            tab,
            navigation,
            boardsRootResetSignal,
            mineRootResetSignal,
            recentBoards,
            popularBoards,
            interestHomeGroups,
            boardDirectory,
            boardDirectoryLoading,
            group,
            latest,
            prefersWWW,
            tapToPage,
            opensReadingAttachmentsOnTap,
            usesWWWHome,
            homeGroups,
            hiddenHomeGroups,
            hiddenHomeHotSections,
            homeGroupOrderVisible,
            customHomeGroupOrder,
            lists,
            details,
            replies,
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
            session,
            searches,
            searchHistory,
            boardModerators,
            authorReplies,
            boardManagers,
            loginVisible,
            loginBusy,
            loginError,
            mSessionUserID,
            mWebLogin,
            mWebLoginVisible,
            accountSwitcherVisible,
            accountActionBusy,
            accountActionError,
            feedbackVisible,
            users,
            connections,
            ownProfile,
            ownProfileLoading,
            ownProfileError,
            ownProfileLoadedAt,
            messageTabHasNotification,
            mailboxFull,
            deletingConversationId,
            conversationDeletionError,
            messageKind,
            messages,
            conversations,
            messageDrafts,
            replyMessageKey,
            quickPostBoardPickerVisible,
            postComposer,
            postMessage,
            editorRecovery,
            recoveryPromptVisible,
            recoveryBusy,
            recoveryError,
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
            blockedContentKeys,
            usesCustomPostSignature,
            postSignatureText,
            defaultPostSignature,
            cacheClearing,
            cacheMessage,
            drafts,
            draftsLoading,
            draftsError,
            favorites,
            favoriting,
            favoriteMessage,
            favoriteBoards
    );
  }

  /**
   * componentN returns the field at constructor position N, from 1 to 107, for positional
   * destructuring; the numbering follows the parameter list, so adding or reordering a field
   * shifts every later number.
   */
  public final RemoteState component1() {
    return remoteConfiguration;
  }

  public final boolean component2() {
    return remoteNoticeLoading;
  }

  public final boolean component3() {
    return reviewPromptEligible;
  }

  public final boolean component4() {
    return reviewPromptVisible;
  }

  public final int component5() {
    return reviewPromptLaunchCount;
  }

  public final ReviewPresentation component6() {
    return reviewPresentation;
  }

  public final Map<String, FeedTopic> component7() {
    return remotePromotedTopics;
  }

  public final int component8() {
    return tab;
  }

  /**
   * Same map object as the navigation field, typed by the unchecked cast in the constructor.
   */
  public final Map<Integer, List<HomeEvent>> component9() {
    return navigation;
  }

  public final int component10() {
    return boardsRootResetSignal;
  }

  public final String component11() {
    return mineRootResetSignal;
  }

  public final List<Board> component12() {
    return recentBoards;
  }

  public final PopularBoardsState component13() {
    return popularBoards;
  }

  public final List<HomeGroup> component14() {
    return interestHomeGroups;
  }

  public final List<BoardSection> component15() {
    return boardDirectory;
  }

  public final boolean component16() {
    return boardDirectoryLoading;
  }

  public final String component17() {
    return group;
  }

  public final boolean component18() {
    return latest;
  }

  public final boolean component19() {
    return prefersWWW;
  }

  public final boolean component20() {
    return tapToPage;
  }

  public final boolean component21() {
    return opensReadingAttachmentsOnTap;
  }

  public final boolean component22() {
    return usesWWWHome;
  }

  public final List<HomeGroup> component23() {
    return homeGroups;
  }

  public final List<HomeGroup> component24() {
    return hiddenHomeGroups;
  }

  public final Set<String> component25() {
    return hiddenHomeHotSections;
  }

  public final boolean component26() {
    return homeGroupOrderVisible;
  }

  public final boolean component27() {
    return customHomeGroupOrder;
  }

  public final Map<String, TopicPage> component28() {
    return lists;
  }

  public final Map<String, PostDetail> component29() {
    return details;
  }

  public final Map<String, Reply> component30() {
    return replies;
  }

  public final Map<String, Integer> component31() {
    return modes;
  }

  public final List<FeedTopic> component32() {
    return history;
  }

  public final Set<String> component33() {
    return readTopicIds;
  }

  public final ThemePreferences component34() {
    return themePreferences;
  }

  public final boolean component35() {
    return isDaytime;
  }

  public final ShapeStyle component36() {
    return cardStyle;
  }

  public final boolean component37() {
    return boldTitles;
  }

  public final FontFamilyKind component38() {
    return readingFont;
  }

  public final PostTypographyState component39() {
    return postTypography;
  }

  public final boolean component40() {
    return showsTypographyPanel;
  }

  public final boolean component41() {
    return showsHelpShortcut;
  }

  public final boolean component42() {
    return showsUnreadAppBadge;
  }

  public final TextStyleSet component43() {
    return fontSize;
  }

  public final boolean component44() {
    return attachmentThumbnails;
  }

  public final SessionState component45() {
    return session;
  }

  public final Map<String, SearchState> component46() {
    return searches;
  }

  public final List<String> component47() {
    return searchHistory;
  }

  public final Board component48() {
    return boardModerators;
  }

  public final AuthorRepliesState component49() {
    return authorReplies;
  }

  public final Map<String, BoardManagersState> component50() {
    return boardManagers;
  }

  public final boolean component51() {
    return loginVisible;
  }

  public final boolean component52() {
    return loginBusy;
  }

  public final String component53() {
    return loginError;
  }

  public final String component54() {
    return mSessionUserID;
  }

  public final WebLogin component55() {
    return mWebLogin;
  }

  public final boolean component56() {
    return mWebLoginVisible;
  }

  public final boolean component57() {
    return accountSwitcherVisible;
  }

  public final boolean component58() {
    return accountActionBusy;
  }

  public final String component59() {
    return accountActionError;
  }

  public final boolean component60() {
    return feedbackVisible;
  }

  public final Map<String, UserState> component61() {
    return users;
  }

  public final Map<RelationType, Connection> component62() {
    return connections;
  }

  public final UserProfile component63() {
    return ownProfile;
  }

  public final boolean component64() {
    return ownProfileLoading;
  }

  public final String component65() {
    return ownProfileError;
  }

  public final long component66() {
    return ownProfileLoadedAt;
  }

  public final boolean component67() {
    return messageTabHasNotification;
  }

  public final Boolean component68() {
    return mailboxFull;
  }

  public final String component69() {
    return deletingConversationId;
  }

  public final String component70() {
    return conversationDeletionError;
  }

  public final MessageCategory component71() {
    return messageKind;
  }

  public final Map<MessageCategory, MessageList> component72() {
    return messages;
  }

  public final Map<String, Conversation> component73() {
    return conversations;
  }

  public final Map<String, PrivateMessageDraft> component74() {
    return messageDrafts;
  }

  public final String component75() {
    return replyMessageKey;
  }

  public final boolean component76() {
    return quickPostBoardPickerVisible;
  }

  public final PostState component77() {
    return postComposer;
  }

  public final String component78() {
    return postMessage;
  }

  public final EditorRecoveryState component79() {
    return editorRecovery;
  }

  public final boolean component80() {
    return recoveryPromptVisible;
  }

  public final boolean component81() {
    return recoveryBusy;
  }

  public final String component82() {
    return recoveryError;
  }

  public final String component83() {
    return recoveredMessageKey;
  }

  public final long component84() {
    return postSuccessFeedback;
  }

  public final LikeComposerState component85() {
    return likeComposer;
  }

  public final DeletionState component86() {
    return deletion;
  }

  public final String component87() {
    return deletingArticleId;
  }

  public final String component88() {
    return noticeReplyLoading;
  }

  public final ArticleKind component89() {
    return myArticleKind;
  }

  public final Map<ArticleKind, TopicPage> component90() {
    return myArticles;
  }

  public final boolean component91() {
    return hidesTopicSummary;
  }

  public final boolean component92() {
    return pinsHomeHeader;
  }

  public final boolean component93() {
    return showsPostLocation;
  }

  public final boolean component94() {
    return hidesBlockedUserPosts;
  }

  public final Set<String> component95() {
    return blockedContentKeys;
  }

  public final boolean component96() {
    return usesCustomPostSignature;
  }

  public final String component97() {
    return postSignatureText;
  }

  public final String component98() {
    return defaultPostSignature;
  }

  public final boolean component99() {
    return cacheClearing;
  }

  public final String component100() {
    return cacheMessage;
  }

  public final List<Draft> component101() {
    return drafts;
  }

  public final boolean component102() {
    return draftsLoading;
  }

  public final String component103() {
    return draftsError;
  }

  public final FavoritesState component104() {
    return favorites;
  }

  public final Set<String> component105() {
    return favoriting;
  }

  public final String component106() {
    return favoriteMessage;
  }

  /**
   * The last position, 107, equals the number of fields: three full 32-bit masks plus mask4's 11
   * bits.
   */
  public final FavoriteBoardsState component107() {
    return favoriteBoards;
  }

  public final boolean getAccountActionBusy() {
    return accountActionBusy;
  }

  public final String getAccountActionError() {
    return accountActionError;
  }

  public final boolean getAccountSwitcherVisible() {
    return accountSwitcherVisible;
  }

  public final boolean getAttachmentThumbnails() {
    return attachmentThumbnails;
  }

  public final AuthorRepliesState getAuthorReplies() {
    return authorReplies;
  }

  public final Set<String> getBlockedContentKeys() {
    return blockedContentKeys;
  }

  public final List<BoardSection> getBoardDirectory() {
    return boardDirectory;
  }

  public final boolean getBoardDirectoryLoading() {
    return boardDirectoryLoading;
  }

  public final Map<String, BoardManagersState> getBoardManagers() {
    return boardManagers;
  }

  public final Board getBoardModerators() {
    return boardModerators;
  }

  public final int getBoardsRootResetSignal() {
    return boardsRootResetSignal;
  }

  public final boolean getBoldTitles() {
    return boldTitles;
  }

  public final boolean getCacheClearing() {
    return cacheClearing;
  }

  public final String getCacheMessage() {
    return cacheMessage;
  }

  // The review prompt is offered only on the idle home screen, with no dialog, composer or recovery in progress.
  public final boolean getCanShowReviewPrompt() {
    // Checked first: an ineligible state, or one already showing the prompt, returns false without
    // reading the remote configuration.
    if (reviewPromptEligible && !reviewPromptVisible) {
      // Prompt settings come from the remote configuration; null settings mean the prompt never
      // shows.
      ReviewPromptConfig reviewPrompt = remoteConfiguration.getReviewPrompt();
      // All conditions must hold together: enough launches, a loaded and signed-in session, tab 0
      // showing the root screen, no notice loading or shown, and no login, account switcher,
      // group-order editor, board picker, feedback, reply, recovery, composer, like, deletion,
      // moderator or author-replies view open. With a minimum of 5 and reviewPromptLaunchCount 5,
      // a signed-in user on the home root with nothing else open gets true; pushing any screen
      // onto tab 0's stack makes getScreen differ from Root and the result false.
      if (reviewPrompt != null && reviewPromptLaunchCount >= reviewPrompt.getMinimumLaunchCount() && session.isLoaded()
              && session.isSignedIn() && tab == 0 && ObjectEquality.areEqual(getScreen(), HomeEvent.Root.INSTANCE)
              && !remoteNoticeLoading && remoteConfiguration.getNotice() == null && !loginVisible
              && !accountSwitcherVisible && !homeGroupOrderVisible && !quickPostBoardPickerVisible && !feedbackVisible
              && replyMessageKey == null && recoveredMessageKey == null && postComposer == null && likeComposer == null
              && deletion == null && boardModerators == null && authorReplies == null && !recoveryPromptVisible
              && !recoveryBusy && recoveryError == null) {
        return true;
      }
    }
    // Reached when eligibility fails, the prompt settings are null, or any single condition in the
    // long check fails.
    return false;
  }

  public final ShapeStyle getCardStyle() {
    return cardStyle;
  }

  public final Map<RelationType, Connection> getConnections() {
    return connections;
  }

  public final BlockedContentFilter getContentFilter() {
    // A new filter is built on every call from the current flag and key set, so callers should
    // compare filters by content rather than identity; getPostFilter, getBlockedContentFilter and
    // getBlockList all come here.
    return new BlockedContentFilter(hidesBlockedUserPosts, blockedContentKeys);
  }

  public final String getConversationDeletionError() {
    return conversationDeletionError;
  }

  public final Map<String, Conversation> getConversations() {
    return conversations;
  }

  public final boolean getCustomHomeGroupOrder() {
    return customHomeGroupOrder;
  }

  public final String getDefaultPostSignature() {
    return defaultPostSignature;
  }

  public final String getDeletingArticleId() {
    return deletingArticleId;
  }

  public final String getDeletingConversationId() {
    return deletingConversationId;
  }

  public final DeletionState getDeletion() {
    return deletion;
  }

  public final Map<String, PostDetail> getDetails() {
    return details;
  }

  public final List<Draft> getDrafts() {
    return drafts;
  }

  public final String getDraftsError() {
    return draftsError;
  }

  public final boolean getDraftsLoading() {
    return draftsLoading;
  }

  public final EditorRecoveryState getEditorRecovery() {
    return editorRecovery;
  }

  public final FavoriteBoardsState getFavoriteBoards() {
    return favoriteBoards;
  }

  public final String getFavoriteMessage() {
    return favoriteMessage;
  }

  public final FavoritesState getFavorites() {
    return favorites;
  }

  public final Set<String> getFavoriting() {
    return favoriting;
  }

  public final boolean getFeedbackVisible() {
    return feedbackVisible;
  }

  public final TextStyleSet getFontSize() {
    return fontSize;
  }

  public final String getGroup() {
    return group;
  }

  public final List<HomeGroup> getHiddenHomeGroups() {
    return hiddenHomeGroups;
  }

  public final Set<String> getHiddenHomeHotSections() {
    return hiddenHomeHotSections;
  }

  // Interest groups whose key is not already among the home groups.
  public final List<HomeGroup> getHiddenInterestGroups() {
    Iterable<HomeGroup> configuredGroups = homeGroups;
    // Sizes the key list from homeGroups when it is a Collection, or 10 otherwise, then collects
    // each group's key in order.
    Collection configuredKeys = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(configuredGroups, 10));
    for (HomeGroup item : configuredGroups) {
      configuredKeys.add(item.getKey());
    }
    // A set of keys makes each membership test below independent of the number of home groups.
    Set configuredKeySet = CollectionOps.toSet((Iterable) configuredKeys);

    Iterable<HomeGroup> discoveredGroups = interestHomeGroups;
    ArrayList result = new ArrayList();
    // Keeps interest groups in their own order, duplicates included, and drops any whose key is
    // configured. With home keys a and b and interest keys b, c and d, the result holds the groups
    // for c and d; with no home groups every interest group is returned.
    for (Object o : discoveredGroups) {
      if (!configuredKeySet.contains(((HomeGroup) o).getKey())) result.add(o);
    }
    // A fresh list on each call; getSuggestedGroups returns the same computation.
    return (List<HomeGroup>) result;
  }

  public final boolean getHidesBlockedUserPosts() {
    return hidesBlockedUserPosts;
  }

  public final boolean getHidesTopicSummary() {
    return hidesTopicSummary;
  }

  public final List<FeedTopic> getHistory() {
    return history;
  }

  public final boolean getHomeGroupOrderVisible() {
    return homeGroupOrderVisible;
  }

  public final List<HomeGroup> getHomeGroups() {
    return homeGroups;
  }

  public final List<HomeGroup> getInterestHomeGroups() {
    return interestHomeGroups;
  }

  public final boolean getLatest() {
    return latest;
  }

  public final LikeComposerState getLikeComposer() {
    return likeComposer;
  }

  public final Map<String, TopicPage> getLists() {
    return lists;
  }

  public final boolean getLoginBusy() {
    return loginBusy;
  }

  public final String getLoginError() {
    return loginError;
  }

  /**
   * Derives the login state on each call from the session and the web session user id instead of
   * storing it, so it always follows those fields.
   */
  public final LoginState getLoginState() {
    LoginState.Companion companion = LoginState.Companion;
    boolean present = session.isSignedIn();
    AccountProfile activeProfile = session.getActiveProfile();
    // A missing active profile passes a null user id; LoginState.from then decides from the
    // signed-in flag, that id and mSessionUserID, and usesWwwFor compares its result with
    // LOGGED_IN.
    return companion.from(present, activeProfile != null ? activeProfile.getUserId() : null, mSessionUserID);
  }

  public final boolean getLoginVisible() {
    return loginVisible;
  }

  public final String getMSessionUserID() {
    return mSessionUserID;
  }

  public final WebLogin getMWebLogin() {
    return mWebLogin;
  }

  public final boolean getMWebLoginVisible() {
    return mWebLoginVisible;
  }

  public final Boolean getMailboxFull() {
    return mailboxFull;
  }

  public final Map<String, PrivateMessageDraft> getMessageDrafts() {
    return messageDrafts;
  }

  public final MessageCategory getMessageKind() {
    return messageKind;
  }

  public final boolean getMessageTabHasNotification() {
    return messageTabHasNotification;
  }

  public final Map<MessageCategory, MessageList> getMessages() {
    return messages;
  }

  public final String getMineRootResetSignal() {
    return mineRootResetSignal;
  }

  public final Map<String, Integer> getModes() {
    return modes;
  }

  public final ArticleKind getMyArticleKind() {
    return myArticleKind;
  }

  public final Map<ArticleKind, TopicPage> getMyArticles() {
    return myArticles;
  }

  public final Map<Integer, List<HomeEvent>> getNavigation() {
    return navigation;
  }

  public final String getNoticeReplyLoading() {
    return noticeReplyLoading;
  }

  public final boolean getOpensReadingAttachmentsOnTap() {
    return opensReadingAttachmentsOnTap;
  }

  public final UserProfile getOwnProfile() {
    return ownProfile;
  }

  public final String getOwnProfileError() {
    return ownProfileError;
  }

  public final long getOwnProfileLoadedAt() {
    return ownProfileLoadedAt;
  }

  public final boolean getOwnProfileLoading() {
    return ownProfileLoading;
  }

  public final boolean getPinsHomeHeader() {
    return pinsHomeHeader;
  }

  public final PopularBoardsState getPopularBoards() {
    return popularBoards;
  }

  public final PostState getPostComposer() {
    return postComposer;
  }

  public final String getPostMessage() {
    return postMessage;
  }

  public final String getPostSignatureText() {
    return postSignatureText;
  }

  public final long getPostSuccessFeedback() {
    return postSuccessFeedback;
  }

  public final PostTypographyState getPostTypography() {
    return postTypography;
  }

  public final boolean getPrefersWWW() {
    return prefersWWW;
  }

  public final boolean getQuickPostBoardPickerVisible() {
    return quickPostBoardPickerVisible;
  }

  public final Set<String> getReadTopicIds() {
    return readTopicIds;
  }

  public final FontFamilyKind getReadingFont() {
    return readingFont;
  }

  public final List<Board> getRecentBoards() {
    return recentBoards;
  }

  public final String getRecoveredMessageKey() {
    return recoveredMessageKey;
  }

  public final boolean getRecoveryBusy() {
    return recoveryBusy;
  }

  public final String getRecoveryError() {
    return recoveryError;
  }

  public final boolean getRecoveryPromptVisible() {
    return recoveryPromptVisible;
  }

  public final RemoteState getRemoteConfiguration() {
    return remoteConfiguration;
  }

  public final boolean getRemoteNoticeLoading() {
    return remoteNoticeLoading;
  }

  public final Map<String, FeedTopic> getRemotePromotedTopics() {
    return remotePromotedTopics;
  }

  public final Map<String, Reply> getReplies() {
    return replies;
  }

  public final String getReplyMessageKey() {
    return replyMessageKey;
  }

  public final ReviewPresentation getReviewPresentation() {
    return reviewPresentation;
  }

  public final boolean getReviewPromptEligible() {
    return reviewPromptEligible;
  }

  public final int getReviewPromptLaunchCount() {
    return reviewPromptLaunchCount;
  }

  public final boolean getReviewPromptVisible() {
    return reviewPromptVisible;
  }

  // Top of the current tab's navigation stack, or the root screen when the stack is empty.
  public final HomeEvent getScreen() {
    // tab is boxed to an Integer for the lookup, so the map's keys must be Integer tab indices.
    List<HomeEvent> stack = navigation.get(tab);
    if (stack != null) {
      // lastOrNull yields null for an empty stack, so an empty list behaves like a missing one.
      HomeEvent top = CollectionOps.lastOrNull(stack);
      if (top != null) {
        return top;
      }
    }
    // Example: navigation {0: [A, B]} with tab 0 gives B; with tab 1, or with {0: []}, it gives
    // Root.
    return HomeEvent.Root.INSTANCE;
  }

  public final SearchState getSearch() {
    // Looks up the search state under the current tab's key from getSearchKey.
    SearchState search = searches.get(getSearchKey());
    if (search == null) {
      // A missing entry yields a new default SearchState that is not stored in searches, so
      // repeated calls return separate objects.
      return new SearchState(null, null, false, null, 15, null);
    }
    return search;
  }

  public final List<String> getSearchHistory() {
    return searchHistory;
  }

  /**
   * Produces the key that getSearch uses: a tab key carried by the current stack's latest topic
   * selection, or a per-tab key.
   */
  public final String getSearchKey() {
    // A tab without a stack is treated as an empty list, which leads to the per-tab fallback
    // below.
    Iterable<HomeEvent> events = navigation.get(tab);
    if (events == null) {
      events = (Iterable<HomeEvent>) ArrayLists.<HomeEvent>emptyList();
    }

    // Keeps only topic-selection events from the current tab's stack, in stack order.
    ArrayList selectEvents = new ArrayList();
    for (Object o : events) {
      if (o instanceof HomeEvent.TopicSelectEvent) selectEvents.add(o);
    }

    // The most recent selection wins; earlier ones are ignored even when the latest has no tab
    // key.
    HomeEvent.TopicSelectEvent topicSelectEvent = (HomeEvent.TopicSelectEvent) CollectionOps.lastOrNull(selectEvents);
    if (topicSelectEvent != null) {
      String tabKey = topicSelectEvent.getTabKey();
      if (tabKey != null) return tabKey;
    }

    // Fallback when no selection supplies a tab key. Example: tab 3 with a stack holding no
    // TopicSelectEvent gives "tab:3"; a stack whose last TopicSelectEvent has tab key k gives k.
    return "tab:" + tab;
  }

  public final Map<String, SearchState> getSearches() {
    return searches;
  }

  public final SessionState getSession() {
    return session;
  }

  public final boolean getShowsHelpShortcut() {
    return showsHelpShortcut;
  }

  public final boolean getShowsPostLocation() {
    return showsPostLocation;
  }

  public final boolean getShowsTypographyPanel() {
    return showsTypographyPanel;
  }

  public final boolean getShowsUnreadAppBadge() {
    return showsUnreadAppBadge;
  }

  public final int getTab() {
    return tab;
  }

  public final boolean getTapToPage() {
    return tapToPage;
  }

  public final ThemeMode getTheme() {
    ThemePreferences prefs = themePreferences;
    // The theme follows isDaytime as stored in this state, not the clock at call time, so a new
    // daytime reading takes a new state.
    return prefs.resolve(isDaytime);
  }

  public final ThemePreferences getThemePreferences() {
    return themePreferences;
  }

  public final Map<String, UserState> getUsers() {
    return users;
  }

  public final boolean getUsesCustomPostSignature() {
    return usesCustomPostSignature;
  }

  public final boolean getUsesWWWHome() {
    return usesWWWHome;
  }

  public final boolean isDaytime() {
    return isDaytime;
  }

  // Cache key for a topic list: optional "www:<user>:" prefix, the board or group name, and the latest flag.
  public final String listKey(Board board) {
    // The prefix is built only when usesWwwFor agrees, and then holds the URL-encoded
    // mSessionUserID between "www:" and ":", so lists of different web users get different keys.
    String prefix = usesWwwFor(board) ? "www:" + UrlCodec.encode(mSessionUserID) + ":" : "";
    String name;
    // A board without a name is treated like no board, so the selected group names the list.
    if (board == null || (name = board.getName()) == null) {
      name = group;
    }
    int latestFlag = latest ? 1 : 0;
    // Example: no board, group "hot" and latest true give "hot:1", since usesWwwFor returns false
    // for hot; a board named B with usesWWWHome on and latest false gives "www:<encoded id>:B:0".
    return prefix + name + ":" + latestFlag;
  }

  /**
   * Decides whether listKey adds the "www:" prefix; the checks run in a fixed order and the first
   * that applies gives the answer.
   */
  public final boolean usesWwwFor(Board board) {
    // Checked before usesWWWHome: the top10 group without a board uses WWW exactly when
    // getLoginState reports LOGGED_IN, whatever the home setting says.
    if (board == null && ObjectEquality.areEqual(group, "top10")) {
      return getLoginState() == LoginState.LOGGED_IN;
    }
    if (!usesWWWHome) {
      return false;
    }
    // Any board, named or not, uses WWW once the home setting is on.
    if (board != null) {
      return true;
    }
    // With the home setting on and no board, the hot group still returns false.
    if (ObjectEquality.areEqual(group, "hot")) {
      return false;
    }
    HomeGroup match = null;
    // Only the first home group with a matching key is consulted; later groups with the same key
    // are ignored.
    for (HomeGroup item : homeGroups) {
      if (ObjectEquality.areEqual(item.getKey(), group)) {
        match = item;
        break;
      }
    }
    if (match != null) {
      String path = match.getWwwPath();
      // A null path, or one StringUtils.isNotBlank rejects, counts as none and gives false, as
      // does a group that is not in homeGroups.
      if (path != null && StringUtils.isNotBlank(path)) {
        return true;
      }
    }
    return false;
  }

  // The names other screens and the view model's pieces read the fields under. Each hands on the
  // field (or derived value) named in its comment, so there is one source for each value.

  /** session */
  public final SessionState getAccount() {
    // Same object as session, as in every session alias here, so all of them always agree.
    return session;
  }

  /** session */
  public final SessionState getSessionState() {
    return session;
  }

  /** session */
  public final SessionState getLogin() {
    return session;
  }

  /** session */
  public final SessionState getUserInfo() {
    return session;
  }

  /** session */
  public final SessionState session() {
    return session;
  }

  /** The session as the account switcher reads it: its saved accounts (most recently used first) and current account. */
  public final SessionState accounts() {
    return session;
  }

  // Users: the filter of blocked users' posts, the own profile's load time, and the start,
  // which has no onboarding or profile setup: the main route from its first phase on.
  public final BlockedContentFilter getPostFilter() {
    // Builds a new filter per call, like getContentFilter.
    return getContentFilter();
  }

  public final long getOwnProfileUpdatedAt() {
    return ownProfileLoadedAt;
  }

  public final AppRoute getRoute() {
    // Constant: the route depends on no field, so every state reports the main route.
    return AppRoute.Main;
  }

  public final int getSessionPhase() {
    // Constant 0 for every state.
    return 0;
  }

  // The WEB login reminder waits while a login is shown or running.
  public final boolean isWebReminderDisabled() {
    // Example: with no login dialog shown but a login running, loginBusy makes this true; it
    // becomes false only when all three flags are false.
    return loginVisible || loginBusy || mWebLoginVisible;
  }

  /** accountActionError */
  public final String accountSwitchError() {
    return accountActionError;
  }

  /** accountActionBusy */
  public final boolean isSwitchingAccount() {
    return accountActionBusy;
  }

  /** tab */
  public final int getSelectedTab() {
    return tab;
  }

  /** navigation: each tab's stack of screens. */
  public final Map<Integer, List<HomeEvent>> getTabPositions() {
    return navigation;
  }

  /** draftsLoading */
  public final boolean isDraftsLoading() {
    return draftsLoading;
  }

  /** messageTabHasNotification: unread messages or notices wait in the mailbox. */
  public final boolean hasUnreadMessages() {
    return messageTabHasNotification;
  }

  /** getScreen() */
  public final HomeEvent getCurrentNavigationItem() {
    return getScreen();
  }

  /** getSearch() */
  public final SearchState getCurrentTabState() {
    // Inherits getSearch's fallback: a new default SearchState on each call when the current key
    // has no entry.
    return getSearch();
  }

  /** getContentFilter() */
  public final BlockedContentFilter getBlockedContentFilter() {
    return getContentFilter();
  }

  /** getContentFilter() */
  public final BlockedContentFilter getBlockList() {
    return getContentFilter();
  }

  /** tapToPage */
  public final boolean isTapToPage() {
    return tapToPage;
  }

  /** blockedContentKeys */
  public final Set<String> getBlockedKeys() {
    return blockedContentKeys;
  }

  /** blockedContentKeys */
  public final Set<String> getBlockedUserIds() {
    return blockedContentKeys;
  }

  /** boardDirectory */
  public final List<BoardSection> getBoardSections() {
    return boardDirectory;
  }

  /** boardDirectory */
  public final List<BoardSection> getBoardGroups() {
    return boardDirectory;
  }

  /** boardDirectoryLoading */
  public final boolean isDirectoryLoading() {
    return boardDirectoryLoading;
  }

  /** boardsRootResetSignal */
  public final int getBoardsResetSignal() {
    return boardsRootResetSignal;
  }

  /** mineRootResetSignal */
  public final String getScrollToTopToken() {
    return mineRootResetSignal;
  }

  /** cacheMessage */
  public final String getCacheClearMessage() {
    return cacheMessage;
  }

  /** cacheClearing */
  public final boolean isClearingCache() {
    return cacheClearing;
  }

  /** customHomeGroupOrder: only a custom order can be reset. */
  public final boolean getCanResetHomeGroupOrder() {
    return customHomeGroupOrder;
  }

  /** hiddenHomeGroups */
  public final List<HomeGroup> getHiddenGroups() {
    return hiddenHomeGroups;
  }

  /** The interest groups not shown yet (getHiddenInterestGroups). */
  public final List<HomeGroup> getSuggestedGroups() {
    // Recomputed on every call, like getHiddenInterestGroups.
    return getHiddenInterestGroups();
  }

  /** group */
  public final String getSelectedName() {
    return group;
  }

  /** listKey(null): the key of the selected group's list. */
  public final String groupKey() {
    // Example: group top10, latest true and a logged-in state give "www:<encoded id>:top10:1"; the
    // same state when not logged in gives "top10:1".
    return listKey(null);
  }

  /** listKey(board) */
  public final String contentKey(Board board) {
    return listKey(board);
  }

  /** usesWwwFor(board) */
  public final boolean isWebMode(Board board) {
    return usesWwwFor(board);
  }

  /** latest */
  public final boolean sortByReply() {
    return latest;
  }

  /** latest */
  public final boolean isSortByLatestReply() {
    return latest;
  }

  /** lists */
  public final Map<String, TopicPage> getTopicStates() {
    return lists;
  }

  /** lists */
  public final Map<String, TopicPage> getListEntries() {
    return lists;
  }

  /** lists */
  public final Map<String, TopicPage> getFeedStates() {
    return lists;
  }

  /** details */
  public final Map<String, PostDetail> getThreadDetails() {
    return details;
  }

  /** details */
  public final Map getTopicSessions() {
    // Same map object as details, returned with a raw type, so callers get no compile-time key or
    // value types.
    return details;
  }

  /** replies */
  public final Map<String, Reply> getReplyLists() {
    return replies;
  }

  /** conversationDeletionError */
  public final String getDeleteError() {
    return conversationDeletionError;
  }

  /** conversations */
  public final Map<String, Conversation> getConversationPreviews() {
    return conversations;
  }

  /** drafts */
  public final List<Draft> getDraftList() {
    return drafts;
  }

  /** favoriteBoards */
  public final FavoriteBoardsState getFavoriteBoardsState() {
    return favoriteBoards;
  }

  /** favoriteBoards (the boards tab's 收藏 page) */
  public final FavoriteBoardsState getFavoritesState() {
    return favoriteBoards;
  }

  /** favoriteBoards (a board's 收藏版面 menu entry) */
  public final FavoriteBoardsState favorites() {
    return favoriteBoards;
  }

  /** The favorite-board tree (favoriteBoards.groups) with its group nodes filled from boardDirectory. */
  public final java.util.List<unnamed.FavoriteNode> getBoards() {
    // Builds the tree anew on each call from the favorite groups and the current boardDirectory,
    // so the result follows whichever directory this state holds.
    return unnamed.FavoriteResult.Companion.build(favoriteBoards.getGroups(), boardDirectory);
  }

  /** favoriting */
  public final Set<String> getFavoriteMutations() {
    return favoriting;
  }

  /** popularBoards */
  public final PopularBoardsState getPopularBoardsState() {
    return popularBoards;
  }

  /** boardManagers */
  public final Map<String, BoardManagersState> getBoardManagerMap() {
    return boardManagers;
  }

  /** editorRecovery */
  public final EditorRecoveryState getEditorRecoveryState() {
    return editorRecovery;
  }

  /** editorRecovery: the unsent private messages it keeps are the outbox. */
  public final EditorRecoveryState getOutbox() {
    return editorRecovery;
  }

  /** recoveryBusy */
  public final boolean isRecoveryInProgress() {
    return recoveryBusy;
  }

  /** feedbackVisible */
  public final boolean isFeedbackVisible() {
    return feedbackVisible;
  }

  /** recoveryPromptVisible */
  public final boolean isRecoveryPromptShown() {
    return recoveryPromptVisible;
  }

  /** recoveredMessageKey */
  public final String getRecoveredMessage() {
    return recoveredMessageKey;
  }

  /** recoveryError */
  public final String getRecoveryErrorMessage() {
    return recoveryError;
  }

  /** replyMessageKey */
  public final String getReplyKey() {
    return replyMessageKey;
  }

  /** loginVisible */
  public final boolean isLoginShown() {
    return loginVisible;
  }

  /** history */
  public final List<FeedTopic> getHistoryList() {
    return history;
  }

  /** messageDrafts */
  public final Map<String, PrivateMessageDraft> getMessageDraftsMap() {
    return messageDrafts;
  }

  /** messageDrafts */
  public final Map<String, PrivateMessageDraft> getReplyDrafts() {
    return messageDrafts;
  }

  /** messageDrafts */
  public final Map<String, PrivateMessageDraft> getComposeDrafts() {
    return messageDrafts;
  }

  /** messageKind */
  public final MessageCategory getMessageCategory() {
    return messageKind;
  }

  /** messageKind */
  public final MessageCategory getSelectedCategory() {
    return messageKind;
  }

  /** mailboxFull */
  public final Boolean getInboxFull() {
    return mailboxFull;
  }

  /** noticeReplyLoading */
  public final String getLoadingReplyItemId() {
    return noticeReplyLoading;
  }

  /** myArticleKind */
  public final ArticleKind getMyArticlesKind() {
    return myArticleKind;
  }

  /** myArticles */
  public final Map<ArticleKind, TopicPage> getMyArticlesMap() {
    return myArticles;
  }

  /** ownProfile */
  public final UserProfile getUserProfile() {
    return ownProfile;
  }

  /** ownProfileLoading */
  public final boolean isLoading() {
    // Reports only the own-profile load, not drafts, directory or login loading.
    return ownProfileLoading;
  }

  /** ownProfileLoading */
  public final boolean isOwnProfileBusy() {
    return ownProfileLoading;
  }

  /** users */
  public final Map<String, UserState> getUserProfiles() {
    return users;
  }

  /** users */
  public final Map<String, UserState> getUserActionStates() {
    return users;
  }

  /** connections */
  public final Map<RelationType, Connection> getRelationLists() {
    return connections;
  }

  /** connections */
  public final Map<RelationType, Connection> getRelations() {
    return connections;
  }

  /** connections */
  public final Map<RelationType, Connection> getConnectionListData() {
    return connections;
  }

  /** remoteConfiguration */
  public final RemoteState getRemoteConfig() {
    return remoteConfiguration;
  }

  /** remoteConfiguration */
  public final RemoteState getConfig() {
    return remoteConfiguration;
  }

  /** searches */
  public final Map<String, SearchState> getSearchStates() {
    return searches;
  }

  /** mSessionUserID */
  public final String getSessionUserKey() {
    return mSessionUserID;
  }

  /** mSessionUserID: the signed-in WEB user. */
  public final String getWebUserName() {
    return mSessionUserID;
  }

  /** themePreferences */
  public final ThemePreferences getThemeSettings() {
    return themePreferences;
  }

  /** pinsHomeHeader */
  public final boolean isHeaderPinned() {
    return pinsHomeHeader;
  }

  /** hidesBlockedUserPosts */
  public final boolean getHideBlockedPosts() {
    return hidesBlockedUserPosts;
  }

  /** showsPostLocation */
  public final boolean getShowPostLocation() {
    return showsPostLocation;
  }

  /** showsHelpShortcut */
  public final boolean getShowHelpEntry() {
    return showsHelpShortcut;
  }

  /** showsTypographyPanel */
  public final boolean isStyleWindowEnabled() {
    return showsTypographyPanel;
  }

  /** tapToPage */
  public final boolean getTapToPageEnabled() {
    return tapToPage;
  }

  /** opensReadingAttachmentsOnTap */
  public final boolean getOpenAttachmentBySingleTap() {
    return opensReadingAttachmentsOnTap;
  }

  /** prefersWWW */
  public final boolean isWebPreferred() {
    return prefersWWW;
  }

  /** prefersWWW */
  public final boolean isWwwPreferred() {
    return prefersWWW;
  }

  /**
   * Equality over all 107 fields in declaration order, the same fields hashCode combines, so equal
   * states hash alike.
   */
  @Override
  public boolean equals(Object o) {
    // The same instance skips the field walk.
    if (this == o) {
      return true;
    }
    // Since the class is final, instanceof admits only AppState itself, and null fails this test.
    if (!(o instanceof AppState)) {
      return false;
    }
    AppState other = (AppState) o;
    // Object fields go through ObjectEquality.areEqual, so collection fields compare through their
    // own equals; primitives compare with !=, and the first difference returns false.
    if (!ObjectEquality.areEqual(remoteConfiguration, other.remoteConfiguration)) return false;
    if (remoteNoticeLoading != other.remoteNoticeLoading) return false;
    if (reviewPromptEligible != other.reviewPromptEligible) return false;
    if (reviewPromptVisible != other.reviewPromptVisible) return false;
    if (reviewPromptLaunchCount != other.reviewPromptLaunchCount) return false;
    if (!ObjectEquality.areEqual(reviewPresentation, other.reviewPresentation)) return false;
    if (!ObjectEquality.areEqual(remotePromotedTopics, other.remotePromotedTopics)) return false;
    if (tab != other.tab) return false;
    if (!ObjectEquality.areEqual(navigation, other.navigation)) return false;
    if (boardsRootResetSignal != other.boardsRootResetSignal) return false;
    if (!ObjectEquality.areEqual(mineRootResetSignal, other.mineRootResetSignal)) return false;
    if (!ObjectEquality.areEqual(recentBoards, other.recentBoards)) return false;
    if (!ObjectEquality.areEqual(popularBoards, other.popularBoards)) return false;
    if (!ObjectEquality.areEqual(interestHomeGroups, other.interestHomeGroups)) return false;
    if (!ObjectEquality.areEqual(boardDirectory, other.boardDirectory)) return false;
    if (boardDirectoryLoading != other.boardDirectoryLoading) return false;
    if (!ObjectEquality.areEqual(group, other.group)) return false;
    if (latest != other.latest) return false;
    if (prefersWWW != other.prefersWWW) return false;
    if (tapToPage != other.tapToPage) return false;
    if (opensReadingAttachmentsOnTap != other.opensReadingAttachmentsOnTap) return false;
    if (usesWWWHome != other.usesWWWHome) return false;
    if (!ObjectEquality.areEqual(homeGroups, other.homeGroups)) return false;
    if (!ObjectEquality.areEqual(hiddenHomeGroups, other.hiddenHomeGroups)) return false;
    if (!ObjectEquality.areEqual(hiddenHomeHotSections, other.hiddenHomeHotSections)) return false;
    if (homeGroupOrderVisible != other.homeGroupOrderVisible) return false;
    if (customHomeGroupOrder != other.customHomeGroupOrder) return false;
    if (!ObjectEquality.areEqual(lists, other.lists)) return false;
    if (!ObjectEquality.areEqual(details, other.details)) return false;
    if (!ObjectEquality.areEqual(replies, other.replies)) return false;
    if (!ObjectEquality.areEqual(modes, other.modes)) return false;
    if (!ObjectEquality.areEqual(history, other.history)) return false;
    if (!ObjectEquality.areEqual(readTopicIds, other.readTopicIds)) return false;
    if (!ObjectEquality.areEqual(themePreferences, other.themePreferences)) return false;
    if (isDaytime != other.isDaytime) return false;
    // cardStyle, readingFont, messageKind and myArticleKind are compared by reference.
    if (cardStyle != other.cardStyle) return false;
    if (boldTitles != other.boldTitles) return false;
    if (readingFont != other.readingFont) return false;
    if (!ObjectEquality.areEqual(postTypography, other.postTypography)) return false;
    if (showsTypographyPanel != other.showsTypographyPanel) return false;
    if (showsHelpShortcut != other.showsHelpShortcut) return false;
    if (showsUnreadAppBadge != other.showsUnreadAppBadge) return false;
    if (!ObjectEquality.areEqual(fontSize, other.fontSize)) return false;
    if (attachmentThumbnails != other.attachmentThumbnails) return false;
    if (!ObjectEquality.areEqual(session, other.session)) return false;
    if (!ObjectEquality.areEqual(searches, other.searches)) return false;
    if (!ObjectEquality.areEqual(searchHistory, other.searchHistory)) return false;
    if (!ObjectEquality.areEqual(boardModerators, other.boardModerators)) return false;
    if (!ObjectEquality.areEqual(authorReplies, other.authorReplies)) return false;
    if (!ObjectEquality.areEqual(boardManagers, other.boardManagers)) return false;
    if (loginVisible != other.loginVisible) return false;
    if (loginBusy != other.loginBusy) return false;
    if (!ObjectEquality.areEqual(loginError, other.loginError)) return false;
    if (!ObjectEquality.areEqual(mSessionUserID, other.mSessionUserID)) return false;
    if (!ObjectEquality.areEqual(mWebLogin, other.mWebLogin)) return false;
    if (mWebLoginVisible != other.mWebLoginVisible) return false;
    if (accountSwitcherVisible != other.accountSwitcherVisible) return false;
    if (accountActionBusy != other.accountActionBusy) return false;
    if (!ObjectEquality.areEqual(accountActionError, other.accountActionError)) return false;
    if (feedbackVisible != other.feedbackVisible) return false;
    if (!ObjectEquality.areEqual(users, other.users)) return false;
    if (!ObjectEquality.areEqual(connections, other.connections)) return false;
    if (!ObjectEquality.areEqual(ownProfile, other.ownProfile)) return false;
    if (ownProfileLoading != other.ownProfileLoading) return false;
    if (!ObjectEquality.areEqual(ownProfileError, other.ownProfileError)) return false;
    if (ownProfileLoadedAt != other.ownProfileLoadedAt) return false;
    if (messageTabHasNotification != other.messageTabHasNotification) return false;
    if (!ObjectEquality.areEqual(mailboxFull, other.mailboxFull)) return false;
    if (!ObjectEquality.areEqual(deletingConversationId, other.deletingConversationId)) return false;
    if (!ObjectEquality.areEqual(conversationDeletionError, other.conversationDeletionError)) return false;
    if (messageKind != other.messageKind) return false;
    if (!ObjectEquality.areEqual(messages, other.messages)) return false;
    if (!ObjectEquality.areEqual(conversations, other.conversations)) return false;
    if (!ObjectEquality.areEqual(messageDrafts, other.messageDrafts)) return false;
    if (!ObjectEquality.areEqual(replyMessageKey, other.replyMessageKey)) return false;
    if (quickPostBoardPickerVisible != other.quickPostBoardPickerVisible) return false;
    if (!ObjectEquality.areEqual(postComposer, other.postComposer)) return false;
    if (!ObjectEquality.areEqual(postMessage, other.postMessage)) return false;
    if (!ObjectEquality.areEqual(editorRecovery, other.editorRecovery)) return false;
    if (recoveryPromptVisible != other.recoveryPromptVisible) return false;
    if (recoveryBusy != other.recoveryBusy) return false;
    if (!ObjectEquality.areEqual(recoveryError, other.recoveryError)) return false;
    if (!ObjectEquality.areEqual(recoveredMessageKey, other.recoveredMessageKey)) return false;
    if (postSuccessFeedback != other.postSuccessFeedback) return false;
    if (!ObjectEquality.areEqual(likeComposer, other.likeComposer)) return false;
    if (!ObjectEquality.areEqual(deletion, other.deletion)) return false;
    if (!ObjectEquality.areEqual(deletingArticleId, other.deletingArticleId)) return false;
    if (!ObjectEquality.areEqual(noticeReplyLoading, other.noticeReplyLoading)) return false;
    if (myArticleKind != other.myArticleKind) return false;
    if (!ObjectEquality.areEqual(myArticles, other.myArticles)) return false;
    if (hidesTopicSummary != other.hidesTopicSummary) return false;
    if (pinsHomeHeader != other.pinsHomeHeader) return false;
    if (showsPostLocation != other.showsPostLocation) return false;
    if (hidesBlockedUserPosts != other.hidesBlockedUserPosts) return false;
    if (!ObjectEquality.areEqual(blockedContentKeys, other.blockedContentKeys)) return false;
    if (usesCustomPostSignature != other.usesCustomPostSignature) return false;
    if (!ObjectEquality.areEqual(postSignatureText, other.postSignatureText)) return false;
    if (!ObjectEquality.areEqual(defaultPostSignature, other.defaultPostSignature)) return false;
    if (cacheClearing != other.cacheClearing) return false;
    if (!ObjectEquality.areEqual(cacheMessage, other.cacheMessage)) return false;
    if (!ObjectEquality.areEqual(drafts, other.drafts)) return false;
    if (draftsLoading != other.draftsLoading) return false;
    if (!ObjectEquality.areEqual(draftsError, other.draftsError)) return false;
    if (!ObjectEquality.areEqual(favorites, other.favorites)) return false;
    if (!ObjectEquality.areEqual(favoriting, other.favoriting)) return false;
    if (!ObjectEquality.areEqual(favoriteMessage, other.favoriteMessage)) return false;
    if (!ObjectEquality.areEqual(favoriteBoards, other.favoriteBoards)) return false;
    return true;
  }

  /**
   * Combines every field in declaration order as result * 31 + fieldHash. Guarded fields add 0
   * when null; the others call hashCode directly and must be non-null here, which the mask
   * constructor's defaults satisfy.
   */
  @Override
  public int hashCode() {
    // Seeds the result with the first field's hash; int overflow in later steps wraps silently,
    // which is harmless for hash mixing.
    int result = remoteConfiguration.hashCode();
    // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping a single flag changes
    // the result.
    result = result * 31 + Boolean.hashCode(remoteNoticeLoading);
    result = result * 31 + Boolean.hashCode(reviewPromptEligible);
    result = result * 31 + Boolean.hashCode(reviewPromptVisible);
    result = result * 31 + Integer.hashCode(reviewPromptLaunchCount);
    // Example of a guarded field: a null reviewPresentation adds 0 after the multiplication by 31.
    result = result * 31 + (reviewPresentation == null ? 0 : reviewPresentation.hashCode());
    result = result * 31 + remotePromotedTopics.hashCode();
    result = result * 31 + Integer.hashCode(tab);
    result = result * 31 + navigation.hashCode();
    result = result * 31 + Integer.hashCode(boardsRootResetSignal);
    result = result * 31 + (mineRootResetSignal == null ? 0 : mineRootResetSignal.hashCode());
    result = result * 31 + recentBoards.hashCode();
    result = result * 31 + popularBoards.hashCode();
    result = result * 31 + interestHomeGroups.hashCode();
    result = result * 31 + boardDirectory.hashCode();
    result = result * 31 + Boolean.hashCode(boardDirectoryLoading);
    result = result * 31 + group.hashCode();
    result = result * 31 + Boolean.hashCode(latest);
    result = result * 31 + Boolean.hashCode(prefersWWW);
    result = result * 31 + Boolean.hashCode(tapToPage);
    result = result * 31 + Boolean.hashCode(opensReadingAttachmentsOnTap);
    result = result * 31 + Boolean.hashCode(usesWWWHome);
    result = result * 31 + homeGroups.hashCode();
    result = result * 31 + hiddenHomeGroups.hashCode();
    result = result * 31 + hiddenHomeHotSections.hashCode();
    result = result * 31 + Boolean.hashCode(homeGroupOrderVisible);
    result = result * 31 + Boolean.hashCode(customHomeGroupOrder);
    result = result * 31 + lists.hashCode();
    result = result * 31 + details.hashCode();
    result = result * 31 + replies.hashCode();
    result = result * 31 + modes.hashCode();
    result = result * 31 + history.hashCode();
    result = result * 31 + readTopicIds.hashCode();
    result = result * 31 + themePreferences.hashCode();
    result = result * 31 + Boolean.hashCode(isDaytime);
    result = result * 31 + cardStyle.hashCode();
    result = result * 31 + Boolean.hashCode(boldTitles);
    result = result * 31 + readingFont.hashCode();
    result = result * 31 + postTypography.hashCode();
    result = result * 31 + Boolean.hashCode(showsTypographyPanel);
    result = result * 31 + Boolean.hashCode(showsHelpShortcut);
    result = result * 31 + Boolean.hashCode(showsUnreadAppBadge);
    result = result * 31 + fontSize.hashCode();
    result = result * 31 + Boolean.hashCode(attachmentThumbnails);
    result = result * 31 + session.hashCode();
    result = result * 31 + searches.hashCode();
    result = result * 31 + searchHistory.hashCode();
    result = result * 31 + (boardModerators == null ? 0 : boardModerators.hashCode());
    result = result * 31 + (authorReplies == null ? 0 : authorReplies.hashCode());
    result = result * 31 + boardManagers.hashCode();
    result = result * 31 + Boolean.hashCode(loginVisible);
    result = result * 31 + Boolean.hashCode(loginBusy);
    result = result * 31 + (loginError == null ? 0 : loginError.hashCode());
    result = result * 31 + (mSessionUserID == null ? 0 : mSessionUserID.hashCode());
    result = result * 31 + (mWebLogin == null ? 0 : mWebLogin.hashCode());
    result = result * 31 + Boolean.hashCode(mWebLoginVisible);
    result = result * 31 + Boolean.hashCode(accountSwitcherVisible);
    result = result * 31 + Boolean.hashCode(accountActionBusy);
    result = result * 31 + (accountActionError == null ? 0 : accountActionError.hashCode());
    result = result * 31 + Boolean.hashCode(feedbackVisible);
    result = result * 31 + users.hashCode();
    result = result * 31 + connections.hashCode();
    result = result * 31 + (ownProfile == null ? 0 : ownProfile.hashCode());
    result = result * 31 + Boolean.hashCode(ownProfileLoading);
    result = result * 31 + (ownProfileError == null ? 0 : ownProfileError.hashCode());
    result = result * 31 + Long.hashCode(ownProfileLoadedAt);
    result = result * 31 + Boolean.hashCode(messageTabHasNotification);
    result = result * 31 + (mailboxFull == null ? 0 : mailboxFull.hashCode());
    result = result * 31 + (deletingConversationId == null ? 0 : deletingConversationId.hashCode());
    result = result * 31 + (conversationDeletionError == null ? 0 : conversationDeletionError.hashCode());
    result = result * 31 + messageKind.hashCode();
    result = result * 31 + messages.hashCode();
    result = result * 31 + conversations.hashCode();
    result = result * 31 + messageDrafts.hashCode();
    result = result * 31 + (replyMessageKey == null ? 0 : replyMessageKey.hashCode());
    result = result * 31 + Boolean.hashCode(quickPostBoardPickerVisible);
    result = result * 31 + (postComposer == null ? 0 : postComposer.hashCode());
    result = result * 31 + (postMessage == null ? 0 : postMessage.hashCode());
    result = result * 31 + editorRecovery.hashCode();
    result = result * 31 + Boolean.hashCode(recoveryPromptVisible);
    result = result * 31 + Boolean.hashCode(recoveryBusy);
    result = result * 31 + (recoveryError == null ? 0 : recoveryError.hashCode());
    result = result * 31 + (recoveredMessageKey == null ? 0 : recoveredMessageKey.hashCode());
    result = result * 31 + Long.hashCode(postSuccessFeedback);
    result = result * 31 + (likeComposer == null ? 0 : likeComposer.hashCode());
    result = result * 31 + (deletion == null ? 0 : deletion.hashCode());
    result = result * 31 + (deletingArticleId == null ? 0 : deletingArticleId.hashCode());
    result = result * 31 + (noticeReplyLoading == null ? 0 : noticeReplyLoading.hashCode());
    result = result * 31 + myArticleKind.hashCode();
    result = result * 31 + myArticles.hashCode();
    result = result * 31 + Boolean.hashCode(hidesTopicSummary);
    result = result * 31 + Boolean.hashCode(pinsHomeHeader);
    result = result * 31 + Boolean.hashCode(showsPostLocation);
    result = result * 31 + Boolean.hashCode(hidesBlockedUserPosts);
    result = result * 31 + blockedContentKeys.hashCode();
    result = result * 31 + Boolean.hashCode(usesCustomPostSignature);
    result = result * 31 + postSignatureText.hashCode();
    result = result * 31 + defaultPostSignature.hashCode();
    result = result * 31 + Boolean.hashCode(cacheClearing);
    result = result * 31 + (cacheMessage == null ? 0 : cacheMessage.hashCode());
    result = result * 31 + drafts.hashCode();
    result = result * 31 + Boolean.hashCode(draftsLoading);
    result = result * 31 + (draftsError == null ? 0 : draftsError.hashCode());
    result = result * 31 + favorites.hashCode();
    result = result * 31 + favoriting.hashCode();
    result = result * 31 + (favoriteMessage == null ? 0 : favoriteMessage.hashCode());
    result = result * 31 + favoriteBoards.hashCode();
    return result;
  }

  /**
   * Lists every field as name=value in declaration order; nested states and collections print
   * through their own toString, so the text grows with every cached list and map.
   */
  @Override
  public String toString() {
    return "AppState(remoteConfiguration=" + remoteConfiguration
            + ", remoteNoticeLoading=" + remoteNoticeLoading
            + ", reviewPromptEligible=" + reviewPromptEligible
            + ", reviewPromptVisible=" + reviewPromptVisible
            + ", reviewPromptLaunchCount=" + reviewPromptLaunchCount
            + ", reviewPresentation=" + reviewPresentation
            + ", remotePromotedTopics=" + remotePromotedTopics
            + ", tab=" + tab
            + ", navigation=" + navigation
            + ", boardsRootResetSignal=" + boardsRootResetSignal
            + ", mineRootResetSignal=" + mineRootResetSignal
            + ", recentBoards=" + recentBoards
            + ", popularBoards=" + popularBoards
            + ", interestHomeGroups=" + interestHomeGroups
            + ", boardDirectory=" + boardDirectory
            + ", boardDirectoryLoading=" + boardDirectoryLoading
            + ", group=" + group
            + ", latest=" + latest
            + ", prefersWWW=" + prefersWWW
            + ", tapToPage=" + tapToPage
            + ", opensReadingAttachmentsOnTap=" + opensReadingAttachmentsOnTap
            + ", usesWWWHome=" + usesWWWHome
            + ", homeGroups=" + homeGroups
            + ", hiddenHomeGroups=" + hiddenHomeGroups
            + ", hiddenHomeHotSections=" + hiddenHomeHotSections
            + ", homeGroupOrderVisible=" + homeGroupOrderVisible
            + ", customHomeGroupOrder=" + customHomeGroupOrder
            + ", lists=" + lists
            + ", details=" + details
            + ", replies=" + replies
            + ", modes=" + modes
            + ", history=" + history
            + ", readTopicIds=" + readTopicIds
            + ", themePreferences=" + themePreferences
            + ", isDaytime=" + isDaytime
            + ", cardStyle=" + cardStyle
            + ", boldTitles=" + boldTitles
            + ", readingFont=" + readingFont
            + ", postTypography=" + postTypography
            + ", showsTypographyPanel=" + showsTypographyPanel
            + ", showsHelpShortcut=" + showsHelpShortcut
            + ", showsUnreadAppBadge=" + showsUnreadAppBadge
            + ", fontSize=" + fontSize
            + ", attachmentThumbnails=" + attachmentThumbnails
            + ", session=" + session
            + ", searches=" + searches
            + ", searchHistory=" + searchHistory
            + ", boardModerators=" + boardModerators
            + ", authorReplies=" + authorReplies
            + ", boardManagers=" + boardManagers
            + ", loginVisible=" + loginVisible
            + ", loginBusy=" + loginBusy
            + ", loginError=" + loginError
            + ", mSessionUserID=" + mSessionUserID
            + ", mWebLogin=" + mWebLogin
            + ", mWebLoginVisible=" + mWebLoginVisible
            + ", accountSwitcherVisible=" + accountSwitcherVisible
            + ", accountActionBusy=" + accountActionBusy
            + ", accountActionError=" + accountActionError
            + ", feedbackVisible=" + feedbackVisible
            + ", users=" + users
            + ", connections=" + connections
            + ", ownProfile=" + ownProfile
            + ", ownProfileLoading=" + ownProfileLoading
            + ", ownProfileError=" + ownProfileError
            + ", ownProfileLoadedAt=" + ownProfileLoadedAt
            + ", messageTabHasNotification=" + messageTabHasNotification
            + ", mailboxFull=" + mailboxFull
            + ", deletingConversationId=" + deletingConversationId
            + ", conversationDeletionError=" + conversationDeletionError
            + ", messageKind=" + messageKind
            + ", messages=" + messages
            + ", conversations=" + conversations
            + ", messageDrafts=" + messageDrafts
            + ", replyMessageKey=" + replyMessageKey
            + ", quickPostBoardPickerVisible=" + quickPostBoardPickerVisible
            + ", postComposer=" + postComposer
            + ", postMessage=" + postMessage
            + ", editorRecovery=" + editorRecovery
            + ", recoveryPromptVisible=" + recoveryPromptVisible
            + ", recoveryBusy=" + recoveryBusy
            + ", recoveryError=" + recoveryError
            + ", recoveredMessageKey=" + recoveredMessageKey
            + ", postSuccessFeedback=" + postSuccessFeedback
            + ", likeComposer=" + likeComposer
            + ", deletion=" + deletion
            + ", deletingArticleId=" + deletingArticleId
            + ", noticeReplyLoading=" + noticeReplyLoading
            + ", myArticleKind=" + myArticleKind
            + ", myArticles=" + myArticles
            + ", hidesTopicSummary=" + hidesTopicSummary
            + ", pinsHomeHeader=" + pinsHomeHeader
            + ", showsPostLocation=" + showsPostLocation
            + ", hidesBlockedUserPosts=" + hidesBlockedUserPosts
            + ", blockedContentKeys=" + blockedContentKeys
            + ", usesCustomPostSignature=" + usesCustomPostSignature
            + ", postSignatureText=" + postSignatureText
            + ", defaultPostSignature=" + defaultPostSignature
            + ", cacheClearing=" + cacheClearing
            + ", cacheMessage=" + cacheMessage
            + ", drafts=" + drafts
            + ", draftsLoading=" + draftsLoading
            + ", draftsError=" + draftsError
            + ", favorites=" + favorites
            + ", favoriting=" + favoriting
            + ", favoriteMessage=" + favoriteMessage
            + ", favoriteBoards=" + favoriteBoards
            + ")";
  }
}
