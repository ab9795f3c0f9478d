package com.renvolix.smth

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeUp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.ForumStandIn
import unnamed.AccountProfile

/** A user's profile and activity, follow, block, the relation lists, the own profile. */
@RunWith(RobolectricTestRunner::class)
class UsersTest {
    @get:Rule
    val app = TestApp()

    private fun alice() = ForumStandIn.user("alice")

    private fun friends() = alice().getJSONArray("friends").let { a -> (0 until a.length()).map { a.getString(it) } }

    private fun blocked() = ForumStandIn.list(alice(), "blocked").map { it.getString("name") }

    private fun click(text: String) = app.compose.onNodeWithText(text).performClick()

    /** Scrolls the screen's list to text (below the fold on the small test screen). */
    private fun scrollTo(text: String) {
        val list = app.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        // A row composed ahead of the viewport but not placed yet counts as found: drag on to it.
        repeat(3) { if (!app.compose.onNodeWithText(text).isDisplayed()) list.performTouchInput { swipeUp(centerY, centerY - height / 4, 500) } }
    }

    /** Opens the profile's menu: the top bar's icon button, the one button without a label. */
    private fun openMenu() = app.compose.onNode(
        hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text),
    ).performClick()

    /** Waits for what the app's main thread still has to do (a bare waitUntil does not run it here). */
    private fun until(condition: () -> Boolean) = app.compose.waitUntil(10_000) { app.compose.waitForIdle(); condition() }

    /** Taps a row of the 我的 list. */
    private fun row(text: String) {
        scrollTo(text)
        click(text)
    }

    /** alice signed in, on the profile of bob, whom she follows (我的 → 关注 → bob). */
    private fun bobsProfile() {
        app.login("alice", "alice123")
        app.compose.onNodeWithContentDescription("我的").performClick()
        row("关注")
        app.shows("bob")
        click("bob")
        app.shows("bob的个人资料")
        app.compose.waitUntil(10_000) { app.state.users["bob"]?.let { !it.isLoading && !it.isFollowUpdating } == true }
    }

    @Test
    fun profileShowsStatsAndActivity() {
        bobsProfile()
        val posts = ForumStandIn.articles().count { it.optString("author") == "bob" }
        app.compose.onNode(hasAnyAncestor(hasTestTag("profile-info-积分")) and hasText("1,200"), true).assertIsDisplayed()
        app.compose.onNode(hasAnyAncestor(hasTestTag("profile-info-帖子数")) and hasText("$posts"), true).assertIsDisplayed()
        assertEquals(posts, app.state.users["bob"]!!.topics.size)
        // The activity's cards: the post as plain text, with its topic's replies.
        scrollTo("离家近能省下很多通勤时间。")
        app.showsPart("bob · 2 回复")
    }

    @Test
    fun unknownUserFailsAndRetries() {
        app.compose.runOnUiThread { app.vm.openUserProfile(AccountProfile("", "nobody", "", "")) }
        app.shows("用户资料加载失败")
        app.compose.onNodeWithText("用户不存在").assertIsDisplayed()
        click("重试")
        app.shows("用户资料加载失败")
    }

    @Test
    fun followsAndUnfollows() {
        bobsProfile()
        click("已关注")
        app.shows("关注")
        app.compose.waitUntil(10_000) { "bob" !in friends() }
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast())
        click("关注")
        app.shows("已关注")
        assertTrue("bob" in friends())
    }

    /** 拉黑 drops the follow both ways; 移除黑名单 is refused within 24 hours of the block, then done. */
    @Test
    fun blocksAndUnblocksAfterTheCooldown() {
        bobsProfile()
        openMenu()
        click("拉黑")
        app.shows("确认拉黑？")
        app.compose.onNode(hasText("拉黑") and hasClickAction()).performClick()
        app.shows("已拉黑")
        assertEquals(listOf("bob"), blocked())
        assertFalse("bob" in friends())
        // Until the 黑名单 list has loaded again, the menu offers only to reload it.
        until { app.state.connections[RelationType.BLOCKED]?.let { !it.isLoading && it.updatedAt > 0 } == true }
        openMenu()
        click("移除黑名单")
        click("移除")
        until { ShadowToast.getTextOfLatestToast() == "加入黑名单24小时后才可以移除哦！" }
        assertEquals(listOf("bob"), blocked())
        ForumStandIn.list(alice(), "blocked")[0].put("time", System.currentTimeMillis() / 1000 - 2 * 86_400)
        openMenu()
        click("移除黑名单")
        click("移除")
        until { blocked().isEmpty() }
        until { app.state.connections[RelationType.BLOCKED]?.users?.isEmpty() == true }
        app.compose.onNodeWithText("已拉黑").assertDoesNotExist()
    }

    @Test
    fun relationListsShowAndUnfollowBySwipe() {
        app.login("alice", "alice123")
        app.compose.onNodeWithContentDescription("我的").performClick()
        row("粉丝")
        app.shows("carol")
        app.compose.onNodeWithText("bob").assertIsDisplayed()
        app.vm.back()
        row("黑名单")
        app.shows("暂无拉黑用户")
        app.vm.back()
        row("关注")
        app.shows("bob")
        app.compose.onNodeWithText("bob").performTouchInput { swipeLeft() }
        // The revealed button carries its label as a content description.
        app.compose.onNodeWithContentDescription("取消关注").performClick()
        app.shows("将不再关注该用户。")
        app.compose.onAllNodes(hasText("取消关注") and hasClickAction()).onLast().performClick()
        until { friends() == listOf("carol") }
    }

    @Test
    fun ownProfileMasksThePhone() {
        app.login("alice", "alice123")
        app.compose.onNodeWithContentDescription("我的").performClick()
        // The header's centre is its 切换账号 button: tap the avatar.
        app.compose.onNodeWithContentDescription("头像", useUnmergedTree = true).performClick()
        app.shows("我的个人资料")
        app.shows("小爱")
        // The profile's own list fills once its request is back.
        until { runCatching { scrollTo(alice().getString("birthday")) }.isSuccess }
        // 联系信息 is the list's fourth section, below the fold.
        scrollTo("138****5678")
        app.compose.onNodeWithContentDescription("显示完整手机号").performClick()
        app.compose.onNodeWithText(alice().getString("mobile")).assertIsDisplayed()
    }
}
