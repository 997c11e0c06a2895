/*
 * Sets up a PositionAnalyticsLogger that sends through the injected NorleTecAnalytics. It uses the
 * VACANCY logger type, the SEARCH_VACANCY event and the hhLabel of that object's hhtmSource.
 */
package ru.hh.applicant.feature.vacancy_info.analytics

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.analytics.api.model.PositionAnalyticsLogger
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 1)
class RecommendedListPositionLogger(norleTecAnalytics: NorleTecAnalytics) : PositionAnalyticsLogger(
    norleTecAnalytics,
    PositionAnalyticsLogger.LoggerType.VACANCY,
    PositionAnalyticsLogger.LoggerEvent.SEARCH_VACANCY,
    norleTecAnalytics.hhtmSource.hhLabel
)
