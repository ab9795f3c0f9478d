package unnamed

import java.util.Locale

/**
 * A forum account. [name] is the login id (what URLs, cookies and mail use), [nick] the chosen
 * nickname and [id] the API's own id, often empty. [levelTitle], [level] and [score] describe the
 * user's standing.
 */
data class AccountProfile(
    val id: String,
    val name: String,
    val nick: String,
    val avatarUrl: String,
    val levelTitle: String? = null,
    val gender: Int? = null,
    val level: Int? = null,
    val score: Int? = null,
) {
    constructor(
        id: String, name: String, nick: String, avatarUrl: String, levelTitle: String?, gender: Int?, level: Int?,
        score: Int?, mask: Int, marker: DefaultMarker?,
    ) : this(
        id, name, nick, avatarUrl, pick(mask, 0x10, null, levelTitle), pick(mask, 0x20, null, gender),
        pick(mask, 0x40, null, level), pick(mask, 0x80, null, score),
    )

    val userId: String get() = name
    val loginId: String get() = name
    val userName: String get() = name
    val uid: String get() = id.ifBlank { name }
    val nickname: String get() = nick

    /** The nickname, or the login id for a user without one. */
    val displayName: String get() = nick.ifBlank { name }
    val title: String get() = levelTitle.orEmpty()
    val badge: String? get() = levelTitle
    val avatar: String get() = avatarUrl

    fun username(): String = name
    fun name(): String = name
    fun id(): String = id
    fun nickname(): String = nick
    val username: String get() = name

    /** The forum of the account: every account here is of the one forum, so none names a host. */
    val host: String get() = ""

    /** The API id as a number, 0 when the forum gave none. */
    val accountNumber: Long get() = id.toLongOrNull() ?: 0L
    fun avatarUrl(): String = avatarUrl

    /** The level's name as the Mine page shows it, "" when the account has none. */
    val levelName: String get() = levelTitle.orEmpty()

    companion object {
        /** Java form of copy: a set bit in [mask] keeps the current value of that parameter. */
        @JvmStatic
        fun copy(
            profile: AccountProfile, id: String?, name: String?, nick: String?, avatarUrl: String?, levelTitle: String?,
            gender: Int?, level: Int?, score: Int?, mask: Int, marker: DefaultMarker?,
        ): AccountProfile = profile.copy(
            pick(mask, 1, profile.id, id ?: profile.id), pick(mask, 2, profile.name, name ?: profile.name),
            pick(mask, 4, profile.nick, nick ?: profile.nick), pick(mask, 8, profile.avatarUrl, avatarUrl ?: profile.avatarUrl),
            pick(mask, 0x10, profile.levelTitle, levelTitle), pick(mask, 0x20, profile.gender, gender),
            pick(mask, 0x40, profile.level, level), pick(mask, 0x80, profile.score, score),
        )

        @JvmStatic
        fun `copyWithDefaults$default`(
            profile: AccountProfile, id: String?, name: String?, nick: String?, avatarUrl: String?, levelTitle: String?,
            gender: Int?, level: Int?, score: Int?, mask: Int, marker: DefaultMarker?,
        ): AccountProfile = copy(profile, id, name, nick, avatarUrl, levelTitle, gender, level, score, mask, marker)
    }
}

typealias Account = AccountProfile
typealias SmthUser = AccountProfile
typealias UserBasicInfo = AccountProfile
typealias ReplyAuthor = AccountProfile

/** A saved account and when it was last used. */
data class AccountRecord(val account: AccountProfile, val lastUsedAt: Long) {
    fun account(): AccountProfile = account
    fun lastUsedAt(): Long = lastUsedAt
}

/**
 * A user's public profile: the account and the counts and dates the profile page shows. Times are
 * epoch milliseconds.
 */
