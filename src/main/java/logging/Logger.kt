package logging

import android.util.Log

/**
 * The app's log: `Logger.tag("Screen").debug("...")` writes a line under the given tag.
 */
object Logger {

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }

        fun error(throwable: Throwable, message: String = throwable.message.orEmpty()) {
            Log.e(tag, message, throwable)
        }
    }
}
