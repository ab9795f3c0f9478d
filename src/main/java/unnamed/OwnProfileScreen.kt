/*
 * Shows the signed-in user's own profile as a scrolling list of titled cards built from the app
 * state, with pull-to-refresh, a loading spinner and an error row with retry. OwnProfileScreen
 * derives every displayed value from AppState on each recomposition and keeps only two pieces of
 * local state: whether the full phone number is shown, and a remembered date formatter. Refresh,
 * retry and the initial load all go through the same viewModel.setProfileLoaded(true) call.
 * ProfileSection and ProfileInfoRow give every section the same header-over-card layout and the
 * same label/value row with a "未提供" placeholder.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.renvolix.smth.setProfileLoaded

@Composable
fun OwnProfileScreen(viewModel: AppViewModel, state: AppState) {
    val colors = LocalColors.current
    val view = LocalView.current
    // When no own profile is in state, session is null and every profile-only row falls back to
    // the placeholder.
    val session = state.ownProfile?.let(::OwnProfileView)
    // Identity fields such as avatar, username and nickname come from the profile when one exists,
    // otherwise from the session's user, so they can show before the profile arrives.
    val user = session?.level ?: state.sessionState.user
    // The full phone number is hidden again whenever the session or the user changes
    var phoneVisible by remember(state.sessionState.sessionKey, user?.userId) { mutableStateOf(false) }
    // Whitespace-only numbers count as absent, which hides the reveal button and shows the
    // placeholder text.
    val phone = session?.phone?.trim()?.takeIf { it.isNotEmpty() }
    // Masking keeps the first 3 and last 4 characters and stars the middle. For example,
    // 13812345678 (11 chars) becomes 138****5678, while a 5-char number becomes *****.
    val mobile = if (phone == null) "未提供"
                 else when {
                     phoneVisible -> phone
                     phone.length < 7 -> "*".repeat(phone.length)
                     else -> phone.take(3) + "*".repeat(phone.length - 7) + phone.takeLast(4)
                 }
    // Remembered so the formatter is built once per composition rather than on every
    // recomposition.
    val dateFormat = remember {
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    }
    // Keyed on the session key, so the call runs on first display and again whenever the session
    // changes, not on ordinary recompositions.
    LaunchedEffect(state.sessionState.sessionKey) { viewModel.setProfileLoaded(true) }
    SmthTopBar("我的个人资料", viewModel::back)
    // The pull indicator shows only when a profile is already on screen. During a first load, the
    // spinner item at the end of the list signals progress instead.
    val isRefreshing = state.isOwnProfileBusy && session != null

    PullRefreshBox(isRefreshing, { viewModel.setProfileLoaded(true) }, Modifier.fillMaxSize(), "松手后刷新页面") {
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(top = 14.dp, bottom = 20.dp)) {
            item {
                ProfileSection("基本资料") {
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Text("头像", Modifier.weight(1f), color = colors.getSecondary(), fontSize = 15.sp)
                        NetworkImage(user?.avatarUrl ?: "", Modifier.size(60.dp).clip(CircleShape), "头像", null, 52.dp)
                    }
                    ProfileInfoRow("用户名", user?.username)
                    ProfileInfoRow("昵称", user?.nickname)
                    // Codes other than 0, 1 and 2 show "未知"; a missing profile maps to null so the
                    // row shows the placeholder.
                    ProfileInfoRow("性别", when (session?.gender) { null -> null; 0 -> "保密"; 1 -> "男"; 2 -> "女"; else -> "未知" })
                    ProfileInfoRow("生日", session?.birthday)
                }
            }
            item {
                ProfileSection("账号信息") {
                    ProfileInfoRow("头衔", session?.avatar)
                    ProfileInfoRow("等级名称", session?.level?.levelName)
                    ProfileInfoRow("等级", session?.levelValue?.toString())
                    ProfileInfoRow("积分", session?.points?.toString())
                }
            }
            item {
                ProfileSection("社区数据") {
                    ProfileInfoRow("文章数", session?.articleCount?.toString())
                    ProfileInfoRow("关注数", session?.followingCount?.toString())
                    ProfileInfoRow("粉丝数", session?.fansCount?.toString())
                }
            }
            item {
                ProfileSection("联系信息") {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp)) {
                        Text("手机号", color = colors.getSecondary(), fontSize = 15.sp)
                        Text(mobile, Modifier.weight(1f), fontSize = 15.sp, textAlign = TextAlign.End)
                        // The reveal toggle only exists when there is a real number to reveal.
                        if (phone != null) {
                            // Flipping the remembered flag recomposes the row, switching both the
                            // shown text and the icon and its description.
                            IconButton(onClick = { view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK); phoneVisible = !phoneVisible }) {
                                Icon(
                                    if (phoneVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                                    if (phoneVisible) "隐藏手机号" else "显示完整手机号",
                                    tint = colors.getAccent()
                                )
                            }
                        }
                    }
                }
            }
            item {
                ProfileSection("时间信息") {
                    // registerTime is passed to Date(Long), so it is read as epoch milliseconds
                    // and formatted in the remembered pattern.
                    ProfileInfoRow("注册时间", session?.registerTime?.let { dateFormat.format(Date(it)) })
                }
            }
            // Busy state takes priority over the error, so a retry swaps the error row for the
            // spinner until the request settles.
            if (state.isOwnProfileBusy) {
                item {
                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
            } else {
                val error = state.ownProfileError
                if (error != null) {
                    item {
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(error, color = MaterialTheme.colorScheme.error, fontSize = 14.sp)
                            Button(onClick = { viewModel.setProfileLoaded(true) }, enabled = !state.isOwnProfileBusy) { Text("重试") }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Places a small secondary-colored title above an SmthCard. The caller's content runs in the
 * card's ColumnScope, so rows stack vertically inside it.
 */
@Composable
fun ProfileSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Text(title, Modifier.padding(horizontal = 16.dp).padding(top = 12.dp, bottom = 4.dp), color = LocalColors.current.getSecondary(), fontSize = 13.sp)
    SmthCard(content = content)
}

/**
 * Puts the label on the left and the value right-aligned in the remaining width. Null, empty or
 * whitespace-only values show "未提供", and top alignment keeps the label level with the first line
 * when a long value wraps.
 */
@Composable
fun ProfileInfoRow(label: String, value: String?) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth().heightIn(min = 36.dp).padding(vertical = 8.dp)) { Text(label, color = LocalColors.current.getSecondary(), fontSize = 15.sp); Text(value?.trim()?.takeIf { it.isNotEmpty() } ?: "未提供", Modifier.weight(1f), fontSize = 15.sp, textAlign = TextAlign.End) }
}
