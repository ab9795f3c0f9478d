package com.renvolix.smth

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs MainActivity under Robolectric against the forum stand-in, prints
 * the texts on screen and writes target/screenshots/start.png.  bash build.sh test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @get:Rule
    val app = TestApp()

    @Test
    fun start() {
        // The home feed loads from the stand-in: give its first list a moment before the picture.
        runCatching { app.compose.waitUntil(10_000) { app.state.lists.values.any { it.items.isNotEmpty() } } }
        app.compose.waitForIdle()
        texts(app.compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("screen: $it") }
        screenshot(app.compose.activity, "start.png")
    }

    companion object {
        /** Every text and content description under [node], in tree order. */
        fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) +
                node.children.flatMap { texts(it) }

        /** Draws the activity's window into a PNG under target/screenshots. */
        fun screenshot(activity: android.app.Activity, name: String): File {
            val v = activity.window.decorView
            val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            v.draw(Canvas(b))
            val f = File("target/screenshots", name).apply { parentFile!!.mkdirs() }
            f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${f.absolutePath}")
            return f
        }
    }
}
