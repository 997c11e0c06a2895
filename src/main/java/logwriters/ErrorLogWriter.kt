package logwriters

import errors.IgnorableException
import logging.ErrorLogger
import logging.Logger
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException

/**
 * Reports each error that the code caught and went on from as a non-fatal one, named after the
 * method that caught it; an ignorable error is reported as an ignored non-fatal.
 */
class ErrorLogWriter : ErrorLogger.Writer {

    override fun write(throwable: Throwable, methodName: String, tag: String) {
        val message = "$methodName: ${throwable.message.orEmpty()}"
        val nonFatal = if (throwable is IgnorableException) {
            IgnoredNonFatalException(message, throwable)
        } else {
            NonFatalException(message, throwable)
        }
        Logger.tag(tag).error(nonFatal)
    }
}
