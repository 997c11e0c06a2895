package logging

import android.util.Log

/**
 * The app's log: Logger.tag(TAG) gives a logger that writes to Android's log under that tag.
 * Messages with arguments are formatted with String.format.
 */
object Logger {

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {

        fun debug(message: String, vararg args: Any?) {
            Log.d(tag, format(message, args))
        }

        fun i(message: String, vararg args: Any?) {
            Log.i(tag, format(message, args))
        }

        fun warn(message: String, vararg args: Any?) {
            Log.w(tag, format(message, args))
        }

        fun log(message: String, vararg args: Any?) {
            Log.println(Log.INFO, tag, format(message, args))
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(throwable: Throwable, message: String = throwable.message.orEmpty(), vararg args: Any?) {
            Log.e(tag, format(message, args), throwable)
        }

        private fun format(message: String, args: Array<out Any?>): String =
            if (args.isEmpty()) message else message.format(*args)
    }
}
