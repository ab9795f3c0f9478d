/*
 * Robolectric UI tests that drive the about, help, welcome, feedback and telemetry flows through
 * TestApp's compose rule. Each test checks the screen and the side effects: started intents,
 * shared preferences, and the mail and telemetry records S keeps. Helpers open a row from the
 * profile tab, tap the first clickable match, wait for text to vanish and force a telemetry
 * upload. Some tests edit S's config before acting, so the app meets the changed data on its next
 * fetch.
 */
package com.renvolix.smth

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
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
import androidx.compose.ui.test.swipe
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ForumStandIn
import standin.ForumStandIn.S
import unnamed.Telemetry

/** About and legal pages, changelog, usage guide and help shortcut, welcome, feedback, telemetry. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule
    val app = TestApp()
    private val c get() = app.compose

    /**
     * Text alone can also match titles and other non-clickable nodes, so the matcher requires a
     * click action too. onFirst takes the first match when several buttons carry the same text.
     */
    private fun tap(text: String) = c.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    private fun mine(row: String) {
        // The profile tab is labelled 我的 when signed in and 未登录 when signed out, so the label is
        // chosen from the current session before the click.
        c.onNodeWithContentDescription(if (app.state.session.loggedIn) "我的" else "未登录").performClick()
        // The row may lie outside the composed part of the scrollable list, so the container is
        // scrolled to it first; performScrollTo then brings the node itself into view before the
        // click.
        c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(row))
        c.onNodeWithText(row).performScrollTo().performClick()
    }

    /**
     * Waits until no node carries the text; waitUntil throws if that never happens within its
     * default timeout.
     */
    private fun gone(text: String) = c.waitUntil { c.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    private fun prefs(name: String) = c.activity.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun aboutShowsLegalPagesChangelogAndShares() {
        mine("关于水木")
        app.shows("Version 9.1")
        // The page's title bar stands above its list: the app icon comes under the title, not over it.
        val title = c.onNodeWithText("关于水木拾光").fetchSemanticsNode().boundsInRoot
        // The check uses >= so the icon may touch the title bar's lower edge, but any overlap
        // makes top smaller than bottom and fails.
        assertTrue(c.onNodeWithContentDescription("水木拾光图标").fetchSemanticsNode().boundsInRoot.top >= title.bottom)
        tap("用户协议")
        app.shows("你对自己发布的内容负责。请勿利用本应用发布违法、侵权、骚扰或广告内容。")
        c.runOnUiThread { app.vm.back() }
        tap("隐私政策")
        app.shows("你的账号和密码只发送给水木社区用于登录。")
        c.runOnUiThread { app.vm.back() }
        // 检查更新 opens the version page with the bundled changelog.
        c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("检查更新"))
        tap("检查更新")
        // The changelog is read off the main thread, below the version sections.
        c.waitUntil { runCatching { c.onNodeWithTag("appInformation").performScrollToNode(hasText("• 新增使用说明，可搜索常见问题")) }.isSuccess }
        c.runOnUiThread { app.vm.back() }
        c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("分享给朋友"))
        tap("分享给朋友")
        // The share button starts a chooser, and the actual share intent travels inside it as
        // EXTRA_INTENT, which is why it is unwrapped before its text is compared.
        val chooser = shadowOf(c.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("水木拾光\nhttps://app.example", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** 版本号 (检查更新) loads the release the config host holds now, not the one loaded at start. */
    @Test
    fun versionPageLoadsTheLatestRelease() {
        // Waits until the start-up load has finished with the old config. The 9.2 entry put below
        // can then only appear if the version page fetches again.
        c.waitUntil(10_000) { !app.state.remoteNoticeLoading }
        S.getJSONObject("config").getJSONObject("/app-config/raw/master/smth.json")
            .put("androidLatestVersion", JSONObject().put("version", "9.2").put("changes", org.json.JSONArray().put("检查更新会重新读取最新版本")))
        // The row's label carries the running version, which is still 9.1 even though the config
        // now offers 9.2.
        mine("版本号 9.1")
        app.shows("• 检查更新会重新读取最新版本")
        app.shows("9.2")
    }

    @Test
    fun guideFindsQuestionsByAllTerms() {
        mine("使用说明")
        val search = c.onNode(hasSetTextAction())
        // Every term must match, in any case, across title, answers and keywords.
        search.performTextInput("wap 状态")
        app.shows("如何查看我的登录状态？")
        assertTrue(c.onAllNodesWithText("怎么登录水木拾光？").fetchSemanticsNodes().isEmpty())
        search.performTextClearance()
        search.performTextInput("字号 放大")
        // Answers start collapsed, and the expand buttons appear only once the filtered results
        // are composed, so the test waits for them before clicking the first.
        c.waitUntil { c.onAllNodes(hasContentDescription("展开答案")).fetchSemanticsNodes().isNotEmpty() }
        c.onAllNodes(hasContentDescription("展开答案")).onFirst().performClick()
        app.shows("在窗口内单独调大各类文字的字号。")
        search.performTextClearance()
        search.performTextInput("字号 火星")
        // 火星 matches no question, so no question satisfies all terms and the empty-state hint
        // shows instead.
        app.shows("没有找到相关问题，试试「登录」或「字号」。")
    }

    @Test
    fun helpShortcutIsDraggedAndClosed() {
        c.runOnUiThread { app.vm.setShowHelpEntry(true) }
        val button = c.onNodeWithContentDescription("使用说明")
        // Drags the shortcut 300 pixels up over 300 ms. The saved y is read with a default of -1,
        // so the wait ends only once a position inside 0..1 has been written.
        button.performTouchInput { swipe(center, center.copy(y = center.y - 300f), 300) }
        c.waitUntil { prefs("help_shortcut_position").getFloat("y", -1f) in 0f..1f }
        button.performClick()
        tap("关闭")
        c.waitUntil { !app.state.showsHelpShortcut }
        // The default true makes this fail unless closing actually wrote help_entry as false.
        assertFalse(prefs("smth_settings").getBoolean("help_entry", true))
    }

    @Test
    fun welcomeShowsOnce() {
        // commit writes synchronously, so the recreated activity reads false instead of a value
        // still being saved.
        prefs("smth_settings").edit().putBoolean("welcome_shown", false).commit()
        c.activityRule.scenario.recreate()
        app.shows("欢迎使用水木拾光")
        tap("知道了")
        gone("欢迎使用水木拾光")
        assertTrue(prefs("smth_settings").getBoolean("welcome_shown", false))
        c.activityRule.scenario.recreate()
        // The signed-out tab label shows the new activity has composed its UI. Without this wait,
        // the emptiness check below could pass before anything was drawn.
        c.waitUntil { c.onAllNodes(hasContentDescription("未登录")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(c.onAllNodesWithText("欢迎使用水木拾光").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun feedbackReachesTheDeveloper() {
        // Not logged in: e-mail.
        mine("意见反馈")
        c.waitUntil { !app.state.feedbackVisible }
        // Signed out, the feedback row closes its sheet and starts a mailto intent instead of
        // opening the message editor.
        assertEquals("mailto:developer@mail.example", shadowOf(c.activity.application).nextStartedActivity.dataString)
        app.login("alice", "alice123")
        c.runOnUiThread { app.vm.back() }
        mine("意见反馈")
        app.shows("收件人：SYSOP")
        c.onNodeWithTag("private-message-editor").performTextInput("收藏夹打不开")
        tap("发送")
        c.waitUntil(10_000) { !app.state.feedbackVisible }
        // S appends mail in order, so the last entry is the feedback just sent.
        val mail = ForumStandIn.list(S, "mail").last()
        assertEquals("SYSOP", ForumStandIn.user(mail.getString("to")).getString("name"))
        // The body is the typed text, a blank line, a --- separator and device details, ending
        // with the app version and build number in parentheses.
        assertTrue(mail.getString("body").startsWith("收藏夹打不开\n\n---\n设备型号："))
        assertTrue(mail.getString("body").endsWith("App 版本：9.1 (51)"))
    }

    /** Telemetry.drain(upload = true): handles what is queued and uploads it (internal to the app's module). */
    private fun Telemetry.upload() = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> {
            Telemetry::class.java.getMethod("drain\$smth", Boolean::class.javaPrimitiveType, Continuation::class.java).invoke(this@upload, true, it)
        }
    }

    /**
     * Each call drains the queue first, then returns every telemetry record S has received so far,
     * not just the new ones.
     */
    private fun uploaded(): List<JSONObject> {
        Telemetry.getInstance(c.activity).upload()
        return ForumStandIn.list(S, "telemetry")
    }

    @Test
    fun appOpenIsUploadedOnlyWithAnEndpoint() {
        // app_open is recorded at start without the test controlling when, so the queue is drained
        // repeatedly until that event has reached S.
        c.waitUntil(10_000) { uploaded().any { it.getString("name") == "app_open" } }
        val sent = uploaded()
        assertTrue(sent.all { it.getString("appId") == "smth" })
        // Switched off in the remote config: what a later start records is dropped, not sent.
        S.getJSONObject("config").getJSONObject("/app-config/notifications.json").put("telemetryEnabled", false)
        // A second Telemetry acts as a later start: setting the account and resuming record
        // events, which the upload must then drop because telemetryEnabled is now false.
        val later = Telemetry(c.activity).apply { setAccount("alice"); onResume() }
        later.upload()
        later.close()
        // An unchanged count proves nothing from the later start reached S.
        assertEquals(sent.size, ForumStandIn.list(S, "telemetry").size)
    }
}
