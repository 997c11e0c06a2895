/*
 * Recognizes healthcheck pushes. canHandle converts the bundle into unmapped push data through the
 * raw-data converter and returns true only when the payload's healthcheckOp equals HEALTHCHECK.
 * Any exception during conversion is logged as a non-fatal under the DelegatePushHandler tag, and
 * the message is then declined, so a malformed push yields false and not an exception.
 */
package ru.hh.shared.core.push.common.strategy

import android.os.Bundle
import errors.IgnorableException
import logging.Logger
import pushstrategy.PushHandlerStrategy
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException
import ru.hh.shared.core.push.data.CommonPushNotificationDataRawConverter
import toothpick.InjectConstructor

@InjectConstructor
class HealthcheckPushHandlerStrategy(
    private val rawDataConverter: CommonPushNotificationDataRawConverter
) : PushHandlerStrategy {

    override fun canHandle(messageBundle: Bundle): Boolean {
        return try {
            val healthcheckPayloadString = rawDataConverter.toUnmappedData(messageBundle).payload
            // A null payload turns this into null == "HEALTHCHECK", which is false, so such pushes
            // are declined without error.
            healthcheckPayloadString?.healthcheckOp == HEALTHCHECK_OP
        } catch (error: Exception) {
            val logger = Logger.tag("DelegatePushHandler")
            val message = "ошибка Healthcheck стратегии обработки Push"
            // Ignorable errors are reported as ignored non-fatals, everything else as non-fatals
            val nonFatal = if (error is IgnorableException) {
                // The message is a fixed non-blank string, so ifBlank keeps it and error.message
                // is never used here.
                IgnoredNonFatalException(message.ifBlank { error.message ?: "" }, error)
            } else {
                NonFatalException(message.ifBlank { error.message ?: "" }, error)
            }
            logger.error(nonFatal)
            // Returning false after logging lets the caller treat the failed push as not handled
            // by this strategy.
            false
        }
    }

    private companion object {
        private const val HEALTHCHECK_OP = "HEALTHCHECK"
    }
}
