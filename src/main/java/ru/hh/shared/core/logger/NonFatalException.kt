package ru.hh.shared.core.logger

/**
 * An error that is reported to the log and the crash report without stopping the app.
 */
open class NonFatalException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
