package logging

/**
 * Logs an error that the code caught and went on from, with where it was caught.
 */
object ErrorLogger {

    fun logError(throwable: Throwable, methodName: String, tag: String) {
        Logger.tag(tag).error(throwable, "$methodName: ${throwable.message.orEmpty()}")
    }
}
