package ru.hh.applicant.feature.favorite.facade

import favorite.FavoriteEvent
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * What the rest of the app asks of the favorite vacancies.
 */
interface FavoriteApi {

    /**
     * Drops the favorites kept on this device (on log out).
     */
    fun clear(): Completable

    /**
     * Adds the vacancy to the favorites ([isFavorite]) or takes it out of them.
     */
    fun setFavorite(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean,
    ): Completable

    fun observeFavoriteEvents(): Observable<FavoriteEvent>
}
