/*
 * Builds the settings page as a scrolling list of card sections, where each row pairs a label and
 * help button with a switch, a dropdown or a navigation arrow. Each setting control reads its
 * current value from the passed AppState and sends changes only through AppViewModel methods, so
 * the screen keeps no copy of stored settings. Its local saveable flags only decide which dialog
 * is open. Two effects work with the view model's cache clearing: one recomputes the shown cache
 * size whenever clearing ends, and the other shows the result message and then consumes it.
 * SettingsSectionPart, SettingMenu, SettingsInfoLabel and SettingsRowIcon supply the shared card
 * shape, dropdown, help dialog and icon box that the rows reuse.
 */
package unnamed

import android.text.format.Formatter
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.Sort
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LightMode
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.Whatshot
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.Screen

/**
 * Dialog flags use rememberSaveable, so an open dialog survives configuration changes such as
 * rotation. cacheSizeText uses plain remember, so after recreation it starts again from its
 * placeholder until the size effect finishes.
 */
@Composable
fun SettingsScreen(viewModel: AppViewModel, state: AppState) {
    // The crash log dialog is composed over the page only while this flag is true, and the lambda
    // passed to it sets the flag back to false.
    var showCrashLog by rememberSaveable { mutableStateOf(false) }
    if (showCrashLog) {
        CrashLogDialog({ showCrashLog = false })
    }

    var showClearCacheConfirm by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // Placeholder shown until the first size computation finishes. It is not saved, so it comes
    // back after recreation until the effect below has run again.
    var cacheSizeText by remember { mutableStateOf("\u8ba1\u7b97\u4e2d\u2026") }

    // Keyed on isClearingCache, so it runs on first composition and again each time the flag
    // flips. While clearing is in progress it returns at once. When clearing ends it recomputes.
    // Example: entering with false computes once; a clear sets true (skipped), then false
    // (recomputed), so the size shown reflects the emptied cache.
    LaunchedEffect(state.isClearingCache) {
        if (state.isClearingCache) return@LaunchedEffect
        val cacheSize = viewModel.calculateCacheSize()
        // A zero byte count gets fixed text instead of the formatter output. Any other count goes
        // through the platform's short, locale-aware size formatting, which produces a compact
        // figure with a unit.
        cacheSizeText = if (cacheSize == 0L) "0 KB" else Formatter.formatShortFileSize(context, cacheSize)
    }

    // Keyed on the message itself, so each new non-null message shows one short toast and is then
    // reported as consumed to the view model. When the effect reruns with a null message it does
    // nothing.
    LaunchedEffect(state.cacheClearMessage) {
        val message = state.cacheClearMessage
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.consumeCacheClearMessage()
        }
    }

    // Confirmation step before clearing. The cancel button and an outside tap only close the
    // dialog. The confirm button closes it first and then starts clearing.
    if (showClearCacheConfirm) {
        AlertDialog(
            onDismissRequest = { showClearCacheConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    showClearCacheConfirm = false
                    viewModel.clearCache()
                }) {
                    Text("\u786e\u5b9a")
                }
            },
            dismissButton = {
                TextButton(onClick = { showClearCacheConfirm = false }) {
                    Text("\u53d6\u6d88")
                }
            },
            title = { Text("\u6e05\u7406\u7f13\u5b58") },
            text = { Text("\u786e\u5b9a\u8981\u6e05\u7406\u7f13\u5b58\u5417\uff1f") }
        )
    }

    // The picker receives the view model's setter itself, so any change it makes goes straight to
    // the view model; this screen only tracks whether the picker is open.
    var showHotSectionPicker by rememberSaveable { mutableStateOf(false) }
    if (showHotSectionPicker) {
        HotSectionPickerDialog(
            state.visibleHotSections,
            viewModel::setHomeHotSectionVisible,
            { showHotSectionPicker = false }
        )
    }

    // Held here rather than inside CustomOptionSetting so that its open state can also block
    // swipe-back. The setting reads and changes it through the value and lambda passed to it
    // further down.
    var showCustomOptionDialog by rememberSaveable { mutableStateOf(false) }

    // Swipe-back is only allowed while no dialog, sheet or other overlay is open
    val swipeBackEnabled = !showHotSectionPicker && !showCustomOptionDialog && !state.isDrawerOpen &&
            !state.isSearchOpen && state.openedDialog == null && state.openedSheet == null &&
            state.openedPopup == null && state.openedPreview == null && state.openedMenu == null &&
            !state.isSelecting && !state.isEditing

    // The gesture modifier gets the combined flag and the current screen, and its back callback is
    // the same viewModel::back that the top bar uses.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .swipeBackGesture(swipeBackEnabled, Screen.Settings, onBack = viewModel::back)
    ) {
        AppTopBar(title = "\u8bbe\u7f6e", onBack = viewModel::back)

        // Only the list gets navigation bar padding. The top bar stays fixed above it while the
        // last rows scroll clear of the system navigation bar.
        LazyColumn(
            modifier = Modifier.navigationBarsPadding(),
            contentPadding = PaddingValues(top = 14.dp, bottom = 16.dp)
        ) {
            // Each section header is its own list item, placed directly before the card item it
            // titles.
            item {
                Text(
                    text = "\u4e3b\u9898",
                    modifier = Modifier.padding(horizontal = SettingsDimens.horizontalPadding, vertical = 8.dp),
                    fontSize = 13.sp
                )
            }
            item {
                // Every section on this page passes true for both isFirst and isLast. Each card
                // therefore has all four corners rounded under the rounded card style and draws no
                // bottom divider.
                SettingsSectionPart(isFirst = true, isLast = true) {
                    // The options and the onSelect index both come from this one list, so dropdown
                    // index i maps back to themes[i]. Building the options from a differently
                    // ordered list would set the wrong theme.
                    val themes = ThemeCatalog.availableThemes()
                    // selected must be exactly the display name produced for one of the options,
                    // or no dropdown item gets the check mark.
                    SettingMenu(
                        title = "\u65e5\u95f4\u4e3b\u9898",
                        selected = themeDisplayName(state.themeSettings.dayTheme),
                        options = themes.map { themeDisplayName(it) },
                        icon = Icons.Outlined.LightMode,
                        emphasized = true,
                        onSelect = { viewModel.setDayTheme(themes[it]) }
                    )
                    // Uses the same theme list and index mapping as the day menu; only the view
                    // model setter differs.
                    SettingMenu(
                        title = "\u591c\u95f4\u4e3b\u9898",
                        selected = themeDisplayName(state.themeSettings.nightTheme),
                        options = themes.map { themeDisplayName(it) },
                        icon = Icons.Outlined.DarkMode,
                        emphasized = true,
                        onSelect = { viewModel.setNightTheme(themes[it]) }
                    )
                }
            }
            // Fixed 16dp gap between the theme card and the next section header.
            item {
                Spacer(Modifier.height(16.dp))
            }
            item {
                Text(
                    text = "\u9605\u8bfb",
                    modifier = Modifier.padding(horizontal = SettingsDimens.horizontalPadding, vertical = 8.dp),
                    fontSize = 13.sp
                )
            }
            item {
                SettingsSectionPart(isFirst = true, isLast = true) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the label all the width the switch leaves, which keeps
                        // the switch at the end of the row.
                        SettingsInfoLabel(
                            "\u6837\u5f0f\u8bbe\u7f6e\u7a97\u53e3",
                            "\u5f00\u542f\u540e\uff0c\u53ef\u5728\u53f3\u4fa7\u8fb9\u6d4f\u89c8\u8fb9\u8c03\u6574\u4e3b\u9898\u3001\u5b57\u4f53\u3001\u5b57\u53f7\u3001\u6392\u7248\u677e\u7d27\u548c\u5361\u7247\u6837\u5f0f\u3002\u53f3\u6ed1\u6536\u8d77\uff0c\u70b9\u51fb\u7bad\u5934\u5c55\u5f00\u3002",
                            Modifier.weight(1f),
                            Icons.Outlined.Palette
                        )
                        // The semantics label repeats the row title, so accessibility services
                        // announce what this switch controls, since the switch has no visible text
                        // of its own.
                        Switch(
                            checked = state.isStyleWindowEnabled,
                            onCheckedChange = viewModel::setStyleWindowEnabled,
                            modifier = Modifier.semantics { contentDescription = "\u6837\u5f0f\u8bbe\u7f6e\u7a97\u53e3" }
                        )
                    }
                }
                // Note placed under the card. Its side padding is the section padding plus 12dp,
                // and it uses the secondary text colour at 12sp, smaller than the 15sp row titles.
                Text(
                    text = "\u5f00\u542f\u6837\u5f0f\u8bbe\u7f6e\u7a97\u53e3\u540e\uff0c\u53ef\u8fb9\u6d4f\u89c8\u8fb9\u8c03\u6574\u5b57\u4f53\u3001\u5b57\u53f7\u3001\u4e3b\u9898\u3001\u6392\u7248\u677e\u7d27\u548c\u5361\u7247\u6837\u5f0f\u3002",
                    modifier = Modifier
                        .padding(horizontal = SettingsDimens.horizontalPadding + 12.dp)
                        .padding(top = 8.dp, bottom = 20.dp),
                    color = LocalAppColors.current.secondaryText,
                    fontSize = 12.sp
                )
            }
            item {
                Text(
                    text = "\u901a\u7528",
                    modifier = Modifier.padding(horizontal = SettingsDimens.horizontalPadding, vertical = 8.dp),
                    fontSize = 13.sp
                )
            }
            item {
                SettingsSectionPart(isFirst = true, isLast = true) {
                    // Read once for the whole card and reused by the cache row's size text and
                    // arrow tint.
                    val colors = LocalAppColors.current

                    // The whole row and its arrow button both call openHomeSectionSort, so a tap
                    // anywhere on the row opens the sort page.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = viewModel::openHomeSectionSort),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SettingsInfoLabel(
                            "\u9996\u9875\u9876\u90e8\u677f\u5757\u6392\u5e8f",
                            "\u8c03\u6574\u9996\u9875\u9876\u90e8\u677f\u5757\u7684\u663e\u793a\u987a\u5e8f\uff0c\u4e5f\u53ef\u4ee5\u79fb\u9664\u6216\u6dfb\u52a0\u677f\u5757\u3002\u957f\u6309\u62d6\u52a8\u53ef\u6392\u5e8f\u3002",
                            Modifier.weight(1f),
                            Icons.Outlined.Dashboard
                        )
                        IconButton(onClick = viewModel::openHomeSectionSort) {
                            Icon(Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null)
                        }
                    }

                    // Option 1 stands for isSortByLatestReply being true and option 0 for false,
                    // the same order the selected expression uses.
                    SettingMenu(
                        title = "\u7248\u9762\u5e16\u5b50\u9ed8\u8ba4\u6392\u5e8f",
                        selected = if (state.isSortByLatestReply) "\u6700\u65b0\u56de\u590d" else "\u6700\u65b0\u53d1\u5e16",
                        options = listOf("\u6700\u65b0\u53d1\u5e16", "\u6700\u65b0\u56de\u590d"),
                        description = "\u8bbe\u7f6e\u7248\u9762\u5217\u8868\u7684\u9ed8\u8ba4\u6392\u5e8f\uff1a\u6700\u65b0\u53d1\u5e16\u6309\u53d1\u5e16\u65f6\u95f4\u6392\u5217\uff0c\u6700\u65b0\u56de\u590d\u6309\u6700\u540e\u56de\u590d\u65f6\u95f4\u6392\u5217\u3002\u6b64\u8bbe\u7f6e\u4ec5\u5728 WAP \u6a21\u5f0f\u4e0b\u751f\u6548\u3002",
                        icon = Icons.AutoMirrored.Outlined.Sort,
                        onSelect = { index ->
                            // The view model only offers a toggle, so switch only when the choice differs
                            if (state.isSortByLatestReply != (index == 1)) {
                                // Example: with the flag false, picking index 1 gives false !=
                                // true, so it toggles once. Picking index 0 gives false != false,
                                // so nothing happens, and picking the current option again never
                                // flips it.
                                viewModel.toggleBoardSortOrder()
                            }
                        }
                    )

                    // Only the current flag and its setter are passed; the row's layout and text
                    // come from BoardListOptionSetting.
                    BoardListOptionSetting(state.isBoardListOptionEnabled, viewModel::setBoardListOptionEnabled)

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SettingsInfoLabel(
                            "\u663e\u793a\u53d1\u5e16\u4f4d\u7f6e\u4fe1\u606f",
                            "\u5f00\u542f\u540e\uff0c\u5728\u5e16\u5b50\u8be6\u60c5\u9875\u7684\u539f\u5e16\u548c\u56de\u590d\u65e5\u671f\u540e\u663e\u793a [\u4f4d\u7f6e]\u3002\n\n\u4f4d\u7f6e\u4fe1\u606f\u6765\u81ea\u6c34\u6728\u793e\u533a\uff1a\u4e2d\u56fd\u4f18\u5148\u663e\u793a\u57ce\u5e02\uff0c\u5176\u4ed6\u56fd\u5bb6\u4f18\u5148\u663e\u793a\u56fd\u5bb6\uff1b\u4f18\u5148\u9879\u672a\u77e5\u65f6\u663e\u793a\u53e6\u4e00\u9879\uff0c\u4e24\u9879\u90fd\u672a\u77e5\u65f6\u4e0d\u663e\u793a\u3002\n\n\u5173\u95ed\u540e\u9690\u85cf\u4f4d\u7f6e\u4fe1\u606f\u3002",
                            Modifier.weight(1f),
                            Icons.Outlined.LocationOn
                        )
                        // Same label-plus-switch pattern as the other rows: a weighted label, a
                        // switch wired to the view model setter, and a semantics label equal to
                        // the title.
                        Switch(
                            checked = state.showPostLocation,
                            onCheckedChange = viewModel::setShowPostLocation,
                            modifier = Modifier.semantics { contentDescription = "\u663e\u793a\u53d1\u5e16\u4f4d\u7f6e\u4fe1\u606f" }
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SettingsInfoLabel(
                            "\u9690\u85cf\u62c9\u9ed1\u7528\u6237\u5e16\u5b50",
                            "\u5f00\u542f\u529f\u80fd\u540e\uff0c\u88ab\u62c9\u9ed1\u7528\u6237\u7684\u5e16\u5b50\u548c\u56de\u590d\u5c06\u88ab\u9690\u85cf\u3002",
                            Modifier.weight(1f),
                            Icons.Outlined.Block
                        )
                        // The test tag lets UI tests find this switch without relying on its
                        // localized label.
                        Switch(
                            checked = state.hideBlockedPosts,
                            onCheckedChange = viewModel::setHideBlockedPosts,
                            modifier = Modifier
                                .testTag("settings.hideBlockedPosts")
                                .semantics { contentDescription = "\u9690\u85cf\u62c9\u9ed1\u7528\u6237\u5e16\u5b50" }
                        )
                    }

                    // The row click and the arrow button only set the local flag. The picker
                    // dialog declared near the top then appears on the next recomposition.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { showHotSectionPicker = true },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SettingsInfoLabel(
                            "\u5341\u5927\u5206\u533a\u663e\u793a",
                            "\u9009\u62e9 WEB \u5341\u5927\u5217\u8868\u4e2d\u663e\u793a\u7684\u5206\u533a\uff0c\u5341\u5927\u70ed\u95e8\u59cb\u7ec8\u663e\u793a\u3002",
                            Modifier.weight(1f),
                            Icons.Outlined.Whatshot
                        )
                        IconButton(onClick = { showHotSectionPicker = true }) {
                            Icon(Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null)
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SettingsInfoLabel(
                            "\u70b9\u51fb\u7ffb\u9875\u9605\u8bfb",
                            "\u5f00\u542f\u540e\uff0c\u5355\u51fb\u5e16\u5b50\u5185\u5bb9\u533a\u57df\u53ef\u5411\u4e0b\u7ffb\u4e00\u5c4f\uff0c\u4ecd\u53ef\u4e0a\u4e0b\u6ed1\u52a8\u548c\u53f3\u6ed1\u9000\u51fa\u3002\u9644\u4ef6\u7684\u6253\u5f00\u65b9\u5f0f\u53ef\u5728\u4e0b\u65b9\u8bbe\u7f6e\uff0c\u957f\u6309\u56de\u590d\u6b63\u6587\u53ef\u9009\u5b57\uff0c\u957f\u6309\u56de\u590d\u5361\u7247\u5176\u4ed6\u533a\u57df\u53ef\u6253\u5f00\u66f4\u591a\u64cd\u4f5c\u3002\u5185\u5bb9\u533a\u57df\u7684\u5176\u4ed6\u64cd\u4f5c\u53ef\u957f\u6309\u89e6\u53d1\uff0c\u4e5f\u53ef\u5728\u53f3\u4e0a\u89d2\u66f4\u591a\u83dc\u5355\u4e2d\u5207\u6362\u9605\u8bfb\u6a21\u5f0f\u3002",
                            Modifier.weight(1f),
                            Icons.Filled.TouchApp
                        )
                        Switch(
                            checked = state.tapToPageEnabled,
                            onCheckedChange = viewModel::setTapToPageEnabled,
                            modifier = Modifier.semantics { contentDescription = "\u70b9\u51fb\u7ffb\u9875\u9605\u8bfb" }
                        )
                    }

                    // The attachment menu only appears while tap-to-page is on. Turning
                    // tap-to-page off hides the menu but leaves openAttachmentBySingleTap
                    // unchanged.
                    if (state.tapToPageEnabled) {
                        // Index 0 maps to openAttachmentBySingleTap = true and index 1 to false.
                        // This is the reverse of the data mode menu below, so the options list,
                        // the selected expression and the it == 0 test must change together.
                        SettingMenu(
                            title = "\u9644\u4ef6\u6253\u5f00\u65b9\u5f0f",
                            selected = if (state.openAttachmentBySingleTap) "\u5355\u51fb" else "\u957f\u6309",
                            options = listOf("\u5355\u51fb", "\u957f\u6309"),
                            description = "\u4ec5\u5728\u70b9\u51fb\u7ffb\u9875\u9605\u8bfb\u5f00\u542f\u65f6\u751f\u6548\uff0c\u7528\u6765\u9009\u62e9\u5355\u51fb\u6216\u957f\u6309\u6253\u5f00\u9644\u4ef6\u3002\u9ed8\u8ba4\u957f\u6309\u3002",
                            icon = Icons.Outlined.AttachFile,
                            onSelect = { viewModel.setOpenAttachmentBySingleTap(it == 0) }
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SettingsInfoLabel(
                            "\u663e\u793a\u5e2e\u52a9\u5165\u53e3",
                            "\u5f00\u542f\u540e\uff0c\u9875\u9762\u53f3\u4e0b\u89d2\u4f1a\u6709\u4e00\u4e2a\u5e38\u9a7b\u5e2e\u52a9\u6309\u94ae\uff0c\u70b9\u51fb\u6309\u94ae\u53ef\u67e5\u770b\u4f7f\u7528\u8bf4\u660e\u6216\u63d0\u4ea4\u610f\u89c1\u53cd\u9988\u3002",
                            Modifier.weight(1f),
                            Icons.Outlined.Info
                        )
                        Switch(
                            checked = state.showHelpEntry,
                            onCheckedChange = viewModel::setShowHelpEntry,
                            modifier = Modifier.semantics { contentDescription = "\u663e\u793a\u5e2e\u52a9\u5165\u53e3" }
                        )
                    }

                    // Index 1 means web preferred: index 0 passes false and index 1 passes true,
                    // matching the order the selected text uses.
                    SettingMenu(
                        title = "\u9ed8\u8ba4\u6570\u636e\u6a21\u5f0f",
                        selected = if (state.isWebPreferred) "WEB \u4f18\u5148" else "WAP \u4f18\u5148",
                        options = listOf("WAP \u4f18\u5148", "WEB \u4f18\u5148"),
                        description = "\u6c34\u6728\u793e\u533a\u6709\u624b\u673a\u7248\uff08WAP\uff09\u548c\u7f51\u9875\u7248\uff08WEB\uff09\u3002\u56e0\u5386\u53f2\u539f\u56e0\uff0c\u4e24\u8fb9\u7684\u7248\u9762\u5217\u8868\u548c\u5e16\u5b50\u4f1a\u6709\u6240\u4e0d\u540c\uff0c\u6bd4\u5982\u6709\u7684\u5e16\u5b50\u6216\u56fe\u7247\u53ea\u80fd\u5728 WEB \u7248\u770b\u5230\u3002\u8003\u8651\u5230 WAP \u548c WEB \u63a5\u53e3\u63d0\u4f9b\u7684\u5185\u5bb9\u6709\u6240\u4e0d\u540c\uff0c\u6c34\u6728\u62fe\u5149\u540c\u65f6\u652f\u6301\u4e24\u79cd\u6570\u636e\u6a21\u5f0f\u3002\u5f53\u5176\u4e2d\u4e00\u5957\u63a5\u53e3\u6682\u65f6\u4e0d\u53ef\u7528\u65f6\uff0c\u4f60\u53ef\u4ee5\u4ece\u5bb9\u5207\u6362\u5230\u53e6\u4e00\u79cd\u6a21\u5f0f\u7ee7\u7eed\u6d4f\u89c8\u3002\n\nWAP \u4f18\u5148\uff1a\u4f7f\u7528\u624b\u673a\u7248\u8fd4\u56de\u7684\u5217\u8868\u548c\u8be6\u60c5\uff0c\u540c\u65f6\u652f\u6301\u5728\u5e16\u5b50\u8be6\u60c5\u9875\u5185\u5207\u6362\u7528 WEB \u6253\u5f00\u3002\n\nWEB \u4f18\u5148\uff1a\u4f7f\u7528\u7f51\u9875\u7248\u8fd4\u56de\u7684\u5217\u8868\u548c\u8be6\u60c5\uff0c\u9996\u9875\u70ed\u5e16\u548c\u805a\u5408\u9891\u9053\u4ecd\u7528 WAP\u3002\u540c\u65f6\u652f\u6301\u5728\u5e16\u5b50\u8be6\u60c5\u9875\u5185\u5207\u6362\u7528 WAP \u6253\u5f00\u3002\n\n\u5207\u6362\u65b9\u5f0f\uff1a\u70b9\u51fb\u9996\u9875\u9876\u90e8\u641c\u7d22\u6846\u5de6\u4fa7\u7684\u4e09\u6a2a\u7ebf\uff0c\u8fdb\u5165\u300c\u66f4\u591a\u8bbe\u7f6e \u2192 \u9ed8\u8ba4\u6570\u636e\u6a21\u5f0f\u300d\u3002\u5728\u5e16\u5b50\u8be6\u60c5\u9875\u70b9\u9876\u90e8\u7684\u201c\u66f4\u591a\u201d\u83dc\u5355\uff0c\u9009\u62e9\u201c\u5207\u6362\u5230WEB\u6a21\u5f0f\u201d\u6216\u201c\u5207\u6362\u5230WAP\u6a21\u5f0f\u201d\uff0c\u524d\u63d0\u662f\u80fd\u627e\u5230\u5bf9\u5e94\u6a21\u5f0f\u7684\u5e16\u5b50\u3002",
                        icon = Icons.Outlined.SwapHoriz,
                        onSelect = { viewModel.setWebPreferred(it == 1) }
                    )

                    // Flag and setter are passed straight through, as with the board list option.
                    DataModeFallbackSetting(state.isDataModeFallbackEnabled, viewModel::setDataModeFallbackEnabled)

                    // Besides the setting's flag, value and choices, it receives the dialog flag
                    // and its setter, because that dialog state lives in this screen.
                    CustomOptionSetting(
                        state.isCustomOptionEnabled,
                        state.customOptionValue,
                        viewModel::setCustomOptionEnabled,
                        viewModel::setCustomOptionValue,
                        showCustomOptionDialog,
                        { showCustomOptionDialog = it },
                        state.customOptionChoices
                    )

                    // Clicks are turned off while clearing, so the confirmation cannot be reopened
                    // mid-clear. The vertical padding sets this row's height, since it has no
                    // heightIn minimum like the menu rows.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = !state.isClearingCache) { showClearCacheConfirm = true }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SettingsRowIcon(Icons.Outlined.Delete, "\u6e05\u7406\u7f13\u5b58")
                        Spacer(Modifier.width(12.dp))
                        Text(
                            text = if (state.isClearingCache) "\u6b63\u5728\u6e05\u7406\u2026" else "\u6e05\u7406\u7f13\u5b58",
                            modifier = Modifier.weight(1f),
                            fontSize = 15.sp
                        )
                        // While clearing, a small spinner replaces the size text and arrow. Once
                        // isClearingCache turns false, the size effect above recomputes
                        // cacheSizeText.
                        if (state.isClearingCache) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                strokeWidth = 2.dp
                            )
                        } else {
                            // The test tag lets tests read the computed size, and maxLines = 1
                            // keeps a long formatted size from wrapping.
                            Text(
                                text = cacheSizeText,
                                modifier = Modifier.testTag("settings.cacheSize"),
                                color = colors.accent,
                                fontSize = 13.sp,
                                maxLines = 1
                            )
                            Spacer(Modifier.width(8.dp))
                            Icon(
                                Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                                contentDescription = null,
                                tint = colors.secondaryText
                            )
                        }
                    }
                }
            }
            item {
                SettingsSectionPart(isFirst = true, isLast = true) {
                    // heightIn gives the row at least 44dp, the same minimum SettingMenu rows use,
                    // so the whole row stays a usable tap target without an IconButton.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 44.dp)
                            .clickable { showCrashLog = true },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SettingsRowIcon(Icons.Outlined.Info, "\u67e5\u770b\u5d29\u6e83\u65e5\u5fd7")
                        Spacer(Modifier.width(12.dp))
                        Text(
                            text = "\u67e5\u770b\u5d29\u6e83\u65e5\u5fd7",
                            modifier = Modifier.weight(1f),
                            fontSize = 15.sp
                        )
                        Icon(
                            Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                            contentDescription = null,
                            tint = LocalAppColors.current.secondaryText
                        )
                    }
                }
            }
            // The network debugger, a page of its own.
            item {
                SettingsSectionPart(isFirst = true, isLast = true) {
                    // Unlike the dialog rows, this one leaves the settings page by navigating to
                    // the network debugger screen.
                    Row(
                        modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp).clickable { viewModel.navigate(Screen.NetworkDebugger) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SettingsRowIcon(Icons.Outlined.Info, "网络调试")
                        Spacer(Modifier.width(12.dp))
                        Text(text = "网络调试", modifier = Modifier.weight(1f), fontSize = 15.sp)
                        Icon(Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null, tint = LocalAppColors.current.secondaryText)
                    }
                }
            }
        }
    }
}

