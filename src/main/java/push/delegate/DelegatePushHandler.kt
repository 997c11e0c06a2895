/*
 * Offers an incoming push bundle to each strategy in list order until one's canHandle returns
 * true, then logs that strategy's class name and returns. A strategy that throws is logged as a
 * non-fatal error, and the loop moves on to the next strategy. If no strategy accepts the push, an
 * IllegalStateException naming the bundle is built and logged as a non-fatal error instead of
 * being thrown.
 */
package push.delegate

import android.os.Bundle
import errors.IgnorableException
import logging.Logger2
import pushhandler.PushHandler
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException
import pushstrategy.PushHandlerStrategy

/**
 * Делегирует обработку Push-сообщения стратегиям переданным через конструктор.
 *
 */
class DelegatePushHandler(private val strategyList: List<PushHandlerStrategy>) : PushHandler {
    override fun handle(messageBundle: Bundle) {
        Logger2
            .tag(TAG)
            .debug("обработка Push: $messageBundle")

        for (handler in strategyList) {
            try {
                val isHandled = handler.canHandle(messageBundle)

                // The first true result wins, so list order sets priority and later strategies are
                // not asked.
                if (isHandled)
                    return Logger2
                        .tag(TAG)
                        .debug("push обработан стратегией: ${handler.javaClass.simpleName}")
            } catch (e: Exception) {
                val message = "ошибка стратегии обработки Push"
                // Exceptions that are IgnorableException are wrapped as IgnoredNonFatalException,
                // and all others as plain NonFatalException.
                val nonFatal: NonFatalException = if (e is IgnorableException) {
                    IgnoredNonFatalException(message.ifBlank { e.message.orEmpty() }, e)
                } else {
                    NonFatalException(message.ifBlank { e.message.orEmpty() }, e)
                }
                Logger2
                    .tag(TAG)
                    .error(nonFatal)
            }
        }
        val exception: Throwable =
            IllegalStateException("не удалось обработать Push: $messageBundle")

        // No strategy handled the push: it is reported with the exception's own message
        val nonFatal: NonFatalException = if (exception is IgnorableException) {
            IgnoredNonFatalException(exception.message.orEmpty(), exception)
        } else {
            NonFatalException(exception.message.orEmpty(), exception)
        }
        Logger2
            .tag(TAG)
            .error(nonFatal)
    }

    companion object {
        private const val TAG = "DelegatePushHandler"
    }
}
