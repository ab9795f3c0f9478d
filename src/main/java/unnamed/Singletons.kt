/*
 * Holds fixed composable pieces, mostly labels and icons, in one object per screen, and hands each
 * out as the function type that screen expects. Each piece is a composable lambda stored once in a
 * private field. The public getters run it through shrunk, which casts it to ComposableLambda,
 * wraps it with c54 and casts the result, unchecked, to the declared type. The suppressions cover
 * that unchecked cast and the unusual object names.
 */
@file:Suppress("UNCHECKED_CAST", "ObjectPropertyName")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/*
 * The fixed composable pieces the decompiled views take from their files' singletons, as the
 * shrunk function types those views hold.
 */

private fun <T> shrunk(content: Any): T = c54(content as ComposableLambda) as T

/**
 * A single drag-handle lambda is shared by the board managers sheet and the topic content sheet,
 * so both return the same instance. It calls smthSheetDragHandle with im4.w of the current
 * composer and a changed mask of 0.
 */
private val sheetDragHandle: @Composable () -> Unit = { SharedViews.smthSheetDragHandle(im4.w(currentComposer), 0) }

object AboutScreenSingletons {
    private val checkUpdate: @Composable RowScope.() -> Unit = { Text("检查更新") }
    /**
     * This is a getter, not a stored value, so shrunk runs on every read. Its cast throws
     * ClassCastException if the field is not a ComposableLambda at run time.
     */
    val checkUpdateLabel: c54 get() = shrunk(checkUpdate)
}

object BoardManagersSheetSingletons {
    private val close: @Composable RowScope.() -> Unit = { Text("关闭") }
    val closeButtonContent: c54 get() = shrunk(close)
    val dragHandle: @Composable () -> Unit get() = sheetDragHandle
}

object `ComposableSingletons$TopicContentSheetKt` {
    val dragHandle: @Composable () -> Unit get() = sheetDragHandle
}

object `ComposableSingletons$HistoryScreenKt` {
    private val clear: @Composable RowScope.() -> Unit = { Text("清空") }
    private val empty: @Composable LazyItemScope.() -> Unit = { EmptyState(Icons.Outlined.History, "暂无浏览历史") }
    /**
     * lambda1 is the clear button label and lambda2 is the empty-list state with the history icon.
     * The names reflect only their position.
     */
    val lambda1: c54 get() = shrunk(clear)
    val lambda2: c54 get() = shrunk(empty)
}

/** The usage guide's search field and help menu. */
object ComposableSingletons {
    private val placeholder: @Composable () -> Unit = { Text("搜索使用说明") }
    private val search: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
    private val clear: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "清除") }
    private val help: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = "使用说明") }
    private val close: @Composable () -> Unit = { Text("关闭") }
    private val toggleTheme: @Composable () -> Unit = { Text("切换主题") }
    private val scrollToTop: @Composable () -> Unit = { Text("回到顶部") }
    private val clearImageCache: @Composable () -> Unit = { Text("清理图片缓存") }

    /**
     * All eight getters share the type z1a<im4, Int, oyp> because their fields take no receiver,
     * unlike the RowScope and LazyItemScope pieces above.
     */
    val searchPlaceholder: z1a<im4, Int, oyp> get() = shrunk(placeholder)
    val searchIcon: z1a<im4, Int, oyp> get() = shrunk(search)
    val clearIcon: z1a<im4, Int, oyp> get() = shrunk(clear)
    val helpButtonIcon: z1a<im4, Int, oyp> get() = shrunk(help)
    val closeItemText: z1a<im4, Int, oyp> get() = shrunk(close)
    val toggleThemeItemText: z1a<im4, Int, oyp> get() = shrunk(toggleTheme)
    val scrollToTopItemText: z1a<im4, Int, oyp> get() = shrunk(scrollToTop)
    val clearImageCacheItemText: z1a<im4, Int, oyp> get() = shrunk(clearImageCache)
}
