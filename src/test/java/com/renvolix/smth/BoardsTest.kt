package com.renvolix.smth

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.ForumStandIn
import standin.ForumStandIn.S

/** The boards tab (directory, favorites, recent, popular), a board's list and menu, pinned topics, moderators. */
@RunWith(RobolectricTestRunner::class)
class BoardsTest {
    @get:Rule(order = 0)
    val standIn = object : ExternalResource() {
        override fun before() {
            TestApp.freshStandIn()
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val vm get() = ViewModelProvider(compose.activity)[AppViewModel::class.java]
    private val state get() = vm.appState.value

    private fun login(name: String, password: String) = runBlocking {
        val revision = vm.wapSessionStore.beginLogin()
        val data = vm.apiClient.postForm("/wap/authorize/sign-in", mapOf("username" to name, "password" to password), expectedRevision = revision, includesTimestamp = false)
        vm.wapSessionStore.authenticate(revision, name, data as JSONObject)
        compose.waitUntil(10_000) { state.session.userId == name }
    }

    private fun shows(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    private fun tap(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()
    private fun row(text: String) = compose.onAllNodesWithText(text).onFirst().performScrollTo().performClick()
    private fun boardsTab(page: String) {
        compose.onNodeWithContentDescription("版面").performClick()
        compose.onNodeWithTag("boards-tab-$page").performClick()
    }

    /** Opens [board] of directory section [section], in its [folder] if filed, from 全部 and waits for its list. */
    private fun openBoard(section: String, board: String, folder: String? = null) {
        boardsTab("DIRECTORY")
        listOfNotNull(section, folder).forEach { expand(it) }
        directory().performScrollToNode(hasText(board))
        compose.onAllNodes(hasText(board) and hasAnyAncestor(hasTestTag("boards-page-DIRECTORY"))).onFirst().performClick()
        compose.onNodeWithTag("board-topic-list").assertExists()
    }

    private fun directory() = compose.onNodeWithTag("boards-page-DIRECTORY")

    /** Expands the directory row [title] (it reads "title (count)" and says 已展开 or 已收起) unless it is. */
    private fun expand(title: String) {
        val matcher = hasContentDescription("$title，目录", substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        directory().performScrollToNode(matcher)
        val node = compose.onNode(matcher)
        if (node.fetchSemanticsNode().config.getOrNull(SemanticsProperties.StateDescription) != "已展开") node.performClick()
    }

    /** Picks [item] from the board's ⋮ menu (the header's last button; the title after it is clickable too). */
    private fun menu(item: String) {
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnyAncestor(hasTestTag("board-header"))).onLast().performClick()
        shows(item)
        row(item)
    }

    private fun user(name: String) = ForumStandIn.user(name)

    /** The directory's sections and boards; the search filters by name or English id; a result opens its board. */
    @Test
    fun directoryAndSearchOpenABoard() {
        openBoard("休闲娱乐", "笑话连篇", "休闲")
        shows("今天听到一个冷笑话")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithContentDescription("搜索版面").performClick()
        compose.onNodeWithTag("boards-search-input").performTextInput("  ")
        assertTrue(gone("找到 0 个版面") && gone("没有找到相关版面"))
        compose.onNodeWithTag("boards-search-input").performTextInput("life")
        shows("找到 1 个版面")
        tap("职场生涯")
        shows("职场生涯")
        assertEquals("WorkLife", (state.screen as HomeEvent.TopicSelectEvent).board.name)
    }

    /** Board directory checks: pull to refresh says 版面目录已刷新 and caches the directory for the signed-in user; a failure is reported. */
    @Test
    fun directoryRefreshCachesAndFailureIsReported() {
        login("bob", "bob456")
        boardsTab("DIRECTORY")
        shows("社会信息 (2)")
        compose.runOnUiThread { vm.refreshBoardDirectory(true) }
        compose.waitUntil(10_000) { state.postMessage == "版面目录已刷新" }
        val prefs = compose.activity.getSharedPreferences("smth_board-directory-v2", Context.MODE_PRIVATE)
        assertTrue(prefs.getString("authenticated", "")!!.contains("Career_Upgrade"))
        S.put("sections", org.json.JSONArray().put("broken"))
        compose.runOnUiThread { vm.refreshBoardDirectory(true) }
        compose.waitUntil(10_000) { state.postMessage.orEmpty().startsWith("版面目录加载失败：") }
    }

    /** Favorite boards: alice's favorites with their folder; a dragged board keeps its new place; bob has none; signed out asks to log in. */
    @Test
    fun favoriteBoardsWithFoldersAndOrder() {
        boardsTab("FAVORITES")
        shows("登录后可查看收藏版面")
        login("alice", "alice123")
        shows("职场生涯")
        // A long press and a drag put 职场生涯 above 笑话连篇; the order stays for alice.
        val row = compose.onNodeWithText("职场生涯").fetchSemanticsNode().size.height
        compose.onNodeWithText("职场生涯").performTouchInput {
            down(center)
            advanceEventTime(1_000)
            repeat(12) {
                moveBy(Offset(0f, -row / 10f))
                advanceEventTime(16)
            }
            up()
        }
        val prefs = compose.activity.getSharedPreferences("smth_boards", Context.MODE_PRIVATE)
        compose.waitUntil(10_000) { prefs.getString("order:alice", null) == "[\"board:301\",\"board:201\"]" }
        fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y
        compose.waitUntil(10_000) { top("职场生涯") < top("笑话连篇") }
        tap("兴趣")
        shows("摄影")
        login("bob", "bob456")
        boardsTab("FAVORITES")
        shows("暂无收藏版面")
    }

    /** A visited board is first under 最近; 人气 lists the boards by activity. */
    @Test
    fun recentAndPopularBoards() {
        openBoard("本站站务", "测试")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithTag("boards-tab-RECENT").performClick()
        shows("测试")
        assertEquals(listOf("Test"), state.recentBoards.map { it.name })
        assertTrue(compose.activity.getSharedPreferences("smth_boards", Context.MODE_PRIVATE).getString("recent:", "")!!.contains("\"name\":\"Test\""))
        compose.onNodeWithTag("boards-tab-POPULAR").performClick()
        shows("笑话连篇")
        assertEquals(listOf("Joke", "Announce", "WorkLife", "Photo", "Test"), state.popularBoards.boards.map { it.name })
    }

    /** A board's list pages, sorts by post or reply, reloads on a title tap, and switches to the WEB site's pages. */
    @Test
    fun boardListSortsPagesAndSwitchesToWeb() {
        repeat(24) { i ->
            val t = JSONObject().put("board", "Test").put("articles", org.json.JSONArray())
            S.getJSONArray("topics").put(t.put("id", "t$i"))
            ForumStandIn.addArticle(t, JSONObject().put("author", "bob").put("subject", "第${i}帖").put("body", "x"), 1000L + i)
        }
        openBoard("本站站务", "测试")
        shows("第23帖")
        val board = (state.screen as HomeEvent.TopicSelectEvent).board
        fun page() = state.lists[state.listKey(board)]?.page
        repeat(10) { if (page() == 1) compose.onNodeWithTag("board-topic-list").performTouchInput { swipeUp() } }
        compose.waitUntil(10_000) { page() == 2 }
        menu("最新回复")
        compose.waitUntil(10_000) { state.latest }
        menu("切换到WEB模式")
        compose.waitUntil(10_000) { state.usesWWWHome }
        shows("第23帖")
        assertTrue(gone("最新发帖"))
    }

    /** Once page 2 is in, a short scroll far from the list's end does not ask for page 3. */
    @Test
    fun shortScrollAfterPageTwoStaysOnPageTwo() {
        repeat(70) { i ->
            val t = JSONObject().put("board", "Test").put("id", "t$i").put("articles", org.json.JSONArray())
            ForumStandIn.addArticle(t.also { S.getJSONArray("topics").put(it) }, JSONObject().put("author", "bob").put("subject", "第${i}帖").put("body", "x"), 1000L + i)
        }
        openBoard("本站站务", "测试")
        shows("第69帖")
        val board = (state.screen as HomeEvent.TopicSelectEvent).board
        fun list() = state.lists[state.listKey(board)]!!
        repeat(10) { if (list().page == 1 && !list().isLoading) compose.onNodeWithTag("board-topic-list").performTouchInput { swipeUp() } }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); list().page == 2 && !list().isLoading }
        compose.onNodeWithTag("board-topic-list").performTouchInput { swipeUp(centerY, centerY - 150f, 1_000) }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); !list().isLoading }
        assertEquals(2, list().page)
    }

