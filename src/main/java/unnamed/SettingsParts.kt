package unnamed

import androidx.compose.runtime.Composable

/** The signature setting's row icon is the settings rows' icon. */
@Composable
fun SettingIcon(icon: androidx.compose.ui.graphics.vector.ImageVector, title: String) = SettingsRowIcon(icon, title)
