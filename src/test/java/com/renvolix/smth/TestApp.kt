package com.renvolix.smth

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import standin.ForumStandIn
import unnamed.WebImageSessionStore

/**
 * MainActivity against a fresh forum stand-in: `@get:Rule val app = TestApp()`, then app.compose,
 * app.vm, app.state, app.shows(text), app.login(user, password).
 */
class TestApp : TestRule {
    val compose = createAndroidComposeRule<MainActivity>()
    val vm get() = ViewModelProvider(compose.activity)[AppViewModel::class.java]
    val state get() = vm.appState.value

    override fun apply(base: Statement, description: Description): Statement {
        val inner = compose.apply(base, description)
        return object : Statement() {
            override fun evaluate() {
                freshStandIn()
                inner.evaluate()
            }
        }
    }

    /** Waits until text is on screen (in any window). */
    fun shows(text: String, timeout: Long = 10_000) =
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Logs in through the app's own form (我的 → 点击登录, 账号, 密码, 登录) and waits until the form
     * is done: signed in (both logins, or WAP only with the WEB dialog up), or an error under it.
     */
    fun login(user: String, password: String) {
        compose.onNodeWithContentDescription("未登录").performClick()
        compose.onNodeWithText("点击登录").performClick()
        compose.onNodeWithTag("login-user").performTextInput(user)
        compose.onNodeWithTag("login-password").performTextInput(password)
        compose.onNodeWithText("登录").performClick()
        compose.waitUntil(20_000) { state.let { !it.loginBusy && (!it.loginVisible || it.loginError != null || it.mWebLoginVisible) } }
    }

    companion object {
        /**
         * Starts a fresh forum stand-in and points the app at it. The process keeps its WEB session stores
         * (bound to the stand-in of their time) across tests: they go, as they would with a new process.
         */
        fun freshStandIn() {
            System.setProperty("smth.standin", "localhost:${ForumStandIn.start()}")
            val stores = WebImageSessionStore::class.java.getDeclaredField("stores").apply { isAccessible = true }
            (stores.get(null) as MutableMap<*, *>).clear()
        }
    }
}
