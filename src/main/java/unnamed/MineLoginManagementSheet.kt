/*
 * Shows a modal bottom sheet with the login status of the WAP and WEB sessions, and lets the user
 * start a login from any row that is not yet connected. MineLoginManagementSheet owns the sheet
 * state and a coroutine scope, and builds one enterLogin callback from them. MineLoginSheetContent
 * lays out the title, one row per session and an explanatory note, passing that callback to each
 * LoginSessionRow. Tapping a disconnected row runs launchEnterLogin, which first hides the sheet
 * and then calls onLoginSuccess.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun MineLoginSheetContent(
    colors: SmthColors,
    appState: AppState,
    onEnterLogin: () -> Unit,
    columnScope: ColumnScope,
) {
    Column(
        modifier = columnScope.run {
            // The height is fixed at half the screen height minus 36dp, so an 800dp screen gives
            // 364dp; verticalScroll lets longer content scroll inside that box.
            Modifier
                .fillMaxWidth()
                .height(LocalConfiguration.current.screenHeightDp.dp *
                        .5f - 36.dp)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp)
        },
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("登录管理", color = colors.primary, style = MaterialTheme.typography.titleLarge)
        LoginSessionRow(text = "WAP", connected = appState.sessionState.wapLoggedIn,
            onClick = onEnterLogin)
        // WEB counts as logged in only when its user matches the session user
        val sessionUserId = appState.sessionUserKey
        val webLoggedInUsername = appState.sessionState.userInfo?.userId
        // The match ignores case, so "Abc" against "abc" counts as logged in. A null
        // sessionUserKey always shows WEB as not logged in, and a null userInfo or userId also
        // makes equals return false.
        LoginSessionRow(text = "WEB",
            connected = sessionUserId != null &&
                    sessionUserId.equals(webLoggedInUsername, ignoreCase = true),
            onClick = onEnterLogin)
        Text(
            "水木的 WAP 版和 WEB 版使用各自的登录信息。WAP 登录用于消息、收藏、关注以及普通版面的发帖和回复。\n\n" +
                    "部分版面（如水木特快）的发帖、回复，以及部分图片加载需要 WEB 登录。强烈建议也完成WEB版登录，即可享用完整的功能！",
            color = colors.muted, fontSize = 14.sp, lineHeight = 21.sp)
    }
}

/**
 * hide() is a suspend call, so it runs in a coroutine, and onLoginSuccess only fires once the hide
 * animation finishes. If the scope is cancelled during hide(), for example because the sheet left
 * composition, onLoginSuccess is never called.
 */
fun launchEnterLogin(
    scope: CoroutineScope,
    sheetState: SheetState,
    onLoginSuccess: () -> Unit
) {
    scope.launch {
        sheetState.hide()
        onLoginSuccess()
    }
}

@Composable
fun LoginSessionRowContent(
    connected: Boolean,
    color: Color,
    colors: SmthColors,
    text: String,
) {
    Row(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = if (connected) Icons.Outlined.CheckCircle else Icons.Outlined.Circle,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = if (connected) color
            else colors.iconMuted,
        )
        // weight(1f) takes up the spare width, which pushes the status text and arrow to the row's
        // end.
        Text("$text 版", modifier = Modifier.weight(1f), color = colors.primary, fontSize = 16.sp)
        Text(
            text = if (connected) "已登录"
            else "未登录，点击登录",
            color = color,
            fontSize = 14.sp,
        )
        // The arrow appears only on rows that can be tapped, since LoginSessionRow disables the
        // surface once connected.
        if (!connected) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = color,
            )
        }
    }
}

@Composable
fun LoginSessionRow(text: String, connected: Boolean, onClick: () -> Unit) {
    val colors = LocalColors.current
    // A connected row uses primary in terminal themes, success in non-retro themes and accent in
    // retro themes. A disconnected row always uses accent.
    val color = if (connected)
        when {
            colors.isTerminal -> colors.primary
            !colors.isRetro -> colors.success
            else -> colors.accent
    } else colors.accent
    // When enabled is false, taps do nothing once the session is connected. The test tag
    // lowercases with Locale.ROOT, so "WAP" becomes "mine-login-status-wap" whatever the device
    // locale.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("mine-login-status-${text.lowercase(Locale.ROOT)}"),
        enabled = !connected,
        shape = RoundedCornerShape(10.dp),
        color = colors.card,
        border = BorderStroke(1.dp, colors.outlineColor),
    ) {
        LoginSessionRowContent(connected, color, colors, text)
    }
}

@Composable
fun MineLoginManagementSheet(
    appState: AppState,
    onDismiss: () -> Unit,
    onLoginSuccess: () -> Unit,
) {
    val colors = LocalColors.current
    // With skipPartiallyExpanded set, the sheet opens straight to its full height instead of
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keying remember on scope, sheetState and onLoginSuccess keeps the same lambda across
    // recompositions. A new onLoginSuccess instance builds a fresh lambda, so a stale callback is
    // never kept.
    val enterLogin = remember(scope, sheetState, onLoginSuccess) {
        {
            launchEnterLogin(scope, sheetState, onLoginSuccess)
        }
    }
    ModalBottomSheet(onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colors.background) {
        // this is the sheet's ColumnScope, and the content builds its modifier inside it.
        MineLoginSheetContent(colors, appState, enterLogin, this)
    }
}
