/*
 * Shows a full-screen dialog that pages through preview images, each of which can be zoomed and
 * panned, with a vertical drag to dismiss, a page counter, a save button and a message line at the
 * bottom. ImagePreview owns the pager, one saveable TransformState per image url, the dismiss drag
 * and the save flow, which on older Android versions asks for the storage permission first. Each
 * page is a ZoomablePreviewImage that loads its image with Coil, moves on to the next candidate
 * url when one fails, and draws it with the scale and offset held in its TransformState. Zoom and
 * pan limits come from calculateZoomBounds and calculatePanBounds, both measured on the image
 * fitted into its container. Pages report their zoom state through onZoomChange, and the parent
 * uses it to turn off paging and the dismiss drag for a zoomed page.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat

import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.imageLoader
import coil.size.Precision

import kotlinx.coroutines.launch

import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.max

/**
 * Rebuilds a TransformState from the five numbers written by transformStateToList, read in the
 * order scale, offset x, offset y, content width, content height; a list with fewer than five
 * entries throws IndexOutOfBoundsException.
 */
fun createTransformState(tilemaps: List<Number>): TransformState {
    return TransformState(
        tilemaps[0].toFloat(),
        Offset(tilemaps[1].toFloat(), tilemaps[2].toFloat()),
        Size(tilemaps[3].toFloat(), tilemaps[4].toFloat()),
    )
}

/**
 * Flattens the state into the same five-value layout that createTransformState reads back, so any
 * change to one layout must be made in both.
 */
fun transformStateToList(state: TransformState): List<Float> {
    return listOf(
        state.scale,
        state.offset.x,
        state.offset.y,
        state.contentSize.width,
        state.contentSize.height
    )
}

/**
 * A state with TransformState's default values, used when an image has no saved state yet.
 */
internal fun createLocalTransformState() = TransformState()

/**
 * The style loader is handed to every page for loading; without a downloader an ImageSaver on the
 * application context is used.
 */