/**
 * Wraps content in a card whose corners and side padding follow the current card style. ROUNDED
 * gives 8dp corners and any other style gives square ones. FLAT drops the side padding so the card
 * spans the full width. Only the top corners round when isFirst and only the bottom ones when
 * isLast, so stacked parts can join into one card, and each part that is not last draws a divider
 * under its content. Children are spaced 9dp apart inside the padding.
 */
@Composable
private fun SettingsSectionPart(
    isFirst: Boolean = false,
    isLast: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = LocalAppColors.current
    val cardStyle = LocalCardStyle.current
    val cornerRadius = if (cardStyle == CardStyle.ROUNDED) 8.dp else 0.dp
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (cardStyle == CardStyle.FLAT) 0.dp else SettingsDimens.horizontalPadding),
        shape = RoundedCornerShape(
            topStart = if (isFirst) cornerRadius else 0.dp,
            topEnd = if (isFirst) cornerRadius else 0.dp,
            bottomEnd = if (isLast) cornerRadius else 0.dp,
            bottomStart = if (isLast) cornerRadius else 0.dp
        ),
        color = colors.cardBackground
    ) {
        // surfaceLevel wraps both the content and the divider, inside the Surface's shape and
        // colour.
        Column(modifier = Modifier.surfaceLevel(SurfaceTokens.Level.Card)) {
            Column(
                modifier = Modifier.padding(horizontal = SettingsDimens.horizontalPadding, vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(9.dp)
            ) {
                content()
            }
            if (!isLast) {
                // The start inset is the inner padding plus 40dp, which is the 28dp row icon box
                // plus its 12dp spacer, so the line starts under the row text rather than under
                // the icon.
                HorizontalDivider(
                    modifier = Modifier.padding(start = SettingsDimens.horizontalPadding + 40.dp),
                    thickness = 0.5.dp,
                    color = colors.divider
                )
            }
        }
    }
}

