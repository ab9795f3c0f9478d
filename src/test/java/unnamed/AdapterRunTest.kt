package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
 * The shrunk-name adapters under real Compose: a composable written in the decompiled style
 * (AdapterSample) shows its text, lays out through dm4/f1q, calls back its w54 lambdas with an im4
 * and the scope wrappers, and its click handler fires and recomposes it.
 */
@RunWith(RobolectricTestRunner::class)
class AdapterRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun decompiledStyleComposableShowsTextAndHandlesClicks() {
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AdapterSample.Counter("Count", j1a { clicks++; oyp.a }, im4.w(currentComposer), 0)
        }
        compose.onNodeWithText("Count 0").assertExists()
        compose.onNodeWithText("wide true").assertExists()
        compose.onNodeWithText("rows").assertExists()
        compose.onNodeWithText("row 2").assertExists()
        compose.onNodeWithTag("sample-button").performClick()
        compose.onNodeWithText("Count 1").assertExists()
        assertEquals(1, clicks)
    }
}
