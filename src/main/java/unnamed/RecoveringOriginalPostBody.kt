/*
 * Wraps a post body and passes it a list of recovered image attachments, loaded through a
 * PostWebImageCache when one is given. It first asks the cache for the available images. Once a
 * descendant reports an image error, it runs a fallback that fetches the available images and then
 * the original image, and it raises a recovering flag while that runs. The pending error keys, the
 * session store, the recovering flag and the error callback reach descendants through static
 * composition locals. Outside this wrapper, those locals keep their defaults. No loading starts
 * until the loaded session reports ready.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

val PostImageFallbackBaseUrlProvider = staticCompositionLocalOf<((() -> Unit) -> Unit)?> { null }
val PostImageFallbackRecoveringProvider = staticCompositionLocalOf { false }
val PostImageFallbackSessionStoreProvider = staticCompositionLocalOf<WebImageSessionStore?> { null }
val PostImageFallbackPendingKeysProvider = staticCompositionLocalOf<Set<String>> { emptySet() }
val PostImageFallbackReportErrorProvider = staticCompositionLocalOf<((String, Throwable) -> Unit)?> { null }

@Composable
fun RecoveringOriginalPostBody(
    feedTopic: FeedTopic,
    postCache: PostWebImageCache?,
    post: Post? = null,
    content: @Composable (List<Attachment>?) -> Unit
) {
    val context = LocalContext.current
    // Without a cache, a store is built from the context, so descendants still receive a session
    // store.
    val sessionStore = postCache?.settings ?: WebImageSessionStore.getOrCreate(context)
    val loadedSession by sessionStore.currentSessionFlow.collectAsState()
    val existingState = postCache?.state?.collectAsState()
    // Without a cache, a fresh RecoveryState stands in, and statusFor reads its default status.
    val stateBook = existingState?.value ?: RecoveryState()
    val currentPostState = stateBook.statusFor(feedTopic.boardKey)
    // The request is null when there is no cache, which disables both loading and the error
    // callback below.
    val currentRequest = remember(feedTopic, post) {
        postCache?.let { if (post != null) PostRequest.forPost(feedTopic, post) else PostRequest.forTopic(feedTopic) }
    }
    var pendingKeys by remember(currentRequest) { mutableStateOf<Set<String>>(emptySet()) }
    var hasReportedError by remember(currentRequest) { mutableStateOf(false) }
    val resetToken = loadedSession.revision
    val fetchedAt = currentPostState.fetchedAt
    val cachedAt = currentPostState.cachedAt
    // The recovered images reset to null when the request, the session revision or either post
    // timestamp changes, so stale attachments are dropped.
    var recoveredImages by remember(currentRequest, resetToken, fetchedAt, cachedAt) {
        mutableStateOf<List<Attachment>?>(null)
    }
    var fallbackRecoveryState by remember(currentRequest, resetToken, currentPostState) { mutableStateOf(false) }

    // Keying on hasReportedError relaunches the effect after the first error, which moves the same
    // request from the plain fetch to the fallback path.
    LaunchedEffect(currentRequest, hasReportedError, resetToken, currentPostState) {
        val activeRequest = currentRequest ?: return@LaunchedEffect
        val cache = postCache ?: return@LaunchedEffect
        if (!loadedSession.isReady) return@LaunchedEffect

        // Before any error is reported, an empty result is stored as null, so content receives
        // null rather than an empty list.
        if (!hasReportedError) {
            val originalImages = cache.fetchAvailableImages(activeRequest)
            recoveredImages = originalImages.takeIf { it.isNotEmpty() }
            return@LaunchedEffect
        }
        if (recoveredImages != null) return@LaunchedEffect

        fallbackRecoveryState = true
        try {
            if (recoveredImages == null) {
                cache.fetchAvailableImages(activeRequest)
                    .also { urls -> if (urls.isNotEmpty()) recoveredImages = urls }
            }
            val originalImages = cache.fetchOriginalImage(activeRequest)
            // Checks for cancellation before assigning, so the result of a superseded launch does
            // not overwrite the state.
            currentCoroutineContext().ensureActive()
            recoveredImages = originalImages
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Recovery failures are ignored.
        } finally {
            // The flag is cleared on success, on failure and on cancellation alike.
            fallbackRecoveryState = false
        }
    }

    val reportError: ((String, Throwable) -> Unit)? = if (currentRequest != null) {
        { key: String, _: Throwable ->
            pendingKeys = pendingKeys + key
            // Only an error reported before any recovery sets the flag; every error adds its key
            // to the pending set.
            if (recoveredImages == null) hasReportedError = true
        }
    } else {
        null
    }

    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        CompositionLocalProvider(
            PostImageFallbackPendingKeysProvider provides pendingKeys,
            PostImageFallbackSessionStoreProvider provides sessionStore,
            PostImageFallbackRecoveringProvider provides fallbackRecoveryState,
            PostImageFallbackReportErrorProvider provides reportError
        ) {
            content(recoveredImages)
        }
    }
}
