package com.renvolix.smth

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ForumStandIn
import unnamed.visibleHotSections

/** The home feed's groups, the group menu, the group order and the top-10 partitions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: ActivityScenario<MainActivity>

    @Before
    fun start() {
        TestApp.freshStandIn()
        app = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun stop() = app.close()

    private fun restart() {
        app.close()
        app = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun state(): AppState {
        var s: AppState? = null
        app.onActivity { s = ViewModelProvider(it)[AppViewModel::class.java].appState.value }
        return s!!
    }

    private fun shows(text: String, timeout: Long = 10_000) =
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    private fun tap(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()

    private val settings get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("smth_settings", Context.MODE_PRIVATE)

    private fun topic(subject: String) = ForumStandIn.list(ForumStandIn.S, "topics")
        .first { ForumStandIn.list(it, "articles")[0].optString("subject") == subject }

    /** The photo topic's title: it has attachments, so its text ends with the icon's alternate text. */
    private val PHOTO = "周末去颐和园拍的照片 有附件"

    private fun openOrder() {
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("home-header"))).onLast().performClick()
        shows("首页板块排序")
    }

    /** A topic the remote config places first in the hot lists (by topicID) is loaded and leads the list. */
    @Test
    fun placedTopicLeadsTheHotList() {
        val id = topic("周末去颐和园拍的照片").getString("id")
        val placement = JSONObject("{id:'photo', enabled:true, targets:['smth-android'], insertAfter:0, scopes:[{type:'hot'}], content:{type:'topic', topicID:'$id'}}")
        ForumStandIn.S.getJSONObject("config").getJSONObject("/app-config/raw/master/smth.json").put("feedPlacements", JSONArray().put(placement))
        restart()
        compose.waitUntil(10_000) { state().remotePromotedTopics.containsKey(id) }
        shows(PHOTO)
        shows("今天听到一个冷笑话")
        fun top(text: String) = compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot.top
        assertTrue(top(PHOTO) < top("今天听到一个冷笑话"))
    }

    /** The groups of the directory over the pager; a group shows its list; a tap opens a topic and marks it read. */
    @Test
    fun groupsShowTheirTopicsAndATopicOpensMarkedRead() {
        shows("社会信息")
        listOf("十大", "热门", "本站站务", "休闲娱乐").forEach { shows(it) }
        // 十大 (the guest's WAP top 10) leads with the topic that has the most posts.
        shows("今天听到一个冷笑话")
        tap("休闲娱乐")
        shows(PHOTO)
        assertTrue(gone("第一份工作该看重什么？"))
        assertEquals("休闲娱乐", state().group)
        tap(PHOTO)
        val id = topic("周末去颐和园拍的照片").optString("id")
        compose.waitUntil(5_000) { id in state().readTopicIds }
        assertEquals(id, (state().screen as HomeEvent.TopicItem).id)
        assertTrue(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("smth_read-topics", Context.MODE_PRIVATE)
            .getString("ids", "")!!.contains(id))
    }

    /** The home feed at the start's size: the list opens at its first card, whole under the group tabs; a card's summary is its first post as plain text. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun listOpensAtItsFirstCardInPlainText() {
        shows("今天听到一个冷笑话")
        compose.waitForIdle()
        val tabs = compose.onNodeWithTag("home-header").fetchSemanticsNode().boundsInRoot
        assertTrue("first card under the tabs", compose.onAllNodesWithText("今天听到一个冷笑话").onFirst().fetchSemanticsNode().boundsInRoot.top >= tabs.bottom)
        val body = ForumStandIn.list(topic("今天听到一个冷笑话"), "articles")[0].optString("body")
        shows(body)
        assertTrue(compose.onAllNodesWithText("<", substring = true).fetchSemanticsNodes().isEmpty())
    }

    /** The header's search bar shows at start, before any scroll. */
    @Test
    fun searchBarShowsAtStart() {
        shows("今天听到一个冷笑话")
        compose.onNodeWithTag("home-search-bar").assertIsDisplayed()
    }

    /** Home feed checks: an aggregate group merges its boards newest first; a 403 from one board aborts the whole group. */
    @Test
    fun aggregateGroupsMergeNewestFirstAndA403Aborts() {
        shows("社会信息")
        openOrder()
        shows("推荐的聚合板块")
        assertTrue(gone("所有版面都已显示在首页"))
        compose.onNodeWithContentDescription("显示休闲").performClick()
        compose.onNodeWithContentDescription("显示职场").performClick()
        shows("所有版面都已显示在首页")
        compose.onNodeWithContentDescription("返回").performClick()
        tap("休闲")
        shows("今天听到一个冷笑话")
        val titles = compose.onAllNodesWithText(PHOTO).fetchSemanticsNodes().first().boundsInRoot.top to
            compose.onAllNodesWithText("今天听到一个冷笑话").fetchSemanticsNodes().first().boundsInRoot.top
        assertTrue("Photo's newer topic comes first", titles.first < titles.second)
        // 职场 = WorkLife + Career_Upgrade; a guest is refused the latter (code 403), so nothing shows.
        compose.onAllNodesWithText("职场").onFirst().performScrollTo().performClick()
        shows("登录已失效，请重新登录")
        assertTrue(gone("第一份工作该看重什么？"))
    }

    /** Re-tapping the selected group opens its menu; 刷新 shows what the forum now holds, the order entry opens the sheet. */
    @Test
    fun selectedGroupMenuRefreshesAndOpensTheOrder() {
        shows("今天听到一个冷笑话")
        tap("热门")
        shows("系统维护通知")
        tap("十大")
        val t = JSONObject().put("board", "Test").put("id", "900001").put("articles", JSONArray())
        ForumStandIn.S.getJSONArray("topics").put(t)
        ForumStandIn.addArticle(t, JSONObject().put("author", "bob").put("subject", "刚刚发的新帖").put("body", "<p>新</p>"), System.currentTimeMillis() / 1000)
        tap("热门")
        shows("系统维护通知")
        assertTrue(gone("刚刚发的新帖"))
        tap("热门")
        shows("回到顶部")
        tap("刷新")
        shows("刚刚发的新帖")
        tap("热门")
        tap("首页板块排序")
        shows("显示在首页顶部")
    }

    /** Hide, show, move and reset groups; the order stays across restarts. */
    @Test
    fun groupOrderIsKeptAcrossRestartsUntilReset() {
        shows("社会信息")
        openOrder()
        compose.onNodeWithContentDescription("隐藏hot").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("你可能感兴趣的版面").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("显示Joke").performClick()
        compose.onNodeWithContentDescription("排序社会信息").performTouchInput {
            down(center)
            repeat(10) { moveBy(Offset(0f, -40f)) }
            up()
        }
        compose.waitForIdle()
        compose.onNodeWithContentDescription("返回").performClick()
        val order = state().homeGroups.map { it.key }
        assertEquals(listOf("top10", "本站站务", "休闲娱乐", "社会信息", "Joke").sorted(), order.sorted())
        assertTrue("社会信息 moved up", order.indexOf("社会信息") < 3)
        restart()
        shows("笑话连篇")
        assertTrue(gone("热门"))
        assertEquals(order, state().homeGroups.map { it.key })
        assertTrue(settings.getString("home_groups", "")!!.contains("Joke"))
        openOrder()
        tap("重置")
        compose.onNodeWithContentDescription("返回").performClick()
        restart()
        shows("热门")
        assertTrue(gone("笑话连篇"))
        assertEquals(listOf("top10", "hot", "本站站务", "休闲娱乐", "社会信息"), state().homeGroups.map { it.key })
    }

    /** 十大分区显示 lists the partitions (十大热门 always on); a partition turned off stays off after a restart. */
    @Test
    fun hotSectionChoiceIsKeptAcrossRestarts() {
        shows("社会信息")
        compose.onNodeWithContentDescription("未登录").performClick()
        tap("更多设置")
        tap("十大分区显示")
        shows("本站站务")
        tap("休闲娱乐")
        tap("完成")
        assertEquals(setOf("休闲娱乐"), state().hiddenHomeHotSections)
        restart()
        shows("社会信息")
        assertEquals(setOf("休闲娱乐"), state().hiddenHomeHotSections)
        assertEquals(setOf("休闲娱乐"), settings.getStringSet("home_hidden_hot_sections", null))
        assertEquals(listOf("本站站务" to true, "休闲娱乐" to false, "社会信息" to true), state().visibleHotSections)
    }
}
