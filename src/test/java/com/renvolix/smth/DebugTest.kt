/*
 * Robolectric UI tests for the crash log viewer and the network request log, both reached from the
 * profile tab through 更多设置. A crash is seeded as a system exit record in the shadow
 * ActivityManager and gathered with CrashReports.collect. The page's copy, export and clear
 * buttons are then checked against the clipboard, the started share intent, the exported file and
 * what CrashReports.load returns. The network test turns recording on, signs in, filters the log,
 * and checks that the password appears in no captured entry.
 */
package com.renvolix.smth

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CrashLogs
import unnamed.CrashReports
import unnamed.NetworkDebugger

/** The crash logs and the network debugger, both from the settings. */
@RunWith(RobolectricTestRunner::class)
class DebugTest {
    @get:Rule
    val app = TestApp()
    private val c get() = app.compose

    /**
     * Scrolls the first scrollable container until a node matching m is composed, then clicks the
     * first match.
     */
    private fun tap(m: SemanticsMatcher) {
        c.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(m)
        c.onAllNodes(m).onFirst().performClick()
    }

    private fun settingsRow(row: String) {
        c.onNodeWithContentDescription(if (app.state.session.loggedIn) "我的" else "未登录").performClick()
        tap(hasText("更多设置"))
        tap(hasText(row))
    }

    @Test
    fun crashLogIsCopiedExportedAndCleared() {
        val context = c.activity
        // Registers a single crash exit record for the app's own process, which
        // CrashReports.collect can then read.
        shadowOf(context.getSystemService(ActivityManager::class.java))
            .addApplicationExitInfo(context.packageName, 4242, ApplicationExitInfo.REASON_CRASH, 1)
        // The start collects the system's exit records (Telemetry, Android 11+).
        CrashReports.collect(context)
        // single() also asserts that collecting produced exactly one log.
        val log = CrashLogs.load(context).single()
        settingsRow("查看崩溃日志")
        app.shows("1 / 1")
        c.onNodeWithText("复制").performClick()
        assertEquals(log.text, context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        c.onNodeWithText("导出").performClick()
        // Export writes its image off the main thread, so the test waits until an activity has
        // been started.
        c.waitUntil(10_000) { shadowOf(context).peekNextStartedActivity() != null }
        val shared = shadowOf(context).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The file is served through the attachments FileProvider under crash-exports and named
        // after the log's id.
        assertEquals("content://com.renvolix.smth.attachments/crash-exports/crash-${log.id}.png", uri.toString())
        assertTrue(File(context.cacheDir, "crash-exports/crash-${log.id}.png").length() > 0)
        c.onNodeWithText("清空").performClick()
        app.shows("清空全部崩溃日志？")
        // The dialog's confirm button also reads 清空, and onLast picks it over the page's own
        // button.
        c.onAllNodesWithText("清空").onLast().performClick()
        app.shows("暂无崩溃日志")
        assertEquals(emptyList<Any>(), CrashReports.load(context))
    }

    /** The sign-in is logged with its password hidden and its response withheld; 清除 empties the log. */
    @Test
    fun capturedRequestsAreShownAndCleared() {
        settingsRow("网络调试")
        app.shows("未开启记录")
        c.onNodeWithContentDescription("记录网络请求").performClick()
        val prefs = c.activity.getSharedPreferences("smth_network_debug", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("enabled", false))
        app.login("alice", "alice123")
        settingsRow("网络调试")
        c.onNode(hasSetTextAction()).performTextInput("sign-in")
        app.shows("https://wap.newsmth.net/wap/authorize/sign-in")
        c.onNodeWithText("https://wap.newsmth.net/wap/authorize/sign-in").performClick()
        app.shows("[登录响应已隐藏]")
        // The request text is matched by substring because the masked password sits inside a
        // longer form dump.
        c.waitUntil(10_000) { c.onAllNodesWithText("password: [隐藏]", substring = true).fetchSemanticsNodes().isNotEmpty() }
        val logs = NetworkDebugger.getOrCreate(c.activity).logs.value
        // Joining headers, URL and body lets a single check cover every captured field of every
        // entry.
        assertFalse(logs.any { "alice123" in it.headers + it.url + it.body })
        c.onNodeWithText("清除").performClick()
        app.shows("已清除")
        assertEquals(emptyList<Any>(), NetworkDebugger.getOrCreate(c.activity).logs.value)
    }
}
