package app

import android.app.Application
import android.os.Looper
import java.lang.reflect.Method
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication

/**
 * Test helper: the Application of the Robolectric tests (robolectric.properties). After each test it runs what is left on
 * the main looper, so that Robolectric's looper reset drops no pending dispatch of Compose's process-wide
 * AndroidUiDispatcher.Main (a dropped one leaves it waiting for good, and later tests' screens stay empty).
 */
class TestApplication : Application(), TestLifecycleApplication {

    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) = shadowOf(Looper.getMainLooper()).idle()
}
