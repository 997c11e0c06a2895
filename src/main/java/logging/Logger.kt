package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log: Logger.tag(TAG) gives a logger that writes to Android's log under that tag, and
 * to every writer added with [addWriter]. Messages with arguments are formatted with String.format.
 */
object Logger {

    private val writers = CopyOnWriteArrayList<LogWriter>()

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    fun tagged(tag: String): TaggedLogger = tag(tag)

    fun withTag(tag: String): TaggedLogger = tag(tag)

    /**
     * Writes [throwable] with [message] under the app's own tag.
     */
    fun error(throwable: Throwable, message: String) {
        tag(DEFAULT_TAG).error(throwable, message)
    }

    /**
     * Logs [throwable] under the app's own tag.
     */
    fun error(throwable: Throwable) {
        tag(DEFAULT_TAG).error(throwable)
    }

    fun addWriter(writer: LogWriter) {
        writers.add(writer)
    }

    class TaggedLogger(private val tag: String) {

        fun debug(message: String, vararg args: Any?) {
            write(Log.DEBUG, format(message, args))
        }

        fun i(message: String, vararg args: Any?) {
            write(Log.INFO, format(message, args))
        }

        fun warn(message: String, vararg args: Any?) {
            write(Log.WARN, format(message, args))
        }

        fun log(message: String, vararg args: Any?) {
            write(Log.INFO, format(message, args))
        }

        fun info(message: String) {
            write(Log.INFO, message)
        }

        fun e(throwable: Throwable, message: String = throwable.message.orEmpty()) {
            error(throwable, message)
        }

        fun error(throwable: Throwable, message: String = throwable.message.orEmpty(), vararg args: Any?) {
            write(Log.ERROR, format(message, args), throwable)
        }

        private fun write(priority: Int, message: String, throwable: Throwable? = null) {
            if (throwable == null) {
                Log.println(priority, tag, message)
            } else {
                Log.e(tag, message, throwable)
            }
            writers.forEach { it.write(priority, tag, message, throwable) }
        }

        private fun format(message: String, args: Array<out Any?>): String =
            if (args.isEmpty()) message else message.format(*args)
    }

    private const val DEFAULT_TAG = "App"
}
