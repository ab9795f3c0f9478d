package com.renvolix.smth

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import unnamed.deleteDraft
import java.security.MessageDigest
import android.content.Context
import java.io.File

/** Drafts (save from the editor, list, open, delete) and the editor's unsent content after a restart. */
@RunWith(RobolectricTestRunner::class)
class DraftsTest {
    @get:Rule
    val app = TestApp()
    private val c get() = app.compose

    private val index get() = File(c.activity.filesDir, "smth_post-drafts/index.json")

    /** 快捷发帖 → the board → the new topic's editor, with subject and body typed. */
    private fun newTopic(subject: String, body: String) {
        c.onNodeWithContentDescription("快捷发帖").performClick()
        c.onNodeWithTag("quick-post-board-search").performTextInput("Photo")
        app.shows("选择")
        c.onAllNodesWithText("选择").onFirst().performClick()
        c.onNodeWithTag("post-subject").performTextInput(subject)
        c.onNodeWithTag("post-body").performTextInput(body)
    }

    /** The editor recovery record of the signed-in account (smth-editor-<sha256 of its key>). */
    private fun record() = app.vm.recoveryStoreKey(app.state.session)!!.trim().lowercase().let { key ->
        val hash = MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
        c.activity.getSharedPreferences("smth-editor-$hash", Context.MODE_PRIVATE)
    }

    private fun unsent(): String? = record().getString("json", null)

    /** A restart: the view model goes with the process, the signed-in session stays. */
    private fun restart() {
        c.runOnUiThread { c.activity.viewModelStore.clear() }
        c.activityRule.scenario.recreate()
    }

    private fun drafts() {
        c.onNodeWithContentDescription(if (app.state.session.loggedIn) "我的" else "未登录").performClick()
        c.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("我的草稿"))
        c.onNodeWithText("我的草稿").performClick()
        c.waitUntil { app.state.screen == HomeEvent.Drafts }
    }

    /** 存草稿 keeps the new topic in 我的草稿; opened and saved again it stays one draft; swiped away it goes. */
    @Test
    fun draftIsSavedOpenedAndDeleted() {
        newTopic("春游计划", "还没想好去哪")
        c.onNodeWithText("存草稿").performClick()
        c.waitUntil { app.state.postComposer == null && app.state.drafts.size == 1 }
        drafts()
        app.shows("春游计划")
        c.onNodeWithText("春游计划").performClick()
        c.waitUntil { app.state.postComposer != null }
        c.onNodeWithTag("post-body").assertTextContains("还没想好去哪")
        c.onNodeWithTag("post-body").performTextReplacement("去颐和园")
        c.onNodeWithText("存草稿").performClick()
        // Saved again under the same draft.
        c.waitUntil { app.state.postComposer == null && app.state.drafts.singleOrNull()?.body == "去颐和园" }
        val saved = JSONArray(index.readText()).getJSONObject(0)
        assertEquals("春游计划" to "Photo", saved.getString("subject") to saved.getJSONObject("board").getString("name"))
        c.onNodeWithText("春游计划").performTouchInput { swipeLeft() }
        c.onNodeWithContentDescription("删除草稿").performClick()
        app.shows("确定删除这份草稿吗？")
        c.onNode(hasText("删除")).performClick()
        app.shows("暂无草稿")
        c.waitUntil { JSONArray(index.readText()).length() == 0 }
    }

    /** An empty editor offers no draft; a draft deleted while open is not saved again. */
    @Test
    fun emptyOrDeletedDraftIsNotSaved() {
        newTopic("", "")
        c.onNodeWithText("存草稿").assertIsNotEnabled()
        c.onNodeWithTag("post-body").performTextInput("一段草稿")
        c.onNodeWithText("存草稿").performClick()
        c.waitUntil { app.state.drafts.size == 1 }
        drafts()
        app.shows("一段草稿")
        c.onNodeWithText("一段草稿").performClick()
        c.waitUntil { app.state.postComposer != null }
        c.runOnUiThread { app.vm.deleteDraft(app.state.drafts[0].id) }
        c.waitUntil { app.state.drafts.isEmpty() }
        c.onNodeWithText("存草稿").performClick()
        app.shows("草稿已删除，请重新打开编辑窗口")
        assertEquals(0, JSONArray(index.readText()).length())
    }

    /** Unsent text is kept for the account; after a restart it is offered back, and 恢复 reopens it. */
    @Test
    fun unsentPostIsRecoveredAfterRestart() {
        app.login("alice", "alice123")
        newTopic("未完成", "写到一半")
        c.waitUntil(5_000) { unsent().orEmpty().contains("写到一半") }
        restart()
        app.shows("恢复后可继续编辑，由你确认发送。", 20_000)
        app.shows("Photo · 未发表的帖子")
        c.onNodeWithText("恢复").performClick()
        c.waitUntil { app.state.postComposer?.subject == "未完成" }
        app.shows("写到一半")
    }

    /** An unsent reply on a topic of 测试 is offered back under the board's name. */
    @Test
    fun unsentReplyIsLabelledByItsBoard() {
        app.login("alice", "alice123")
        app.openTopic("Test", "测试", "测试一下")
        app.shows("测试发帖")
        c.onNode(hasContentDescription("回复") and hasAnyAncestor(hasTestTag("topic-action-bar"))).performClick()
        c.onNodeWithTag("post-body").performTextInput("回复到一半")
        c.waitUntil(5_000) { unsent().orEmpty().contains("回复到一半") }
        restart()
        app.shows("Test · 未发送的回复", 20_000)
    }

    /** 稍后 hides the offer into 我的草稿's banner; 放弃 there drops the saved content. */
    @Test
    fun hiddenRecoveryCanBeDiscarded() {
        app.login("alice", "alice123")
        newTopic("不要了", "丢掉")
        c.waitUntil(5_000) { unsent().orEmpty().contains("丢掉") }
        restart()
        app.shows("恢复后可继续编辑，由你确认发送。", 20_000)
        c.onNodeWithText("稍后").performClick()
        drafts()
        c.onNodeWithText("恢复未发送内容（", substring = true).performClick()
        c.onNodeWithText("放弃").performClick()
        c.waitUntil(5_000) { unsent() == null }
        assertTrue(app.state.editorRecovery.isEmpty)
    }

    /** A record that cannot be read is reported in 我的草稿, not offered. */
    @Test
    fun unreadableRecoveryIsReported() {
        app.login("alice", "alice123")
        record().edit().putString("json", "{\"version\":1}").commit()
        restart()
        c.waitUntil(20_000) { app.state.recoveryError != null }
        drafts()
        app.shows("未发送内容读取失败，请重新打开应用后重试")
        assertEquals(false, app.state.recoveryPromptVisible)
    }
}
