/*
 * Builds the profile tab in Jetpack Compose from the AppState and the LocalSmthColors theme. The
 * tab has a header card with account info, stats and WAP/WEB session status, then shortcut and
 * settings rows, and forwards most taps to AppViewModel as navigation events or actions. MineRow,
 * MineSessionLabel and mineLoggedInColor supply the shared row, the session badge and the
 * logged-in tint. formatCountLabel turns optional counts into row subtitles, and runAfterAuthCheck
 * runs an action at once or hands it to loginThen. Screen-local flags stay in remembered state,
 * while the reminder time and the more-apps flag persist in two SharedPreferences files.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import java.text.NumberFormat
import java.util.Locale
import com.renvolix.smth.startLogin
import com.renvolix.smth.logout
import com.renvolix.smth.loginThen
import com.renvolix.smth.openAccountSwitcher
import com.renvolix.smth.loadUserProfile
import com.renvolix.smth.loadRelations

/**
 * Draws the whole tab and owns its transient UI state. Data comes only from the state parameter
 * and from viewModel.repository; writes go through viewModel calls or the two preference files
 * opened below.
 */
@Composable
fun MineScreen(viewModel: AppViewModel, state: AppState) {
    val colors = LocalSmthColors.current
    val context = LocalContext.current
    val view = LocalView.current
    // The preference handles are remembered per Context so each recomposition reuses the same
    // object instead of looking it up again.
    val moreAppsPrefs = remember(context) { context.getSharedPreferences("smth_more_apps", Context.MODE_PRIVATE) }
    // Read from preferences once, when first composed; later taps set both the in-memory flag and
    // the stored flag, so the badge dot disappears at once without waiting for the write.
    var moreAppsOpened by remember { mutableStateOf(moreAppsPrefs.getBoolean("opened", false)) }
    val reminderPrefs = remember(context) {
        context.getSharedPreferences("smth_web_login_reminder", Context.MODE_PRIVATE)
    }
    // Plain remember, not saveable, so the banner does not come back after the activity is
    // recreated; the stored timestamp already counts that showing.
    var showWebLoginReminder by remember { mutableStateOf(false) }

    // Remind at most once per schedule period to also sign in to the web version
    // while only the WAP session is active.
    LaunchedEffect(
        state.session.hasCredentials,
        state.session.userId,
        state.loginState,
        state.isWebReminderDisabled,
    ) {
        // Leaving the half-logged-in state always hides the banner, even if the user never closed
        // it.
        if (state.loginState != LoginState.HALF_LOGGED_IN) {
            showWebLoginReminder = false
        } else if (state.session.hasCredentials && !state.isWebReminderDisabled) {
            // A stored 0 means it has never been shown, and it is passed to ReminderSchedule.isDue
            // as null rather than as a real time.
            val lastShown = reminderPrefs.getLong("lastShown", 0L)
            // The timestamp is written with commit before the flag is set, so the banner shows
            // only when the write succeeded; if the write fails, nothing is shown and the next run
            // can try again.
            if (ReminderSchedule.isDue(lastShown.takeIf { it != 0L }) &&
                reminderPrefs.edit().putLong("lastShown", System.currentTimeMillis()).commit()
            ) {
                showWebLoginReminder = true
            }
        }
    }

    // These values are read on every recomposition; isLoggedIn drives most of the branches below,
    // and account prefers the loaded profile over the session copy.
    val isLoggedIn = state.session.isLoggedIn
    val userProfile = state.userProfile
    val account = userProfile?.account ?: state.session.account
    // Shown in stat cells and gender text while loading; once loading ends, missing values show
    // the dash instead.
    val placeholder = if (state.isLoading) "加载中" else "--"
    // Integer format for the China locale, so a count of 12345 shows as 12,345.
    val format = remember { NumberFormat.getIntegerInstance(Locale.CHINA) }
    // rememberSaveable keeps the dialog and sheet open across configuration changes.
    var showLogoutDialog by rememberSaveable { mutableStateOf(false) }
    var showLoginManagement by rememberSaveable { mutableStateOf(false) }

    // Keyed on userId, so it runs on first composition and on every account switch. It closes any
    // open logout dialog, reloads the profile, and requests the blocked list only if the session
    // was logged in when the effect started.
    LaunchedEffect(state.session.userId) {
        showLogoutDialog = false
        viewModel.loadUserProfile()
        if (isLoggedIn) {
            viewModel.loadRelations(RelationType.BLOCKED)
        }
    }

    val listState = rememberLazyListState()
    // The last token handled is saved, so a recreated screen does not scroll again for a token it
    // already handled. Only a new, different non-null token moves the list to the top.
    var lastScrollToTopToken by rememberSaveable { mutableStateOf<String?>(null) }

    LaunchedEffect(state.scrollToTopToken) {
        val token = state.scrollToTopToken
        if (token != null && lastScrollToTopToken != token) {
            listState.scrollToItem(0)
            lastScrollToTopToken = token
        }
    }

    Column(Modifier.fillMaxSize()) {
        // The first argument is true only while a logged-in refresh runs with a profile already
        // shown. The first profile load therefore shows the loading placeholders in the header and
        // not this layout's flag.
        PullRefreshLayout(
            isLoggedIn && state.isLoading && userProfile != null,
            { viewModel.refresh(true) },
            Modifier.weight(1f),
            "松手后刷新页面",
        ) {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(top = 18.dp, bottom = 26.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                item {
                    // The header palette depends on three tests: a plain white surface, the DARK
                    // paper texture and the dark theme. For example, a light theme with a
                    // non-white surface and no paper gets a white title and subtitle at 0.82
                    // alpha.
                    val isLightSurface = colors.surface == Color.White
                    val isDarkPaper = colors.paperStyle == CardTextures.DARK
                    val titleColor =
                        if (isDarkPaper || !isLightSurface && !colors.isDark) Color.White else colors.primary
                    val subtitleColor = when {
                        isDarkPaper -> Color.White.copy(alpha = 0.82f)
                        !isLightSurface ->
                            if (colors.isDark) colors.secondary else Color.White.copy(alpha = 0.82f)
                        else -> colors.primary.copy(alpha = 0.75f)
                    }
                    val chipColor = if (colors.isDark) {
                        colors.primary.copy(alpha = 0.88f)
                    } else {
                        Color.White.copy(alpha = if (isLightSurface) 0.96f else 0.72f)
                    }
                    val chipContentColor =
                        if (colors.isDark) colors.primary else Color.White.copy(alpha = 0.96f)
                    val actionColor = if (colors.isDark) colors.invertedTextDark else colors.invertedText
                    val paperStyle = colors.paperStyle
                    SmthCard(
                        containerColor = when {
                            paperStyle != null -> colors.paperColor
                            colors.isAccentTheme -> colors.accentSurface
                            isLightSurface -> Color(0xFFD5ECFA).copy(alpha = 0.92f)
                            colors.isDark -> Color(0f, 0.018f, 0.008f, 0.72f)
                            else -> colors.invertedText
                        },
                        brush = if (paperStyle == null && !isLightSurface && !colors.isDark && !colors.isAccentTheme) {
                            Brush.linearGradient(listOf(colors.invertedText, Color(0xFF2EA3C7)))
                        } else {
                            null
                        },
                        texture = CardTextures.CARD,
                        paperStyle = paperStyle,
                        paperAlpha = colors.paperAlpha,
                        fullWidth = true,
                    ) {
                        Column(Modifier.testTag("mine-profile-header")) {
                            // The loading text is shown only while no profile exists yet; a blank
                            // or missing nickname becomes the dash.
                            val nickname = if (userProfile == null && state.isLoading) {
                                "加载中"
                            } else {
                                account?.nickname?.trim()?.takeIf { it.isNotBlank() } ?: "--"
                            }
                            // Logged-out users see a fixed tagline. Logged-in users see the
                            // nickname, with the user title appended after a dot only if it is
                            // non-blank and differs from the generic title string.
                            val subtitle = if (!isLoggedIn) {
                                "你的逛水木好助手"
                            } else {
                                listOfNotNull(
                                    "昵称: $nickname",
                                    userProfile?.userTitle?.trim()?.takeIf { it.isNotBlank() && it != "用户" },
                                ).joinToString(" · ")
                            }
                            // Falls back to the app title when no account is known; the avatar URL
                            // falls back to an empty string.
                            val title = account?.userName ?: "水木拾光"
                            val avatarUrl = account?.avatarUrl ?: ""
                            // The first two callbacks both open the account page; the others open
                            // the account switcher and the settings page.
                            ProfileHeader(
                                title,
                                subtitle,
                                avatarUrl,
                                isLoggedIn,
                                state.session.hasCredentials,
                                titleColor,
                                subtitleColor,
                                chipColor,
                                chipContentColor,
                                actionColor,
                                { viewModel.navigate(HomeEvent.Account) },
                                { viewModel.navigate(HomeEvent.Account) },
                                viewModel::openAccountSwitcher,
                                { viewModel.navigate(HomeEvent.Settings) },
                            )
                            // Stat strip of three cells. In the dark theme it gets a translucent
                            // fill plus a thin primary border; otherwise it takes the surface
                            // color with no border.
                            Row(
                                Modifier
                                    .padding(horizontal = 14.dp)
                                    .padding(bottom = 8.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(
                                        if (colors.isDark) Color(0f, 0.02f, 0.009f, 0.58f) else colors.surface,
                                    )
                                    .then(
                                        if (colors.isDark) {
                                            Modifier.border(
                                                0.35.dp,
                                                colors.primary.copy(alpha = 0.86f),
                                                RoundedCornerShape(8.dp),
                                            )
                                        } else {
                                            Modifier
                                        },
                                    )
                                    .paperTexture(CardTextures.PANEL)
                                    .padding(vertical = 10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // values and labels must stay the same length, because each cell
                                // reads labels[index] for the value at the same index.
                                val values = if (isLoggedIn) {
                                    // Gender codes 0, 1 and 2 map to text; any other code,
                                    // including a missing profile, shows the placeholder.
                                    val gender = when (userProfile?.gender) {
                                        0 -> "保密"
                                        1 -> "男"
                                        2 -> "女"
                                        else -> placeholder
                                    }
                                    // Joins the level name and numeric level and drops blank
                                    // parts. For example, a name with level 5 gives "name · 5", a
                                    // null level leaves just the name, and two blanks give the
                                    // placeholder.
                                    val level = if (userProfile != null) {
                                        listOf(
                                            userProfile.account.levelName,
                                            userProfile.level?.toString() ?: "",
                                        ).filter { !it.isBlank() }
                                            .joinToString(" · ")
                                            .ifBlank { placeholder }
                                    } else {
                                        placeholder
                                    }
                                    val score = userProfile?.score?.toString() ?: placeholder
                                    listOf(gender, level, score)
                                } else {
                                    // Logged-out users see a board total instead: it sums the
                                    // boards of every group in the repository, so groups of 12 and
                                    // 30 boards give 42.
                                    var boardCount = 0
                                    for (group in viewModel.repository.boardGroups) {
                                        boardCount += group.boards.size
                                    }
                                    listOf("未登录", format.format(boardCount), "待开启")
                                }
                                val labels = if (isLoggedIn) {
                                    listOf("性别", "等级", "积分")
                                } else {
                                    listOf("账号", "版面", "站内信")
                                }
                                val valueStyle = MaterialTheme.typography.titleMedium.copy(
                                    color = colors.primary,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                )
                                // A divider goes before every cell except the first, so three
                                // cells get two dividers.
                                values.forEachIndexed { index, value ->
                                    if (index > 0) {
                                        VerticalDivider(
                                            Modifier.height(34.dp),
                                            color = if (colors.isDark) {
                                                colors.secondary.copy(alpha = 0.48f)
                                            } else {
                                                colors.outline.copy(alpha = 0.5f)
                                            },
                                        )
                                    }
                                    Column(
                                        Modifier
                                            .weight(1f)
                                            .padding(horizontal = 4.dp),
                                        verticalArrangement = Arrangement.spacedBy(5.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        // Only the gender cell with code 1 or 2 gets the inline
                                        // icon; every other cell uses BasicText, which shrinks
                                        // from 18sp to 14sp in 0.1sp steps before it cuts the text
                                        // off with an ellipsis.
                                        if (isLoggedIn && index == 0 && userProfile?.gender in listOf(1, 2)) {
                                            Row(
                                                Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.spacedBy(
                                                    4.dp,
                                                    Alignment.CenterHorizontally,
                                                ),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                Text(value, style = valueStyle)
                                                GenderIcon(userProfile?.gender, 16f)
                                            }
                                        } else {
                                            BasicText(
                                                value,
                                                Modifier.fillMaxWidth(),
                                                style = valueStyle,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                autoSize = TextAutoSize.StepBased(14.sp, 18.sp, 0.1.sp),
                                            )
                                        }
                                        Text(labels[index], color = colors.secondary, fontSize = 13.sp)
                                    }
                                }
                            }
                            // Collects the WAP client's state flow, so the badges update when that
                            // session changes.
                            val wapState by viewModel.repository.wapClient.state.collectAsState()
                            // A session counts as active only when it belongs to the current
                            // account, compared without case. A WAP or WEB login for another user
                            // name shows as inactive.
                            val wapSessionActive = wapState.isLoggedIn &&
                                wapState.userName.equals(state.session.account?.userName, ignoreCase = true)
                            val webSessionActive = state.webUserName != null &&
                                state.webUserName.equals(state.session.account?.userName, ignoreCase = true)
                            // When logged in, a tap opens the login-management sheet; when logged
                            // out, it gives haptic feedback and starts login directly.
                            Surface(
                                onClick = {
                                    if (isLoggedIn) {
                                        showLoginManagement = true
                                    } else {
                                        view.performHapticFeedback(6)
                                        viewModel.startLogin()
                                    }
                                },
                                modifier = Modifier
                                    .padding(horizontal = 14.dp)
                                    .padding(bottom = 8.dp)
                                    .fillMaxWidth()
                                    .testTag("mine-login-management")
                                    .then(
                                        if (!isLoggedIn && colors.isAccentTheme) {
                                            Modifier.border(1.dp, Color(0xFFB99751), RoundedCornerShape(8.dp))
                                        } else {
                                            Modifier
                                        },
                                    ),
                                shape = RoundedCornerShape(8.dp),
                                color = if (isLoggedIn) colors.surface else colors.accentContainer,
                            ) {
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = 48.dp)
                                        .padding(horizontal = 14.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The account icon takes the logged-in tint only when the WAP
                                    // session is active; the WEB state shows just in its own
                                    // badge.
                                    if (isLoggedIn) {
                                        Icon(
                                            Icons.Default.AccountCircle,
                                            null,
                                            Modifier.size(22.dp),
                                            tint = if (wapSessionActive) mineLoggedInColor() else colors.primary,
                                        )
                                        Text(
                                            "登录管理",
                                            Modifier.weight(1f),
                                            color = colors.primary,
                                            fontSize = 16.sp,
                                        )
                                        MineSessionLabel("WAP", wapSessionActive)
                                        MineSessionLabel("WEB", webSessionActive)
                                        Icon(
                                            Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                            null,
                                            Modifier.size(20.dp),
                                            tint = colors.secondary,
                                        )
                                    } else {
                                        Text(
                                            "点击登录",
                                            Modifier.fillMaxWidth(),
                                            color = colors.accentValue,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Shortcut card. Rows backed by server data go through runAfterAuthCheck or
                // formatCountLabel, while drafts and history work without a login.
                item {
                    SmthCard(fullWidth = true) {
                        MineRow(
                            "我的文章",
                            Icons.AutoMirrored.Filled.Article,
                            Color(0xFF85D1E6),
                            formatCountLabel(isLoggedIn, format, state, userProfile?.postCount, true),
                        ) {
                            // Navigation runs at once for a logged-in session; otherwise the
                            // navigation is handed to loginThen.
                            runAfterAuthCheck(state, viewModel) { viewModel.navigate(HomeEvent.MyArticles) }
                        }
                        MineRow(
                            "我的草稿",
                            Icons.Default.Edit,
                            Color(0xFF85D1E6),
                            state.drafts.size.takeIf { it > 0 }?.toString() ?: "",
                        ) {
                            viewModel.navigate(HomeEvent.Drafts)
                        }
                        MineRow(
                            "我的收藏",
                            Icons.Default.Star,
                            Color(0xFF6EADE6),
                            formatCountLabel(isLoggedIn, format, state, state.favorites.count),
                        ) {
                            viewModel.openFavorites()
                        }
                        // Walks every RelationType entry in declaration order. The when
                        // expressions below must stay exhaustive, so a new entry needs a branch in
                        // each.
                        for (relation in RelationType.entries) {
                            // The loaded relation list's total wins. Without it, following and
                            // followers fall back to the profile counts, and the blocked list has
                            // no fallback.
                            val count = state.relationLists[relation]?.total ?: when (relation) {
                                RelationType.FOLLOWING -> userProfile?.followingCount
                                RelationType.FOLLOWERS -> userProfile?.followerCount
                                RelationType.BLOCKED -> null
                            }
                            val icon = when (relation) {
                                RelationType.FOLLOWING -> Icons.Default.PersonAdd
                                RelationType.FOLLOWERS -> Icons.Default.People
                                RelationType.BLOCKED -> Icons.Default.Block
                            }
                            val tint = when (relation) {
                                RelationType.FOLLOWING -> Color(0xFFF7A363)
                                RelationType.FOLLOWERS -> Color(0xFFF05C8A)
                                RelationType.BLOCKED -> Color(0xFF8F9CAB)
                            }
                            MineRow(
                                relation.title,
                                icon,
                                tint,
                                formatCountLabel(isLoggedIn, format, state, count, relation != RelationType.BLOCKED),
                            ) {
                                runAfterAuthCheck(state, viewModel) {
                                    viewModel.navigate(HomeEvent.Relations(relation))
                                }
                            }
                        }
                        MineRow("浏览历史", Icons.Default.History, Color(0xFF63CAB5), "本地保存") {
                            viewModel.navigate(HomeEvent.History)
                        }
                    }
                }
                item {
                    SmthCard(fullWidth = true) {
                        MineRow("更多设置", Icons.Default.Settings, Color(0xFF7A8FAB)) {
                            viewModel.navigate(HomeEvent.Settings)
                        }
                        MineRow("意见反馈", Icons.Default.Feedback, Color(0xFF61B3E0)) {
                            // Builds the feedback action from the view model and invokes the
                            // returned function on the spot.
                            OpenFeedbackAction(viewModel)()
                        }
                        // hasUpdate is false when no release or version is known. It is true only
                        // when compareVersions gives a positive result for the remote version
                        // against the version shown in this row's title.
                        val hasUpdate = state.remoteConfig.latestRelease?.version
                            ?.let { RemoteNoticeService.compareVersions(it, "9.1") > 0 } ?: false
                        MineRow("版本号 9.1", Icons.Default.Info, Color(0xFF7A8FAB), "检查更新", hasUpdate) {
                            viewModel.navigate(HomeEvent.Version)
                        }
                        MineRow("使用说明", Icons.Default.Info, Color(0xFF7A8FAB)) {
                            viewModel.navigate(HomeEvent.Guide)
                        }
                        MineRow("关于水木", Icons.Default.Info, Color(0xFF7A8FAB)) {
                            viewModel.navigate(HomeEvent.About)
                        }
                        // The dot shows until the row is tapped once on this install, since the
                        // flag persists in the more-apps preferences.
                        MineRow("更多APP", Icons.Default.Apps, Color(0xFF7A8FAB), highlighted = !moreAppsOpened) {
                            moreAppsOpened = true
                            moreAppsPrefs.edit().putBoolean("opened", true).apply()
                            // Sets the flag in memory and stores it with apply before the link
                            // opens, so the dot is gone when the user returns.
                            openLink(context, RemoteNoticeService.linkFor(state.remoteConfig.moreAppsUrl))
                        }
                        // The logout row only asks for confirmation; the actual logout happens in
                        // the dialog's confirm button.
                        if (isLoggedIn) {
                            MineRow("退出登录", Icons.AutoMirrored.Filled.Logout, Color(0xFFEB5C6E)) {
                                showLogoutDialog = true
                            }
                        }
                    }
                }
            }
        }
        // The banner comes in under the list, which makes room for it: it hides none of the page.
        AnimatedVisibility(
            showWebLoginReminder,
            Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
        ) {
            Surface(
                Modifier
                    .fillMaxWidth()
                    .testTag("mine-web-login-reminder"),
                shape = RoundedCornerShape(16.dp),
                color = colors.surface,
                shadowElevation = 8.dp,
                border = BorderStroke(1.dp, colors.outline),
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "完成 WEB版登录",
                            Modifier.weight(1f),
                            color = colors.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // Closing only hides the banner; because lastShown was written when it
                        // appeared, it stays hidden until ReminderSchedule says it is due again.
                        IconButton(onClick = { showWebLoginReminder = false }, modifier = Modifier.size(40.dp)) {
                            Icon(Icons.Default.Close, "关闭登录提醒", tint = colors.secondary)
                        }
                    }
                    Text(
                        "你已登录 WAP版，建议也登录 WEB版，即可享用完整的功能！",
                        color = colors.secondary,
                        fontSize = 14.sp,
                    )
                    // Hides the banner before starting login, so the banner does not stay up
                    // during the login flow.
                    Button(
                        onClick = {
                            showWebLoginReminder = false
                            viewModel.startLogin()
                        },
                        modifier = Modifier.align(Alignment.End),
                    ) {
                        Text("登录 WEB版")
                    }
                }
            }
        }
    }
    // The sheet and dialog sit outside the Column so they draw above the list and the banner.
    if (showLoginManagement) {
        // The second callback closes the sheet before starting a new login, so the two never show
        // together.
        MineLoginManagementSheet(
            state,
            { showLoginManagement = false },
            {
                showLoginManagement = false
                viewModel.startLogin()
            },
        )
    }
    if (showLogoutDialog) {
        // Both dismiss paths just clear the flag. Only confirm calls logout, and it clears the
        // flag first.
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            confirmButton = {
                Button(onClick = {
                    showLogoutDialog = false
                    viewModel.logout()
                }) {
                    Text("确定")
                }
            },
            dismissButton = {
                Button(onClick = { showLogoutDialog = false }) {
                    Text("取消")
                }
            },
            title = { Text("退出登录") },
        )
    }
}

/**
 * Shared clickable row with a colored icon tile, title, optional subtitle, optional badge dot and
 * trailing arrow; the whole row is one click target of at least 58dp height.
 */
@Composable
fun MineRow(
    title: String,
    icon: ImageVector,
    tint: Color,
    subtitle: String = "",
    highlighted: Boolean = false,
    onClick: () -> Unit,
) {
    val colors = LocalSmthColors.current
    // The dark-theme accent is chosen by matching the icon value passed in, not the title, so two
    // rows with the same icon share an accent; an icon not listed here uses the primary color.
    val accent = when (icon) {
        Icons.Default.Star, Icons.AutoMirrored.Filled.Logout -> colors.emphasis
        Icons.Default.History, Icons.Default.Feedback -> colors.invertedText
        Icons.Default.PersonAdd -> Color(0.92f, 1f, 0.48f)
        Icons.Default.People -> Color(0.62f, 1f, 0.54f)
        Icons.Default.Block -> Color(0.68f, 0.76f, 0.84f)
        Icons.Default.Settings -> Color(0.42f, 0.62f, 1f)
        Icons.Default.Info, Icons.Default.Apps -> Color(0.84f, 0.62f, 1f)
        else -> colors.primary
    }
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .heightIn(min = 58.dp)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In the light theme the tile is filled with the caller's tint and holds a white icon. In
        // the dark theme tint is not used: the tile is the accent at 0.14 alpha with a border, and
        // the icon takes the accent color.
        Box(
            Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(if (colors.isDark) accent.copy(alpha = 0.14f) else tint)
                .then(
                    if (colors.isDark) {
                        Modifier.border(0.5.dp, accent.copy(alpha = 0.4f), RoundedCornerShape(7.dp))
                    } else {
                        Modifier
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, null, Modifier.size(18.dp), tint = if (!colors.isDark) Color.White else accent)
        }
        Text(
            title,
            Modifier.weight(1f),
            color = colors.primary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
        )
        // A blank subtitle leaves out the text entirely instead of drawing empty space.
        if (subtitle.isNotBlank()) {
            Text(
                subtitle,
                color = if (colors.isDark) colors.secondary.copy(alpha = 0.82f) else colors.tertiary,
                fontSize = 14.sp,
            )
        }
        if (highlighted) {
            Box(
                Modifier
                    .size(6.dp)
                    .background(colors.badge ?: Color.Red, CircleShape),
            )
        }
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            null,
            Modifier.size(16.dp),
            tint = if (colors.isDark) colors.primary.copy(alpha = 0.86f) else colors.tertiary,
        )
    }
}

/**
 * Compact session badge for one session type. The semantics modifier merges the label and icon
 * into one description, so accessibility reads a single status phrase in place of the two child
 * nodes.
 */
@Composable
fun MineSessionLabel(text: String, loggedIn: Boolean) {
    val colors = LocalSmthColors.current
    // When logged out, the text takes the tertiary color while the cancel icon is always red, so
    // the red icon is what stands out.
    val color = if (loggedIn) mineLoggedInColor() else colors.tertiary
    Row(
        Modifier.semantics(mergeDescendants = true) {
            contentDescription = "$text ${if (loggedIn) "已登录" else "未登录"}"
        },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Icon(
            if (loggedIn) Icons.Default.CheckCircle else Icons.Default.Cancel,
            null,
            Modifier.size(15.dp),
            tint = if (loggedIn) color else Color.Red,
        )
    }
}

/**
 * Logged-in tint shared by the account icon and the session badges: the dark theme uses primary,
 * then the accent theme uses invertedText, and all other themes use one fixed color.
 */
@Composable
fun mineLoggedInColor(): Color {
    val c = LocalSmthColors.current
    return when {
        c.isDark -> c.primary
        c.isAccentTheme -> c.invertedText
        else -> Color(0xFF169C52)
    }
}

/**
 * Turns an optional count into a row subtitle. Logged out always gives the login-required text,
 * whatever the count. A count of 1234 gives 1,234 with the China-locale format. A null count gives
 * the loading text only when the caller passed loading as true and state.isLoading is set;
 * otherwise it gives an empty string, which MineRow does not draw.
 */
fun formatCountLabel(
    loggedIn: Boolean,
    format: NumberFormat,
    state: AppState,
    count: Int?,
    loading: Boolean = false,
): String {
    if (!loggedIn) return "需登录"
    return count?.let { format.format(it) } ?: if (loading && state.isLoading) "加载中" else ""
}

/**
 * Guards an action behind the session check. A logged-in session runs it at once and returns;
 * otherwise the action is not run here and is handed to viewModel.loginThen instead.
 */
fun runAfterAuthCheck(state: AppState, viewModel: AppViewModel, action: () -> Unit) {
    if (state.session.isLoggedIn) {
        action()
        return
    }
    viewModel.loginThen(action)
}
