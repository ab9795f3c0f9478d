/*
 * Shows a settings row with a switch for a custom post and reply signature. When the switch is on,
 * the row also shows either a two-line preview with an edit button or an inline multiline editor.
 * The caller owns `enabled`, `signature` and `showPreview`; here `showPreview` true selects the
 * editor and false selects the preview. The draft lives in the local saveable `signatureText`, is
 * seeded when the editor opens, and reaches `onSignatureChange` only on Save. Effects focus the
 * field and keep it in view while the editor is open, and the switch, the back key, Cancel and
 * Save all close the editor through `closeEditor`.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Draw
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PostSignatureSetting(
    enabled: Boolean,
    signature: String,
    onToggle: (Boolean) -> Unit,
    onSignatureChange: (String) -> Unit,
    showPreview: Boolean,
    onPreviewToggle: (Boolean) -> Unit,
    userName: String = "--发自 水木拾光(android)",
) {
    // The draft starts empty and is filled only by the edit button, so typed text survives
    // configuration changes while editing; Cancel leaves the draft in place, but the next open
    // overwrites it.
    var signatureText by rememberSaveable { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Reading the IME bottom inset, in pixels, during composition recomposes this function as the
    // keyboard height changes, which feeds the key of the effect at 82.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // Shared close path: it drops focus so the keyboard can hide, then asks the caller to set
    // `showPreview` to false; it never saves the draft.
    val closeEditor = {
        focusManager.clearFocus()
        onPreviewToggle(false)
    }
    val colors = MaterialTheme.colorScheme

    // Turning the custom signature off also closes the editor.
    LaunchedEffect(enabled) {
        // Covers `enabled` turned off by the caller rather than through the switch; it also runs
        // on first composition when `enabled` starts false, which calls `onPreviewToggle(false)`.
        if (!enabled) {
            closeEditor()
        }
    }
    // Effects run after composition, so when both flags are true the text field carrying
    // `focusRequester` is already in the tree when focus is requested.
    LaunchedEffect(showPreview, enabled) {
        if (showPreview && enabled) {
            focusRequester.requestFocus()
        }
    }
    // Keeps the editor visible whenever the keyboard height changes.
    LaunchedEffect(showPreview, enabled, imeBottom) {
        if (showPreview && enabled) {
            // `bringIntoView` suspends; a new `imeBottom` value cancels it and starts it again
            // with the new keyboard height.
            bringIntoViewRequester.bringIntoView()
        }
    }
    // Back closes the editor without saving only while the editor is shown; at other times the
    // back event goes to other handlers.
    BackHandler(showPreview && enabled, closeEditor)

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SettingIcon(Icons.Outlined.Draw, "发帖回复签名")
            Spacer(Modifier.width(12.dp))
            Text("发帖回复签名", Modifier.weight(1f), fontSize = 16.sp)
            Switch(
                checked = enabled,
                onCheckedChange = {
                    if (!it) {
                        // Closes the editor before reporting the change, so the editor is
                        // dismissed in the same click that turns the signature off.
                        closeEditor()
                    }
                    onToggle(it)
                },
                modifier = Modifier.semantics { contentDescription = "使用自定义签名" },
            )
        }
        if (enabled) {
            if (showPreview) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 40.dp)
                        .bringIntoViewRequester(bringIntoViewRequester),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    OutlinedTextField(
                        value = signatureText,
                        onValueChange = { signatureText = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .testTag("signature-text"),
                        label = { Text("签名") },
                        maxLines = 6,
                        minLines = 3,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        TextButton(onClick = closeEditor) {
                            Text("取消")
                        }
                        // Save passes the draft unchanged, even when empty, and only then closes
                        // the editor.
                        TextButton(onClick = {
                            onSignatureChange(signatureText)
                            closeEditor()
                        }) {
                            Text("保存")
                        }
                    }
                }
            } else {
                Row(
                    modifier = Modifier.padding(start = 40.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // `weight(1f, fill = false)` lets short text shrink to its content so the edit
                    // button sits beside it, while long text takes the remaining width and is cut
                    // with an ellipsis after two lines.
                    Text(
                        PostBodyFormatter.INSTANCE.fallbackText(signature, userName),
                        Modifier.weight(1f, fill = false).testTag("signature-preview"),
                        color = colors.onSurfaceVariant,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // Seeds the draft with the same text shown in the preview before asking the
                    // caller to open the editor, so the field opens with that text instead of an
                    // older draft.
                    IconButton(
                        onClick = {
                            signatureText = PostBodyFormatter.INSTANCE.fallbackText(signature, userName)
                            onPreviewToggle(true)
                        },
                        modifier = Modifier.size(32.dp),
                    ) {
                        Icon(
                            Icons.Outlined.Edit,
                            "编辑发帖回复签名",
                            Modifier.size(16.dp),
                            tint = colors.primary,
                        )
                    }
                }
            }
        }
    }
}