data class UserProfile(
    val account: AccountProfile,
    val gender: Int?,
    val score: Int?,
    val articleCount: Int?,
    val friendCount: Int?,
    val fansCount: Int?,
    val createTime: Long?,
    val loginTime: Long?,
    val level: Int?,
    val title: String,
    val birthday: String,
    val mobile: String,
) {
    val postCount: Int? get() = articleCount
    val followingCount: Int? get() = friendCount
    val followerCount: Int? get() = fansCount
    val registeredAt: Long? get() = createTime
    val status: String get() = title
    val userTitle: String get() = title

    /** The account the profile belongs to. */
    val owner: AccountProfile get() = account

    companion object {
        /** Java form of copy: a set bit in [mask] keeps the current value of that parameter. */
        @JvmStatic
        fun copy(
            p: UserProfile, account: AccountProfile?, gender: Int?, score: Int?, articleCount: Int?, friendCount: Int?,
            fansCount: Int?, createTime: Long?, loginTime: Long?, level: Int?, title: String?, birthday: String?,
            mobile: String?, mask: Int, marker: DefaultMarker?,
        ): UserProfile = p.copy(
            pick(mask, 1, p.account, account ?: p.account), pick(mask, 2, p.gender, gender), pick(mask, 4, p.score, score),
            pick(mask, 8, p.articleCount, articleCount), pick(mask, 0x10, p.friendCount, friendCount),
            pick(mask, 0x20, p.fansCount, fansCount), pick(mask, 0x40, p.createTime, createTime),
            pick(mask, 0x80, p.loginTime, loginTime), pick(mask, 0x100, p.level, level),
            pick(mask, 0x200, p.title, title ?: p.title), pick(mask, 0x400, p.birthday, birthday ?: p.birthday),
            pick(mask, 0x800, p.mobile, mobile ?: p.mobile),
        )
    }
}

/** A page of a user's activity: the profile when the page carried one, and the topics. */
data class UserFeed(val profile: UserProfile?, val items: List<FeedTopic>, val page: Int, val hasMore: Boolean)

typealias ActivityPage = UserFeed

/** The own profile as cached, and when. */
data class CachedOwnProfile(val profile: UserProfile, val savedAt: Long) {
    val cachedAt: Long get() = savedAt
}

typealias CachedProfile = CachedOwnProfile

/**
 * Another user's profile page: the profile, the user's topics page by page, and the follow and
 * block actions in progress.
 */
data class UserState(
    val profile: UserProfile? = null,
    val topics: List<FeedTopic> = emptyList(),
    val page: Int = 0,
    val hasMore: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadMoreError: Boolean = false,
    val error: String? = null,
    val message: String? = null,
    val isFollowing: Boolean = false,
    val isFollowUpdating: Boolean = false,
    val isBlockUpdating: Boolean = false,
    val followError: String? = null,
    val isBlocked: Boolean = false,
    val relationChanged: Boolean = false,
) {
    // The outcome of a follow or block action, as the relation lists read it.
    val resultMessage: String? get() = message
    val succeeded: Boolean get() = relationChanged
    val isDone: Boolean get() = relationChanged
    val isProcessing: Boolean get() = isFollowUpdating || isBlockUpdating
}

/** The block action's outcome: its message, whether it still runs, and whether the relation changed. */
fun UserState.copy(actionMessage: String?, isActionPending: Boolean, relationChanged: Boolean = this.relationChanged): UserState =
    copy(message = actionMessage, isBlockUpdating = isActionPending, relationChanged = relationChanged)

/**
 * The own profile page's view of the loaded profile: the account (level), its title (avatar row
 * 头衔), level value, points, phone and registration time.
 */
class OwnProfileView(profile: UserProfile) {
    val level: AccountProfile = profile.account
    val gender: Int? = profile.gender
    val birthday: String = profile.birthday
    val avatar: String = profile.title
    val levelValue: Int? = profile.level
    val points: Int? = profile.score
    val articleCount: Int? = profile.articleCount
    val followingCount: Int? = profile.friendCount
    val fansCount: Int? = profile.fansCount
    val phone: String = profile.mobile
    val registerTime: Long? = profile.createTime
}

typealias ProfileState = UserState

/** Why the WAP session last changed. */
enum class ChangeReason { LOGIN, LOGOUT, EXPIRED, SWITCH }

