package com.renvolix.smth

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: MainActivity shows the app's bottom bar with its four tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val app = TestApp()

    @Test
    fun showsTheTabs() {
        for (tab in listOf("首页", "版面", "消息", "未登录")) app.compose.onNodeWithContentDescription(tab).assertIsDisplayed()
    }
}
