package logging

/**
 * Logs an error that the code caught and went on from, with where it was caught. The app sets the
 * writer that reports such errors at its start; until then they go to the log as they are.
 */
object ErrorLogger {

    @Volatile
    private var writer: Writer? = null

    fun setWriter(writer: Writer) {
        this.writer = writer
    }

    fun logError(throwable: Throwable, methodName: String, tag: String) {
        writer?.write(throwable, methodName, tag)
            ?: Logger.tag(tag).error(throwable, "$methodName: ${throwable.message.orEmpty()}")
    }

    fun interface Writer {

        fun write(throwable: Throwable, methodName: String, tag: String)
    }
}