@Composable
fun ImagePreview(
    images: List<PreviewImage>,
    initialIndex: Int,
    onDismiss: () -> Unit,
    style: ImageLoader = LocalContext.current.imageLoader,
    downloader: ImageSaver? = null
) {
    if (images.isEmpty()) return

    // The index is only capped from above: 7 with three images opens page 2, while a negative
    // index reaches rememberPagerState unchanged.
    val initialPage = initialIndex.coerceAtMost(images.lastIndex)
    // The page count lambda reads images.size, so the pager follows the current list.
    val pagerState = rememberPagerState(initialPage = initialPage) { images.size }
    // One saveable zoom/pan state per image, keyed by its url
    val itemTransformStates = images.associate { image ->
        key(image.url) {
            // Keying the saveable slot by url, inside key(url), gives each image its own zoom
            // state that survives recreation and follows the image if its position changes;
            // associate keeps only the last entry for a repeated url.
            image.url to rememberSaveable(
                image.url,
                saver = listSaver(
                    save = { transformStateToList(it) },
                    restore = { createTransformState(it) }
                )
            ) { createLocalTransformState() }
        }
    }
    // The top bar shows by default; a tap on the image toggles it and every page change shows it
    // again.
    var isShowOverlay by remember { mutableStateOf(true) }
    // The page that is zoomed in, or null; while it equals the current page, horizontal paging and
    // the dismiss drag are both off.
    var zoomedPage by rememberSaveable { mutableStateOf<Int?>(null) }

    // dragOffset adds up the raw vertical drag in pixels, and isDragging chooses how dismissOffset
    // follows it.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var isDragging by remember { mutableStateOf(false) }

    // The gesture block below outlives single compositions, so it calls onDismiss through this
    // updated state to reach the latest callback without restarting the detector.
    val onDismissUpdated by rememberUpdatedState(onDismiss)

    // During a drag, snap makes the content track the finger exactly; after release a 220 ms tween
    // eases it back to zero.
    val dismissOffset by animateFloatAsState(
        targetValue = dragOffset,
        animationSpec = if (isDragging) snap() else tween(durationMillis = 220, easing = FastOutSlowInEasing),
        label = "previewDismiss"
    )

    val context = LocalContext.current
    // Drag distance at which the background reaches its lowest opacity
    val maxDismissOffset = with(LocalDensity.current) { 260.dp.toPx() }

    // Remembered per context and downloader so recompositions reuse the same saver.
    val imageDownloader = remember(context, downloader) {
        downloader ?: ImageSaver(context.applicationContext)
    }

    val scope = rememberCoroutineScope()

    // isSaving blocks overlapping saves, savedUrl marks the last image saved successfully,
    // fileErrorMessage holds the bottom text for success and failure alike, and pendingImage is
    // the image waiting for a permission answer.
    var isSaving by remember { mutableStateOf(false) }
    var savedUrl by remember { mutableStateOf<String?>(null) }
    var fileErrorMessage by remember { mutableStateOf<String?>(null) }
    var pendingImage by remember { mutableStateOf<PreviewImage?>(null) }

    // Starts one save on the composition's scope and ignores calls while a save runs; clearing
    // savedUrl for the same url makes the button drop its saved look while the save runs again.
    fun save(image: PreviewImage) {
        if (isSaving) return
        isSaving = true
        fileErrorMessage = null
        if (savedUrl == image.url) {
            savedUrl = null
        }
        scope.launch {
            try {
                imageDownloader.saveImage(image)
                savedUrl = image.url
                // The result text appears only if the user is still on that image, compared by url
                // because the pager may have moved to another page during the save.
                if (images.getOrNull(pagerState.currentPage)?.url == image.url) {
                    fileErrorMessage = "已保存到相册"
                }
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets the coroutine end when its scope is cancelled
                // instead of reporting it as a failed save.
                throw e
            } catch (e: Exception) {
                // Only report the failure while the saved image is still on screen
                if (images.getOrNull(pagerState.currentPage)?.url == image.url) {
                    // A SecurityException gets the permission-specific text; any other error shows
                    // its own message, or a generic text when it has none.
                    fileErrorMessage = if (e is SecurityException) {
                        "请允许访问存储空间后重试"
                    } else {
                        e.message ?: "保存图片失败"
                    }
                }
            } finally {
                // Clearing the flag in finally re-enables the button after success, failure and
                // cancellation alike.
                isSaving = false
            }
        }
    }

    // Handles the permission answer and always clears pendingImage first; a grant saves the
    // waiting image, a refusal shows the denial text, and a grant with nothing pending does
    // nothing.
    fun storeCallback(everGranted: Boolean) {
        val currentImage = pendingImage
        pendingImage = null

        if (everGranted && currentImage != null) {
            save(currentImage)
        } else if (!everGranted) {
            fileErrorMessage = "未获得存储权限，图片未保存"
        }
    }

    // The launcher sends each permission result to storeCallback.
    val storagePermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = { storeCallback(it) }
    )

    // Called by the save button: on Android 10 and later, or when the permission is already held,
    // it saves at once; otherwise it parks the image and requests the permission, and the button
    // stays disabled until the answer arrives.
    fun onSaveImage(value: PreviewImage) {
        // Before Android 10 writing to the gallery needs the storage permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") !=
            PackageManager.PERMISSION_GRANTED
        ) {
            pendingImage = value
            storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
        } else {
            save(value)
        }
    }

    // On every page change the top bar returns, a zoom record for another page is dropped, and any
    // message about the previous image disappears.
    LaunchedEffect(pagerState.currentPage) {
        isShowOverlay = true
        if (zoomedPage != pagerState.currentPage) {
            zoomedPage = null
        }
        fileErrorMessage = null
    }

    // The dialog spans the full width and draws behind the system bars, which is why the top bar
    // adds status bar padding and the message adds navigation bar padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        // Keying on the page and its zoom state restarts this block when either changes, so the
        // early return for a zoomed page takes effect at once.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("image-preview-viewport")
                .pointerInput(pagerState.currentPage, zoomedPage == pagerState.currentPage) {
                    // Vertical drag to dismiss, disabled while the current page is zoomed in
                    if (zoomedPage == pagerState.currentPage) return@pointerInput
                    // A release dismisses once the drag passes a fifth of the viewport height in
                    // either direction, for example more than 400 px on a 2000 px viewport; a
                    // shorter drag resets the offset and the tween animates the content back.
                    detectVerticalDragGestures(
                        onDragStart = { isDragging = true },
                        onDragEnd = {
                            isDragging = false
                            if (abs(dragOffset) > size.height / 5f) {
                                onDismissUpdated()
                            } else {
                                dragOffset = 0f
                            }
                        },
                        onDragCancel = {
                            isDragging = false
                            dragOffset = 0f
                        }
                    ) { change, dragAmount ->
                        change.consume()
                        // Each change is consumed so it is marked as handled for other pointer
                        // input.
                        dragOffset += dragAmount
                    }
                }
        ) {
            // The pager and the overlay sit in this box, so the dismiss drag moves them together
            // while the black background fades.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { translationY = dismissOffset }
                    .background(
                        Color.Black.copy(
                            alpha = 1f - (dismissOffset / maxDismissOffset).coerceIn(0f, 1f) * 0.42f
                        )
                    )
            ) {
                // Pages are keyed by url so they keep their identity across list changes; on the
                // zoomed page, horizontal drags pan the image instead of turning pages.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    userScrollEnabled = zoomedPage != pagerState.currentPage,
                    key = { images[it].url }
                ) { page ->
                    ZoomablePreviewImage(
                        image = images[page],
                        style = style,
                        transformState = itemTransformStates.getValue(images[page].url),
                        zoomed = page == pagerState.currentPage,
                        onReset = { isShowOverlay = !isShowOverlay },
                        onZoomChange = { zoomedIn ->
                            if (zoomedIn && page == pagerState.currentPage) {
                                // Only the current page may set the zoom record, and a page
                                // leaving zoom clears it only if the record is its own, so a
                                // report from another page leaves it alone.
                                zoomedPage = page
                            } else if (zoomedPage == page) {
                                zoomedPage = null
                            }
                        }
                    )
                }

                if (isShowOverlay) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .statusBarsPadding()
                            .padding(horizontal = 18.dp, vertical = 18.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Balances the two buttons on the right so the counter stays centered
                        Spacer(Modifier.width(94.dp))
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            // The counter appears only for more than one image and is shown
                            // 1-based, for example page index 1 of five reads 2/5.
                            if (images.size > 1) {
                                Box(
                                    modifier = Modifier
                                        .height(32.dp)
                                        .background(Color.Black.copy(alpha = 0.45f), RoundedCornerShape(16.dp))
                                        .padding(horizontal = 12.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "${pagerState.currentPage + 1}/${images.size}",
                                        color = Color.White,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                        }
                        // The button is disabled while a save runs or a permission answer is
                        // awaited, and its spoken description follows the same three states as its
                        // icon.
                        IconButton(
                            onClick = { onSaveImage(images[pagerState.currentPage]) },
                            modifier = Modifier
                                .size(42.dp)
                                .background(Color.Black.copy(alpha = 0.45f), CircleShape)
                                .semantics {
                                    contentDescription = if (isSaving) {
                                        "正在保存图片"
                                    } else if (savedUrl == images[pagerState.currentPage].url) {
                                        "图片已保存"
                                    } else {
                                        "保存图片"
                                    }
                                },
                            enabled = !isSaving && pendingImage == null
                        ) {
                            if (isSaving) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                // The check shows when the current image's url matches the last
                                // successful save.
                                Icon(
                                    imageVector = if (savedUrl == images[pagerState.currentPage].url) {
                                        Icons.Filled.Check
                                    } else {
                                        Icons.Filled.Download
                                    },
                                    contentDescription = null,
                                    modifier = Modifier.size(15.dp),
                                    tint = Color.White
                                )
                            }
                        }
                        Spacer(Modifier.width(10.dp))
                        // This button calls the onDismiss given in this composition directly.
                        IconButton(
                            onClick = onDismiss,
                            modifier = Modifier
                                .size(42.dp)
                                .background(Color.Black.copy(alpha = 0.45f), CircleShape)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "关闭",
                                tint = Color.White
                            )
                        }
                    }
                }

                // Copying the state into a local value lets the null check smart-cast it.
                val message = fileErrorMessage
                if (message != null) {
                    Text(
                        text = message,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .navigationBarsPadding()
                            .padding(horizontal = 20.dp, vertical = 34.dp)
                            .background(Color.Black.copy(alpha = 0.56f), RoundedCornerShape(percent = 50))
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * One page of the preview, which loads its image and handles tap, double tap, pinch and pan
 * gestures and the accessibility zoom actions; scale and offset live in the TransformState passed
 * in, so they outlive this composable.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ZoomablePreviewImage(
    image: PreviewImage,
    style: ImageLoader,
    transformState: TransformState,
    zoomed: Boolean,
    onReset: () -> Unit,
    onZoomChange: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // containerSize comes from onSizeChanged in pixels; intrinsicSize and manualRetryCount reset
    // per url, and intrinsicSize is set only by a successful load.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    var intrinsicSize by remember(image.url) { mutableStateOf(Size.Zero) }
    var manualRetryCount by remember(image.url) { mutableIntStateOf(0) }

    // Keeps the offset inside the pan bounds at the given scale: a 1000×2000 container with a
    // 1000×500 image at scale 3 allows x from −1000 to 1000 and fixes y at 0.
    fun clampOffset(offset: Offset, scale: Float): Offset {
        val bounds = calculatePanBounds(
            containerSize.width,
            containerSize.height,
            intrinsicSize.width,
            intrinsicSize.height,
            scale
        )
        return Offset(
            offset.x.coerceIn(-bounds.maxOffsetX, bounds.maxOffsetX),
            offset.y.coerceIn(-bounds.maxOffsetY, bounds.maxOffsetY)
        )
    }

    // Clamps the scale to between 1 and the max scale, and scales the old offset by the new-to-old
    // ratio before adding the pan, so the point at the centre stays put: scale 2 with offset (100,
    // 0) zoomed to 4 gives (200, 0) plus pan; the offset must be computed before the scale is
    // replaced, and the 1.01 margin keeps values just above 1 from counting as zoomed.
    fun zoomTo(targetScale: Float, pan: Offset = Offset.Zero) {
        val scale = targetScale.coerceIn(
            1f,
            calculateZoomBounds(
                containerSize.width,
                containerSize.height,
                intrinsicSize.width,
                intrinsicSize.height
            ).maxScale
        )
        transformState.offset = if (scale == 1f) {
            Offset.Zero
        } else {
            clampOffset(transformState.offset * (scale / transformState.scale) + pan, scale)
        }
        transformState.scale = scale
        onZoomChange(scale > 1.01f)
    }

    // Runs when the page becomes current or not, or its scale changes: a page that is not current
    // returns to scale 1 with no offset, and every run reports the resulting zoom state.
    LaunchedEffect(zoomed, transformState.scale) {
        // Pages that are not shown any more fall back to their unzoomed state
        if (!zoomed) {
            transformState.scale = 1f
            transformState.offset = Offset.Zero
        }
        onZoomChange(zoomed && transformState.scale > 1.01f)
    }

    // Runs on container or image size changes, for example rotation or the first load, and waits
    // until both are known, keeping a restored state untouched until then. The offset is rescaled
    // from the old fitted size to the new one (offset 200 at content width 1000 becomes 100 at
    // width 500), then the scale and offset are clamped to the new bounds and the fitted size is
    // stored for the next change; the size check avoids dividing by zero on the first run.
    LaunchedEffect(containerSize, intrinsicSize) {
        if (containerSize.width > 0 && containerSize.height > 0 &&
            intrinsicSize.width > 0f && intrinsicSize.height > 0f
        ) {
            // Size of the image once fitted into the container
            val fitScale = min(
                containerSize.width / intrinsicSize.width,
                containerSize.height / intrinsicSize.height
            )
            val fittedSize = Size(intrinsicSize.width * fitScale, intrinsicSize.height * fitScale)
            if (transformState.contentSize.width > 0f && transformState.contentSize.height > 0f) {
                transformState.offset = Offset(
                    transformState.offset.x * fittedSize.width / transformState.contentSize.width,
                    transformState.offset.y * fittedSize.height / transformState.contentSize.height
                )
            }
            val zoomBounds = calculateZoomBounds(
                containerSize.width,
                containerSize.height,
                intrinsicSize.width,
                intrinsicSize.height
            )
            val scale = transformState.scale.coerceIn(1f, zoomBounds.maxScale)
            transformState.offset = clampOffset(transformState.offset * (scale / transformState.scale), scale)
            transformState.scale = scale
            transformState.contentSize = fittedSize
        }
    }

    // Pinch changes multiply the current scale and pans shift the offset, both through zoomTo and
    // only on the current page; rotation is ignored, and transformable pans only above scale 1.01.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        if (zoomed) {
            zoomTo(zoomChange * transformState.scale, panChange)
        }
    }

    // Uses the monitor from the composition local when present, otherwise the one from
    // NetworkStateMonitor.get, and collects its state.
    val networkMonitor = LocalNetworkStateMonitor.current ?: NetworkStateMonitor.get(context)
    val networkState by networkMonitor.state.collectAsState()
    // The list of candidate urls for this image, resolved once per url and alternate list.
    val parsedAssets = remember(image.url, image.alternateUrls) {
        PreviewImageRequests.resolveUrls(image.url, image.alternateUrls)
    }
    // Index of the url tried for this image, moving on when a url fails
    var urlIndex by remember(manualRetryCount, parsedAssets, networkState.key) { mutableIntStateOf(0) }

    val decodePolicy = "bounded-long-image-v1"
    // The request is rebuilt when the url index, url list, retry count or network key changes; it
    // asks Coil for a 1600 by 1600 px target with exact precision, and the retry parameter makes
    // each manual retry differ from the failed request.
    val request = remember(urlIndex, parsedAssets, manualRetryCount, networkState.key) {
        PreviewImageRequests.newBuilder(context, parsedAssets[urlIndex], networkState)
            .size(1600)
            .precision(Precision.EXACT)
            .setParameter("previewDecodePolicy", decodePolicy)
            .setParameter("previewRetry", manualRetryCount)
            .build()
    }

    // Clipping keeps a zoomed image inside its own page instead of drawing over neighbouring
    // pages.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds()
            .onSizeChanged { size -> containerSize = size }
    ) {
        val loc = image.description
        // A blank description falls back to a generic label for the image.
        val resolvedCaption = if (loc.isBlank()) "图片" else loc

        SubcomposeAsyncImage(
            model = request,
            contentDescription = resolvedCaption,
            imageLoader = style,
            modifier = Modifier.fillMaxSize(),
            loading = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            },
            success = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics {
                            // Locale.ROOT keeps the decimal point the same in every locale; scale
                            // 2.5 is formatted with one decimal as 2.5.
                            stateDescription = String.format(Locale.ROOT, "缩放 %.1fx", transformState.scale)
                            // The two actions mirror the double tap: one zooms to the double-tap
                            // scale, the other restores scale 1, and both return true to report
                            // they were handled.
                            customActions = listOf(
                                CustomAccessibilityAction("放大图片") {
                                    zoomTo(
                                        calculateZoomBounds(
                                            containerSize.width,
                                            containerSize.height,
                                            intrinsicSize.width,
                                            intrinsicSize.height
                                        ).doubleTapScale
                                    )
                                    true
                                },
                                CustomAccessibilityAction("还原图片") {
                                    zoomTo(1f)
                                    true
                                }
                            )
                        }
                        .pointerInput(image.url) {
                            // A tap toggles the top bar through onReset; a double tap resets a
                            // zoomed image or zooms an unzoomed one to the double-tap scale.
                            detectTapGestures(
                                onTap = { onReset() },
                                onDoubleTap = {
                                    if (transformState.scale > 1.01f) {
                                        zoomTo(1f)
                                    } else {
                                        zoomTo(
                                            calculateZoomBounds(
                                                containerSize.width,
                                                containerSize.height,
                                                intrinsicSize.width,
                                                intrinsicSize.height
                                            ).doubleTapScale
                                        )
                                    }
                                }
                            )
                        }
                        .transformable(
                            state = transformableState,
                            canPan = { transformState.scale > 1.01f }
                        )
                ) {
                    // graphicsLayer scales about the centre by default before translating, which
                    // is why the pan bounds are measured from the centre.
                    this@SubcomposeAsyncImage.SubcomposeAsyncImageContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .graphicsLayer {
                                scaleX = transformState.scale
                                scaleY = transformState.scale
                                translationX = transformState.offset.x
                                translationY = transformState.offset.y
                            }
                    )
                }
            },
            error = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Retry raises manualRetryCount, which resets urlIndex to 0 and rebuilds the
                    // request.
                    Text(
                        text = "图片加载失败",
                        color = Color.White,
                        fontSize = 16.sp
                    )
                    TextButton(onClick = { manualRetryCount += 1 }) {
                        Text("重试")
                    }
                }
            },
            onSuccess = { state ->
                if (state.result.request.data == parsedAssets[urlIndex] && networkMonitor.isCurrent(networkState)) {
                    // The size is accepted only for the current url under the current network
                    // state, so a late result from an earlier request cannot set it.
                    intrinsicSize = state.painter.intrinsicSize
                }
            },
            onError = { state ->
                if (state.result.request.data == parsedAssets[urlIndex] &&
                    networkMonitor.isCurrent(networkState) &&
                    urlIndex + 1 < parsedAssets.size
                ) {
                    // A failure of the current request moves on to the next url only while one
                    // remains; after the last url the error view stays until a manual retry.
                    urlIndex += 1
                }
            },
            contentScale = ContentScale.Fit
        )
    }
}

