/*
 * Robolectric tests drive the pingback path from an opened push to an HTTP call.
 * PingbackSenderImpl.send gets an intent whose "onOpenActions" extra holds a JSON action list, and
 * the test catches the service start it asks for. It then runs PingbackIntentService on that
 * captured intent and reads the local ApplicantServer's request store to see which calls arrived.
 * The server is started when the test object is built and is closed in tearDown.
 */
package ru.hh.shared.core.push.pingback

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.push.pingback.action.PingbackIntentService
import ru.hh.shared.core.push.pingback.sender.PingbackSenderImpl
import server.ApplicantServer

@RunWith(RobolectricTestRunner::class)
class PingbackTest {

    /**
     * Started in the field initialiser, so each test method gets its own server, because JUnit
     * builds a new test object for each method.
     */
    private val server = ApplicantServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun `opening a push requests each url its open actions name`() {
        // The array mixes a "url" action that points at the test server with an "analytics"
        // action; only the url action is expected to reach the server.
        val actions = """[{"type":"url","url":"${server.url}push/opened"},{"type":"analytics","category":"push"}]"""

        PingbackSenderImpl(app).send(Intent().putExtra("onOpenActions", actions))

        val started = shadowOf(app).nextStartedService
        assertEquals(PingbackIntentService::class.java.name, started.component?.className)
        // Runs the service on the captured intent synchronously, so its requests are finished
        // before the assertion below.
        Robolectric.buildIntentService(PingbackIntentService::class.java, started).create().handleIntent()
        // A single GET for the url path shows that the analytics action made no HTTP request.
        assertEquals(listOf("GET /push/opened"), server.store.requests.toList())
    }

    @Test
    fun `an intent that came from no push starts nothing, and unreadable actions are dropped`() {
        // An intent with no "onOpenActions" extra must not start the service at all.
        PingbackSenderImpl(app).send(Intent())
        assertNull(shadowOf(app).nextStartedService)

        // createIntent builds the service intent directly, skipping the sender, so text that is
        // not JSON reaches the service; the empty request list shows it is dropped without a call
        // or an escaping exception.
        val unreadable = PingbackIntentService.createIntent(app, "not json", "general")
        Robolectric.buildIntentService(PingbackIntentService::class.java, unreadable).create().handleIntent()
        assertEquals(emptyList<String>(), server.store.requests.toList())
    }
}