/**
 * The WAP session: the signed-in account (null when signed out), every saved account, and why it
 * last changed. [revision] grows with every change; [restored] is set once the saved session was
 * read back at start. [loginTime] is when the account signed in, [expiresAt] when its login
 * cookie expires, and [isRenewable] whether it can be renewed without the password.
 */
data class SessionState(
    val revision: Long = 0L,
    val account: AccountProfile? = null,
    val restored: Boolean = false,
    val change: ChangeReason? = null,
    val accounts: List<AccountRecord> = emptyList(),
    val loginTime: Long = 0L,
    val expiresAt: Long = 0L,
    val isRenewable: Boolean = false,
) {
    constructor(revision: Long, account: AccountProfile?, restored: Boolean, change: ChangeReason?, accounts: List<AccountRecord>?, mask: Int, marker: DefaultMarker?) :
        this(revision, account, restored, change, accounts ?: emptyList())

    val loggedIn: Boolean get() = account != null
    val isLoggedIn: Boolean get() = loggedIn
    val isSignedIn: Boolean get() = loggedIn
    val wapLoggedIn: Boolean get() = loggedIn
    val isLoaded: Boolean get() = restored
    val ready: Boolean get() = restored
    val user: AccountProfile? get() = account
    val userInfo: AccountProfile? get() = account
    val activeProfile: AccountProfile? get() = account
    val profile: AccountProfile? get() = account
    val accountId: String? get() = account?.id
    val hasCredentials: Boolean get() = loggedIn
    val verified: Boolean get() = restored && loggedIn
    val userId: String? get() = account?.name
    val id: String? get() = userId
    val userID: String? get() = userId

    /** The signed-in login id in lower case, "" when signed out. */
    val userKey: String get() = userId?.lowercase(Locale.ROOT).orEmpty()

    /** Names this session: it changes with every sign-in, sign-out and switch. */
    val sessionKey: String get() = "$revision:$userKey"
    val sessionId: String get() = sessionKey

    fun generation(): Long = revision
    fun reason(): ChangeReason? = change
    fun account(): AccountProfile? = account
    fun userId(): String? = userId
    fun user(): AccountProfile? = account
    val userName: String? get() = userId

    /** The account switcher's view of the session: its revision, saved accounts and current account. */
    fun revision(): Long = revision
    fun savedAccounts(): List<AccountRecord> = accounts
    fun currentAccount(): AccountProfile? = account

    @JvmName("userIdOf")
    fun getUserId(): String? = userId
    fun sessionKey(): String = sessionKey

    @JvmName("isLoggedInCall")
    fun isLoggedIn(): Boolean = loggedIn

    @JvmName("loginTimeCall")
    fun loginTime(): Long = loginTime

    /** A signed-in session restored from storage, rather than one just signed in. */
    fun isRemembered(): Boolean = restored && change == null && loggedIn

    /** The board directory depends on the user, so only a signed-in one caches it. */
    fun isBoardDirectoryCacheable(): Boolean = loggedIn
}

/**
 * Overall sign-in: the WAP session alone is HALF_LOGGED_IN; with the WEB site signed in as the
 * same user it is LOGGED_IN.
 */
enum class LoginState {
    LOGGED_OUT,
    HALF_LOGGED_IN,
    LOGGED_IN;

    companion object {
        fun from(signedIn: Boolean, wapUserId: String?, webUserId: String?): LoginState = when {
            !signedIn -> LOGGED_OUT
            !webUserId.isNullOrBlank() && webUserId.equals(wapUserId, ignoreCase = true) -> LOGGED_IN
            else -> HALF_LOGGED_IN
        }
    }
}

/** A WEB sign-in waiting to run after the WAP one, for the session of [sessionEpoch]. */
data class WebLogin(val userName: String, val password: String, val sessionEpoch: Long)

typealias LoginWebLoginState = WebLogin

/** What the login dialog holds while its page signs in. */
data class LoginDialogState(val userName: String = "", val password: String = "", val isLoading: Boolean = false, val error: String? = null)
