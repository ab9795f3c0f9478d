package unnamed

import android.net.Uri
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl
import org.json.JSONObject
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser
import unnamed.UserFeedParser.INSTANCE as UserFeedParser

class WapRepository(
    val apiClient: WapRequestGateway
) {
    val session = apiClient.getSession()

    suspend fun favoriteTopics(group: Any, page: Int): TopicPage {
        return TopicPages.load(group, page)
    }

    suspend fun userProfile(userName: String, nowMillis: Long): UserProfile? {
        val name = userName.trim()
        if (name.isEmpty()) {
            AppLogger.error(null, "用户资料缺少用户名")
            return null
        }
        // Building the name as a URL path segment percent-encodes it, so "a b" becomes "a%20b";
        // the leading slash is then stripped.
        val userId = HttpUrl.Builder()
            .scheme("https")
            .host("wap.newsmth.net")
            .addPathSegment(name)
            .build()
            .encodedPath
            .let { it.removePrefix("/") }
        val requests = listOf(
            "/account/$userId/mixlogs" to mapOf("page" to "1"),
            "/account/friends/$userId" to emptyMap(),
            "/account/fans/$userId" to emptyMap()
        )
        // Each endpoint is tried in turn until one yields the account; a 403 ends the search.
        var lastError: Exception? = null
        for ((path, params) in requests) {
            session.touch(nowMillis)
            try {
                val data = apiClient.apiRequest(path, params, nowMillis = nowMillis) as? JSONObject
                    ?: throw ImageException(null, "用户资料响应异常")
                val account = data.optJSONObject("account")
                    ?: throw ImageException(null, "用户资料缺少 account")
                val profile = UserFeedParser.parseAccount(account)
                session.touch(nowMillis)
                return profile
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
            }
            // A 403 is rethrown at once and no further endpoints are tried.
            if (lastError is ImageException && (lastError as? ImageException)?.code() == 403) {
                throw lastError
            }
            session.touch(nowMillis)
        }
        // The list is never empty, so reaching here means at least one attempt failed and set
        // lastError.
        throw requireNotNull(lastError)
    }

    suspend fun pinnedTopics(board: Board, page: Int, nowMillis: Long): Pair<List<FeedTopic>, Int?>? {
        val encodedBoard = Uri.encode(board.name)
        val data = apiClient.apiRequest("/board/load/top/$encodedBoard/$page/20", nowMillis = nowMillis) as? JSONObject
        if (data == null) {
            AppLogger.error(null, "置顶列表格式异常")
            return null
        }
        val array = data.getJSONArray("tops")
        val total = data.getJSONObject("pager").getInt("total")
        val topics = array.toJsonObjects().map { json ->
            NewsmthJsonParser.parseTopicWithState(json)
        }
        val nextPage = page + array.length()
        session.touch(nowMillis)
        // An empty page always ends paging, even when total is larger. With page 0, 20 tops and
        // total 45, the next value is 20.
        val hasNext = array.length() > 0 && nextPage < total
        return topics to (if (hasNext) nextPage else null)
    }

    /**
     * The favorite topics of [group], 20 per page: GET /wap/api/favorite/topics/{group}/{page}/20
     * with `data.topics` and `data.pager` (page numbers from 0).
     */
    private val TopicPages = object {
        suspend fun load(group: Any, page: Int): TopicPage {
            val data = apiClient.apiRequest("/favorite/topics/${Uri.encode(group.toString())}/$page/20")
            val pager = (data as? JSONObject)?.optJSONObject("pager")
            val items = NewsmthJsonParser.parseTopicList(data)
            val total = pager?.let { JsonUtils.getInteger(it, "total") }
            return TopicPage(items, page = page, hasMore = total?.let { (page + 1) * 20 < it } ?: (items.size == 20), cachedAt = System.currentTimeMillis(), total = total)
        }
    }

    /** The WAP session's store, as the view model reads its state. */
    val wapClient: WapSessionStore get() = session

    @JvmName("sessionStore")
    fun getSession(): WapSessionStore = session

    fun getPostingService(): WapRepository = this

    /** The `data` of a GET on the JSON API ("/hot/ten" is "/wap/api/hot/ten"); null params are left out. */
    suspend fun requestJson(path: String, params: Map<String, String?> = emptyMap()): Any? =
        apiClient.apiRequest(path, params.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())

    /**
     * One page (20 topics) of a board's topic list, GET /wap/api/board/load/{board}/{page}/20 with
     * `data.topics`. With [onlyNew], only topics created or replied to after [lastSeen] are kept.
     * The load counts as activity of the session (last seen becomes now).
     */
    suspend fun getBoardTopics(board: Board, page: Int, onlyNew: Boolean, lastSeen: Long, byReply: Boolean? = null): List<FeedTopic> {
        // byReply (a board's own list) asks for order=reply (最新回复) or order=post (最新发帖).
        val order = byReply?.let { mapOf("order" to if (it) "reply" else "post") }.orEmpty()
        val data = apiClient.apiRequest("/board/load/${Uri.encode(board.name ?: board.id)}/$page/20", order)
        val topics = NewsmthJsonParser.parseTopicList(data)
        session.touch(System.currentTimeMillis())
        return if (onlyNew) topics.filter { (it.latestReplyTime ?: it.createdTime) > lastSeen } else topics
    }

    /**
     * The board directory, GET /wap/api/board/sections: `data.sections[{id, title, subtitle,
     * boards[board], folders[{id, title, boardIds[], parentId}]}]`, boards as in every board object.
     */
    suspend fun getBoardDirectory(userId: String?): List<BoardSection> {
        val data = apiClient.apiRequest("/board/sections") as? JSONObject
            ?: AppLogger.error(null, "版面目录格式异常")
        session.touch(System.currentTimeMillis())
        boardGroups = data.optJSONArray("sections").objects().map { section ->
            BoardSection(
                id = JsonUtils.getId(section),
                title = section.readString("title"),
                subtitle = section.optStringOrNull("subtitle")?.takeIf { it.isNotBlank() },
                boards = section.optJSONArray("boards").objects().map { NewsmthJsonParser.parseBoard(it) },
                folders = section.optJSONArray("folders").objects().map { folder ->
                    val ids = folder.optJSONArray("boardIds")
                    BoardFolder(
                        id = JsonUtils.getId(folder),
                        title = folder.readString("title"),
                        parentId = folder.optStringOrNull("parentId"),
                        boardIds = List(ids?.length() ?: 0) { ids!!.optString(it) },
                    )
                },
            )
        }
        return boardGroups
    }

    /** The board directory as last loaded (the Mine page counts its boards when signed out). */
    @Volatile
    var boardGroups: List<BoardSection> = emptyList()
        private set

    // Boards tab and board menu.

    /** The signed-in user's favorite boards, GET /wap/api/favorite/boards: `data.favBoards` as FavoriteFolderTree reads it. */
    suspend fun favoriteBoards(): JSONObject =
        apiClient.apiRequest("/favorite/boards") as? JSONObject ?: AppLogger.error(null, "收藏版面格式异常")

    /** Adds [board] to the favorites (POST /wap/api/favorite/board/{board}) or removes it (DELETE); the server's message. */
    suspend fun setFavoriteBoard(board: Board, favorite: Boolean): String? {
        val path = "/wap/api/favorite/board/" + Uri.encode(board.name)
        return (if (favorite) apiClient.postForm(path, requiresData = false) else apiClient.delete(path, session.current().revision, requiresData = false)) as? String
    }

    /** Subscribes to [board], PATCH /wap/api/board/subscribe/{board}; the server's message. */
    suspend fun subscribeBoard(board: Board): String? =
        apiClient.patch("/wap/api/board/subscribe/" + Uri.encode(board.name), session.current().revision, requiresData = false) as? String

    /** The popular boards, most active first, GET /wap/api/board/popular: `data.boards[board]`. */
    suspend fun popularBoards(): List<Board> =
        (apiClient.apiRequest("/board/popular") as? JSONObject)?.optJSONArray("boards").objects().map { NewsmthJsonParser.parseBoard(it) }

    /** The moderators of [board], GET /wap/api/board/managers/{board}: `data.accounts[account]`. */
    suspend fun boardManagers(board: Board): List<AccountProfile> =
        (apiClient.apiRequest("/board/managers/" + Uri.encode(board.name)) as? JSONObject)?.optJSONArray("accounts").objects()
            .map { UserMapper.parseAccount(it) }

    /** Page [page] (0-based, 20 per page) of a search, GET /wap/api/search/{article|board|account}. */
    suspend fun search(query: SearchQuery, page: Int): SearchResult =
        checkNotNull(SearchContinuation(query, 20, page * 20, null, this, null)())

    /** The pinned topics of [board] from offset [page], for the signed-in user [sessionId]. */
    suspend fun fetchPinnedTopics(board: Board, page: Int, sessionId: String?): Pair<List<FeedTopic>, Int?> =
        checkNotNull(pinnedTopics(board, page, System.currentTimeMillis()))

    /**
     * Sends a private message from [sender] to [recipient], POST /wap/api/message/send (form
     * recipientName, body, subject ""), then runs [onSent]. Returns the server's message.
     */
    suspend fun sendMessage(sender: String, recipient: String, body: String, onSent: () -> Unit): String? {
        val form = mapOf("recipientName" to recipient, "body" to body, "subject" to "", "t" to System.currentTimeMillis().toString())
        val reply = apiClient.postForm("/wap/api/message/send", form, requiresData = false) as? String ?: ""
        onSent()
        return reply
    }

    /**
     * Sends [body] to [recipient] in the session of [revision], as a reply in a conversation when
     * [isReply]; the checks and refusals are SendPrivateMessageContinuation's.
     */
    suspend fun sendMessage(recipient: String, body: String, revision: Long, isReply: Boolean): String? {
        session.ensureCurrent(revision)
        return SendPrivateMessageContinuation(this, System.currentTimeMillis(), recipient, body, isReply)()
    }

    // Relations and the own profile. Relations of a user go by its uid (the API id, else the
    // login id): PATCH follows or blocks, DELETE undoes it; the reply's message is returned.

    private fun me(): String = session.currentAccount?.name ?: throw ImageException(null, "请先登录")

    /**
     * A relation list of the signed-in user: 关注 GET /wap/api/account/friends/{me}, 粉丝
     * /account/fans/{me}, 黑名单 /account/blocks with `blockedSince` {login id: epoch ms}; each
     * `{accounts[], total}`.
     */
    suspend fun fetchConnections(type: RelationType): ConnectionStats {
        val path = when (type) {
            RelationType.FOLLOWING -> "/account/friends/${Uri.encode(me())}"
            RelationType.FOLLOWERS -> "/account/fans/${Uri.encode(me())}"
            RelationType.BLOCKED -> "/account/blocks"
        }
        val data = apiClient.apiRequest(path) as? JSONObject ?: AppLogger.error(null, "${type.title}列表格式异常")
        val accounts = data.optJSONArray("accounts").objects().map { UserMapper.parseAccount(it) }
        val since = data.optJSONObject("blockedSince")
        val blocked = since?.keys()?.asSequence()?.associateWith { since.optLong(it) }.orEmpty()
        return ConnectionStats(accounts, data.optInt("total", accounts.size), blocked)
    }

    suspend fun getConnections(type: RelationType): ConnectionStats = fetchConnections(type)

    private suspend fun relation(kind: String, user: AccountProfile, on: Boolean): String {
        val path = "/wap/api/account/$kind/${Uri.encode(user.uid)}"
        val revision = session.currentState.revision
        val reply = if (on) apiClient.patch(path, revision, requiresData = false) else apiClient.delete(path, revision, requiresData = false)
        return reply as? String ?: ""
    }

    /** 拉黑 or 移除黑名单 [user], as the account [accountId]. */
    suspend fun setBlocked(user: AccountProfile, block: Boolean, accountId: Long): String {
        session.checkAccount(accountId.takeIf { it != 0L } ?: session.currentAccount?.id)
        return relation("block", user, block)
    }

    /** 关注 or 取消关注 [user]. */
    suspend fun setFollowing(user: AccountProfile, follow: Boolean): String = relation("follow", user, follow)

    /** Whether the signed-in user follows [user]: GET /wap/api/account/follow/{uid}, `data.following`. */
    suspend fun isFollowing(user: AccountProfile): Boolean =
        (apiClient.apiRequest("/account/follow/${Uri.encode(user.uid)}") as? JSONObject)?.optBoolean("following")
            ?: AppLogger.error(null, "关注状态响应异常")

    /** The signed-in user's own profile, with its private fields: GET /wap/api/account/profile, `data.account`. */
    suspend fun fetchOwnProfile(): UserProfile =
        (apiClient.apiRequest("/account/profile") as? JSONObject)?.let { UserFeedParser.parseProfile(it) }
            ?: AppLogger.error(null, "个人资料缺少 account")

    // Reading (web replies): a reply prepared for the WEB site, bound to the session revision.
    /** A reply to [targetId] (the post replied to) prepared under WAP session [revision]. */
    class PreparedWebReply(val target: PostTarget?, val targetId: String, val revision: Long)

    /** Prepares the reply of the editor's [target]; without a target id it answers the topic itself. */
    fun prepareWebReply(target: PostTarget?, targetId: String?): PreparedWebReply =
        PreparedWebReply(target, targetId ?: target?.articleId ?: target?.topicId ?: throw ImageException(null, "缺少回复目标"), session.currentState.revision)

    /** Prepares a reply from [draft] to WEB article [id]; none when the id is not a WEB article id. */
    fun prepareWebReply(draft: PostDraft, id: Long): PreparedWebReply? =
        if (id <= 0L) null else PreparedWebReply(PostTarget(draft.board, articleId = id.toString()), id.toString(), session.currentState.revision)

    /** Whether [reply] was prepared under the session that is signed in now. */
    fun isCurrent(reply: PreparedWebReply): Boolean = reply.revision == session.currentState.revision
}
