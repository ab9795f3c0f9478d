/*
 * Shows stored crash logs one at a time in a dialog, with paging, copy, export as an image and
 * clear-all. The logs load on the IO dispatcher into `logs`, which stays null until loading
 * finishes. `pageIndex` picks the entry, and `current` is re-derived from both on every
 * recomposition. Export runs `exportCrashLogToUri` off the main thread, then opens a share chooser
 * with a read grant on the returned content Uri. Clearing first goes through a second confirmation
 * dialog, then wipes storage and resets the paging state.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun CrashLogsDialog(onDismissRequest: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null means still loading and is kept apart from an empty list, so the body can show either
    // the loading text or the no-logs text.
    var logs by remember { mutableStateOf<List<CrashLogs.CrashLog>?>(null) }
    var pageIndex by remember { mutableIntStateOf(0) }
    var confirmingClear by remember { mutableStateOf(false) }
    var exporting by remember { mutableStateOf(false) }

    // The Unit key runs the load once each time the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        logs = withContext(Dispatchers.IO) { CrashLogs.load(context) }
    }

    // getOrNull yields null when logs is null, empty or the index is out of range, so every branch
    // that needs a log checks `current` first.
    val current = logs?.getOrNull(pageIndex)

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { Button(onClick = onDismissRequest) { Text("关闭") } },
        dismissButton = {
            if (current != null)
                Row {
                    Button(onClick = { context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("崩溃日志", current.text)) }) { Text("复制") }
                    // Setting `exporting` disables this button until the coroutine's finally block
                    // clears it, so only one export runs at a time from here.
                    Button(onClick = {
                        exporting = true
                        scope.launch {
                            try {
                                val uri = withContext(Dispatchers.IO) {
                                    exportCrashLogToUri(context, current)
                                }
                                val intent = Intent(Intent.ACTION_SEND).setType("image/png")
                                    .putExtra(Intent.EXTRA_STREAM, uri)
                                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                context.startActivity(Intent.createChooser(intent, "导出崩溃日志"))
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                Toast.makeText(context, "导出图片失败", Toast.LENGTH_SHORT).show()
                            } finally {
                                exporting = false
                            }
                        }
                    }, enabled = !exporting) { Text("导出") }
                }
        },
        title = { Text("崩溃日志") },
        text = {
            Column {
                when {
                    current == null -> Text(if (logs == null) "正在读取…" else "暂无崩溃日志")
                    else -> {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            Button(
                                onClick = { pageIndex-- },
                                enabled = pageIndex > 0
                            ) { Text("上一条") }
                            Button(
                                onClick = { pageIndex++ },
                                enabled = pageIndex + 1 < (logs?.size ?: 0)
                            ) { Text("下一条") }
                            Button(onClick = { confirmingClear = true }) { Text("清空") }
                        }
                        Text("${pageIndex + 1} / ${logs?.size ?: 0}")
                        // Keying on the log id gives each entry a fresh scroll state, so paging
                        // starts the new text at the top instead of at the old offset.
                        key(current.id) {
                            SelectionContainer {
                                Text(current.text, Modifier.heightIn(max = 280.dp).verticalScroll(rememberScrollState()))
                            }
                        }
                    }
                }
            }
        }
    )

    if (confirmingClear)
        AlertDialog(
            onDismissRequest = { confirmingClear = false },
            confirmButton = {
                Button(onClick = {
                    confirmingClear = false
                    scope.launch {
                        withContext(Dispatchers.IO) { CrashLogs.clear(context) }
                        // Resetting to index 0 with an empty list rather than null makes the body
                        // show the no-logs text instead of the loading text.
                        pageIndex = 0
                        logs = emptyList()
                    }
                }) { Text("清空") }
            },
            dismissButton = { Button(onClick = { confirmingClear = false }) { Text("取消") } },
            title = { Text("清空全部崩溃日志？") },
        )
}

// 将日志前 20 行渲染为 PNG 并通过 FileProvider 返回可分享的 Uri
private fun exportCrashLogToUri(context: Context, log: CrashLogs.CrashLog): Uri {
    val rawText = log.text
    val lines = rawText.lines()
    val exportText = lines.take(20).joinToString("\n") + if (lines.size > 20) "\n…（可复制完整日志）" else ""

    val width = 840
    val padding = 28
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(30, 30, 30)
        textSize = 24f
        typeface = Typeface.DEFAULT
    }
    // Text wraps at 840 - 2 × 28 = 784 px, leaving the padding free on both sides.
    val layout = StaticLayout.Builder.obtain(exportText, 0, exportText.length, paint, width - padding * 2)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .build()
    val bitmapWidth = width
    // The bitmap height is the wrapped text height plus top and bottom padding, so the image grows
    // with the number of wrapped lines.
    val bitmapHeight = layout.height + padding * 2
    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

    val dir = File(context.cacheDir, "crash-exports").apply { mkdirs() }
    // 清理超过 1 天的旧导出文件
    dir.listFiles().orEmpty()
        .filter { System.currentTimeMillis() - it.lastModified() > 24 * 60 * 60 * 1000L }
        .forEach { it.delete() }
    // The name comes from the log id, so exporting the same log again overwrites its earlier
    // image.
    val file = File(dir, "crash-${log.id}.png")
    try {
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Shifting the origin places the layout's top-left corner inside the padding.
        canvas.translate(padding.toFloat(), padding.toFloat())
        layout.draw(canvas)

        // check throws if compression fails, and the caller's catch turns that into the failure
        // toast.
        file.outputStream().use { output ->
            check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, output))
        }
    } finally {
        // Recycling in finally frees the pixel memory even when writing the file fails.
        bitmap.recycle()
    }
    // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
    // authority is configured with a path covering the cache subdirectory.
    return FileProvider.getUriForFile(context, "${context.packageName}.attachments", file)
}
