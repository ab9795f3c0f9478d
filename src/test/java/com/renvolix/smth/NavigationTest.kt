package com.renvolix.smth

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ThemeMode

/** The bottom tabs, each with its own back stack; back, swipe-back and a re-tap go home. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule(order = 0)
    val graphics = TestApp.nativeGraphics()

    @get:Rule(order = 1)
    val app = TestApp()

    private val compose get() = app.compose

    private fun tab(label: String) = compose.onNodeWithContentDescription(label)

    private fun about() = compose.onNodeWithText("关于水木拾光")

    /** Opens the mine tab's "关于水木" row. */
    private fun openAbout() {
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("关于水木"))
        compose.onNodeWithText("关于水木").performClick()
        about().assertIsDisplayed()
    }

    @Test
    fun tabsKeepTheirStacksBackPopsAndRetapGoesHome() {
        tab("未登录").performClick()
        openAbout()
        // Another tab shows its own root; coming back shows the screen left open there.
        tab("版面").performClick()
        about().assertDoesNotExist()
        tab("未登录").performClick()
        about().assertIsDisplayed()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        about().assertDoesNotExist()
        openAbout()
        compose.onRoot().performTouchInput { swipeRight(startX = width * 0.2f, endX = width * 0.9f) }
        about().assertDoesNotExist()
        // Tapping the tab already shown pops it to its root.
        openAbout()
        tab("未登录").performClick()
        about().assertDoesNotExist()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("关于水木"))
        // Back at a tab's root leaves the app.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(compose.activity.isFinishing)
    }

    /**
     * In the dark, light and terminal themes the bar is as dark as its theme, and the selected tab and the
     * 快捷发帖 pencil (the middle of its pill) stand out from what they are drawn on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xhdpi")
    fun barAndQuickPostReadInEachTheme() {
        for ((theme, dark) in listOf(ThemeMode.DARK to true, ThemeMode.LIGHT to false, ThemeMode.TERM to true)) {
            compose.runOnUiThread { app.vm.setDayTheme(theme); app.vm.setNightTheme(theme) }
            compose.waitForIdle()
            val (bar, home) = TestApp.contrast(compose.activity, compose.onNodeWithTag("bottom-tab-0"))
            assertEquals(theme.name, dark, bar < 0.5)
            assertTrue("$theme 首页 $home", home >= 3)
            val pencil = TestApp.contrast(compose.activity, compose.onNodeWithTag("bottom-compose"), 0.4f).second
            assertTrue("$theme 快捷发帖 $pencil", pencil >= 3)
        }
    }

    @Test
    fun messageDotOnlyWhenLoggedInWithUnread() {
        tab("未登录").assertIsDisplayed()
        tab("消息").assertIsDisplayed()
        // SYSOP has an unread reply notice (alice's reply in his topic): signed in, the mine tab is 我的
        // and the message tab gets its dot.
        app.login("SYSOP", "sysop2025")
        tab("我的").assertIsDisplayed()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("消息，有未读消息").fetchSemanticsNodes().isNotEmpty() }
    }
}
