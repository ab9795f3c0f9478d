/*
 * Shows a bottom sheet with a five-column grid of buttons for pages 1 to pageCount; a tap runs the
 * suspending onJump in a remembered coroutine scope and calls onDismiss once it returns. Every
 * button, the sheet-state callback and the dismiss request share one remembered submitting flag.
 * While a jump runs, no other tap starts one, the sheet refuses to hide and a progress indicator
 * appears. Exceptions other than cancellation become a toast and leave the sheet open.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

@Composable
private fun pageNumberLabel(page: Int, slot: jxj) {
    val text: String = page.toString()
    ggo.r(text, maxLines = 1)
}

@Composable
private fun pageItem(
    currentPage: Int?,
    colors: SmthColors,
    coroutineScope: CoroutineScope,
    onJump: suspend (Int) -> Unit,
    onDismiss: () -> Unit,
    context: Context,
    submitting: MutableState<Boolean>,
    index: Int
) {
    val pageNumber: Int = index + 1
    val enabled: Boolean = !isSubmitting(submitting)
    val modifier = e2l.f(v2m.i(Modifier, 48.dp)) { pageItemSemantics(pageNumber, currentPage, this) }
    val shape = mwj.h(8.dp)
    val contentPadding = mog.h(4.dp)
    // The current page gets 0.25 accent alpha and the others 0.1; a null currentPage tints every
    // button at 0.1.
    val buttonColors = jn2.a.h(
        yw3.w(colors.accent, if (currentPage == null || pageNumber != currentPage) 0.1f else 0.25f),
        colors.text
    )
    sn2.i(
        onClick = {
            submitPageJump(coroutineScope, submitting, onJump, onDismiss, context, pageNumber)
        },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        pageNumberLabel(pageNumber, this)
    }
}

// Keeps the sheet from being hidden while a jump is in progress.
private fun shouldDismiss(submitting: MutableState<Boolean>, value: pml): Boolean {
    return value != pml.Hidden || !isSubmitting(submitting)
}

private fun setSubmitting(submitting: MutableState<Boolean>, value: Boolean) {
    submitting.value = value
}

@Composable
fun TopicPageJumpSheet(
    currentPage: Int?,
    totalPages: Int?,
    onDismiss: () -> Unit,
    onJump: suspend (Int) -> Unit
) {
    val submitting: MutableState<Boolean> = remember { mutableStateOf(false) }
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val sheetState = rue.E(true) { value -> shouldDismiss(submitting, value) }
    val colors: SmthColors = LocalSmthColors.current
    val pageCount: Int = bzi.u(totalPages ?: 1, 1)
    // Five pages per row.
    val rowCount: Int = ((pageCount - 1) / 5) + 1
    // Each row takes 56dp, less the final 8dp gap: 12 pages give rowCount (11/5)+1 = 3 and a
    // height of 3*56-8 = 160dp.
    val gridHeight = (rowCount * 56.0f - 8.0f).dp
    val maxGridHeight = bzi.w(LocalConfiguration.current.screenHeightDp.dp - 160.dp, 48.dp)
    rue.t(
        onDismissRequest = {
            if (!isSubmitting(submitting)) {
                onDismiss()
            }
        },
        sheetState = sheetState,
        shape = l6j.a(),
        containerColor = colors.background,
        dragHandle = ih4.a.b()
    ) {
        Column(
            modifier = mog.s(Modifier, 12.dp, 12.dp, 12.dp, if (rowCount == 1) 44.dp else 12.dp),
            verticalArrangement = zo0.a.E(16.dp)
        ) {
            Box(v2m.h(Modifier)) {
                ggo.r(
                    if (totalPages == null) "总页数暂不可用" else "跳到第几页",
                    color = colors.text,
                    style = p5e.a.e().G()
                )
                if (isSubmitting(submitting)) {
                    lji.F(
                        modifier = v2m.w(Modifier.c(rt.a.k()), 16.dp),
                        strokeWidth = 2.dp
                    )
                }
            }
            wmc.j(
                columns = gea.b(5),
                modifier = v2m.i(Modifier, bzi.D(gridHeight, maxGridHeight)),
                userScrollEnabled = gridHeight > maxGridHeight,
                horizontalArrangement = zo0.a.E(8.dp),
                verticalArrangement = zo0.a.E(8.dp)
            ) {
                // Indexes are zero-based; pageItem shows and jumps to index + 1.
                l(pageCount) { index ->
                    pageItem(currentPage, colors, coroutineScope, onJump, onDismiss, context, submitting, index)
                }
            }
        }
    }
}

private fun isSubmitting(submitting: MutableState<Boolean>): Boolean {
    return submitting.value
}

private fun submitPageJump(
    coroutineScope: CoroutineScope,
    submitting: MutableState<Boolean>,
    onJump: suspend (Int) -> Unit,
    onDismiss: () -> Unit,
    context: Context,
    page: Int
) {
    // Checked here as well because a second tap can land before recomposition disables the
    // buttons. The flag is set synchronously before launch, so that later tap returns early.
    if (isSubmitting(submitting)) {
        return
    }
    setSubmitting(submitting, true)
    coroutineScope.launch {
        try {
            onJump(page)
            // Reached only if onJump returns normally, so a failed jump leaves the sheet open for
            // another try.
            onDismiss()
        } catch (e: CancellationException) {
            // Cancellation must propagate instead of being reported to the user.
            throw e
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage ?: "跳转失败，请重试", Toast.LENGTH_SHORT).show()
        } finally {
            // Runs on success, failure and cancellation alike, re-enabling the buttons and
            // dismissal.
            setSubmitting(submitting, false)
        }
    }
}

private fun pageItemSemantics(page: Int, currentPage: Int?, semantics: t2l) {
    q2l.z1(semantics, "第${page}页")
    // Marked selected only when currentPage is known and equals this page.
    q2l.Q1(semantics, currentPage != null && page == currentPage)
}
