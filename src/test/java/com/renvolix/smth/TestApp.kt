package com.renvolix.smth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import standin.ForumStandIn
import unnamed.Telemetry
import unnamed.NetworkDebugger
import unnamed.WebImageSessionStore

/**
 * MainActivity against a fresh forum stand-in: `@get:Rule val app = TestApp()`, then app.compose,
 * app.vm, app.state, app.shows(text), app.login(user, password). [effectContext]: the effects' context, e.g.
 * Dispatchers.Main where an effect shows a toast after switching threads (the test's default resumes on that thread).
 */
@OptIn(ExperimentalTestApi::class)
class TestApp(effectContext: CoroutineContext = EmptyCoroutineContext) : TestRule {
    val compose = createAndroidComposeRule<MainActivity>(effectContext)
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

    /** Waits until text is on screen as a part of a text (a post with its signature). */
    fun showsPart(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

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

    // Writing (PostingTest): signs in as the app's WAP login does, without the form.
    fun wapLogin(name: String, password: String) = kotlinx.coroutines.runBlocking {
        val revision = vm.wapSessionStore.beginLogin()
        val data = vm.apiClient.postForm("/wap/authorize/sign-in", mapOf("username" to name, "password" to password), expectedRevision = revision, includesTimestamp = false)
        vm.wapSessionStore.authenticate(revision, name, data as org.json.JSONObject)
        compose.waitUntil(10_000) { state.session.loggedIn }
    }

    /** Opens the Joke board's cold-joke topic from the home list (PostingTest, TopicMenuTest). */
    fun openJoke() {
        shows("今天听到一个冷笑话")
        compose.onAllNodesWithText("今天听到一个冷笑话").onFirst().performClick()
        shows("八进制的 31 等于十进制的 25。")
    }

    /** Signed in as alice ([login]), 快捷发帖 → [board] (found by its name) opens the editor (PostingTest, AttachmentsTest). */
    fun openEditor(login: Boolean = true, board: String = "Photo", id: String = "202", title: String = "摄影") {
        if (login) wapLogin("alice", "alice123")
        compose.onNodeWithContentDescription("快捷发帖").performClick()
        shows("发帖到哪个版面")
        compose.onNodeWithTag("quick-post-board-search").performTextInput(board)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("quick-post-select-$id")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("quick-post-select-$id").performClick()
        shows("发帖到 $title")
    }

    /** 添加附件 → 文件, and the document picker returns [uri]. */
    fun pick(uri: android.net.Uri) {
        compose.onNodeWithContentDescription("添加附件").performClick()
        compose.onNodeWithText("文件").performClick()
        val activity = org.robolectric.Shadows.shadowOf(compose.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
    }

    /** 版面 → 搜索版面 → [board] → its card ([title]) → topic [subject] (PostingTest, DraftsTest, ImagesTest). */
    fun openTopic(board: String, title: String, subject: String) {
        compose.onNodeWithContentDescription("版面").performClick()
        compose.onNodeWithContentDescription("搜索版面").performClick()
        compose.onNodeWithTag("boards-search-input").performTextInput(board)
        shows("找到 1 个版面")
        compose.onAllNodesWithText(title).onFirst().performClick()
        showsPart(subject)
        compose.onAllNodesWithText(subject, substring = true).onFirst().performClick()
    }

    /** Long-presses the post showing [post] (on its text, not on the files under it) and taps [entry] in its menu. */
    fun menu(post: String, entry: String) {
        compose.onNodeWithText(post, useUnmergedTree = true).performTouchInput { longClick() }
        shows(entry)
        compose.onNodeWithText(entry).performClick()
    }

    /**
     * The WEB sign-in after a WAP login, off the main thread; the main looper runs meanwhile: the app's own
     * session check may hold the WEB login lock until its continuation runs there.
     */
    fun webLogin(name: String, password: String) {
        var signedIn: Boolean? = null
        val store = vm.webImageSessionStore
        kotlin.concurrent.thread { signedIn = kotlinx.coroutines.runBlocking { store.signInAfterWap(name, password) } }
        compose.waitUntil(20_000) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); signedIn != null }
        org.junit.Assert.assertTrue(signedIn!!)
    }

    companion object {
        /**
         * Under native graphics, [node] as drawn in [activity]'s window (its middle part, [inset] cut off each
         * side): the luminance of its commonest colour, the background, and the contrast ratio (1..21) to the
         * colour that stands out most from it, the text or icon on it.
         */
        fun contrast(activity: android.app.Activity, node: androidx.compose.ui.test.SemanticsNodeInteraction, inset: Float = 0f): Pair<Double, Double> {
            val r = node.fetchSemanticsNode().boundsInWindow
            val view = activity.window.decorView
            val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(shot))
            val (dx, dy) = r.width * inset to r.height * inset
            val colours = ((r.top + dy).toInt() until minOf(r.bottom - dy, view.height.toFloat()).toInt()).flatMap { y ->
                ((r.left + dx).toInt() until (r.right - dx).toInt()).map { shot.getPixel(it, y) }
            }.map(::luminance)
            val background = colours.groupingBy { it }.eachCount().maxBy { it.value }.key
            return background to colours.maxOf { (maxOf(it, background) + 0.05) / (minOf(it, background) + 0.05) }
        }

        private fun luminance(c: Int) = listOf(16, 8, 0).map { ((c shr it) and 255) / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }

        /**
         * For @GraphicsMode(NATIVE) tests (the class's or the method's): native graphics initialises its JNI buffer
         * classes on the first thread that needs them: this thread, not a loader's.
         */
        fun nativeGraphics() = TestRule { base, d ->
            val mode = d.getAnnotation(org.robolectric.annotation.GraphicsMode::class.java) ?: d.testClass.getAnnotation(org.robolectric.annotation.GraphicsMode::class.java)
            if (mode?.value == org.robolectric.annotation.GraphicsMode.Mode.NATIVE) {
                android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.RGB_565).copyPixelsToBuffer(java.nio.ShortBuffer.allocate(1))
            }
            base
        }

        /**
         * Starts a fresh forum stand-in and points the app at it. The process keeps its WEB session stores
         * (bound to the stand-in of their time) across tests: they go, as they would with a new process.
         */
        fun freshStandIn() {
            System.setProperty("smth.standin", "localhost:${ForumStandIn.start()}")
            val stores = WebImageSessionStore::class.java.getDeclaredField("stores").apply { isAccessible = true }
            (stores.get(null) as MutableMap<*, *>).clear()
            // The network debugger is per process too, and so are FileProvider's roots (each test has its own cacheDir).
            NetworkDebugger.setInstance(null)
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // The welcome dialog counts as seen, the help button is off (AboutTest turns it on);
            // telemetry starts anew against this stand-in.
            RuntimeEnvironment.getApplication().getSharedPreferences("smth_settings", 0).edit()
                .putBoolean("welcome_shown", true).putBoolean("help_entry", false).commit()
            val telemetry = Telemetry::class.java.getDeclaredField("instance").apply { isAccessible = true }
            (telemetry.get(null) as Telemetry?)?.close()
            telemetry.set(null, null)
        }
    }
}
