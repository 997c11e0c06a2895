/*
 * Sends the analytics event for adding a vacancy to favorites.
 */
package ru.hh.applicant.feature.favorite.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * Events of the favorite vacancies.
 */
@InjectConstructor
class FavoriteAnalytics {

    fun trackAddToFavorite(hhtmLabel: HhtmLabel, isFromRecommendedVacancy: Boolean) {
        // The flag is sent as the string "true" or "false", and the label comes from the hhtm
        // label's context.
        AnalyticsContext.sendEvent(
            "vacancy_favorite_add",
            hhtmLabel.context.hhLabel,
            mapOf("isFromRecommendedVacancy" to isFromRecommendedVacancy.toString()),
        )
    }
}
