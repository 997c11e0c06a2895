/*
 * Maps the failure of a resume action to a short error name for analytics, going by the
 * exception's type.
 */
package ru.hh.applicant.feature.resume.core.analytics

import ru.hh.shared.core.network.network_source.exception.BadRequestException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.network.network_source.exception.NotFoundPathResourceException
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException
import toothpick.InjectConstructor

/**
 * The name a failed resume action's error goes under in the analytics.
 */
@InjectConstructor
class ResumeProfileErrorAnalyticsConverter {

    /**
     * The first branch whose type matches wins, so a subclass of a listed exception takes that
     * exception's name and any other Throwable gives "unknown"; for example
     * NotFoundPathResourceException gives "not_found" and IllegalStateException gives "unknown".
     */
    fun convert(error: Throwable): String = when (error) {
        is NoInternetConnectionException -> "no_internet"
        is BadRequestException -> "bad_request"
        is RequestForbiddenException -> "forbidden"
        is NotFoundPathResourceException -> "not_found"
        else -> "unknown"
    }
}
