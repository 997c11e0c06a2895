package logging

import android.util.Log

/**
 * The app's log: Logger.tag(tag).log(message) writes a debug line under that tag.
 */
object Logger {

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {

        fun log(message: String) {
            Log.d(tag, message)
        }
    }
}
