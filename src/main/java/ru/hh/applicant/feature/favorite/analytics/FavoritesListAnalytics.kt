package ru.hh.applicant.feature.favorite.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

/**
 * Events of the favorite vacancies' list: a vacancy opened from it, one taken out of it.
 */
@InjectConstructor
class FavoritesListAnalytics {

    fun trackVacancyClick(vacancyId: String) {
        AnalyticsContext.sendEvent("favorite_list_vacancy_click", HhtmContext.FAVORITE_LIST.hhLabel, mapOf("vacancyId" to vacancyId))
    }

    fun trackRemoveFromFavorite(vacancyId: String) {
        AnalyticsContext.sendEvent("vacancy_favorite_remove", HhtmContext.FAVORITE_LIST.hhLabel, mapOf("vacancyId" to vacancyId))
    }
}
