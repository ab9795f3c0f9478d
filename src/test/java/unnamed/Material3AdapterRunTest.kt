package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The material3 facades under real material3 1.3.1: a card in the decompiled style (Material3Sample)
 * shows its Text and Icon, its Button's click recomposes it and its TextButton calls back the caller.
 */
@RunWith(RobolectricTestRunner::class)
class Material3AdapterRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun decompiledMaterial3CardShowsTextAndRunsClicks() {
        var dismissed = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Material3Sample.Card("欢迎", j1a { dismissed++; oyp.a }, im4.w(currentComposer), 0)
        }
        compose.onNodeWithText("欢迎 · 0").assertExists()
        compose.onNodeWithContentDescription("设置").assertExists()
        compose.onNodeWithTag("sample-open").performClick()
        compose.onNodeWithText("欢迎 · 1").assertExists()
        compose.onNodeWithText("稍后").performClick()
        assertEquals(1, dismissed)
    }
}
