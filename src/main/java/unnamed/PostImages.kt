package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvolix.smth.AppViewModel

// A post's images.

/**
 * A post's [images]: thumbnails while 附件图片缩略展示 is on, else each at full width. A tap opens
 * them in the image preview at the tapped one (保存图片 there saves it to the gallery).
 */
@Composable
fun PostImages(images: List<Attachment>) {
    if (images.isEmpty()) return
    val state by viewModel<AppViewModel>().appState.collectAsState()
    var opened by remember(images) { mutableStateOf<Int?>(null) }
    AttachmentImages(images, !state.attachmentThumbnails) { opened = images.indexOf(it) }
    opened?.let { index ->
        ImageViewer(images.map { PreviewImage(it.url, it.thumbnailUrl, it.name) }, index) { opened = null }
    }
}

// Images recovered from the WEB site (补图).

/** The topic whose posts are being read; null outside a topic. */
val LocalReadTopic = staticCompositionLocalOf<FeedTopic?> { null }

/**
 * [post]'s [images] read in [topic]: once one of them fails to load, the post's images are looked
 * up on the topic's WEB page and shown instead (补图); outside a topic, just [images].
 */
@Composable
fun PostImages(post: TopicItem, images: List<Attachment>, topic: FeedTopic? = LocalReadTopic.current) {
    if (topic == null || images.isEmpty()) return PostImages(images)
    val viewModel = viewModel<AppViewModel>()
    val cache = viewModel.imageCache
    var web by remember { mutableStateOf(false) }
    LaunchedEffect(cache) { cache.settings?.ensureLoaded() }
    RecoveringOriginalPostBody(topic, cache, post) { recovered ->
        val report = PostImageFallbackReportErrorProvider.current
        CompositionLocalProvider(
            LocalImageErrorHandler provides report?.let { z1a { id: String, e: Any? -> it(id, e as? Throwable ?: Exception()); oyp.a } },
            LocalOpenWebVersion provides l1a { web = true; oyp.a },
        ) {
            PostImages(recovered ?: images)
        }
    }
    // An image no address could load: "查看网页版" opens the topic's nForum page.
    if (web) {
        val store = viewModel.webImageSessionStore
        TopicWebDialog(topic, store, store.snapshots.collectAsState().value.isReady, viewModel.appState.collectAsState().value.session.loggedIn,
            "https://www.newsmth.net/nForum/#!article/" + topic.boardKey + "/" + topic.id) { web = false }
    }
}

// A post's other files.

/** [post]'s files other than images (video, audio, documents) as a message shows them: a tap plays, previews or downloads one. */
@Composable
fun PostFiles(post: TopicItem) {
    val files = post.attachments.filter { !it.isImage && !it.isHidden }
    if (files.isEmpty()) return
    var opened by remember(files) { mutableStateOf<Attachment?>(null) }
    AttachmentFiles(files) { opened = it }
    opened?.let { AttachmentPreviewDialog(it) { opened = null } }
}
