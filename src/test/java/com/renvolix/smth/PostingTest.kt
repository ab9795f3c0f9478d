package com.renvolix.smth

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import android.net.Uri
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.ForumStandIn

/** Quick post; edit, delete, report, like a post; forward a topic; attachments; signature; WEB-path boards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class PostingTest {
    @get:Rule
    val app = TestApp()

    private val c get() = app.compose
    private fun topicsOf(board: String) = ForumStandIn.list(ForumStandIn.S, "topics").filter { it.optString("board") == board }
    private val joke get() = topicsOf("Joke").first()
    private fun articles() = ForumStandIn.list(joke, "articles")
    private fun gone(text: String) = c.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    /** 快捷发帖 → a board → 标题 + 正文 → 发表 makes a new topic on that board; a blank subject is refused first. */
    @Test
    fun quickPostNewTopic() {
        app.openEditor()
        app.compose.onNodeWithTag("post-body").performTextInput("大家好，这是新帖")
        app.compose.onNodeWithText("发表").performClick()
        app.shows("请填写标题和内容")
        app.compose.onNodeWithText("标题").performTextInput("新人报到")
        app.compose.onNodeWithText("发表").performClick()
        app.compose.waitUntil(10_000) { app.state.postComposer == null }
        val first = ForumStandIn.list(topicsOf("Photo").last(), "articles").single()
        assertEquals(listOf("alice", "新人报到"), listOf(first.optString("author"), first.optString("subject")))
        assertEquals("大家好，这是新帖\n\n" + app.state.defaultPostSignature, first.optString("body"))
    }

    /** A reply at the start's size: a reply keeps its lines on screen; the forum keeps its text with markup characters as entities. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun postedTextKeepsItsLines() {
        app.wapLogin("alice", "alice123")
        app.shows("今天听到一个冷笑话")
        c.onAllNodesWithText("今天听到一个冷笑话").onFirst().performClick()
        app.shows("为什么程序员分不清万圣节和圣诞节？因为 Oct 31 = Dec 25。")
        c.onNode(hasContentDescription("回复") and hasAnyAncestor(hasTestTag("topic-action-bar"))).performClick()
        c.onNodeWithTag("post-body").performTextInput("1 < 2，没错\n\n——颐和园常客 alice")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null }
        val lines = "1 < 2，没错\n\n——颐和园常客 alice"
        // The topic reloads after the post: scroll once the reply is in the list.
        c.waitUntil(10_000) { runCatching { c.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(lines, substring = true)) }.isSuccess }
        app.showsPart(lines)
        assertTrue(articles().last().optString("body").startsWith("1 &lt; 2，没错\n\n——颐和园常客 alice"))
    }

    /**
     * 删除回复 asks "确认删除？": 取消 keeps the reply, 删除 takes it off the forum and the topic.
     * A reply gone from the forum meanwhile stays, with the forum's "文章不存在" in the dialog.
     */
    @Test
    fun deleteOwnReply() {
        ForumStandIn.addArticle(joke, JSONObject().put("author", "alice").put("body", "<p>我也来一条</p>"), System.currentTimeMillis() / 1000)
        app.wapLogin("alice", "alice123")
        app.openJoke()
        app.menu("我也来一条", "删除回复")
        app.shows("确认删除？")
        c.onNodeWithText("取消").performClick()
        c.waitUntil(10_000) { app.state.deletion == null }
        app.menu("我也来一条", "删除回复")
        c.onNodeWithText("删除").performClick()
        c.waitUntil(10_000) { gone("我也来一条") && gone("确认删除？") }
        assertEquals(4, articles().size)
        app.menu("哈哈哈，太冷了", "删除回复")
        joke.getJSONArray("articles").remove(1)
        c.onNodeWithText("删除").performClick()
        app.shows("文章不存在")
    }

    /** 举报 on another's reply sends a report of it to the forum; "举报成功" shows. */
    @Test
    fun reportPost() {
        app.wapLogin("alice", "alice123")
        app.openJoke()
        app.menu("没看懂，求解释", "举报")
        c.waitUntil(10_000) { gone("举报") && ShadowToast.getTextOfLatestToast() == "举报成功" }
        val report = ForumStandIn.S.getJSONArray("reports").getJSONObject(0)
        assertEquals(listOf("alice", "Joke", articles()[2].optString("id")), listOf("by", "board", "id").map(report::optString))
    }

    /** Like in the topic bar rates the first post (score and text); the post then lists the rating under it. */
    @Test
    fun likeTopic() {
        app.wapLogin("alice", "alice123")
        app.openJoke()
        c.onNodeWithContentDescription("Like评价").performClick()
        app.shows("评价帖子")
        c.onNodeWithText("+2").performClick()
        c.onNodeWithTag("like-message").performTextInput("经典")
        c.onNodeWithText("确定").performClick()
        c.waitUntil(10_000) { c.onAllNodesWithText("alice: 经典", substring = true).fetchSemanticsNodes().isNotEmpty() }
        val like = articles()[0].getJSONArray("likes").getJSONObject(0)
        assertEquals(listOf("alice", "2", "经典"), listOf("accountName", "score", "body").map(like::optString))
    }

    /** 回复 in a post's menu replies to that post (its quote in the editor); 发表 appends the reply to the topic. */
    @Test
    fun replyFromPostMenu() {
        app.wapLogin("alice", "alice123")
        app.openJoke()
        c.onNodeWithText("没看懂，求解释").performTouchInput { longClick() }
        c.onNode(hasText("回复") and hasAnyAncestor(isPopup())).performClick()
        c.onNodeWithTag("post-body").performTextInput("我来解释")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null }
        app.showsPart("我来解释")
        assertEquals(listOf(5, "alice"), listOf(articles().size, articles().last().optString("author")))
    }

    /** 编辑帖子 on the own first post edits the topic: 标题 is offered and saved with the text. */
    @Test
    fun editFirstPostAsTopic() {
        app.wapLogin("alice", "alice123")
        app.openTopic("Photo", "摄影", "周末去颐和园拍的照片")
        app.shows("天气不错，随手拍了几张。")
        // Pressed on its text: a press on its images (not drawn here) opens their WEB page.
        c.onNodeWithText("天气不错，随手拍了几张。", useUnmergedTree = true).performTouchInput { longClick() }
        // The first post goes as the topic, 删除帖子.
        assertTrue(c.onAllNodesWithText("删除帖子").fetchSemanticsNodes().size == 1 && c.onAllNodesWithText("删除回复").fetchSemanticsNodes().isEmpty())
        c.onNodeWithText("编辑帖子").performClick()
        app.shows("编辑帖子")
        c.onNodeWithTag("post-subject").performTextReplacement("颐和园一日游")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null }
        app.shows("颐和园一日游")
        val first = ForumStandIn.list(topicsOf("Photo").first(), "articles").first()
        assertEquals("颐和园一日游", first.optString("subject"))
        assertTrue(first.optString("body").contains("随手拍了几张"))
    }

    /** 编辑回复 opens the editor on the own reply's text; 发表 saves the new text in its place, on the forum and in the topic. */
    @Test
    fun editOwnReply() {
        app.wapLogin("alice", "alice123")
        app.openJoke()
        app.menu("哈哈哈，太冷了", "编辑回复")
        app.shows("编辑回复")
        c.onNodeWithTag("post-body").performTextClearance()
        c.onNodeWithText("发表").performClick()
        app.shows("请填写标题和内容")
        c.onNodeWithTag("post-body").performTextInput("改一下：其实挺好笑")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null && gone("哈哈哈，太冷了") }
        app.shows("改一下：其实挺好笑")
        assertEquals(4, articles().size)
        assertEquals("改一下：其实挺好笑", articles()[1].optString("body"))
    }

    /** 移除原附件 in the editor of an own reply takes that attachment off the post on 发表 (DELETE file/delete, then the edit). */
    @Test
    fun editRemovesOriginalAttachment() {
        val files = org.json.JSONArray().put(JSONObject().put("name", "冷.txt").put("type", "file")).put(JSONObject().put("name", "热.txt").put("type", "file"))
        ForumStandIn.addArticle(joke, JSONObject().put("author", "alice").put("body", "<p>附件里有答案</p>").put("attachments", files), System.currentTimeMillis() / 1000)
        app.wapLogin("alice", "alice123")
        app.openJoke()
        app.menu("附件里有答案", "编辑回复")
        c.onNodeWithContentDescription("移除原附件 冷.txt").performClick()
        c.waitUntil(10_000) { c.onAllNodes(hasContentDescription("移除原附件 冷.txt")).fetchSemanticsNodes().isEmpty() }
        c.onNodeWithTag("post-body").performTextClearance()
        c.onNodeWithTag("post-body").performTextInput("答案见附件")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null }
        app.shows("答案见附件")
        assertEquals(listOf("热.txt"), ForumStandIn.list(articles().last(), "attachments").map { it.optString("name") })
    }

    /** In the WEB reader 编辑帖子 in the own reply's menu opens "编辑回复"; 保存 sends the new text through the WEB site. */
    @Test
    fun editReplyOnWeb() {
        app.wapLogin("alice", "alice123")
        app.webLogin("alice", "alice123")
        app.openJoke()
        c.onNodeWithContentDescription("帖子更多操作").performClick()
        c.onNodeWithText("切换到WEB模式").performClick()
        app.shows("哈哈哈，太冷了")
        app.menu("哈哈哈，太冷了", "编辑帖子")
        app.shows("编辑回复")
        c.onNode(hasSetTextAction()).performTextClearance()
        c.onNode(hasSetTextAction()).performTextInput("其实挺好笑")
        c.onNodeWithText("保存").performClick()
        c.waitUntil(10_000) { gone("编辑回复") && gone("哈哈哈，太冷了") }
        app.shows("其实挺好笑")
        assertEquals("其实挺好笑", articles()[1].optString("body"))
    }

    /** 添加附件 stages a picked file (an empty one is refused); 发表 uploads it, and the new topic carries it, its bytes kept. */
    @Test
    fun attachFile() {
        val empty = File(c.activity.cacheDir, "空.txt").apply { writeText("") }
        val file = File(c.activity.cacheDir, "说明.txt").apply { writeText("附件内容") }
        app.openEditor()
        app.pick(Uri.fromFile(empty))
        app.shows("空.txt 无法上传，请重新选择")
        app.pick(Uri.fromFile(file))
        app.shows("说明.txt")
        c.onNodeWithText("标题").performTextInput("带附件")
        c.onNodeWithTag("post-body").performTextInput("见附件")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null }
        val first = ForumStandIn.list(topicsOf("Photo").last(), "articles").single()
        assertEquals(listOf("说明.txt"), ForumStandIn.list(first, "attachments").map { it.optString("name") })
        assertEquals(0, ForumStandIn.S.getJSONObject("uploads").getJSONArray("alice").length())
        assertEquals("附件内容", String(java.util.Base64.getDecoder().decode(ForumStandIn.list(first, "attachments").single().getString("data"))))
    }

    /**
     * 更多设置 → 发帖回复签名: with 使用自定义签名 on, an edit of 签名 is kept only by 保存 (取消 drops
     * it), and a new post then ends with it in place of the default signature.
     */
    @Test
    fun customSignature() {
        app.wapLogin("alice", "alice123")
        c.onNodeWithContentDescription("我的").performClick()
        app.shows("更多设置")
        c.onNodeWithText("更多设置").performClick()
        c.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasContentDescription("使用自定义签名"))
        c.onNodeWithContentDescription("使用自定义签名").performClick()
        for (button in listOf("取消", "保存")) {
            c.onNodeWithContentDescription("编辑发帖回复签名").performClick()
            c.onNodeWithTag("signature-text").performTextClearance()
            c.onNodeWithTag("signature-text").performTextInput("--$button")
            c.onNodeWithText(button).performClick()
            c.waitForIdle()
            assertNotEquals("--取消", app.state.postSignatureText)
        }
        c.waitUntil(10_000) { app.state.postSignatureText == "--保存" }
        app.openEditor(login = false)
        c.onNodeWithText("标题").performTextInput("签名测试")
        c.onNodeWithTag("post-body").performTextInput("正文")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null }
        assertEquals("正文\n\n--保存", ForumStandIn.list(topicsOf("Photo").last(), "articles").single().optString("body"))
    }

    /** Topic ⋮ → 转载 → a board: the topic is posted again there (through the WEB login); "转载成功" shows. */
    @Test
    fun forwardTopic() {
        app.wapLogin("alice", "alice123")
        app.webLogin("alice", "alice123")
        app.openJoke()
        c.onNodeWithContentDescription("帖子更多操作").performClick()
        c.onNodeWithText("转载").performClick()
        app.shows("转载到哪个版面")
        c.onNodeWithTag("quick-post-board-search").performTextInput("Photo")
        c.waitUntil(10_000) { c.onAllNodes(hasTestTag("quick-post-select-202")).fetchSemanticsNodes().isNotEmpty() }
        c.onNodeWithTag("quick-post-select-202").performClick()
        c.waitUntil(10_000) { gone("转载到哪个版面") && ShadowToast.getTextOfLatestToast() == "转载成功" }
        val copy = ForumStandIn.list(topicsOf("Photo").last(), "articles").single()
        assertEquals(listOf("alice", "今天听到一个冷笑话(转载)"), listOf(copy.optString("author"), copy.optString("subject")))
    }

    /**
     * 测试 is on the remote list of boards posted to through the WEB site: the editor says so,
     * and without the WEB login the forum refuses the post; signed in there, the post makes the topic,
     * with its attachment (uploaded through WAP, named by the post's upload token). A reply in a topic
     * of that board is told the same.
     */
    @Test
    fun postOnWebBoard() {
        app.openEditor(board = "Test", id = "102", title = "测试")
        app.shows("如果提示需要 WEB 登录，登录后再发表")
        app.pick(Uri.fromFile(File(c.activity.cacheDir, "说明.txt").apply { writeText("附件内容") }))
        app.shows("说明.txt")
        c.onNodeWithText("标题").performTextInput("网页发帖")
        c.onNodeWithTag("post-body").performTextInput("走 WEB")
        c.onNodeWithText("发表").performClick()
        app.shows("您未登录,请登录后继续操作")
        assertEquals(1, topicsOf("Test").size)
        app.webLogin("alice", "alice123")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null }
        val first = ForumStandIn.list(topicsOf("Test").last(), "articles").single()
        assertEquals(listOf("alice", "网页发帖"), listOf(first.optString("author"), first.optString("subject")))
        assertEquals("说明.txt", first.getJSONArray("attachments").getJSONObject(0).optString("name"))
        app.openTopic("Test", "测试", "测试一下")
        app.shows("测试发帖")
        c.onNode(hasContentDescription("回复") and hasAnyAncestor(hasTestTag("topic-action-bar"))).performClick()
        app.shows("如果提示需要 WEB 登录，登录后再发表")
        c.onNodeWithTag("post-body").performTextInput("网页回复")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null }
        assertEquals("alice", ForumStandIn.list(topicsOf("Test").first(), "articles").last().optString("author"))
    }
}
