package com.renvolix.smth

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import com.renvolix.smth.route.TopicRoute
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.ForumStandIn
import unnamed.TopicReadingCache
import unnamed.cancelArticleDeletion

/** Reading a topic in WEB mode and switching, its posts' menu, 收藏帖子, a user's replies in the topic, locate a reply's topic, the per-post menu, places and blocked users' posts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class TopicMenuTest {
    @get:Rule
    val app = TestApp()
    private val c get() = app.compose

    private val joke get() = ForumStandIn.list(ForumStandIn.S, "topics").first { it.optString("board") == "Joke" }
    private fun article(i: Int) = ForumStandIn.list(joke, "articles")[i]

    /** Whether the reader shows [text] (in a post), scrolling to it; if not, 加载更多 is tapped once more. */
    private fun onOrLoadingUpTo(text: String) = runCatching { c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true)) }.isSuccess ||
        runCatching { c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("加载更多")); c.onNodeWithText("加载更多").performClick() }.let { false }

    /** 复制内容 and 分享帖子 hand the post on, 私信楼主 writes to the topic's author, 用户资料 opens the post's author. */
    @Test
    fun postMenu() {
        app.wapLogin("alice", "alice123")
        app.openJoke()
        app.menu("没看懂，求解释", "复制内容")
        val clip = (c.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("没看懂，求解释", clip.getItemAt(0).text.toString())
        app.menu("没看懂，求解释", "分享帖子")
        val share = shadowOf(c.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("今天听到一个冷笑话\n没看懂，求解释", share.getStringExtra(Intent.EXTRA_TEXT))
        app.menu("八进制的 31 等于十进制的 25。", "私信楼主")
        c.onNodeWithTag("private-message-editor").performTextInput("原来是进制")
        c.onNodeWithText("发送").performClick()
        c.waitUntil(10_000) { app.state.replyMessageKey == null }
        val mail = ForumStandIn.list(ForumStandIn.S, "mail").last()
        assertEquals("bob" to "原来是进制", ForumStandIn.user(mail.getString("to")).getString("name") to mail.getString("body"))
        app.menu("没看懂，求解释", "用户资料")
        c.waitUntil(10_000) { (app.state.screen as? HomeEvent.UserProfile)?.account?.name == "carol" }
    }

    /** The own post offers 删除回复 in place of 举报 and 私信; 只看TA lists the author's replies in the topic. */
    @Test
    fun ownPostAndAuthorReplies() {
        app.wapLogin("alice", "alice123")
        app.openJoke()
        c.onNodeWithText("哈哈哈，太冷了").performTouchInput { longClick() }
        app.shows("删除回复")
        assertTrue(c.onAllNodesWithText("举报").fetchSemanticsNodes().isEmpty() && c.onAllNodesWithText("发私信").fetchSemanticsNodes().isEmpty())
        c.onNodeWithText("删除回复").performClick()
        assertEquals(article(1).optString("id"), app.state.deletion?.articleId)
        c.runOnUiThread { app.vm.cancelArticleDeletion() }
        app.menu("八进制的 31 等于十进制的 25。", "只看TA")
        app.shows("查看TA的所有回复(2条)")
        assertEquals(listOf(article(0), article(3)).map { it.optString("id") }, app.state.authorReplies!!.replies.map { it.id })
    }

    /** A reply opened as a topic loads nothing; 定位原帖 opens its topic. An unknown article stays with its error. */
    @Test
    fun locateOriginalPost() {
        app.wapLogin("alice", "alice123")
        c.runOnUiThread { app.vm.openTopic(TopicRoute("999999", "不存在")) }
        app.shows("定位原帖")
        c.onNodeWithText("定位原帖").performClick()
        // The toast comes on the main looper once the request is back.
        c.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "文章不存在" }
        assertEquals("999999", (app.state.screen as HomeEvent.TopicItem).id)
        c.runOnUiThread { app.vm.back() }
        c.runOnUiThread { app.vm.openTopic(TopicRoute(article(2).optString("id"), "Re: 今天听到一个冷笑话")) }
        app.shows("定位原帖")
        c.onNodeWithText("定位原帖").performClick()
        app.shows("八进制的 31 等于十进制的 25。")
        assertEquals(joke.optString("id"), (app.state.screen as HomeEvent.TopicItem).id)
    }

    /** "[位置]" follows the time (the city in China, else the country) unless switched off; blocked users' posts are hidden when asked. */
    @Test
    fun locationAndBlockedPosts() {
        article(1).put("city", "北京").put("country", "中国")
        article(2).put("city", "").put("country", "美国")
        ForumStandIn.user("alice").put("blocked", JSONArray().put(JSONObject().put("name", "bob").put("time", System.currentTimeMillis() / 1000)))
        app.wapLogin("alice", "alice123")
        app.openJoke()
        app.shows("[北京]")
        app.shows("[美国]")
        c.runOnUiThread {
            app.vm.setShowPostLocation(false)
            app.vm.loadConnections(RelationType.BLOCKED)
        }
        c.waitUntil(10_000) { app.state.blockedContentKeys.isNotEmpty() }
        c.runOnUiThread { app.vm.setHideBlockedPosts(true) }
        c.waitUntil(10_000) { c.onAllNodesWithText("八进制的 31 等于十进制的 25。").fetchSemanticsNodes().isEmpty() }
        app.shows("没看懂，求解释")
        assertTrue(c.onAllNodesWithText("[北京]").fetchSemanticsNodes().isEmpty())
    }

    /** The topic ⋮ switches to WEB mode, where the posts come from nForum's pages ("加载更多" reads page 2; a post's place from its FROM address), and back to WAP. */
    @Test
    fun readTopicOnWeb() {
        repeat(8) { ForumStandIn.addArticle(joke, JSONObject().put("author", "carol").put("body", "<p>第${it + 5}楼</p>"), System.currentTimeMillis() / 1000) }
        article(2).put("body", "<p>没看懂，求解释</p>※ 来源:·水木社区·[FROM: 10.1.2.*]")
        app.openJoke()
        c.onNodeWithContentDescription("帖子更多操作").performClick()
        c.onNodeWithText("切换到WEB模式").performClick()
        app.shows("第5楼")
        app.shows("[局域网]")
        assertEquals(1, app.state.modes[joke.optString("id")])
        c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("加载更多"))
        assertTrue(c.onAllNodesWithText("第12楼").fetchSemanticsNodes().isEmpty())
        c.onNodeWithText("加载更多").performClick()
        c.waitUntil(10_000) { runCatching { c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("第12楼")) }.isSuccess }
        c.onNodeWithContentDescription("帖子更多操作").performClick()
        c.onNodeWithText("切换到WAP模式").performClick()
        app.shows("1页")
        assertEquals(0, app.state.modes[joke.optString("id")])
    }

    /** A WEB topic opens again at the post last read (kept in the topic cache with its page); ↑ goes to the top and, again, back. */
    @Test
    fun webReadingPosition() {
        repeat(25) { ForumStandIn.addArticle(joke, JSONObject().put("author", "carol").put("body", "<p>第${it + 5}楼</p>"), System.currentTimeMillis() / 1000) }
        c.runOnUiThread { app.vm.setWebPreferred(true) }
        app.openJoke()
        c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("加载更多"))
        c.onNodeWithText("加载更多").performClick()
        c.waitUntil(10_000) { runCatching { c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("第18楼")) }.isSuccess }
        c.waitUntil(10_000) { ShadowLooper.idleMainLooper(); position()?.page == 2 }
        val saved = position()!!.articleID
        c.runOnUiThread { app.vm.back() }
        c.onAllNodesWithText("今天听到一个冷笑话").onFirst().performClick()
        app.shows("第18楼")
        val top = "为什么程序员分不清万圣节和圣诞节？因为 Oct 31 = Dec 25。"
        assertTrue(c.onAllNodesWithText(top).fetchSemanticsNodes().isEmpty())
        assertEquals(saved, position()!!.articleID)
        c.onNodeWithContentDescription("回到帖子顶部").performClick()
        app.shows(top)
        c.onNodeWithContentDescription("回到帖子顶部").performClick()
        c.waitUntil(10_000) { c.onAllNodesWithText(top).fetchSemanticsNodes().isEmpty() }
        app.shows("第18楼")
    }

    private fun position() = joke.optString("id").let { runBlocking { TopicReadingCache(c.activity, "smth").loadWWWPosition(it, it, System.currentTimeMillis()) } }

    /** With WEB as 默认数据模式 a topic opens in WEB mode; 打开www网页 opens the page in the "网页版" dialog. */
    @Test
    fun webByDefault() {
        c.runOnUiThread { app.vm.setWebPreferred(true) }
        app.openJoke()
        c.onNodeWithContentDescription("帖子更多操作").performClick()
        app.shows("切换到WAP模式")
        c.onNodeWithText("打开www网页").performClick()
        app.shows("网页版")
    }

    /** 收藏帖子 in the topic ⋮ puts the topic among the user's favorites; it then offers 取消收藏帖子, which takes it out. */
    @Test
    fun favoriteTopic() {
        app.wapLogin("alice", "alice123")
        app.openJoke()
        val favorites = { ForumStandIn.user("alice").optJSONArray("favTopics")?.toString().orEmpty() }
        c.onNodeWithContentDescription("帖子更多操作").performClick()
        c.onNodeWithText("收藏帖子").performClick()
        c.waitUntil(10_000) { "\"${joke.optString("id")}\"" in favorites() }
        c.onNodeWithContentDescription("帖子更多操作").performClick()
        app.shows("取消收藏帖子")
        c.onNodeWithText("取消收藏帖子").performClick()
        c.waitUntil(10_000) { favorites() == "[]" }
    }

    /**
     * In WEB mode each post shows its time; a long press opens the post's menu, whose entries run
     * what the WAP menu's do: 举报 reports it, 评价帖子 opens the rating, and the own post's 删除帖子
     * deletes it ("确认删除？") on a page the WAP reader has not loaded, after which the pages are read again,
     * as they are after a reply.
     */
    @Test
    fun webPostMenu() {
        // alice's post comes after 20 more: on the WEB reader's third page and the WAP reader's second.
        repeat(20) { ForumStandIn.addArticle(joke, JSONObject().put("author", "bob").put("body", "第 $it 条"), System.currentTimeMillis() / 1000) }
        ForumStandIn.addArticle(joke, JSONObject().put("author", "alice").put("body", "<p>我也来一条</p>"), System.currentTimeMillis() / 1000)
        app.wapLogin("alice", "alice123")
        app.webLogin("alice", "alice123")
        c.runOnUiThread { app.vm.setWebPreferred(true) }
        app.openJoke()
        app.shows(unnamed.formatTime(article(2).optLong("postTime") * 1000))
        app.menu("没看懂，求解释", "举报")
        c.waitUntil(10_000) { c.waitForIdle(); ShadowToast.getTextOfLatestToast() == "举报成功" }
        assertEquals(article(2).optString("id"), ForumStandIn.S.getJSONArray("reports").getJSONObject(0).optString("id"))
        app.menu("没看懂，求解释", "评价帖子")
        c.waitUntil(10_000) { c.onAllNodes(hasTestTag("like-message")).fetchSemanticsNodes().isNotEmpty() }
        c.onNodeWithText("取消").performClick()
        c.waitUntil(20_000) { onOrLoadingUpTo("我也来一条") }
        app.menu("我也来一条", "删除帖子")
        app.shows("确认删除？")
        c.onNodeWithText("删除").performClick()
        c.waitUntil(10_000) { c.onAllNodesWithText("我也来一条").fetchSemanticsNodes().isEmpty() }
        assertEquals(24, ForumStandIn.list(joke, "articles").size)
        // A post card's 回复 answers that post, on the WEB reader as on the WAP one; the last page shown, the
        // pages are read again and the reply shows.
        c.waitUntil(20_000) { onOrLoadingUpTo("第 19 条") }
        c.onAllNodesWithText("回复").onLast().performClick()
        c.onNodeWithTag("post-body").performTextInput("WEB 里的回复")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(20_000) { ShadowLooper.idleMainLooper(); ForumStandIn.list(joke, "articles").size == 25 }
        c.waitUntil(20_000) { onOrLoadingUpTo("WEB 里的回复") }
    }
}
