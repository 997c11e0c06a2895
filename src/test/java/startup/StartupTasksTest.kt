/*
 * Checks that running StartupTasks installs an RxJava error handler. With the handler in place, an
 * UndeliverableException is written to the log under the "StartupTasks" tag, and the original
 * cause can be found in the logged throwable's cause chain. tearDown resets RxJavaPlugins so the
 * handler does not carry into other tests.
 */
package startup

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import logging.RecordingLogWriter
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.logger.NonFatalException

@RunWith(RobolectricTestRunner::class)
class StartupTasksTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun `an error that reaches no subscriber is logged with its cause and the app goes on`() {
        // The recorded lines are held in a shared object, so they are cleared first to leave only
        // this test's entry.
        RecordingLogWriter.lines.clear()
        StartupTasks(RuntimeEnvironment.getApplication()).run()
        val cause = IllegalStateException("late")

        RxJavaPlugins.onError(UndeliverableException(cause))

        val logged = RecordingLogWriter.tagged("StartupTasks").single().throwable!!
        // The code walks the cause chain past any NonFatalException wrappers, and the first other
        // throwable must be the very exception that was thrown.
        assertSame(cause, generateSequence(logged) { it.cause }.first { it !is NonFatalException })
    }
}
