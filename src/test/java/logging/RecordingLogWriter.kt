package logging

/**
 * Test helper: keeps what the app's log hands its writers. Logger's writers stay for the whole
 * test run, so one instance is added once and cleared by each test.
 */
object RecordingLogWriter : LogWriter {

    data class Line(val priority: Int, val tag: String, val message: String, val throwable: Throwable?)

    val lines = java.util.concurrent.CopyOnWriteArrayList<Line>()

    init {
        Logger.addWriter(this)
    }

    override fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {
        lines.add(Line(priority, tag, message, throwable))
    }

    fun tagged(tag: String): List<Line> = lines.filter { it.tag == tag }
}
