package com.renvolix.smth

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.ForumStandIn
import standin.ForumStandIn.S
import unnamed.MessageCategory
import com.renvolix.smth.route.MessageDetailRoute

/** The message tab's lists, conversations, replies, new messages, notices, deletion and unread dot. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @get:Rule(order = 0)
    val graphics = TestApp.nativeGraphics()

    @get:Rule(order = 1)
    val standIn = object : ExternalResource() {
        override fun before() {
            TestApp.freshStandIn()
        }
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private val vm get() = ViewModelProvider(compose.activity)[AppViewModel::class.java]

    /**
     * Signs in as the app's WAP login does (sign-in through the gateway into the session store); with [web],
     * through the app's own login form instead (我的 → 点击登录), which signs in on both sites.
     */
    private fun login(name: String, password: String, web: Boolean = false) {
        if (web) {
            compose.onNodeWithContentDescription("未登录").performClick()
            compose.onNodeWithText("点击登录").performClick()
            compose.onNodeWithTag("login-user").performTextInput(name)
            compose.onNodeWithTag("login-password").performTextInput(password)
            compose.onNodeWithText("登录").performClick()
            compose.waitUntil(30_000) { vm.appState.value.let { !it.loginBusy && !it.loginVisible && it.session.userId == name } }
        } else {
            runBlocking { wapLogin(name, password) }
            compose.waitUntil(10_000) { vm.appState.value.session.userId == name }
        }
    }

    private suspend fun wapLogin(name: String, password: String) {
        val revision = vm.wapSessionStore.beginLogin()
        val data = vm.apiClient.postForm(
            "/wap/authorize/sign-in", mapOf("username" to name, "password" to password), expectedRevision = revision, includesTimestamp = false,
        )
        vm.wapSessionStore.authenticate(revision, name, data as JSONObject)
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun openMessages() = compose.onNodeWithContentDescription("消息", substring = true).performClick()

    private fun mail(from: String, to: String) = ForumStandIn.list(S, "mail").filter { it.getString("from") == from && it.getString("to") == to }

    @Test
    fun loggedOutAsksToLogIn() {
        openMessages()
        compose.onNodeWithText("登录后查看站内消息").assertExists()
        compose.onNodeWithText("登录水木").assertExists()
    }

    /**
     * The inbox lists conversations (subject, peer and last message) with their unread count; each
     * category has its own list, and a tab two tabs away is the one selected.
     */
    @Test
    fun listsByCategory() {
        login("alice", "alice123")
        openMessages()
        waitFor("请教一个问题")
        compose.onNodeWithText("Re: 周末聚会").assertExists()
        compose.onNodeWithText("bob · 好的，不见不散。").assertExists()
        compose.onNodeWithText("未读 2 条").assertExists()
        compose.onNodeWithText("@我").performClick()
        waitFor("暂无@我")
        compose.waitForIdle()
        assertEquals(MessageCategory.MENTIONS, vm.appState.value.messageKind)
        compose.onNodeWithText("回复").performClick()
        waitFor("第二张构图很好！")
        compose.onNodeWithText("周末去颐和园拍的照片").assertExists()
        // Listing reads nothing: carol's question is still unread on the server.
        assertFalse(mail("carol", "alice").single().getBoolean("read"))
    }

    /** A conversation shows its messages, loads older pages, and is read on the server; back on the list, the list is loaded again. */
    @Test
    fun conversationLoadsOlderAndIsRead() {
        repeat(21) { ForumStandIn.sendMail(ForumStandIn.user("bob"), "alice", "第${it}条", "第${it}条") }
        login("alice", "alice123")
        openMessages()
        waitFor("第20条")
        compose.onNodeWithText("第20条").performClick()
        val list = compose.onNodeWithTag("conversation-message-list")
        compose.waitUntil(10_000) { vm.appState.value.conversations["10003"]?.isLoaded == true }
        list.performScrollToNode(hasText("加载更早的消息"))
        compose.onNodeWithText("加载更早的消息").performClick()
        compose.waitUntil(10_000) { vm.appState.value.conversations["10003"]?.hasOlder == false }
        list.performScrollToNode(hasText("周六晚上一起吃饭？"))
        list.performScrollToNode(hasText("没有更早的消息"))
        assertTrue(mail("bob", "alice").all { it.getBoolean("read") })
        ForumStandIn.sendMail(ForumStandIn.user("carol"), "alice", "新的问题", "面试怎么准备？")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("carol · 面试怎么准备？")
    }

    /** A conversation is with its peer by name; a reply appears in it at once and reaches the peer; a full mailbox refuses it. */
    @Test
    fun replyInConversation() {
        login("alice", "alice123")
        openMessages()
        waitFor("Re: 周末聚会")
        compose.onNodeWithText("Re: 周末聚会").performClick()
        waitFor("好的，不见不散。")
        assertTrue(compose.onAllNodesWithText("bob").fetchSemanticsNodes().isNotEmpty())
        compose.onNodeWithTag("conversation-reply-input").performTextInput("到时候见")
        compose.onNodeWithTag("conversation-reply-send").performClick()
        // The reply's coroutine resumes on the main looper, which only runs while compose idles.
        compose.waitUntil(10_000) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() != null }
        compose.onNodeWithText("到时候见").assertExists()
        assertEquals("到时候见", mail("alice", "bob").last().getString("body"))

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("请教一个问题").performClick()
        waitFor("你当年第一份工作是怎么选的？")
        compose.onNodeWithTag("conversation-reply-input").performTextInput("先看成长空间")
        compose.onNodeWithTag("conversation-reply-send").performClick()
        waitFor("对方信箱已满")
        assertTrue(mail("alice", "carol").isEmpty())
    }

    /** The composer from a profile sends a new message; then the inbox is shown again. */
    @Test
    fun newPrivateMessageFromProfile() {
        login("alice", "alice123")
        openMessages()
        waitFor("Re: 周末聚会")
        compose.onNodeWithText("Re: 周末聚会").performClick()
        waitFor("好的，不见不散。")
        // The conversation opens scrolled to its newest message; the sender card heads the list.
        compose.onNodeWithTag("conversation-message-list").performScrollToNode(hasTestTag("message-detail-sender"))
        compose.onNodeWithTag("message-detail-sender").performClick()
        waitFor("私信")
        compose.onNodeWithText("私信").performClick()
        compose.onNodeWithText("收件人：bob").assertExists()
        compose.onNodeWithTag("private-message-editor").performTextInput("   ")
        compose.onNodeWithText("发送").assertIsNotEnabled()
        compose.onNodeWithTag("private-message-editor").performTextInput("明天有空吗")
        compose.onNodeWithText("发送").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("收件人：bob").fetchSemanticsNodes().isEmpty() }
        assertEquals("明天有空吗", mail("alice", "bob").last().getString("body").trim())
        // The inbox is selected and loaded again: the conversation's newest message is the new one.
        compose.waitUntil(10_000) { vm.appState.value.messages[MessageCategory.INBOX]?.items?.firstOrNull()?.preview == "明天有空吗" }
    }

    /**
     * A reply notice is read when opened, offers a reply to that post and its topic. Its page (dark theme
     * here) shows the sender's card and the content's card apart, the notice's time readable on its card.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xhdpi")
    fun replyToNotice() {
        compose.runOnUiThread { vm.setDayTheme(unnamed.ThemeMode.DARK); vm.setNightTheme(unnamed.ThemeMode.DARK) }
        login("alice", "alice123")
        openMessages()
        compose.onNodeWithText("回复").performClick()
        waitFor("第二张构图很好！")
        compose.onNodeWithText("第二张构图很好！").performClick()
        waitFor("回复内容")
        val sender = compose.onNodeWithTag("message-detail-sender").fetchSemanticsNode().boundsInRoot
        assertTrue(compose.onNodeWithText("回复内容").fetchSemanticsNode().boundsInRoot.top > sender.bottom + 8)
        val time = TestApp.contrast(compose.activity, compose.onNode(SemanticsMatcher("a time") { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("[0-9-]{10} [0-9:]{5}").matches(it.text) } }, true)).second
        assertTrue("time $time", time >= 3)
        compose.onNodeWithText("回复").performClick()
        compose.waitUntil(10_000) { vm.appState.value.postComposer != null }
        val target = vm.appState.value.postComposer!!.target!!
        assertEquals("Photo", target.board.name)
        val reply = ForumStandIn.articles().single { it.optString("body") == "第二张构图很好！" }
        assertEquals(reply.getString("id"), target.articleId)
        compose.waitUntil(10_000) { ForumStandIn.user("alice").optJSONArray("readNotices").toString().contains(reply.getString("id")) }
    }

    /** Deleting a conversation also deletes the peer's mails from the WEB mailbox and empties its trash. */
    @Test
    fun deleteConversationAlsoOnWeb() {
        login("alice", "alice123", web = true)
        openMessages()
        waitFor("Re: 周末聚会")
        compose.onNodeWithText("Re: 周末聚会").performClick()
        waitFor("好的，不见不散。")
        compose.onNodeWithContentDescription("删除对话").performClick()
        waitFor("删除与bob的全部历史私信对话，删除后将无法恢复。")
        compose.onNodeWithText("删除").performClick()
        compose.waitUntil(10_000) { vm.appState.value.screen !is MessageDetailRoute }
        compose.onNodeWithText("Re: 周末聚会").assertDoesNotExist()
        compose.onNodeWithText("请教一个问题").assertExists()
        assertTrue(ForumStandIn.folder(ForumStandIn.user("alice"), "inbox").none { it.getString("from") == "bob" })
        assertTrue(ForumStandIn.folder(ForumStandIn.user("alice"), "deleted").isEmpty())
        assertEquals(1, ForumStandIn.folder(ForumStandIn.user("bob"), "inbox").count { it.getString("from") == "alice" })
    }

    /** The message tab's dot while unread messages wait (not on the tab itself), and the full mailbox's "满". */
    @Test
    fun unreadDotAndFullMailbox() {
        login("carol", "carol789", web = true)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("消息，有未读消息").fetchSemanticsNodes().isNotEmpty() }
        openMessages()
        compose.onNodeWithContentDescription("消息，有未读消息").assertDoesNotExist()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("私信，收件箱已满").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("满").assertExists()
        assertEquals(2, ForumStandIn.folder(ForumStandIn.user("carol"), "inbox").size)
    }
}
