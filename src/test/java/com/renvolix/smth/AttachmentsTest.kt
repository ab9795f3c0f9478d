package com.renvolix.smth

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import java.io.File
import kotlin.random.Random
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.ForumStandIn

/** Text as image, compression of large picks, and the files an import leaves out. Native graphics to draw, decode and encode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
class AttachmentsTest {
    @get:Rule(order = 0)
    val graphics = TestApp.nativeGraphics()

    @get:Rule(order = 1)
    val app = TestApp()
    private val c get() = app.compose

    private fun newTopic(): JSONObject =
        ForumStandIn.list(ForumStandIn.list(ForumStandIn.S, "topics").last { it.optString("board") == "Photo" }, "articles").single()

    /** A content uri (typed by its extension) of a new file [name] in the cache. */
    private fun shared(name: String, write: (File) -> Unit): Uri {
        val file = File(c.activity.cacheDir, "attachment-previews/$name").apply { parentFile!!.mkdirs() }.also(write)
        return FileProvider.getUriForFile(c.activity, "com.renvolix.smth.attachments", file)
    }

    private fun publish(subject: String) {
        c.onNodeWithText("标题").performTextInput(subject)
        c.onNodeWithText("发表").performClick()
        c.waitUntil(30_000) { app.state.postComposer == null }
    }

    /** 正文以图片形式发送: the body goes as a JPEG attachment and the post's text is the signature alone; a refused post discards its upload. */
    @Test
    fun bodyAsImage() {
        app.openEditor()
        c.onNodeWithTag("post-body").performTextInput("这段正文会变成图片")
        c.onNodeWithText("正文以图片形式发送").performClick()
        c.onNodeWithText("发表").performClick()
        app.shows("请填写标题和内容")
        assertTrue(ForumStandIn.list(ForumStandIn.S.getJSONObject("uploads"), "alice").isEmpty())
        publish("图片正文")
        val post = newTopic()
        assertEquals(app.state.defaultPostSignature, post.optString("body"))
        val image = ForumStandIn.list(post, "attachments").single()
        assertTrue(image.optString("name").endsWith("_text.jpg"))
        assertEquals("image/jpeg", image.optString("mime"))
        assertTrue(image.optLong("size") in 1 until 5_000_000)
        assertTrue(c.activity.cacheDir.listFiles()!!.none { it.name.startsWith("compose-text-") })
    }

    /** A picked image over 5,000,000 bytes goes up compressed to a JPEG under that. */
    @Test
    fun largeImageIsCompressed() {
        val uri = shared("噪点.png") { file ->
            val pixels = IntArray(1600 * 1200) { Random.nextInt() or (0xFF shl 24) }
            val bitmap = Bitmap.createBitmap(pixels, 1600, 1200, Bitmap.Config.ARGB_8888).apply { setHasAlpha(false) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            assertTrue(file.length() > 5_000_000)
        }
        app.openEditor()
        app.pick(uri)
        c.waitUntil(30_000) { c.onAllNodes(hasContentDescription("移除附件 噪点.png")).fetchSemanticsNodes().isNotEmpty() }
        c.onNodeWithTag("post-body").performTextInput("原图太大")
        publish("大图")
        val image = ForumStandIn.list(newTopic(), "attachments").single()
        assertEquals(listOf("噪点.png", "image/jpeg"), listOf(image.optString("name"), image.optString("mime")))
        assertTrue(image.optLong("size") in 1 until 5_000_000)
    }

    /**
     * Refusals: a non-media file over 5 MB is left out; a video over 5 MB without a play length can't
     * be transcoded (Robolectric has no codecs, so no transcode runs here); text as image needs a body.
     */
    @Test
    fun refusals() {
        app.openEditor()
        app.pick(Uri.fromFile(File(c.activity.cacheDir, "大.bin").apply { writeBytes(ByteArray(5_000_000)) }))
        app.shows("大.bin 无法上传，请重新选择")
        app.pick(shared("片段.mp4") { it.writeBytes(ByteArray(5_000_001)) })
        app.shows("视频压缩失败，请选择其他视频")
        c.onNodeWithText("正文以图片形式发送").performClick()
        c.onNodeWithText("标题").performTextInput("空正文")
        c.onNodeWithText("发表").performClick()
        app.shows("图片生成失败")
        assertTrue(app.state.postComposer!!.stagedAttachments.isEmpty())
    }
}
