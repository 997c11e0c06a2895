/*
 * Checks that DelegatePushHandler offers a push bundle to its strategies in list order and stops
 * at the first that takes it, going on past a strategy whose canHandle throws. The last strategy
 * records the message of every bundle it is asked about, so its record shows whether a bundle got
 * that far.
 */
package push.delegate

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pushstrategy.PushHandlerStrategy
import ru.hh.shared.core.push.common.strategy.AppsFlyerUninstallPushHandlerStrategy

@RunWith(RobolectricTestRunner::class)
class DelegatePushHandlerTest {

    private val received = mutableListOf<String>()

    private val failing = object : PushHandlerStrategy {
        override fun canHandle(messageBundle: Bundle): Boolean = error("broken strategy")
    }

    private val notifications = object : PushHandlerStrategy {
        override fun canHandle(messageBundle: Bundle): Boolean {
            received += messageBundle.getString("message").orEmpty()
            return true
        }
    }

    /**
     * The uninstall strategy sits between the throwing strategy and the recording one, so it
     * decides whether the recorder is asked at all.
     */
    private val handler = DelegatePushHandler(listOf(failing, AppsFlyerUninstallPushHandlerStrategy(), notifications))

    @Test
    fun `the first strategy that handles a push ends it, past a strategy that fails`() {
        handler.handle(Bundle().apply { putString("af-uinstall-tracking", "true") })
        // The recorder would add an empty entry through orEmpty for a bundle without a message, so
        // an empty list proves the uninstall strategy took the first bundle.
        assertEquals(emptyList<String>(), received)

        handler.handle(Bundle().apply { putString("message", "new vacancy") })
        assertEquals(listOf("new vacancy"), received)
    }
}
