/*
 * Forwards the profile header's arguments unchanged in order to MineIdentityHeader, passing each
 * Color as its packed value converted to a Long and each click callback through unitFn, followed
 * by the current composer and two zero ints.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** The Mine page's header is the identity header: avatar, name, subtitle, account switch and settings. */
@Composable
fun ProfileHeader(
    displayName: String,
    bio: String,
    avatarUrl: String,
    hasAvatar: Boolean,
    canSwitchAccount: Boolean,
    textColor: Color,
    subtitleTextColor: Color,
    avatarBorderColor: Color,
    accountSwitchBackgroundColor: Color,
    accountSwitchTextColor: Color,
    onAvatarClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onAccountSwitchClick: () -> Unit,
    onSettingsClick: () -> Unit,
) = MineIdentityHeaderKt.MineIdentityHeader(
    displayName, bio, avatarUrl, hasAvatar, canSwitchAccount, textColor.value.toLong(),
    subtitleTextColor.value.toLong(), avatarBorderColor.value.toLong(), accountSwitchBackgroundColor.value.toLong(),
    accountSwitchTextColor.value.toLong(), unitFn(onAvatarClick), unitFn(onHeaderClick), unitFn(onAccountSwitchClick),
    unitFn(onSettingsClick), im4.w(currentComposer), 0, 0
)

/**
 * Wraps f in a j1a that calls it and then returns oyp.a, the form in which MineIdentityHeader
 * takes its four click callbacks.
 */
private fun unitFn(f: () -> Unit): j1a<oyp> = j1a { f(); oyp.a }
