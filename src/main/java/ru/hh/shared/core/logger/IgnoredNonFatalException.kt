package ru.hh.shared.core.logger

/**
 * A non-fatal error whose cause is expected (an [errors.IgnorableException]); it is logged but
 * not counted as a failure.
 */
class IgnoredNonFatalException(message: String, cause: Throwable? = null) : NonFatalException(message, cause)
