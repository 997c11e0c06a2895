/*
 * Checks that ApplicationUiModule, registered as activity lifecycle callbacks, writes one line
 * tagged ActivityLifecycle for each step an activity goes through, in order from created to
 * destroyed.
 */
package app.apiconfig

import android.app.Activity
import logging.RecordingLogWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationUiModuleTest {

    @Test
    fun `each lifecycle step of a screen goes to the log`() {
        // RecordingLogWriter keeps its lines between tests, so they are cleared first; the
        // callbacks are unregistered in finally so later tests don't log through them.
        RecordingLogWriter.lines.clear()
        val callbacks = ApplicationUiModule()
        val application = RuntimeEnvironment.getApplication()
        application.registerActivityLifecycleCallbacks(callbacks)
        try {
            Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()
        } finally {
            application.unregisterActivityLifecycleCallbacks(callbacks)
        }

        assertEquals(
            listOf("created", "started", "resumed", "paused", "stopped", "destroyed").map { "Activity $it" },
            RecordingLogWriter.tagged("ActivityLifecycle").map { it.message }
        )
    }
}
