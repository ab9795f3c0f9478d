package com.renvolix.smth

import android.content.Context
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.ForumStandIn
import standin.ForumStandIn.S
import unnamed.loadRemoteConfiguration
import java.io.File

/** Search, reading history, cache clearing, the version page, the theme. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * With the lower order this rule wraps the TestApp rule, so it is applied before the app
     * starts and ends after it.
     */
    @get:Rule(order = 0)
    val graphics = TestApp.nativeGraphics()

    @get:Rule(order = 1)
    val app = TestApp()
    private val c get() = app.compose

    /**
     * Sends the press through the activity's dispatcher on the UI thread, so the back handlers of
     * the open screen run as they would on a system back press.
     */
    private fun back() = c.runOnUiThread { c.activity.onBackPressedDispatcher.onBackPressed() }

    /**
     * A label such as 回复 or 文章 can appear on several nodes; only clickable ones count, and the
     * first in tree order is clicked.
     */
    private fun tap(text: String) = c.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    /**
     * The tab is found by its guest description 未登录, so this helper works only while signed out;
     * the row is first scrolled to in the list, then into full view, before the click.
     */
    private fun mine(row: String) {
        c.onNodeWithContentDescription("未登录").performClick()
        c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(row))
        c.onNodeWithText(row).performScrollTo().performClick()
    }

    /** Types [keyword] in the search field and taps 搜索 in [scope]. */
    private fun search(scope: String, keyword: String) {
        tap(scope)
        // performTextInput inserts at the cursor, so without this clearance a second search would
        // send the old keyword joined to the new one, e.g. 颐和园笑话.
        c.onNode(hasSetTextAction()).performTextClearance()
        c.onNode(hasSetTextAction()).performTextInput(keyword)
        c.onNodeWithContentDescription("搜索").performClick()
    }

    @Test
    fun searchFindsPostsBoardsAndUsersAndOpensThem() {
        // The home feed must have loaded before the search bar is opened.
        app.shows("第一份工作该看重什么？")
        // A guest's board search matches the directory the 版面 tab loaded.
        c.onNodeWithContentDescription("版面").performClick()
        // The board search only finds boards once the directory is in the state.
        c.waitUntil(10_000) { app.state.boardSections.isNotEmpty() }
        c.onNodeWithContentDescription("首页").performClick()
        // The bar over the home tabs shows when the feed is pulled down.
        c.onNodeWithTag("home-topic-pager").performTouchInput { swipeDown() }
        c.onNodeWithTag("home-search-bar").performClick()
        app.shows("默认全站、只看帖子、最近30天。")
        search("文章", "颐和园")
        app.shows("周末去颐和园拍的照片 有附件")
        app.showsPart("alice · 1 回复")
        tap("周末去颐和园拍的照片 有附件")
        app.shows("楼主")
        val photo = ForumStandIn.list(S, "topics").first { it.getString("board") == "Photo" }.getString("id")
        // Without a timeout, waitUntil gives up after one second.
        c.waitUntil { (app.state.screen as? HomeEvent.TopicItem)?.id == photo }
        back()
        search("版面", "笑话")
        app.shows("笑话连篇")
        tap("笑话连篇")
        c.waitUntil { (app.state.screen as? HomeEvent.TopicSelectEvent)?.board?.name == "Joke" }
        back()
        search("用户", "卡罗尔")
        app.shows("carol")
        tap("carol")
        c.waitUntil { (app.state.screen as? HomeEvent.UserProfile)?.account?.name == "carol" }
        back()
        // No user matches nobody, so the empty-result text must show.
        search("用户", "nobody")
        app.shows("抱歉，未找到相关结果")
    }

    /** Reading history at the start's size: an opened topic is in 浏览历史; 清空 over the list empties it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun openedTopicIsInTheReadingHistory() {
        app.shows("系统维护通知")
        tap("系统维护通知")
        app.shows("楼主")
        back()
        mine("浏览历史")
        app.shows("系统维护通知")
        // Reads the stored history again on each call; a missing key gives an empty string, so the
        // check fails rather than throws.
        val kept = { c.activity.getSharedPreferences("smth_history", Context.MODE_PRIVATE).getString("topics", "")!! }
        assertTrue(kept().contains("系统维护通知"))
        tap("清空")
        // Both the in-memory list and the stored string must lose the topic, and the screen stays
        // on History.
        c.waitUntil(10_000) { app.state.historyList.isEmpty() && !kept().contains("系统维护通知") }
        assertEquals(HomeEvent.History, app.state.screen)
    }

    @Test
    fun clearingCachesDeletesOldCachedFiles() {
        val old = File(c.activity.cacheDir, "image_cache/old.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        // Three days back is 3 × 86,400,000 = 259,200,000 ms, which makes the file old enough for
        // clearing to delete it.
        old.setLastModified(System.currentTimeMillis() - 3 * 86_400_000L)
        mine("更多设置")
        c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("清理缓存"))
        // The row shows the size of the cache folder (the 4 KB file).
        val size = c.onNodeWithTag("settings.cacheSize", useUnmergedTree = true)
        // The size is filled in asynchronously, so the assertion is retried; 4096 bytes should
        // show as a figure containing 4.
        c.waitUntil(10_000) { runCatching { size.assertTextContains("4", substring = true) }.isSuccess }
        c.onNode(hasText("清理缓存") and hasClickAction()).performScrollTo().performClick()
        app.shows("确定要清理缓存吗？")
        tap("确定")
        // The flag turns off when clearing ends; waitForIdle then lets the toast be posted before
        // it is read.
        c.waitUntil(10_000) { !app.state.cacheClearing }
        c.waitForIdle()
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast())
        assertTrue(!old.exists())
    }

    @Test
    fun versionPageShowsTheLatestRelease() {
        val release = JSONObject().put("version", "9.2").put("changes", JSONArray().put("新增搜索历史"))
        S.getJSONObject("config").getJSONObject("/app-config/raw/master/smth.json").put("androidLatestVersion", release)
        // As at a start: the remote settings are read again.
        c.runOnUiThread { app.vm.loadRemoteConfiguration() }
        mine("版本号 9.1")
        app.shows("当前版本 9.1")
        app.shows("9.2")
        app.shows("• 新增搜索历史")
    }

    @Test
    fun dayThemeIsChosenAndKept() {
        mine("更多设置")
        // 日间主题 shows its choice (浅色), 夜间主题 its own (深色); a tap on the choice opens the list.
        app.shows("日间主题")
        tap("浅色")
        // RETRO is stored under day_theme by its enum name, which the last assertion reads back.
        tap("复古")
        c.waitUntil { app.state.themePreferences.dayTheme == unnamed.ThemeMode.RETRO }
        app.shows("复古")
        assertEquals("RETRO", c.activity.getSharedPreferences("smth_settings", Context.MODE_PRIVATE).getString("day_theme", null))
    }

    /**
     * In each theme what the screens draw in the theme's colours stands out from its ground: 我的's name and
     * 切换账号, 我的文章's 主题 | 回复, the settings' section headers, the search scopes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xhdpi")
    fun eachThemeKeepsTextAndIconsReadable() {
        app.shows("今天听到一个冷笑话")
        app.wapLogin("alice", "alice123")
        // Only the second value of the contrast pair is checked; inset is passed through, here 0.3
        // for the icon.
        fun readable(node: androidx.compose.ui.test.SemanticsNodeInteraction, inset: Float = 0f) = TestApp.contrast(c.activity, node, inset).second
        for (theme in listOf(unnamed.ThemeMode.DARK, unnamed.ThemeMode.LIGHT, unnamed.ThemeMode.TERM, unnamed.ThemeMode.RETRO)) {
            // Both slots get the same theme, so whichever one the device's day or night mode
            // selects, the tested theme is drawn.
            c.runOnUiThread { app.vm.setDayTheme(theme); app.vm.setNightTheme(theme) }
            c.onNodeWithContentDescription("我的").performClick()
            c.onNode(hasScrollToNodeAction()).performScrollToNode(hasTestTag("mine-profile-header"))
            // The name and the 切换账号 icon need at least 3; the small labels checked below need at
            // least 4.5.
            readable(c.onNode(hasText("alice") and hasAnyAncestor(hasTestTag("mine-profile-header")), useUnmergedTree = true)).let { assertTrue("$theme 名字 $it", it >= 3) }
            c.onNode(hasScrollToNodeAction()).performScrollToNode(hasContentDescription("切换账号"))
            readable(c.onNodeWithContentDescription("切换账号", useUnmergedTree = true), 0.3f).let { assertTrue("$theme 切换账号 $it", it >= 3) }
            c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("我的文章"))
            c.onNodeWithText("我的文章").performClick()
            app.shows("回复")
            // The first node with each label is the 主题 | 回复 switch at the top of 我的文章.
            for (label in listOf("主题", "回复")) readable(c.onAllNodesWithText(label).onFirst()).let { assertTrue("$theme $label $it", it >= 4.5) }
            back()
            c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("更多设置"))
            c.onNodeWithText("更多设置").performClick()
            readable(c.onNodeWithText("主题")).let { assertTrue("$theme 主题 $it", it >= 3) }
            back()
            c.onNodeWithContentDescription("首页").performClick()
            c.onNodeWithTag("home-topic-pager").performTouchInput { swipeDown() }
            c.onNodeWithTag("home-search-bar").performClick()
            for (scope in listOf("文章", "版面")) readable(c.onAllNodesWithText(scope).onFirst()).let { assertTrue("$theme $scope $it", it >= 4.5) }
            // Leaving the search returns to home, so the next theme starts from the tab bar.
            back()
        }
    }
}
