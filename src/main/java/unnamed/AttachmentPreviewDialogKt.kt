/*
 * Shows a full-screen dialog that previews a non-media attachment. It downloads the file through
 * an AttachmentPreviewLoader, tries to read it as text on the IO dispatcher, and picks a view from
 * the outcome in the order error, loading, text, PDF, then a fallback that offers to open the file
 * in another app. A PDF is opened once per file, and each page is rendered to its own bitmap as
 * its list item composes. The document and every bitmap are released when their producers are
 * cancelled. A rendered page can be zoomed between 1x and 4x by pinch, double tap or accessibility
 * action, and panned while zoomed.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

@Composable
fun AttachmentPreviewDialog(
    attachment: Attachment,
    onClose: () -> Unit,
    loader: AttachmentPreviewLoader? = null,
) {
    // Images and videos are shown by their own viewer
    if (attachment.isImage || attachment.isVideo) {
        MediaPreviewDialog(attachment, onClose)
        return
    }
    val context = LocalContext.current
    // A loader passed in by the caller is used as is; otherwise one is built from the application
    // context rather than the composable's context, and it is rebuilt only when context or loader
    // changes.
    val previewLoader = remember(context, loader) {
        loader ?: AttachmentPreviewLoader(context.applicationContext)
    }
    // Bumping reloadKey restarts the loading effect below; the retry button is its only writer
    // here.
    var reloadKey by remember { mutableIntStateOf(0) }
    // These three values choose the body: a set errorResult means failure, a null
    // downloadedAttachment means still loading, and after that textResult decides between the text
    // reader and the PDF or fallback views.
    var downloadedAttachment by remember { mutableStateOf<DownloadedAttachment?>(null) }
    var textResult by remember { mutableStateOf<String?>(null) }
    var errorResult by remember { mutableStateOf<String?>(null) }

    // Does nothing until a download has finished. The top-bar action passes chooser as true, while
    // the PDF and fallback paths pass false. Any exception from startActivity, such as no activity
    // matching the intent, becomes a short toast instead of a crash.
    fun openAttachment(chooser: Boolean) {
        val downloaded = downloadedAttachment
        if (downloaded != null) {
            try {
                context.startActivity(downloaded.createOpenIntent(context, chooser))
            } catch (ex: Exception) {
                Toast.makeText(context, "没有可打开此文件的应用", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Runs again whenever the attachment changes or reloadKey is bumped; clearing all three
    // results first puts the body back on the loading spinner.
    LaunchedEffect(attachment, reloadKey) {
        downloadedAttachment = null
        textResult = null
        errorResult = null
        try {
            // download runs on the effect's own coroutine, and only readTextContent is moved to
            // Dispatchers.IO.
            val data = previewLoader.download(attachment)
            val result = withContext(Dispatchers.IO) {
                data.readTextContent()
            }
            textResult = result
            downloadedAttachment = data
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // A null message falls back to a fixed text, so errorResult is non-null after any
            // failure and the error branch is shown.
            errorResult = ex.message ?: "文件加载失败"
        }
    }
    // usePlatformDefaultWidth = false lets the Surface fill the screen instead of keeping the
    // platform's dialog width.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                val title = attachment.name
                // A blank attachment name falls back to a fixed title.
                AppTopBar(
                    title = if (title.isBlank()) "附件预览" else title,
                    navigationIcon = {
                        TextButton(onClick = onClose) {
                            Text("关闭")
                        }
                    },
                    actions = {
                        if (downloadedAttachment != null) {
                            IconButton(onClick = { openAttachment(true) }) {
                                Text("打开")
                            }
                        }
                    },
                )
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Branch order matters: an error wins over everything, and the loading state
                    // is judged only by downloadedAttachment, not by textResult.
                    if (errorResult != null) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            emptyStateText(Icons.Default.Warning, "文件加载失败", errorResult ?: "")
                            Button(
                                onClick = { reloadKey++ },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.primary,
                                    contentColor = Color.White,
                                ),
                            ) {
                                Text("重试")
                            }
                        }
                    } else if (downloadedAttachment == null) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            CircularProgressIndicator()
                            Text(
                                "文件加载中",
                                modifier = Modifier.padding(12.dp),
                            )
                        }
                    } else if (textResult != null) {
                        // Text is checked before the content type, so any download with non-null
                        // text appears here, whatever its type.
                        SelectionContainer {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTag("attachment-text-reader"),
                                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
                            ) {
                                // The whole text is a single item, so the list gives scrolling and
                                // padding but does not lay out lines lazily.
                                item {
                                    Text(
                                        text = textResult ?: "",
                                        color = MaterialTheme.colorScheme.onBackground,
                                        fontSize = 15.sp,
                                        fontFamily = FontFamily.Monospace,
                                        lineHeight = 24.sp,
                                    )
                                }
                            }
                        }
                    } else if (downloadedAttachment?.contentType == "application/pdf") {
                        // The !! holds because this branch is reached only after
                        // downloadedAttachment was found non-null above.
                        PdfAttachmentPreview(
                            downloadedAttachment!!.file,
                            onUnsupported = { openAttachment(false) },
                        )
                    } else {
                        UnsupportedAttachment(onOpenExternally = { openAttachment(false) })
                    }
                }
            }
        }
    }
}

@Composable
private fun PdfAttachmentPreview(
    file: File,
    onUnsupported: () -> Unit,
) {
    // failed is keyed on file, so switching to another file starts with a cleared flag.
    var failed by remember(file) { mutableStateOf(false) }
    // Opening the document runs on Dispatchers.IO and restarts when file changes; an exception
    // while opening sets failed, which swaps in the fallback view.
    val document by produceState<PdfStateHolder?>(initialValue = null, file) {
        try {
            withContext(Dispatchers.IO) {
                // The document stays open until the producer is cancelled
                PdfStateHolder(file).use {
                    value = it
                    awaitCancellation()
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            failed = true
        }
    }

    if (failed) {
        UnsupportedAttachment(onUnsupported)
    } else if (document == null) {
        CircularProgressIndicator()
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Page indices 0 to pageCount − 1 double as stable item keys; for example, a
            // three-page document yields keys 0, 1 and 2.
            val pages = (0 until document!!.pageCount).toList()
            items(pages, key = { it }) { pageIndex ->
                var pageFailed by remember { mutableStateOf(false) }
                // Each page renders on Dispatchers.IO, keyed on the document and index, so
                // scrolling the item out of the list cancels this producer.
                val bitmap by produceState<Bitmap?>(initialValue = null, document, pageIndex) {
                    var owned: Bitmap? = null
                    try {
                        withContext(Dispatchers.IO) {
                            owned = document!!.renderPage(pageIndex)
                            value = owned
                            awaitCancellation()
                        }
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ex: Exception) {
                        pageFailed = true
                    } finally {
                        // The page bitmap is released once it leaves the list
                        value = null
                        // value is cleared before recycle, so the state never hands out a bitmap
                        // that has already been recycled.
                        owned?.recycle()
                    }
                }

                // A page that fails to render shows a button that opens the whole file externally.
                if (pageFailed) {
                    TextButton(onClick = onUnsupported) {
                        Text("打开")
                    }
                } else if (bitmap != null) {
                    ZoomablePdfPage(bitmap = bitmap!!, pageIndex = pageIndex)
                } else {
                    // An unrendered page gets a fixed 200 dp placeholder, so the list keeps some
                    // height while bitmaps load.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

@Composable
private fun UnsupportedAttachment(onOpenExternally: () -> Unit) {
    // Shared fallback for types with no built-in viewer and for PDFs that cannot be opened; the
    // button hands the file to another app.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        emptyStateText(Icons.Default.Warning, "此文件无法直接预览")
        Button(
            onClick = onOpenExternally,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = Color.White,
            ),
        ) {
            Text("打开")
        }
    }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
private fun ZoomablePdfPage(
    bitmap: Bitmap,
    pageIndex: Int,
) {
    // Scale and offset are keyed on the bitmap, so a new bitmap starts at 1x with no offset, while
    // containerSize carries over.
    var zoomScale by remember(bitmap) { mutableFloatStateOf(1f) }
    var zoomed by remember(bitmap) { mutableStateOf(Offset.Zero) }
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    // Keeps the scaled page from being panned past its edges
    fun clampOffset(offset: Offset, scale: Float): Offset {
        // At scale s the page overhangs the box by (s − 1) times its size, half on each side. For
        // example, a 1000 px wide box at 2x allows x offsets from −500 to 500.
        val maxX = containerSize.width * (scale - 1f) / 2f
        val maxY = containerSize.height * (scale - 1f) / 2f
        return Offset(
            x = offset.x.coerceIn(-maxX, maxX),
            y = offset.y.coerceIn(-maxY, maxY),
        )
    }

    fun applyZoomGesture(targetScale: Float, pan: Offset = Offset.Zero) {
        // Scale is clamped to the range 1 to 4, and at exactly 1 the offset is reset. Otherwise
        // the old offset is scaled by the new-to-old ratio, the pan is added, and the result is
        // clamped. For example, an offset of 100 at 2x becomes 150 at 3x before any pan.
        val newScale = targetScale.coerceIn(1f, 4f)
        zoomed = if (newScale == 1f) {
            Offset.Zero
        } else {
            clampOffset(zoomed * (newScale / zoomScale) + pan, newScale)
        }
        // zoomScale is written last because the ratio above needs the previous scale.
        zoomScale = newScale
    }

    // Re-clamps the offset when the box is resized, since the limits depend on its size.
    LaunchedEffect(containerSize) {
        zoomed = clampOffset(zoomed, zoomScale)
    }
    // zoomChange multiplies the current scale, and the rotation argument is ignored.
    val transform = rememberTransformableState { zoomChange, panChange, _ ->
        applyZoomGesture(zoomScale * zoomChange, panChange)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(bitmap.width.toFloat() / bitmap.height)
            .clipToBounds()
            .onSizeChanged { containerSize = it }
            .semantics(mergeDescendants = true) {
                // Locale.ROOT keeps the decimal point as a dot, as in "2.4", regardless of the
                // device locale.
                stateDescription = String.format(Locale.ROOT, "缩放 %.1fx", zoomScale)
                customActions = listOf(
                    CustomAccessibilityAction("放大页面") {
                        // Uses the same 2.4x target as a double tap; both actions report
                        // themselves as handled.
                        applyZoomGesture(2.4f)
                        true
                    },
                    CustomAccessibilityAction("还原页面") {
                        applyZoomGesture(1f)
                        true
                    },
                )
            }
            .pointerInput(bitmap) {
                detectTapGestures(
                    onDoubleTap = {
                        applyZoomGesture(if (zoomScale > 1.01f) 1f else 2.4f)
                    },
                )
            }
            .transformable(
                state = transform,
                canPan = { zoomScale > 1.01f },
            )
    ) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "第 ${pageIndex + 1} 页",
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    scaleX = zoomScale
                    scaleY = zoomScale
                    translationX = zoomed.x
                    translationY = zoomed.y
                }
        )
    }
}