/** How far the image may be panned each way at a scale, from the centre. */
data class PanBounds(val maxOffsetX: Float, val maxOffsetY: Float)

/** The largest scale of an image, and the scale a double tap zooms to. */
data class ZoomBounds(val maxScale: Float, val doubleTapScale: Float)

/** The image's size once fitted into the container; the container itself while a size is unknown. */
private fun fittedSize(containerWidth: Int, containerHeight: Int, imageWidth: Float, imageHeight: Float): Size {
    /**
     * With any size unknown the container size is returned as is, possibly zero.
     */
    if (containerWidth <= 0 || containerHeight <= 0 || imageWidth <= 0f || imageHeight <= 0f) {
        return Size(containerWidth.toFloat(), containerHeight.toFloat())
    }
    /**
     * For example a 1000×2000 container and a 4000×1000 image give fit min(0.25, 2) = 0.25 and a
     * fitted size of 1000×250.
     */
    val fit = min(containerWidth / imageWidth, containerHeight / imageHeight)
    return Size(imageWidth * fit, imageHeight * fit)
}

/** Half of what the scaled image exceeds the container by, per axis (0 where it fits). */
fun calculatePanBounds(containerWidth: Int, containerHeight: Int, imageWidth: Float, imageHeight: Float, scale: Float): PanBounds {
    // With an unknown image size the fitted size is the container, so a 1000 px wide container at
    // scale 2 allows panning 500 px each way.
    val fitted = fittedSize(containerWidth, containerHeight, imageWidth, imageHeight)
    return PanBounds(
        ((fitted.width * scale - containerWidth) / 2f).coerceAtLeast(0f),
        ((fitted.height * scale - containerHeight) / 2f).coerceAtLeast(0f),
    )
}

/**
 * A double tap zooms a long image until it fills the container (at least 2x); the zoom goes up to
 * twice that, and at least 4x.
 */
fun calculateZoomBounds(containerWidth: Int, containerHeight: Int, imageWidth: Float, imageHeight: Float): ZoomBounds {
    val fitted = fittedSize(containerWidth, containerHeight, imageWidth, imageHeight)
    // fill is the scale at which the fitted image covers the container on both axes: a 1000×250
    // fit in 1000×2000 gives fill 8, so max scale 16 and double tap 8; a square 1000×1000 fit
    // gives fill 2, so 4 and 2; an empty fit falls back to 4 and 2.
    val fill = if (fitted.width <= 0f || fitted.height <= 0f) 1f else max(containerWidth / fitted.width, containerHeight / fitted.height)
    return ZoomBounds(max(4f, fill * 2f), max(2f, fill))
}
