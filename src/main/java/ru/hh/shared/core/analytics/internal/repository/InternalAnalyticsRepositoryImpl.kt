/*
 * Sends internal analytics events through InternalAnalyticsApi, picking one of two postEvent calls
 * by an experiment flag.
 */
package ru.hh.shared.core.analytics.internal.repository

import io.reactivex.Completable
import javax.inject.Inject
import ru.hh.shared.core.analytics.internal.InternalAnalyticsApi
import app.postback.withPostbackFlag
import postback.AnalyticsFormParamsExperiment

class InternalAnalyticsRepositoryImpl @Inject constructor(
    private val internalAnalyticsApi: InternalAnalyticsApi,
) : InternalAnalyticsRepository {

    /**
     * Флаг, контролирующий метод отправки аналитики.
     */
    private val formParamsExpEnabled: Lazy<Boolean> = lazy {
        // Evaluated on first use only, so the chosen path stays fixed for this instance's
        // lifetime.
        AnalyticsFormParamsExperiment().withPostbackFlag()
    }

    private val isAnalyticsFormParamsExpEnabled: Boolean
        get() = formParamsExpEnabled.value

    override fun sendEvent(hhEventName: String, data: Map<String, Any>): Completable = when {
        // With the flag on, the event name goes separately and every value is turned into its
        // toString text, e.g. listOf(1, 2) becomes "[1, 2]"; otherwise the map is passed
        // unchanged.
        isAnalyticsFormParamsExpEnabled -> internalAnalyticsApi.postEvent(
            hhEventName,
            data.mapValues { (_, value) -> value.toString() },
        )

        else -> internalAnalyticsApi.postEvent(
            data,
        )
    }
}
