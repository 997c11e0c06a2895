/*
 * Checks that FeatureShutdownManager holds features off one at a time or all at once. The number
 * passed acts as a span in milliseconds from now: 60_000 still holds, 1 has lapsed after a 5 ms
 * sleep, and 0 or null clears the shutdown.
 */
package app.shutdown

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureShutdownManagerTest {

    /**
     * Built on the Robolectric application and a package-name string; each test gets a new
     * instance.
     */
    private val manager = FeatureShutdownManager(RuntimeEnvironment.getApplication(), "ru.hh.android")

    @Test
    fun `a feature's shutdown holds that feature only, until a zero or missing time lifts it`() {
        manager.setFeatureShutdown("crash", 60_000)
        assertTrue(manager.isFeatureShutdown("crash"))
        assertFalse(manager.isFeatureShutdown("heap_dumps"))

        manager.setFeatureShutdown("crash", 0)
        assertFalse(manager.isFeatureShutdown("crash"))
        manager.setFeatureShutdown("crash", 60_000)
        manager.setFeatureShutdown("crash", null)
        assertFalse(manager.isFeatureShutdown("crash"))
    }

    @Test
    fun `a global shutdown holds every feature, and an elapsed one holds none`() {
        manager.setGlobalShutdown(60_000)
        assertTrue(manager.isFeatureShutdown("crash"))
        assertTrue(manager.isFeatureShutdown("heap_dumps"))

        manager.setGlobalShutdown(null)
        assertFalse(manager.isFeatureShutdown("crash"))
        manager.setFeatureShutdown("crash", 1)
        // Sleeping 5 ms outlasts the 1 ms span set just above.
        Thread.sleep(5)
        assertFalse(manager.isFeatureShutdown("crash"))
    }
}