/**
 * Shows a title row and a text button that displays selected and opens a dropdown of options.
 * onSelect receives the chosen index in options, not its text, so callers map the index back to a
 * value themselves. Every option whose text equals selected gets a check mark. The expanded state
 * is remembered but not saved, so the menu closes after recreation.
 */
@Composable
private fun SettingMenu(
    title: String,
    selected: String,
    options: List<String>,
    description: String? = null,
    icon: ImageVector? = null,
    emphasized: Boolean = false,
    onSelect: (Int) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a description, the icon and title are drawn here directly. With one,
        // SettingsInfoLabel draws them and adds a help button that opens the description.
        if (description == null) {
            if (icon != null) {
                SettingsRowIcon(icon, title)
                Spacer(Modifier.width(12.dp))
            }
            Text(text = title, modifier = Modifier.weight(1f), fontSize = 15.sp)
        } else {
            SettingsInfoLabel(title, description, Modifier.weight(1f), icon)
        }
        Box {
            // Emphasized menus use the accent colour, smaller medium-weight text and a drop-down
            // arrow; the others use the icon tint and an expand icon. The button's test tag and
            // each choice's tag include the title, and each choice's tag also has its index, so
            // the tags stay distinct as long as titles differ.
            TextButton(
                onClick = { expanded = true },
                modifier = Modifier.testTag("setting-menu-$title"),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = if (emphasized) LocalAppColors.current.accent else LocalAppColors.current.iconTint
                )
            ) {
                Text(
                    text = selected,
                    fontSize = if (emphasized) 13.sp else 14.sp,
                    fontWeight = if (emphasized) FontWeight.Medium else FontWeight.Normal
                )
                Spacer(Modifier.width(4.dp))
                Icon(
                    if (emphasized) Icons.Outlined.ArrowDropDown else Icons.Outlined.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier.size(if (emphasized) 14.dp else 12.dp)
                )
            }
            // Dismissing the dropdown only closes it. onSelect runs only from an item click, after
            // expanded has been set to false.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = {
                            expanded = false
                            onSelect(index)
                        },
                        modifier = Modifier.testTag("setting-choice-$title-$index"),
                        trailingIcon = if (option == selected) {
                            {
                                // The check mark's description joins the title and the option
                                // text, so accessibility services announce which option is
                                // currently chosen.
                                Icon(
                                    Icons.Outlined.Check,
                                    contentDescription = title + "\uff1a\u5df2\u9009\u62e9" + option,
                                    modifier = Modifier.size(18.dp)
                                )
                            }
                        } else {
                            null
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows an optional icon, the title and a help button. Tapping the button opens an alert with the
 * title and description, which closes through its single button or an outside tap.
 */
@Composable
fun SettingsInfoLabel(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null
) {
    // Saved across recreation and keyed on title, so a label that is shown with a different title
    // starts with its dialog closed.
    var showDescription by rememberSaveable(title) { mutableStateOf(false) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            SettingsRowIcon(icon, title)
            Spacer(Modifier.width(12.dp))
        }
        // weight with fill = false lets a long title shrink and wrap without pushing the help
        // button out, while a short title takes only its own width so the button sits right after
        // it.
        Text(text = title, modifier = Modifier.weight(1f, fill = false), fontSize = 15.sp)
        IconButton(onClick = { showDescription = true }) {
            Icon(
                Icons.AutoMirrored.Outlined.HelpOutline,
                contentDescription = title + "\u8bf4\u660e",
                modifier = Modifier.size(18.dp)
            )
        }
    }
    // The dialog is emitted after the Row and shows in its own window, so it does not change the
    // row's layout.
    if (showDescription) {
        AlertDialog(
            onDismissRequest = { showDescription = false },
            confirmButton = {
                TextButton(onClick = { showDescription = false }) {
                    Text("\u77e5\u9053\u4e86")
                }
            },
            title = { Text(title) },
            text = { Text(description) }
        )
    }
}

/**
 * Draws an 18dp icon centred in a fixed 28dp box, tinted with the app's icon colour. title is used
 * only to build the test tag. The icon has no content description because callers place the title
 * text beside it.
 */
@Composable
fun SettingsRowIcon(icon: ImageVector, title: String) {
    Box(
        modifier = Modifier
            .size(28.dp)
            .testTag("settings-icon-$title"),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = LocalAppColors.current.iconTint
        )
    }
}
