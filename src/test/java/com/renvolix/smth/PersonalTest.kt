package com.renvolix.smth

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeUp
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobService
import org.robolectric.annotation.Config
import standin.ForumStandIn
import standin.ForumStandIn.S
import unnamed.loadRemoteConfiguration

/** Search history, favorite topics, own articles, the style panel, settings, the remote notice and review prompt. */
@RunWith(RobolectricTestRunner::class)
class PersonalTest {
    @get:Rule
    val app = TestApp()
    private val c get() = app.compose

    /** Taps the first node matching m, scrolling the screen's list to it first. */
    private fun tap(m: SemanticsMatcher) {
        val list = c.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(m)
        // A row composed ahead of the viewport but not placed yet counts as found: drag on to it.
        repeat(3) { if (!c.onAllNodes(m).onFirst().isDisplayed()) list.performTouchInput { swipeUp(centerY, centerY - height / 4, 500) } }
        c.onAllNodes(m).onFirst().performClick()
    }

    /** Waits for a text that may carry more (a title with an attachment reads "<title> 有附件"). */
    private fun showsPart(text: String) =
        c.waitUntil(10_000) { c.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun mine(row: String) {
        c.onNodeWithContentDescription(if (app.state.session.loggedIn) "我的" else "未登录").performClick()
        tap(hasText(row))
    }

    private fun settings() = c.activity.getSharedPreferences("smth_settings", Context.MODE_PRIVATE)

    @Test
    fun settingsRowsAreKept() {
        mine("更多设置")
        for (row in listOf("附件图片缩略展示", "桌面未读通知角标")) tap(hasContentDescription(row) and hasClickAction())
        c.waitUntil { app.state.showsUnreadAppBadge && !app.state.attachmentThumbnails }
        assertTrue(settings().getBoolean("unread_badge", false))
        assertEquals(false, settings().getBoolean("attachment_thumbnails", true))
    }

    /** 桌面未读通知角标 schedules the background check (every 15 minutes), which posts the unread count silently; off, both go. */
    @Test
    fun unreadBadgeInBackground() {
        mine("更多设置")
        tap(hasContentDescription("桌面未读通知角标") and hasClickAction())
        val scheduler = c.activity.getSystemService(JobScheduler::class.java)!!
        c.waitUntil { scheduler.allPendingJobs.isNotEmpty() }
        val job = scheduler.allPendingJobs.single()
        assertEquals(15 * 60_000L, job.intervalMillis)
        app.wapLogin("alice", "alice123")
        val service = Robolectric.setupService(Class.forName(job.service.className).asSubclass(JobService::class.java))
        service.onStartJob(null)
        c.waitUntil(10_000) { Shadow.extract<ShadowJobService>(service).isJobFinished }
        val manager = c.activity.getSystemService(NotificationManager::class.java)!!
        val notifications = Shadows.shadowOf(manager)
        val badge = notifications.allNotifications.single()
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel(badge.channelId).importance)
        assertEquals(4, badge.number) // alice's unread mails and notices, as the seed holds them
        tap(hasContentDescription("桌面未读通知角标") and hasClickAction())
        c.waitUntil { scheduler.allPendingJobs.isEmpty() }
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun searchKeepsItsHistory() {
        // The bar over the home tabs shows when the feed is pulled down.
        app.shows("第一份工作该看重什么？")
        c.onNodeWithTag("home-topic-pager").performTouchInput { swipeDown() }
        c.onNodeWithTag("home-search-bar").performClick()
        val field = c.onNode(hasSetTextAction())
        // A keyword of one character is not searched and not kept.
        field.performTextInput("冷")
        app.shows("至少输入 2 个字符后再搜索。")
        field.performImeAction()
        assertEquals(emptyList<String>(), app.state.searchHistory)
        field.performTextInput("笑话")
        field.performImeAction()
        app.shows("今天听到一个冷笑话")
        assertEquals(listOf("冷笑话"), app.state.searchHistory)
        assertEquals("[\"冷笑话\"]", settings().getString("search_history", null))
    }

    @Test
    fun favoriteTopicIsTakenOut() {
        val topic = ForumStandIn.list(S, "topics").first { it.getString("board") == "Photo" }
        ForumStandIn.user("alice").put("favTopics", JSONArray().put(topic.getString("id")))
        app.login("alice", "alice123")
        mine("我的收藏")
        app.shows("天气不错，随手拍了几张。")
        // Opened again after a relaunch, within the day: the cached list reads as the loaded one.
        c.runOnUiThread { c.activity.viewModelStore.clear() }
        c.activityRule.scenario.recreate()
        c.waitUntil(10_000) { app.state.session.loggedIn }
        mine("我的收藏")
        app.shows("天气不错，随手拍了几张。")
        app.shows("我的收藏（1）")
        c.onNodeWithText("周末去颐和园拍的照片", substring = true).performTouchInput { swipeLeft() }
        c.onNodeWithContentDescription("取消收藏").performClick()
        app.shows("确定要取消收藏这个帖子吗？")
        c.onNode(hasText("取消收藏") and hasClickAction()).performClick()
        app.shows("暂无收藏")
        c.waitUntil(10_000) { ForumStandIn.user("alice").getJSONArray("favTopics").length() == 0 }
    }

    @Test
    fun ownTopicsAndReplies() {
        app.login("alice", "alice123")
        mine("我的文章")
        showsPart("周末去颐和园拍的照片")
        c.onNodeWithText("回复").performClick()
        showsPart("第一份工作该看重什么？")
    }

    /** 我的文章 with 25 topics: swiped near the end of the first 20 (more than 3 rows on screen), the list loads the next page. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    fun ownTopicsLoadTheNextPage() {
        repeat(24) { i ->
            val t = JSONObject().put("board", "Test").put("articles", JSONArray()).also { S.getJSONArray("topics").put(it) }
            ForumStandIn.addArticle(t.put("id", "mine$i"), JSONObject().put("author", "alice").put("subject", "我的第${i}帖").put("body", "x"), 1000L + i)
        }
        app.wapLogin("alice", "alice123")
        mine("我的文章")
        fun tab() = app.state.myArticles[unnamed.ArticleKind.TOPICS]
        c.waitUntil(10_000) { tab()?.page == 1 }
        repeat(10) { if (tab()?.page == 1) c.onNodeWithTag("my-articles-list-TOPICS").performTouchInput { swipeUp() } }
        c.waitUntil(10_000) { tab()?.page == 2 }
        assertEquals("我的第0帖", tab()!!.items.last().subject)
    }

    /** The notice is shown in the device's language (zh here). */
    @Test
    @Config(qualifiers = "zh-rCN")
    fun noticeIsDismissedForGood() {
        // The start's own load ends first, so that it can't bring the notice back after 关闭.
        c.waitUntil(10_000) { !app.state.remoteNoticeLoading }
        S.getJSONObject("config").getJSONObject("/app-config/raw/master/notifications.json")
            .getJSONArray("notices").getJSONObject(0).put("minLaunchCount", 1)
        c.runOnUiThread { app.vm.loadRemoteConfiguration() }
        app.shows("感谢你使用水木社区客户端。")
        c.onNodeWithText("关闭").performClick()
        c.waitUntil(10_000) { app.state.remoteConfiguration.notice == null }
        val dismissed = c.activity.getSharedPreferences("smth_remote_notice", Context.MODE_PRIVATE).getStringSet("dismissed", null)
        assertEquals(setOf("welcome-2025"), dismissed)
    }

    /** With 样式设置窗口 on, the panel shows over the home feed; its choices apply at once and are read back after a restart. */
    @Test
    fun stylePanelChoicesApplyAndAreKept() {
        val summary = "为什么程序员分不清万圣节和圣诞节"
        showsPart(summary)
        mine("更多设置")
        tap(hasContentDescription("样式设置窗口") and hasClickAction())
        c.onNodeWithContentDescription("首页").performClick()
        c.onNodeWithContentDescription("展开样式设置").performClick()
        // 字号 特大 sets the cards' titles larger.
        fun titleSize() = mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { results ->
            c.onAllNodesWithText("今天听到一个冷笑话", useUnmergedTree = true).onFirst().fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        }.single().layoutInput.style.fontSize.value
        for (choice in listOf("复古", "宋体")) c.onNodeWithText(choice).performScrollTo().performClick()
        val standard = titleSize()
        c.onNodeWithText("特大").performScrollTo().performClick()
        assertTrue("$standard < ${titleSize()}", standard < titleSize())
        for (choice in listOf("宽松", "扁平")) c.onNodeWithText(choice).performScrollTo().performClick()
        val larger = titleSize()
        c.onNodeWithContentDescription("显示摘要").performScrollTo().performClick()
        c.waitUntil { c.onAllNodesWithText(summary, substring = true).fetchSemanticsNodes().isEmpty() }
        val chosen = listOf(unnamed.ThemeMode.RETRO, unnamed.FontFamilyKind.SERIF, 4, unnamed.SpacingDensity.RELAXED, unnamed.ShapeStyle.FLAT, true)
        fun applied() = app.state.let { listOf(it.theme, it.readingFont, it.fontSize.level, it.postTypography.density, it.cardStyle, it.hidesTopicSummary) }
        assertEquals(chosen, applied())
        assertEquals("FLAT", settings().getString("card_style", null))
        // A restart: the view model goes with the process, the settings stay.
        c.runOnUiThread { c.activity.viewModelStore.clear() }
        c.activityRule.scenario.recreate()
        app.shows("今天听到一个冷笑话")
        assertEquals(chosen, applied())
        assertEquals(larger, titleSize())
        assertTrue(c.onAllNodesWithText(summary, substring = true).fetchSemanticsNodes().isEmpty())
        // The panel is still open (its own saved state), its 显示摘要 off.
        c.onNodeWithContentDescription("显示摘要").assertIsOff()
    }

    /**
     * With appReviewPrompt.minimumLaunchCount 2 and three launches, the review prompt waits for the
     * notice to close and for a login, then shows on the idle home screen; 去评价 opens the config's link.
     */
    @Test
    fun reviewPromptShowsWhenIdleAndOpensItsLink() {
        c.waitUntil(10_000) { !app.state.remoteNoticeLoading }
        S.getJSONObject("config").getJSONObject("/app-config/raw/master/smth.json")
            .put("appReviewPrompt", JSONObject().put("minimumLaunchCount", 2).put("url", "https://app-site.example/review"))
        repeat(2) { c.runOnUiThread { app.vm.loadRemoteConfiguration() } }
        c.waitUntil(10_000) { app.state.let { !it.remoteNoticeLoading && it.reviewPromptLaunchCount == 3 && it.remoteConfiguration.notice != null } }
        c.onNodeWithText("关闭").performClick()
        app.login("alice", "alice123")
        assertFalse(app.state.reviewPromptVisible)
        c.onNodeWithContentDescription("首页").performClick()
        app.shows("喜欢水木拾光吗？")
        c.onNodeWithText("去评价").performClick()
        assertEquals("https://app-site.example/review", shadowOf(c.activity).nextStartedActivity.dataString)
        c.waitUntil { !app.state.reviewPromptVisible }
        assertTrue(c.activity.getSharedPreferences("smth_remote_notice", Context.MODE_PRIVATE).getBoolean("reviewAnswered", false))
    }
}
