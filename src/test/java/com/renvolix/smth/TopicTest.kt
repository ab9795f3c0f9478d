package com.renvolix.smth

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ForumStandIn
import unnamed.TopicReadingCache

/** Open a topic and read its posts; jump to a page; reply to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class TopicTest {
    @get:Rule
    val app = TestApp()

    private val joke get() = ForumStandIn.list(ForumStandIn.S, "topics").first { it.optString("board") == "Joke" }

    private fun openJoke() {
        app.shows("今天听到一个冷笑话")
        app.compose.onAllNodesWithText("今天听到一个冷笑话").onFirst().performClick()
    }

    /** A topic from 十大 opens with its first post and its replies, and goes into the history. */
    @Test
    fun openTopicAndReadItsPosts() {
        openJoke()
        app.shows("为什么程序员分不清万圣节和圣诞节？因为 Oct 31 = Dec 25。")
        app.shows("八进制的 31 等于十进制的 25。")
        assertEquals(joke.optString("id"), (app.state.screen as HomeEvent.TopicItem).id)
        val history = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("smth_history", Context.MODE_PRIVATE)
        assertTrue(history.getString("topics", "")!!.contains("今天听到一个冷笑话"))
    }

    /** Signs in as the app's WAP login does (the login form itself is LoginTest's). */
    private fun login(name: String, password: String) = runBlocking {
        val revision = app.vm.wapSessionStore.beginLogin()
        val data = app.vm.apiClient.postForm("/wap/authorize/sign-in", mapOf("username" to name, "password" to password), expectedRevision = revision, includesTimestamp = false)
        app.vm.wapSessionStore.authenticate(revision, name, data as JSONObject)
        app.compose.waitUntil(10_000) { app.state.session.loggedIn }
    }

    /** Signed in, 回复 in the topic bar opens the editor; an empty reply is refused, a reply is posted to the topic and shows in it. */
    @Test
    fun replyToTopic() {
        login("alice", "alice123")
        openJoke()
        app.shows("八进制的 31 等于十进制的 25。")
        app.compose.onNode(hasContentDescription("回复") and hasAnyAncestor(hasTestTag("topic-action-bar"))).performClick()
        app.compose.onNodeWithText("发表").performClick()
        app.shows("请填写标题和内容")
        assertEquals(4, ForumStandIn.list(joke, "articles").size)
        app.compose.onNodeWithTag("post-body").performTextInput("原来如此，学到了")
        app.compose.onNodeWithText("发表").performClick()
        // The editor closes once the forum took the reply; then the topic shows it.
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasTestTag("post-body")).fetchSemanticsNodes().isEmpty() }
        app.showsPart("原来如此，学到了")
        val reply = ForumStandIn.list(joke, "articles").last()
        assertEquals("alice" to "原来如此，学到了", reply.optString("author") to reply.optString("body").substringBefore("\n\n"))
        assertEquals(joke.optString("id"), (app.state.screen as HomeEvent.TopicItem).id)
    }

    /** "<n>页" offers the topic's pages; page 2 shows the posts after the first 20 in place of page 1. */
    @Test
    fun jumpToPage() {
        repeat(20) { ForumStandIn.addArticle(joke, JSONObject().put("author", "carol").put("body", "<p>第${it + 5}楼</p>"), System.currentTimeMillis() / 1000) }
        openJoke()
        app.shows("八进制的 31 等于十进制的 25。")
        app.compose.onNodeWithText("1页").performClick()
        app.shows("跳到第几页")
        app.compose.onNodeWithContentDescription("第2页").performClick()
        app.shows("第24楼")
        assertTrue(app.compose.onAllNodesWithText("八进制的 31 等于十进制的 25。").fetchSemanticsNodes().isEmpty())
        assertEquals(listOf(2), app.state.details[joke.optString("id")]!!.pages.map { it.page })
        app.shows("2页")
    }

    /**
     * 加载更多 stands once, at the list's end. A topic read for the first time stays where it is
     * scrolled to; opened again (from another tab's history) it goes back to the post last read, which
     * the reading cache keeps with its page (loaded again), once settled for 500 ms.
     */
    @Test
    fun readingPositionIsKept() {
        repeat(36) { ForumStandIn.addArticle(joke, JSONObject().put("author", "carol").put("body", "<p>第${it + 5}楼</p>"), System.currentTimeMillis() / 1000) }
        openJoke()
        val top = "为什么程序员分不清万圣节和圣诞节？因为 Oct 31 = Dec 25。"
        app.shows(top)
        app.compose.onNode(hasScrollAction()).performScrollToNode(hasText("加载更多"))
        assertEquals(1, app.compose.onAllNodesWithText("加载更多").fetchSemanticsNodes().size)
        app.compose.onNodeWithText("加载更多").performClick()
        app.compose.waitUntil(10_000) { runCatching { app.compose.onNode(hasScrollAction()).performScrollToNode(hasText("第40楼")) }.isSuccess }
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        settle()
        app.shows("第40楼")
        assertTrue(app.compose.onAllNodesWithText(top).fetchSemanticsNodes().isEmpty())
        val id = joke.optString("id")
        val saved = { runBlocking { TopicReadingCache(app.compose.activity, "smth").load("", id, System.currentTimeMillis()) } }
        // The positions written while scrolling (one after the other, each resuming on the main looper) are all in once the kept one stays the same.
        var kept: String? = null
        var same = 0
        app.compose.waitUntil(10_000) {
            app.compose.waitForIdle()
            val now = saved()?.takeIf { it.readingPage == 2 }?.lastReadArticleId
            same = if (now != null && now == kept) same + 1 else 0
            kept = now
            same == 3
        }
        val anchor = ForumStandIn.list(joke, "articles").drop(20).first { it.optString("id") == kept }.optString("body").removeSurrounding("<p>", "</p>")
        app.compose.runOnUiThread { app.vm.back(); app.vm.selectTab(1); app.vm.openTopic(HomeEvent.History, app.state.history.first()) }
        // Compose's test clock lays the pages out; the main looper's then restores.
        app.compose.waitUntil(10_000) { app.state.details[id]?.let { !it.isLoading && it.pages.size == 2 } == true }
        app.compose.waitForIdle()
        settle()
        app.shows(anchor)
        assertTrue(app.compose.onAllNodesWithText(top).fetchSemanticsNodes().isEmpty())
    }

    /** A tap on a post's author opens their profile. */
    @Test
    fun authorOpensProfile() {
        openJoke()
        app.shows("没看懂，求解释")
        app.compose.onAllNodesWithText("卡罗尔").onFirst().performClick()
        app.compose.waitUntil(10_000) { (app.state.screen as? HomeEvent.UserProfile)?.account?.name == "carol" }
    }
}
