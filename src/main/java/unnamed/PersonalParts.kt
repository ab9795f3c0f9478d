package unnamed

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.renvolix.smth.AppState

// The names the settings, search, favorites, drafts and network-log screens use for the state and
// parts they share with the rest of the app.

/** The settings rows: 附件图片缩略展示, 桌面未读通知角标 and 发帖回复签名 (with the default signature). */
val AppState.isBoardListOptionEnabled: Boolean get() = attachmentThumbnails
val AppState.isDataModeFallbackEnabled: Boolean get() = showsUnreadAppBadge
val AppState.isCustomOptionEnabled: Boolean get() = usesCustomPostSignature
val AppState.customOptionValue: String get() = postSignatureText
val AppState.customOptionChoices: String get() = defaultPostSignature

/**
 * What the settings screen's swipe-back waits for: the root's drawer-like account switcher, the
 * board search sheet, its dialogs, sheets, popups and previews, and an open editor. Menus and
 * selections are the screens' own (none is open at the root).
 */
val AppState.isDrawerOpen: Boolean get() = accountSwitcherVisible
val AppState.isSearchOpen: Boolean get() = quickPostBoardPickerVisible
val AppState.openedDialog: Any? get() = remoteConfiguration.notice ?: deletion ?: recoveryError
    ?: (loginVisible || mWebLoginVisible || feedbackVisible || recoveryPromptVisible).takeIf { it }
val AppState.openedSheet: Any? get() = boardModerators ?: authorReplies ?: homeGroupOrderVisible.takeIf { it }
val AppState.openedPopup: Any? get() = replyMessageKey ?: recoveredMessageKey
val AppState.openedPreview: Any? get() = likeComposer
val AppState.openedMenu: Any? get() = null
val AppState.isSelecting: Boolean get() = false
val AppState.isEditing: Boolean get() = postComposer != null

/** The quick-post sheet waits for the board directory. */
val AppState.isLoadingBoardGroups: Boolean get() = boardDirectoryLoading

/** Favorite topics taken out in this session (marked not favorite until the list drops them). */
val AppState.removedTopics: Set<FeedTopic> get() = favorites.topics.filter { it.favorite == false }.toSet()

val AppState.myArticlesKind: ArticleKind get() = myArticleKind
val AppState.myArticlesMap: Map<ArticleKind, TopicPage> get() = myArticles

/** Search results hide what the blocked-content filter hides. */
val AppState.topicFilter: BlockedContentFilter get() = contentFilter

/** The search of the current screen, read where the screen composes. */
fun AppState.observeSearchState(): SearchState = getSearch()

/** The board a topic of a list belongs to, by name. */
val FeedTopic.boardName: String get() = boardName()

/** 附件图片缩略展示: AttachmentImages' own settings row (AttachmentThumbnailSetting). */
@Composable
fun BoardListOptionSetting(enabled: Boolean, onChange: (Boolean) -> Unit) =
    AttachmentImages.renderThumbnailSetting(enabled, l1a<Boolean, oyp> { onChange(it); oyp.a }, im4.w(currentComposer), 0)

/** 桌面未读通知角标: the unread count on the launcher icon, as the usage guide describes it. */
@Composable
fun DataModeFallbackSetting(enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        SettingsInfoLabel(
            "桌面未读通知角标",
            "登录水木后开启。查到未读消息时，通知栏会显示静默通知。支持通知圆点且已开启该功能的桌面也会显示角标。",
            Modifier.weight(1f),
            Icons.Outlined.Notifications,
        )
        // Android 13 and later post the notification only once the user allows it.
        val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
        Switch(enabled, { if (it && Build.VERSION.SDK_INT >= 33) ask.launch(Manifest.permission.POST_NOTIFICATIONS); onChange(it) },
            Modifier.semantics { contentDescription = "桌面未读通知角标" })
    }
}

/** 发帖回复签名 is PostSignatureSetting; the last argument is the signature used when none is set. */
@Composable
fun CustomOptionSetting(
    enabled: Boolean,
    signature: String,
    onToggle: (Boolean) -> Unit,
    onSignatureChange: (String) -> Unit,
    showEditor: Boolean,
    onEditorToggle: (Boolean) -> Unit,
    defaultSignature: String,
) = PostSignatureSetting(enabled, signature, onToggle, onSignatureChange, showEditor, onEditorToggle, defaultSignature)

@Composable
fun CrashLogDialog(onDismissRequest: () -> Unit) = CrashLogsDialog(onDismissRequest)

/** While enabled, a tap on the list that no row takes collapses the revealed row action. */
fun Modifier.collapseOnTap(enabled: Boolean, onCollapse: () -> Unit): Modifier = dismissSwipeOnBlankTap(enabled, onCollapse)

fun Modifier.collapseRevealOnTap(enabled: Boolean, onCollapse: () -> Unit): Modifier = dismissSwipeOnBlankTap(enabled, onCollapse)

/** The clipboard a context may lack: without one nothing is copied. */
fun ClipboardManager?.setPrimaryClip(clip: ClipData) {
    this?.setPrimaryClip(clip)
}

/** A RecoverablePost built with named arguments, as Kotlin callers write it. */
fun RecoverablePost(
    target: PostTarget, subject: String, body: String, attachments: List<StagedAttachment>, editing: Boolean,
    topicTitle: String, deletedAttachmentNames: Set<String>, sendsTextAsImage: Boolean, draftId: String?,
    opensPublishedTopic: Boolean, @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
) = RecoverablePost(target, subject, body, attachments, editing, topicTitle, deletedAttachmentNames, sendsTextAsImage, draftId, opensPublishedTopic)

// The network log's screen state: the filter text (also the clear result) and whether a
// body is shown whole (the selected request's are in LibraryInternals.kt).
fun setFilterText(state: MutableState<String>, text: String) {
    state.value = text
}

fun setBodyExpandedState(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

/** A log row's first line: method, status (or the error) and duration, e.g. "GET 200 · 35 ms". */
fun getSummaryText(entry: LogEntry): String =
    listOfNotNull(entry.method + " " + (entry.statusCode?.toString() ?: entry.error ?: "…"), entry.durationMillis?.let { "$it ms" })
        .joinToString(" · ")
