/*
 * Builds the parameter map for an internal analytics event, writes it to the app log and hands it
 * to the repository, returning the repository's Completable. sendEvent puts "event" first and then
 * the caller's parameters, and wraps the map when any value is a List. sendEventData may drop
 * element_shown events that the shared settings reject.
 */
package ru.hh.shared.core.analytics.internal.interactor

import analyticsfilter.AnalyticsContext
import io.reactivex.Completable
import logging.Logger
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.shared.core.analytics.internal.model.ProxyRetrofitQueryMap
import ru.hh.shared.core.analytics.internal.repository.InternalAnalyticsRepository
import toothpick.InjectConstructor

@InjectConstructor
class InternalAnalyticsTrackerImpl(
    private val internalAnalyticsRepository: InternalAnalyticsRepository,
    private val analyticsLogger: AnalyticsLogger,
) : InternalAnalyticsTracker {

    private fun sendEventData(
        data: Map<String, Any>,
        hhEventName: String,
        hhCommonData: Map<String, Any>,
    ): Completable {
        return when {
            // A rejected element_shown completes at once, skipping both the log line and the
            // repository.
            hhEventName == "element_shown" && !AnalyticsContext.settings.isAllowed(data) ->
                Completable.complete()

            else -> {
                // The log line is written when the Completable is built, not when it is
                // subscribed, so it appears even if nobody subscribes.
                analyticsLogger.log(
                    type = AnalyticsLogger.Type.INTERNAL,
                    data = data,
                )
                // The success and failure lines list only the caller's parameters, without the
                // added "event" key.
                internalAnalyticsRepository.sendEvent(hhEventName, data).doOnComplete {
                    Logger
                        .tag(TAG)
                        .i("Success for sending `$hhEventName` with `${joinParams(hhCommonData)}`")
                }.doOnError {
                    Logger
                        .tag(TAG)
                        .e(it, "Fail for sending `$hhEventName` with ${joinParams(hhCommonData)}")
                }
            }
        }
    }

    /**
     * Joins entries as key=value pairs with "&", e.g. {a=1, b=x} gives "a=1&b=x".
     */
    private fun joinParams(
        hhCommonData: Map<String, Any>,
    ): String = hhCommonData.map {
        "${it.key}=${it.value}"
    }.joinToString(separator = "&")

    private fun wrapQueryMap(
        data: Map<String, Any>,
    ): Map<String, Any> {
        val list = data.values.find { it is List<*> }
        return when {
            list != null -> ProxyRetrofitQueryMap(data)
            else -> data
        }
    }

    override fun sendEvent(hhEventName: String, hhCommonData: Map<String, Any>): Completable {
        val data = mutableMapOf<String, Any>(
            "event" to hhEventName,
        ).apply {
            // putAll runs after "event" is set, so a caller key "event" replaces the event name in
            // the sent map.
            putAll(hhCommonData)
        }.let(::wrapQueryMap)

        return sendEventData(data, hhEventName, hhCommonData)
    }

    private companion object {

        const val TAG = "InternalAnalyticsInter"
    }
}
