/*
 * Checks what LoggerFactory and ErrorLogger hand to writers, through RecordingLogWriter, which
 * collects every line it gets. Lines are filtered by tag, so output with other tags does not break
 * the assertions. The second test puts an ErrorLogWriter in place and checks how caught errors are
 * wrapped before they reach the writers.
 */
package logging

import android.util.Log
import errors.IgnorableException
import logwriters.ErrorLogWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException

@RunWith(RobolectricTestRunner::class)
class LoggingTest {

    @Before
    fun setUp() {
        // RecordingLogWriter is an object, so its list is shared across tests and has to be
        // cleared. Touching it here also runs its init, which adds it to Logger before anything is
        // logged.
        RecordingLogWriter.lines.clear()
    }

    @Test
    fun `an added writer gets every line with its priority, formatted, and the error's throwable`() {
        val error = IllegalStateException("boom")

        // log formats its arguments: "count %d" with 3 becomes "count 3" at INFO priority, with no
        // throwable.
        LoggerFactory.tagged("T").log("count %d", 3)
        LoggerFactory.tag("T").error(error, "failed")

        assertEquals(
            listOf(
                RecordingLogWriter.Line(Log.INFO, "T", "count 3", null),
                RecordingLogWriter.Line(Log.ERROR, "T", "failed", error),
            ),
            RecordingLogWriter.tagged("T")
        )
    }

    @Test
    fun `the error writer reports a caught error as a non-fatal one, an ignorable one as ignored`() {
        // setWriter puts ErrorLogWriter in place, so logError goes through it before the lines are
        // recorded.
        ErrorLogger.setWriter(ErrorLogWriter())
        val plain = RuntimeException("plain")
        // This is an anonymous RuntimeException that also implements IgnorableException.
        val ignorable = object : RuntimeException("skip"), IgnorableException {}

        ErrorLogger.logError(plain, "load", "E")
        ErrorLogger.logError(ignorable, "save", "E")

        // Both recorded lines carry a throwable, so the !! in the map does not throw here.
        val (first, second) = RecordingLogWriter.tagged("E").map { it.throwable!! }
        assertTrue(first is NonFatalException && first !is IgnoredNonFatalException)
        // The message joins the label and the original message with ": ", so "load" and "plain"
        // give "load: plain".
        assertEquals("load: plain", first.message)
        assertSame(plain, first.cause)
        assertTrue(second is IgnoredNonFatalException)
        assertSame(ignorable, second.cause)
    }
}
