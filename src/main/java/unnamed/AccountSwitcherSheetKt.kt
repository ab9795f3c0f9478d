/*
 * Shows a full-height modal bottom sheet that lists the saved accounts held in AppState and lets
 * the user switch to one, remove one that is not active, or add a new one. Each of these actions
 * goes to an AppViewModel extension call. Remembered local state tracks three things: which row
 * was tapped for a switch, which removal is waiting for confirmation, and whether the current
 * switch error has been dismissed. Two LaunchedEffects reset the first two when switching ends or
 * the account list revision changes. Two AlertDialogs are drawn after the sheet, one for switch
 * errors and one to confirm a removal. formatRelativeTime turns a last-used timestamp into a short
 * Simplified Chinese relative phrase with ICU, using the largest calendar unit whose count is
 * positive.
 */
package unnamed

import android.icu.text.DisplayContext
import android.icu.text.RelativeDateTimeFormatter
import android.icu.util.ULocale
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import com.renvolix.smth.closeAccountSwitcher
import com.renvolix.smth.switchAccount
import com.renvolix.smth.addAccount
import com.renvolix.smth.removeAccount

/**
 * Everything is read from appState on each recomposition, and every action control is disabled
 * while appState reports a switch in progress, so a second switch, add or removal can't be started
 * from here mid-switch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountSwitcherSheet(viewModel: AppViewModel, appState: AppState) {
    val colors = LocalColors.current
    val view = LocalView.current
    // Account waiting for the user to confirm its removal
    var pendingRemovalName by remember { mutableStateOf<String?>(null) }
    // Account the user tapped to switch to
    var switchingName by remember { mutableStateOf<String?>(null) }
    // Keying remember on the error value makes a different error recreate this flag as false, so a
    // new error opens the dialog even after an earlier one was dismissed. A value equal to the
    // previous one keeps the flag as it was.
    var errorDismissed by remember(appState.accountSwitchError()) { mutableStateOf(false) }

    // The effect restarts whenever the switching flag flips. Clearing switchingName when switching
    // ends stops the row spinner. It also means a switch that was not started from a row here
    // shows the linear bar further down instead.
    LaunchedEffect(appState.isSwitchingAccount()) {
        if (!appState.isSwitchingAccount()) {
            switchingName = null
        }
    }

    // A change in the account list revision drops any pending removal, so the confirm dialog does
    // not stay open for a name taken from an earlier list.
    LaunchedEffect(appState.accounts().revision()) {
        pendingRemovalName = null
    }

    // Swiping the sheet away or tapping outside it calls closeAccountSwitcher.
    // skipPartiallyExpanded makes the sheet open straight to full height.
    ModalBottomSheet(
        onDismissRequest = viewModel::closeAccountSwitcher,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colors.background(),
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // The header's close button calls the same closeAccountSwitcher as dismissing the sheet,
        // but it is disabled while a switch is running.
        pageHeader(
            title = "切换账号",
            titleFontSize = 17,
            backgroundColor = colors.background(),
            height = 48.dp,
            trailing = {
                TextButton(
                    onClick = viewModel::closeAccountSwitcher,
                    enabled = !appState.isSwitchingAccount(),
                ) {
                    Text("关闭")
                }
            },
        )

        // Content padding leaves 14dp above the first item and 24dp below the last, so the
        // add-account card doesn't touch the sheet's bottom edge.
        LazyColumn(
            modifier = Modifier.topBackground().testTag("account-switcher-top-background"),
            contentPadding = PaddingValues(top = 14.dp, bottom = 24.dp),
        ) {
            item {
                Text("已保存账号", modifier = Modifier.padding(12.dp), color = colors.textSecondary())
            }

            // Exactly one of this placeholder item and the account card below is emitted,
            // depending on whether the saved list is empty.
            if (appState.accounts().savedAccounts().isEmpty()) {
                item {
                    Text("暂无已保存账号", modifier = Modifier.padding(12.dp))
                }
            }

            if (appState.accounts().savedAccounts().isNotEmpty()) {
                item {
                    // The whole list sits in one SectionCard. A divider is drawn before every row
                    // except the first, so n accounts give n − 1 dividers.
                    SectionCard {
                        appState.accounts().savedAccounts().forEachIndexed { index, savedAccount ->
                            if (index > 0) {
                                HorizontalDivider(thickness = 0.5.dp, color = colors.divider().copy(alpha = 0.45f))
                            }
                            val account = savedAccount.account()
                            // The usernames are compared ignoring case, so a current "Alice" marks
                            // a saved "alice" as active. With no current account, the null
                            // receiver compares equal only to a null username.
                            val isActive = appState.accounts().currentAccount()?.username()
                                .equals(account.username(), ignoreCase = true)
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Row(
                                    modifier = Modifier
                                        .weight(1f)
                                        .clickable(enabled = !isActive && !appState.isSwitchingAccount()) {
                                            switchingName = account.username()
                                            viewModel.switchAccount(account.username())
                                        }
                                        .padding(vertical = 8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    RemoteImage(
                                        account.avatarUrl(),
                                        Modifier.size(44.dp).clip(CircleShape).background(colors.surfaceVariant()),
                                        placeholderSize = 34.dp,
                                        placeholderTint = colors.textSecondary(),
                                    )
                                    Column(
                                        modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.spacedBy(4.dp),
                                    ) {
                                        Row(
                                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // weight(1f, fill = false) lets a long name shrink and
                                            // ellipsize to leave room for the badge, without
                                            // stretching a short name across the row.
                                            Text(
                                                text = account.username(),
                                                modifier = Modifier.weight(1f, fill = false),
                                                color = colors.textPrimary(),
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.SemiBold,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                            )
                                            if (isActive) {
                                                // Setting includeFontPadding to false removes the
                                                // extra platform font padding, so the pill stays
                                                // tight around the 11sp text with its 14sp line
                                                // height.
                                                Text(
                                                    "当前登录",
                                                    modifier = Modifier
                                                        .background(
                                                            colors.highlight().copy(alpha = 0.14f),
                                                            RoundedCornerShape(50),
                                                        )
                                                        .padding(horizontal = 6.dp, vertical = 2.dp),
                                                    color = colors.highlight(),
                                                    fontSize = 11.sp,
                                                    fontWeight = FontWeight.SemiBold,
                                                    lineHeight = 14.sp,
                                                    maxLines = 1,
                                                    style = LocalTextStyle.current.copy(
                                                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                                                    ),
                                                )
                                            }
                                        }
                                        // The nickname is shown only when it is non-blank and
                                        // differs from the username. This comparison is
                                        // case-sensitive, unlike the active check. Otherwise the
                                        // line shows the last-used time formatted by
                                        // formatRelativeTime.
                                        Text(
                                            text = if (account.nickname().isNotBlank() && account.nickname() != account.username()) {
                                                "昵称: ${account.nickname()}"
                                            } else {
                                                "最近使用: ${formatRelativeTime(savedAccount.lastUsedAt())}"
                                            },
                                            color = colors.textSecondary(),
                                            fontSize = 13.sp,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )
                                    }
                                }
                                // The spinner takes priority over the check mark. It shows only on
                                // the row whose username exactly matches switchingName while
                                // switching is on. The active row gets the check mark, and any
                                // other row gets neither.
                                if (appState.isSwitchingAccount() && switchingName == account.username()) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp).testTag("switching-account"),
                                        color = colors.accent(),
                                        strokeWidth = 2.dp,
                                    )
                                } else if (isActive) {
                                    Icon(
                                        Icons.Filled.Check,
                                        contentDescription = "当前账号",
                                        modifier = Modifier.size(20.dp),
                                        tint = colors.accent(),
                                    )
                                }
                                // Only inactive rows get a delete button. Tapping it only records
                                // the name, and the removal itself waits for the confirm dialog.
                                if (!isActive) {
                                    IconButton(
                                        onClick = {
                                            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                                            pendingRemovalName = account.username()
                                        },
                                        enabled = !appState.isSwitchingAccount(),
                                    ) {
                                        Icon(
                                            Icons.Outlined.Delete,
                                            contentDescription = "移除 ${account.username()} 的登录信息",
                                            tint = MaterialTheme.colorScheme.error,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            item {
                // The bar shows when a switch is running but no row here was tapped, because
                // switchingName is null. This includes the moment after switchingName was cleared
                // by the effect while the flag was still on.
                if (appState.isSwitchingAccount() && switchingName == null) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp))
                }
                SectionCard {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = !appState.isSwitchingAccount(), onClick = viewModel::addAccount)
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Outlined.PersonAdd,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colors.textPrimary(),
                        )
                        Text("添加账号", modifier = Modifier.weight(1f), color = colors.textPrimary(), fontSize = 16.sp)
                        Icon(
                            Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = colors.textSecondary(),
                        )
                    }
                }
            }
        }
    }

    // takeUnless hides the error once dismissed without clearing it in appState, so the dialog
    // stays closed until the error value changes and the flag resets.
    val switchError = appState.accountSwitchError()?.takeUnless { errorDismissed }
    if (switchError != null) {
        AlertDialog(
            onDismissRequest = { errorDismissed = true },
            confirmButton = {
                TextButton(onClick = { errorDismissed = true }) {
                    Text("确定")
                }
            },
            title = { Text("切换失败") },
            text = { Text(switchError) },
        )
    }

    // Copying the delegated state into a local val gives a stable non-null name for the smart cast
    // and for the confirm lambda to capture.
    val removalName = pendingRemovalName
    if (removalName != null) {
        AlertDialog(
            onDismissRequest = { pendingRemovalName = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        pendingRemovalName = null
                        viewModel.removeAccount(removalName)
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                ) {
                    Text("移除 $removalName")
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingRemovalName = null }) {
                    Text("取消")
                }
            },
            title = { Text("移除账号") },
            text = { Text("将删除该账号保存的登录信息。") },
        )
    }
}

/**
 * now defaults to the current clock, so passing it makes the result depend only on the arguments.
 * Both instants go through the system default zone, so months and years follow the local calendar,
 * including month lengths and DST shifts.
 */
