package logging

/**
 * A second destination of the app's log, beside Android's log: gets every line that [Logger]
 * writes, with its priority (android.util.Log's constants) and, for errors, the throwable.
 */
fun interface LogWriter {

    fun write(priority: Int, tag: String, message: String, throwable: Throwable?)
}
