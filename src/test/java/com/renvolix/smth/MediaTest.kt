package com.renvolix.smth

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.renvolix.smth.route.TopicRoute
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import standin.ForumStandIn
import standin.ForumStandIn.S

/** A reply notice's video and file attachments (消息 → 回复 → the notice), and a topic's. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaTest.Mp4Probe::class])
class MediaTest {
    @get:Rule
    val app = TestApp(Dispatchers.Main)
    private val c get() = app.compose

    /** Stands in for the platform's media probe, which Robolectric lacks: a file with an MP4 "ftyp" box is a video/mp4. */
    @Implements(MediaMetadataRetriever::class)
    class Mp4Probe : ShadowMediaMetadataRetriever() {
        @Implementation
        override fun setDataSource(path: String) {
            // Only bytes 4 to 8 are read, and only when the file has more than 8 bytes. The video
            // string's bytes there read ftyp; "not a video" gives "a vi", so fake.mp4 gets no
            // metadata.
            if (File(path).readBytes().let { it.size > 8 && it.decodeToString(4, 8) == "ftyp" }) {
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4")
            }
            // The metadata for this path is added before the shadow's own setDataSource runs.
            super.setDataSource(path)
        }
    }

    /**
     * The whole string is ASCII, so its character offsets equal the byte offsets that Mp4Probe
     * checks.
     */
    private val video = "\u0000\u0000\u0000\u0018ftypmp42\u0000\u0000\u0000\u0000"

    /** bob replies to alice's photo topic with [files]; alice opens the notice. Returns the reply. */
    private fun openNoticeWith(vararg files: JSONObject): JSONObject {
        val topic = ForumStandIn.list(S, "topics").first { it.getString("board") == "Photo" }
        // The time is in seconds, so the new reply is the latest notice.
        val reply = ForumStandIn.addArticle(topic, JSONObject().put("author", "bob").put("body", "<p>附件在这里</p>")
            .put("attachments", JSONArray(files.toList())), System.currentTimeMillis() / 1000)
        app.login("alice", "alice123")
        // The match is by substring because the tab's description can carry more, such as an
        // unread note.
        c.onNodeWithContentDescription("消息", substring = true).performClick()
        c.onNodeWithText("回复").performClick()
        app.shows("附件在这里")
        c.onNodeWithText("附件在这里").performClick()
        app.shows("附件")
        return reply
    }

    /**
     * Each poll idles compose first, since the save's coroutine resumes only while the main looper
     * runs.
     */
    private fun toast(text: String) = c.waitUntil(20_000) { c.waitForIdle(); ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun videoIsSavedToTheGallery() {
        openNoticeWith(JSONObject().put("name", "clip.mp4").put("type", "video/mp4").put("content", video))
        val saved = ByteArrayOutputStream()
        // Anything the app writes to this uri lands in saved, so the bytes can be compared
        // afterwards.
        shadowOf(c.activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        c.onNodeWithContentDescription("播放视频 clip.mp4").performClick()
        app.shows("clip.mp4")
        c.onNodeWithContentDescription("下载视频").performClick()
        toast("视频已保存到相册")
        assertEquals(video, saved.toString(Charsets.UTF_8))
        // single() also proves that exactly one row was inserted.
        val row = shadowOf(c.activity.contentResolver).insertStatements.single().contentValues
        assertEquals("clip.mp4", row.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
        assertEquals("Movies/水木拾光", row.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        // After a save, the download button's description changes to offer a fresh download.
        c.onNodeWithContentDescription("视频已保存，重新下载").assertExists()
    }

    /** A stream is not saved; a file that is no video is not saved either. */
    @Test
    fun streamsAndNonVideosAreNotSaved() {
        openNoticeWith(
            JSONObject().put("name", "live.ts").put("type", "video/x-mpegurl"),
            JSONObject().put("name", "fake.mp4").put("type", "video/mp4").put("content", "not a video"),
        )
        c.onNodeWithContentDescription("播放视频 live.ts").performClick()
        c.onNodeWithContentDescription("下载视频").performClick()
        // A video/x-mpegurl item is refused by its type, before the probe ever sees it.
        toast("此视频为流媒体，暂不支持下载到相册")
        c.onNodeWithContentDescription("关闭").performClick()
        c.onNodeWithContentDescription("播放视频 fake.mp4").performClick()
        c.onNodeWithContentDescription("下载视频").performClick()
        toast("下载的文件不是可保存的视频")
        // Neither refusal inserted a gallery row.
        assertTrue(shadowOf(c.activity.contentResolver).insertStatements.isEmpty())
    }

    /** Audio plays in the player's own page (音频播放), not the file preview; media3 itself plays nothing under Robolectric. */
    @Test
    fun audioOpensInThePlayer() {
        openNoticeWith(JSONObject().put("name", "song.mp3").put("type", "audio/mpeg"))
        c.onNodeWithContentDescription("播放音频 song.mp3").performClick()
        app.shows("音频播放")
        app.shows("song.mp3")
        // No loading text shows, so the audio did not go through the file preview.
        c.onNodeWithText("文件加载中").assertDoesNotExist()
    }

    @Test
    fun textFileIsPreviewedAndShared() {
        openNoticeWith(JSONObject().put("name", "readme.txt").put("type", "text/plain").put("content", "第一行说明\n第二行"))
        c.onNodeWithContentDescription("查看附件 readme.txt").performClick()
        app.shows("第一行说明\n第二行")
        c.onNodeWithText("打开").performClick()
        // The share starts asynchronously, so the test waits for the chooser to be launched.
        c.waitUntil(10_000) { shadowOf(c.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(c.activity).nextStartedActivity
        assertEquals("分享或保存文件", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The chooser wraps the real send intent, and the file's uri sits inside that intent.
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertTrue(uri.toString().startsWith("content://com.renvolix.smth.attachments/attachment-previews/"))
        // The uri's path after attachment-previews/ maps onto the same folder in cacheDir, so the
        // shared file holds the previewed text.
        assertEquals("第一行说明\n第二行", File(c.activity.cacheDir, "attachment-previews/" + uri.path!!.substringAfter("attachment-previews/")).readText())
    }

    /** A file gone from its post: the download fails with the status, and 重试 asks again. */
    @Test
    fun missingFileShowsTheStatus() {
        val reply = openNoticeWith(JSONObject().put("name", "notes.md").put("type", "text/markdown"))
        // The post loses its file only after the notice has been shown, so the later download
        // finds nothing there.
        reply.put("attachments", JSONArray())
        c.onNodeWithContentDescription("查看附件 notes.md").performClick()
        app.shows("文件下载失败（HTTP 404）")
        c.onNodeWithText("重试").assertExists()
    }

    /** A topic's posts offer their files, videos and audio as a notice does; the text file is previewed. */
    @Test
    fun topicPostsOfferTheirFiles() {
        val topic = ForumStandIn.list(S, "topics").first { it.getString("board") == "WorkLife" }
        // Gives the third article's first attachment the text that the final preview must show.
        ForumStandIn.list(topic, "articles")[2].getJSONArray("attachments").getJSONObject(0).put("content", "步行十分钟，地铁四十分钟")
        ForumStandIn.addArticle(topic, JSONObject().put("author", "carol").put("body", "<p>录了一段</p>").put("attachments", JSONArray()
            .put(JSONObject().put("name", "clip.mp4").put("type", "video/mp4").put("content", video)).put(JSONObject().put("name", "song.mp3").put("type", "audio/mpeg"))),
            System.currentTimeMillis() / 1000)
        // The topic is opened directly through the view model, without going through the board
        // list.
        c.runOnUiThread { app.vm.openTopic(TopicRoute(topic.getString("id"), "第一份工作该看重什么？")) }
        app.shows("先看成长空间吧。")
        // The audio row belongs to carol's new post at the end of the list, so scrolling to it
        // also brings the video row into the tree.
        c.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("播放音频 song.mp3"))
        c.onNodeWithContentDescription("播放视频 clip.mp4").assertExists()
        c.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("查看附件 通勤时间对比.txt"))
        c.onNodeWithContentDescription("查看附件 通勤时间对比.txt").performClick()
        app.shows("步行十分钟，地铁四十分钟")
    }
}
