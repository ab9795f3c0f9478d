@file:Suppress("UNCHECKED_CAST", "ClassName")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The fixed composable pieces of the new-user welcome dialog, as its decompiled view takes them:
 * the bodies under the three section titles, and the label of the button that closes the dialog.
 */
object `ComposableSingletons$NewUserWelcomeDialogKt` {
    private val section: @Composable ColumnScope.() -> Unit = {}
    private val dismiss: @Composable RowScope.() -> Unit = { Text("知道了") }

    private fun <T> shrunk(content: Any): T = c54(content as ComposableLambda) as T

    val settingsSectionContent: b2a<lz3, im4, Int, oyp> get() = shrunk(section)
    val modesSectionContent: b2a<lz3, im4, Int, oyp> get() = shrunk(section)
    val feedbackSectionContent: b2a<lz3, im4, Int, oyp> get() = shrunk(section)
    val dismissButtonContent: c54 get() = shrunk(dismiss)
}
