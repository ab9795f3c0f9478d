/*
 * Prefetches a page's images one URL at a time under a single WEB image session snapshot, and
 * stops once that session is no longer the active one. Each URL is resolved to its first candidate
 * and loaded through the context's image loader at size 512. A successful load logs the drawable's
 * intrinsic width and height against the snapshot's session id.
 */
package unnamed

import android.content.Context
import coil.request.SuccessResult
import com.renvolix.smth.AppViewModel

internal class ImageDownloadJob(
    private val context: Context,
    private val snapshot: WebImageSessionStore.Snapshot,
    private val viewModel: AppViewModel,
    private val baseUrl: String,
) {
    suspend fun run(urls: List<String>) {
        for (url in urls) {
            // This check runs before each URL, so a session switch skips all remaining downloads.
            if (!canContinue(viewModel, snapshot, baseUrl)) {
                return
            }
            val resolvedUrl = CollectionOps.first(ImageRequestBuilder.candidateUrls(url, ArrayLists.emptyList()))
            val loader = ImageLoaders.forContext(context)
            val request = ImageRequestBuilder.newRequest(context, resolvedUrl, snapshot).size(512).build()
            // Results other than SuccessResult are ignored and not recorded.
            when (val result = loader.execute(request)) {
                is SuccessResult -> {
                    // This is checked again after the suspending load because the session may have
                    // changed while it ran.
                    if (viewModel.sessionStore().isActive(snapshot)) {
                        ImageCacheLog.record(
                            sessionId = snapshot.sessionId(),
                            url = url,
                            width = result.drawable().intrinsicWidth,
                            height = result.drawable().intrinsicHeight,
                        )
                    }
                }
            }
        }
    }
}

/** The prefetch of a page's images goes on only while the WEB session it started under is the current one. */
private fun canContinue(viewModel: AppViewModel, snapshot: WebImageSessionStore.Snapshot, baseUrl: String): Boolean =
    viewModel.sessionStore().isActive(snapshot)