fun formatRelativeTime(epochMillis: Long, now: Long = System.currentTimeMillis()): String {
    val zoneId = ZoneId.systemDefault()
    // Ordering the two instants as earlier and later keeps every ChronoUnit.between result zero or
    // positive. Whether the time is past or future is decided separately from epochMillis < now.
    val earlier = Instant.ofEpochMilli(minOf(epochMillis, now)).atZone(zoneId)
    val later = Instant.ofEpochMilli(maxOf(epochMillis, now)).atZone(zoneId)
    // Units are listed from largest to smallest, and firstNotNullOfOrNull stops at the first one
    // with a positive count.
    val units = listOf(
        ChronoUnit.YEARS to RelativeDateTimeFormatter.RelativeUnit.YEARS,
        ChronoUnit.MONTHS to RelativeDateTimeFormatter.RelativeUnit.MONTHS,
        ChronoUnit.WEEKS to RelativeDateTimeFormatter.RelativeUnit.WEEKS,
        ChronoUnit.DAYS to RelativeDateTimeFormatter.RelativeUnit.DAYS,
        ChronoUnit.HOURS to RelativeDateTimeFormatter.RelativeUnit.HOURS,
        ChronoUnit.MINUTES to RelativeDateTimeFormatter.RelativeUnit.MINUTES,
        ChronoUnit.SECONDS to RelativeDateTimeFormatter.RelativeUnit.SECONDS,
    )

    // Largest unit with a positive amount between the two instants
    val (amount, relativeUnit) = units.firstNotNullOfOrNull { (unit, relativeUnit) ->
        val amount = unit.between(earlier, later)
        // between counts whole units and truncates. For a time 90 minutes before now, years
        // through days give 0 and hours gives 1, so the result is (1, HOURS), not 2 hours. A gap
        // under one second, including equal times, reaches no unit and falls back to (0, SECONDS).
        if (amount > 0) amount to relativeUnit else null
    } ?: (0L to RelativeDateTimeFormatter.RelativeUnit.SECONDS)

    // Only a positive amount in the past uses LAST. Future times and the zero fallback both use
    // NEXT.
    val direction = if (amount > 0 && epochMillis < now) {
        RelativeDateTimeFormatter.Direction.LAST
    } else {
        RelativeDateTimeFormatter.Direction.NEXT
    }

    // A formatter is fetched on every call with a fixed Simplified Chinese locale, whatever the
    // device locale. The null NumberFormat lets ICU use the locale's default number format, and
    // SHORT selects the abbreviated unit style.
    return RelativeDateTimeFormatter.getInstance(
        ULocale.SIMPLIFIED_CHINESE,
        null,
        RelativeDateTimeFormatter.Style.SHORT,
        DisplayContext.CAPITALIZATION_NONE,
    ).format(amount.toDouble(), direction, relativeUnit)
}
