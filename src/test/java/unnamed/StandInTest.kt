package unnamed

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ForumStandIn

/** The app's clients reach the forum stand-in through the smth.standin setting. */
@RunWith(RobolectricTestRunner::class)
class StandInTest {
    @Before
    fun startStandIn() {
        System.setProperty("smth.standin", "localhost:${ForumStandIn.start()}")
    }

    /** Telemetry reads its switch and endpoint from the config host, then uploads the app-open event there. */
    @Test
    fun telemetryUploadsToTheEndpointItParsed() {
        val telemetry = Telemetry(ApplicationProvider.getApplicationContext())
        telemetry.sendForeground("alice")
        runBlocking { telemetry.drain(upload = true) }
        val events = ForumStandIn.list(ForumStandIn.S, "telemetry")
        assertEquals(listOf("app_open" to "smth"), events.map { it.getString("name") to it.getString("appId") })
    }

    /** The hot list comes from wap.newsmth.net, page 1 (from 0) of size 2. */
    @Test
    fun hotListPages() {
        val body = HttpClients.create().newCall(Request.Builder().url("https://wap.newsmth.net/wap/api/hot/ten?page=1&size=2").build())
            .execute().use { it.body!!.string() }
        val topics = JSONObject(body).getJSONObject("data").getJSONArray("topics")
        assertEquals("周末去颐和园拍的照片", topics.getJSONObject(0).getString("subject"))
    }
}