    /** A board's list at the start's size: ⋮ 刷新版面 and a tap on the board's title load the list again, a topic new on the forum at its top. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun boardReloadsShowNewTopicsOnTop() {
        fun post(subject: String, time: Long = System.currentTimeMillis() / 1000) {
            val t = JSONObject().put("board", "Test").put("id", subject).put("articles", org.json.JSONArray())
            ForumStandIn.addArticle(t.also { S.getJSONArray("topics").put(it) }, JSONObject().put("author", "bob").put("subject", subject).put("body", "x"), time)
        }
        repeat(8) { post("旧帖$it", 1000L + it) }
        openBoard("本站站务", "测试")
        shows("旧帖7")
        post("刷新版面的新帖")
        menu("刷新版面")
        shows("刷新版面的新帖")
        post("点标题的新帖", System.currentTimeMillis() / 1000 + 1)
        compose.onAllNodes(hasText("测试") and hasAnyAncestor(hasTestTag("board-header"))).onFirst().performClick()
        shows("点标题的新帖")
        val board = (state.screen as HomeEvent.TopicSelectEvent).board
        assertEquals("点标题的新帖", state.lists[state.listKey(board)]!!.items.first().subject)
    }

    /** Favorite and unfavorite a board, subscribe to it; signed out, the login opens instead. */
    @Test
    fun favoriteAndSubscribeABoard() {
        openBoard("本站站务", "测试")
        menu("收藏版面")
        compose.waitUntil(10_000) { state.loginVisible }
        compose.runOnUiThread { vm.appState.value = state.copy(loginVisible = false) }
        login("alice", "alice123")
        menu("刷新收藏状态")
        compose.waitUntil(10_000) { state.favoriteBoards.isLoaded }
        menu("收藏版面")
        compose.waitUntil(10_000) { ForumStandIn.favorites(user("alice")).getJSONArray("boards").toString().contains("Test") }
        compose.waitUntil(10_000) { state.favoriteBoards.items.any { it.board.name == "Test" } }
        menu("取消收藏版面")
        compose.waitUntil(10_000) { !ForumStandIn.favorites(user("alice")).getJSONArray("boards").toString().contains("Test") }
        menu("订阅版面")
        compose.waitUntil(10_000) { state.favoriteMessage == "已订阅版面" }
        assertEquals("[\"Test\"]", user("alice").getJSONArray("subscriptions").toString())
        menu("订阅版面")
        compose.waitUntil(10_000) { state.favoriteMessage == "订阅失败：已订阅该版面" }
    }

    /** The pinned topics sheet lists the board's pinned topic, which opens; a board without any says so. */
    @Test
    fun pinnedTopics() {
        openBoard("本站站务", "站务公告")
        menu("置顶帖")
        shows("本版置顶")
        shows("【公告】关于规范发帖的通知")
        tap("【公告】关于规范发帖的通知")
        compose.waitUntil(10_000) { state.screen is HomeEvent.TopicItem }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        openBoard("休闲娱乐", "笑话连篇", "休闲")
        menu("置顶帖")
        shows("暂无置顶帖")
    }

    /** The moderators sheet lists a board's moderators and opens a profile; a board without any says 版主待招募. */
    @Test
    fun boardModerators() {
        openBoard("休闲娱乐", "笑话连篇", "休闲")
        menu("查看版主")
        shows("版主待招募")
        compose.runOnUiThread { vm.closeBoardManagers() }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        openBoard("休闲娱乐", "摄影", "休闲")
        menu("查看版主")
        shows("昵称: 小爱")
        shows("昵称: 老鲍")
        tap("昵称: 小爱")
        compose.waitUntil(10_000) { (state.screen as? HomeEvent.UserProfile)?.account?.name == "alice" && state.boardModerators == null }
    }
}
