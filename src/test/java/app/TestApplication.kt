package app

import android.app.Application
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication

/**
 * Test helper: the Application of the Robolectric tests (robolectric.properties). Compose's AndroidUiDispatcher.Main
 * lives for the whole process, while Robolectric drops the main looper's messages and the Choreographer's callbacks
 * after each test: a dispatch or frame that a test left pending (an activity that a failed test never destroyed, an
 * answer that came in after its last idle) would leave the dispatcher waiting for good, and every later test's screens
 * empty. After each test it runs what is left on the main looper; before each, it drops the frame callbacks of earlier
 * tests' compositions and schedules the dispatcher anew.
 */
class TestApplication : Application(), TestLifecycleApplication {

    override fun beforeTest(method: Method) {
        val delegate = field("Main\$delegate").get(null) as Lazy<*>
        if (!delegate.isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        synchronized(field("lock").get(dispatcher)) {
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext) {}
    }

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) = shadowOf(Looper.getMainLooper()).idle()

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
