package com.renvolix.smth

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.ForumStandIn
import unnamed.LoginState
import unnamed.RelationType

/** Login, login management and the WEB reminder, saved accounts, logout, expiry and WEB recovery. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val app = TestApp()

    private fun mine() = app.compose.onNodeWithContentDescription("我的").performClick()

    @Test
    fun logsInToWapAndWeb() {
        app.login("alice", "alice123")
        app.compose.onNodeWithContentDescription("我的").assertIsDisplayed()
        assertEquals(LoginState.LOGGED_IN, app.state.loginState)
        assertEquals(1L, ForumStandIn.sessions("alice", false))
        assertTrue(ForumStandIn.sessions("alice", true) > 0)
        mine()
        app.compose.onNodeWithContentDescription("WEB 已登录").assertIsDisplayed()
    }

    @Test
    fun wrongPasswordShowsTheForumsError() {
        app.login("alice", "wrong")
        app.compose.onNodeWithText("用户名或密码错误").assertIsDisplayed()
        app.compose.onNodeWithContentDescription("未登录").assertIsDisplayed()
        assertEquals(0L, ForumStandIn.sessions("alice", false))
    }

    /** The WEB login is refused, so its page opens; closed, only WAP is in: the reminder and the sheet say so. */
    @Test
    fun wapOnlyLoginShowsTheWebReminderAndManagement() {
        ForumStandIn.user("bob").put("webPassword", "web-only")
        app.login("bob", "bob456")
        app.shows("WEB版登录")
        app.compose.onNodeWithText("取消").performClick()
        app.compose.waitUntil(10_000) { !app.state.mWebLoginVisible }
        assertEquals(LoginState.HALF_LOGGED_IN, app.state.loginState)
        mine()
        app.shows("你已登录 WAP版，建议也登录 WEB版，即可享用完整的功能！")
        // The reminder has its own place under the list: the profile header stays in sight.
        val header = app.compose.onNodeWithTag("mine-profile-header").fetchSemanticsNode().boundsInRoot
        assertFalse(header.overlaps(app.compose.onNodeWithTag("mine-web-login-reminder").fetchSemanticsNode().boundsInRoot))
        app.compose.onNodeWithContentDescription("关闭登录提醒").performClick()
        app.compose.onNodeWithTag("mine-login-management").performClick()
        app.compose.onNodeWithText("未登录，点击登录").assertIsDisplayed()
        app.compose.onNodeWithTag("mine-login-status-wap").assertIsDisplayed()
        assertEquals(1L, ForumStandIn.sessions("bob", false))
        assertEquals(0L, ForumStandIn.sessions("bob", true))
    }

    @Test
    fun addsSwitchesAndRemovesSavedAccounts() {
        app.login("alice", "alice123")
        mine()
        app.compose.onNodeWithContentDescription("切换账号").performClick()
        app.compose.onNodeWithText("当前登录").assertIsDisplayed()
        app.compose.onNodeWithText("添加账号").performClick()
        app.compose.onNodeWithTag("login-user").performTextInput("bob")
        app.compose.onNodeWithTag("login-password").performTextInput("bob456")
        app.compose.onNodeWithText("登录").performClick()
        app.compose.waitUntil(20_000) { app.state.session.userId == "bob" && !app.state.loginVisible }
        assertEquals(1L, ForumStandIn.sessions("bob", false))
        mine()
        app.compose.onNodeWithContentDescription("切换账号").performClick()
        app.compose.onNode(hasText("alice") and hasClickAction()).performClick()
        app.compose.waitUntil(10_000) { app.state.session.userId == "alice" && !app.state.accountSwitcherVisible }
        mine()
        app.compose.onNodeWithContentDescription("切换账号").performClick()
        app.compose.onNodeWithContentDescription("移除 bob 的登录信息").performClick()
        app.compose.onNodeWithText("移除 bob").performClick()
        app.compose.waitUntil(10_000) { app.state.session.accounts.map { it.account.name } == listOf("alice") }
        app.compose.onNodeWithText("bob").assertDoesNotExist()
    }

    @Test
    fun logoutEndsBothSessions() {
        app.login("alice", "alice123")
        mine()
        app.compose.onNode(hasScrollAction()).performScrollToNode(hasText("退出登录"))
        app.compose.onNodeWithText("退出登录").performScrollTo().performClick()
        app.compose.onNodeWithText("确定").performClick()
        app.compose.waitUntil(10_000) { !app.state.session.loggedIn }
        app.compose.onNodeWithContentDescription("未登录").assertIsDisplayed()
        assertNull(app.state.mSessionUserID)
        assertFalse(app.vm.webImageSessionStore.hasSession("alice"))
        assertEquals(0, app.state.tab)
    }

    /** A sign-in or sign-out that lands while a list's first load is out: the list shown loads again for the new session. */
    @Test
    fun aListLoadCutBySignInOrOutLoadsAgain() {
        val (store, state) = app.vm.wapSessionStore to app.vm.appState
        // The stand-in holds the request that [open] sends until the app has taken in the session that [change] makes.
        fun cut(open: () -> Unit, change: () -> Unit) {
            val revision = state.value.session.revision
            val held = java.util.concurrent.CountDownLatch(1)
            kotlin.concurrent.thread { synchronized(ForumStandIn::class.java) { held.countDown(); repeat(1000) { if (state.value.session.revision == revision) Thread.sleep(10) } } }
            held.await()
            open()
            app.compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); Thread.getAllStackTraces().keys.any { it.name == "standin" && it.state == Thread.State.BLOCKED } }
            change()
        }
        app.shows("今天听到一个冷笑话")
        app.compose.onNodeWithContentDescription("版面").performClick()
        app.compose.onNodeWithContentDescription("搜索版面").performClick()
        app.compose.onNodeWithTag("boards-search-input").performTextInput("Test")
        app.shows("找到 1 个版面")
        cut({ app.compose.onAllNodesWithText("测试").onFirst().performClick() }, { kotlinx.coroutines.runBlocking { store.beginLogin() } })
        app.showsPart("测试一下")
        app.wapLogin("alice", "alice123")
        app.compose.onNodeWithContentDescription("首页").performClick()
        cut({ app.compose.onAllNodesWithText("热门").onFirst().performClick() }, { kotlinx.coroutines.runBlocking { store.clear() } })
        app.compose.waitUntil(10_000) { app.state.feedState.isLoaded() }
    }

    /** A 403 on a session request clears the WAP login; a dropped WEB session comes back with the saved password. */
    @Test
    fun expiredSessionEndsAndWebSessionRecovers() {
        app.login("alice", "alice123")
        // The signed-in page's own loads finish first: only later requests meet the expired login.
        app.compose.waitUntil(10_000) { app.state.userProfile != null && app.state.connections[RelationType.BLOCKED]?.isLoading == false }
        val web = app.vm.webImageSessionStore
        val before = web.currentSnapshot.revision
        ForumStandIn.expire("alice")
        // The app starts again: the foreground watch finds the WEB session gone and signs in again.
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // Waits on the app's WEB session (the recovery replaces it), not on the stand-in's lock; the main looper runs meanwhile.
        app.compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); web.currentSnapshot.revision != before && web.hasSession("alice") && app.state.loginState == LoginState.LOGGED_IN }
        assertEquals(1L, ForumStandIn.sessions("alice", true))
        // The WAP login is gone on the forum: the message tab's request gets 403.
        app.compose.onNodeWithContentDescription("消息", substring = true).performClick()
        app.compose.waitUntil(10_000) { !app.state.session.loggedIn }
        assertTrue(app.state.session.change == unnamed.ChangeReason.EXPIRED)
        app.compose.onNodeWithContentDescription("未登录").assertIsDisplayed()
    }
}
