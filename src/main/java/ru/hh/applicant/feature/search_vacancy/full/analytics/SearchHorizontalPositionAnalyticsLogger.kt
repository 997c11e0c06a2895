package ru.hh.applicant.feature.search_vacancy.full.analytics

import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.analytics.api.model.PositionAnalyticsLogger

/**
 * Collects the positions at which the vacancies of the horizontal block of competitor vacancies were shown and sends them through the list's
 * analytics, under the hhtm label the search was opened with.
 */
class SearchHorizontalPositionAnalyticsLogger(
    screenAnalytics: SearchVacancyScreenAnalytics,
    initParams: SearchVacancyInitParams,
) : PositionAnalyticsLogger(
    screenAnalytics,
    PositionAnalyticsLogger.LoggerType.VACANCY,
    PositionAnalyticsLogger.LoggerEvent.SEARCH_VACANCY,
    initParams.hhtmLabel.context.hhLabel,
)
