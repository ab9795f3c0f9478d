package com.renvolix.smth

import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import coil3.SingletonImageLoader
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.Request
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
import org.robolectric.annotation.GraphicsMode
import standin.ForumStandIn
import standin.ForumStandIn.S
import unnamed.HttpClients

/** The images of a post (and of the next page, fetched ahead); their recovery from the WEB page. Native graphics: Robolectric's default ImageDecoder decodes no image bytes, so coil could show none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesTest {
    @get:Rule(order = 0)
    val graphics = TestApp.nativeGraphics()

    @get:Rule(order = 1)
    val app = TestApp()
    private val c get() = app.compose

    /** The photo topic's post shows its two images, named, as thumbnails side by side (附件图片缩略展示 is on). */
    @Test
    fun postImagesShowAsThumbnails() {
        openPhotoTopic()
        val (first, second) = listOf("昆明湖.jpg", "十七孔桥.jpg").map { c.onNodeWithContentDescription(it).fetchSemanticsNode().boundsInRoot }
        assertEquals(first.top, second.top)
        assertTrue(first.right <= second.left && second.width < c.activity.window.decorView.width / 2)
    }

    /** With 附件图片缩略展示 off, the images are one under the other at full width, in the dark theme as well. */
    @Test
    fun postImagesFullWidthInDarkTheme() {
        c.runOnUiThread { app.vm.setDayTheme(unnamed.ThemeMode.DARK); app.vm.setNightTheme(unnamed.ThemeMode.DARK); app.vm.setBoardListOptionEnabled(false) }
        openPhotoTopic()
        val (first, second) = listOf("昆明湖.jpg", "十七孔桥.jpg").map { c.onNodeWithContentDescription(it).fetchSemanticsNode().boundsInRoot }
        assertTrue("$first $second", second.top >= first.bottom && first.width > c.activity.window.decorView.width / 2)
    }

    private fun openPhotoTopic() {
        c.waitUntil(10_000) { c.onAllNodesWithText("周末去颐和园拍的照片", substring = true).fetchSemanticsNodes().isNotEmpty() }
        c.onAllNodesWithText("周末去颐和园拍的照片", substring = true).onFirst().performClick()
        app.shows("天气不错，随手拍了几张。")
        c.waitUntil { c.onAllNodes(hasContentDescription("十七孔桥.jpg")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Opens the photo topic and, once its thumbnails have loaded, the first image in the preview (loaded too); then 保存图片. */
    private fun saveFirstImage(before: () -> Unit = {}) {
        openPhotoTopic()
        c.waitUntil(20_000) { SingletonImageLoader.get(c.activity).memoryCache!!.keys.count { "/att/" in it.key } == 2 }
        c.onAllNodesWithText("图片加载失败", substring = true).assertCountEquals(0)
        c.onNodeWithContentDescription("昆明湖.jpg").performClick()
        c.waitUntil(10_000) { c.onAllNodes(hasContentDescription("保存图片")).fetchSemanticsNodes().isNotEmpty() }
        app.shows("1/2")
        c.waitUntil(20_000) { coil.Coil.imageLoader(c.activity).memoryCache!!.keys.any { "/att/" in it.key } }
        c.onAllNodesWithText("图片加载失败", substring = true).assertCountEquals(0)
        before()
        c.onNodeWithContentDescription("保存图片").performClick()
    }

    /** Tap a loaded thumbnail → the preview; 保存图片 puts the stand-in's PNG in Pictures/水木拾光. */
    @Test
    fun imageIsPreviewedAndSavedToTheGallery() {
        val saved = ByteArrayOutputStream()
        shadowOf(c.activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        saveFirstImage()
        app.shows("已保存到相册", 20_000)
        val served = HttpClients.create().newCall(Request.Builder().url(photo().getString("url")).build()).execute().use { it.body!!.bytes() }
        assertTrue(saved.toByteArray().contentEquals(served))
        val row = shadowOf(c.activity.contentResolver).insertStatements.single().contentValues
        assertEquals("昆明湖.png", row.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("image/png", row.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("Pictures/水木拾光", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        c.onNodeWithContentDescription("图片已保存").assertExists()
    }

    /** The image's address now answers with no image (an error page): it is not saved, and nothing lands in the gallery. */
    @Test
    fun nonImageIsNotSaved() {
        saveFirstImage { photo().put("type", "file").put("content", "<html>出错了</html>") }
        app.shows("文件不是可保存的图片", 20_000)
        assertTrue(shadowOf(c.activity.contentResolver).insertStatements.isEmpty())
    }

    /** The first image is gone from its WAP address: the post's images come from the topic's WEB page (补图), kept in the cache file. */
    @Test
    fun failedImageIsRecoveredFromTheWebPage() {
        val good = photo().getString("url")
        photo().put("url", good.substringBeforeLast('/') + "/9")
        openPhotoTopic()
        c.waitUntil(30_000) { SingletonImageLoader.get(c.activity).memoryCache!!.keys.any { good in it.key } }
        c.onAllNodesWithText("图片加载失败", substring = true).assertCountEquals(0)
        val file = File(c.activity.cacheDir, "smth_web-images").listFiles()!!.single { it.name.startsWith("images-") }
        val cached = JSONObject(file.readText())
        assertEquals(listOf(good, good.dropLast(1) + "1"), List(cached.getJSONArray("images").length()) { cached.getJSONArray("images").getJSONObject(it).getString("url") })
        assertEquals("Photo", cached.getJSONObject("context").getString("board"))
    }

    /** The authors' avatars show in a topic read on WAP (the address its JSON gives) and on WEB (the image beside the name on the page). */
    @Test
    fun avatarsShowOnWapAndWeb() {
        fun shown() = c.waitUntil(20_000) {
            c.onAllNodes(hasTestTag("user-avatar-fallback"), true).fetchSemanticsNodes().isEmpty() &&
                c.onAllNodes(hasTestTag("user-avatar-image"), true).fetchSemanticsNodes().isNotEmpty()
        }
        openPhotoTopic()
        shown()
        c.onNodeWithContentDescription("帖子更多操作").performClick()
        c.onNodeWithText("切换到WEB模式").performClick()
        app.shows("第二张构图很好！")
        shown()
        assertTrue(SingletonImageLoader.get(c.activity).memoryCache!!.keys.any { it.key == "https://www.newsmth.net/nForum/avatar/alice" })
    }

    /** A picture posted with a new topic is kept by the forum, served at its address as sent, and shows in the topic. */
    @Test
    fun newTopicPictureShows() {
        val file = File(c.activity.cacheDir, "attachment-previews/新照片.png").apply { parentFile!!.mkdirs() }
        val red = android.graphics.Bitmap.createBitmap(IntArray(64 * 48) { android.graphics.Color.RED }, 64, 48, android.graphics.Bitmap.Config.ARGB_8888)
        file.outputStream().use { red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        app.openEditor()
        app.pick(androidx.core.content.FileProvider.getUriForFile(c.activity, "com.renvolix.smth.attachments", file))
        c.waitUntil(10_000) { c.onAllNodes(hasContentDescription("移除附件 新照片.png")).fetchSemanticsNodes().isNotEmpty() }
        c.onNodeWithText("标题").performTextInput("新照片")
        c.onNodeWithText("发表").performClick()
        c.waitUntil(10_000) { app.state.postComposer == null }
        val image = ForumStandIn.list(ForumStandIn.list(S, "topics").last().getJSONArray("articles").getJSONObject(0), "attachments").single()
        val served = HttpClients.create().newCall(Request.Builder().url(image.getString("url")).build()).execute().use { it.body!!.bytes() }
        assertTrue(served.contentEquals(file.readBytes()))
        app.openTopic("Photo", "摄影", "新照片")
        c.waitUntil(20_000) { SingletonImageLoader.get(c.activity).memoryCache!!.keys.any { image.getString("url") in it.key } }
        c.onAllNodesWithText("图片加载失败", substring = true).assertCountEquals(0)
    }

    private fun photo() = ForumStandIn.list(S, "topics").first { it.getString("board") == "Photo" }.getJSONArray("articles")
        .getJSONObject(0).getJSONArray("attachments").getJSONObject(0)

    /** Once 加载更多 reads a topic's next page, the images of its first posts are fetched ahead (before they are shown). */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    fun nextPageImagesAreFetchedAhead() {
        val joke = ForumStandIn.list(S, "topics").first { it.getString("board") == "Joke" }
        val now = System.currentTimeMillis() / 1000
        repeat(16) { ForumStandIn.addArticle(joke, JSONObject().put("author", "carol").put("body", "<p>第${it + 5}楼</p>"), now) }
        val photo = ForumStandIn.addArticle(joke, JSONObject().put("author", "alice").put("body", "<p>配图</p>")
            .put("attachments", JSONArray().put(JSONObject().put("name", "雪.jpg").put("type", "image"))), now)
        app.openJoke()
        c.onNode(hasScrollAction()).performScrollToNode(hasText("加载更多"))
        c.onNodeWithText("加载更多").performClick()
        c.waitUntil(20_000) { coil.Coil.imageLoader(c.activity).memoryCache!!.keys.any { "/att/Joke/${photo.optString("id")}/0" in it.key } }
    }
}
