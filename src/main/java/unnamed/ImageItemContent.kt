package unnamed

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Item content for the list of attached images; each entry shows a removable thumbnail.
class ImageItemContent(
    private val `$uris`: List<Uri>,
    private val `$pendingState`: MutableState<Boolean?>,
    private val `$imageUris`: MutableState<List<Uri?>?>
) {
   @Composable
   operator fun invoke(`$this$items`: LazyItemScope, index: Int) {
      val uri: Uri = `$uris`.get(index)
      val enabled: Boolean = !readPendingImages(`$pendingState`)
      // Keyed on uri, so the remove action is rebuilt when a different uri lands at this index.
      val onRemove = remember(uri) { AppendUriAction(uri, `$imageUris`) }

      // Removing is disabled while images are pending.
      ComposeAttachmentThumbnail("\u56fe\u7247", uri, false, false, enabled, "\u79fb\u9664\u56fe\u7247", onRemove = onRemove)
   }
}

/** Whether picked images are still being processed (the thumbnails cannot be removed then). */
internal fun readPendingImages(pendingState: MutableState<Boolean?>): Boolean = pendingState.value == true
