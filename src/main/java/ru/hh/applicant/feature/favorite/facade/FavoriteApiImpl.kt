/*
 * Implements FavoriteApi by passing each call straight to FavoriteRepository, adding no logic or
 * threading of its own.
 */
package ru.hh.applicant.feature.favorite.facade

import favorite.FavoriteEvent
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.feature.favorite.data.FavoriteRepository
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * The favorite vacancies' API over their repository.
 */
@InjectConstructor
class FavoriteApiImpl(
    private val favoriteRepository: FavoriteRepository,
) : FavoriteApi {

    /**
     * Clearing is the repository's reset.
     */
    override fun clear(): Completable = favoriteRepository.reset()

    /**
     * All five arguments, isFromRecommendedVacancy included, go through unchanged.
     */
    override fun setFavorite(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean,
    ): Completable = favoriteRepository.setFavorite(vacancyId, isFavorite, hhtmLabel, advContext, isFromRecommendedVacancy)

    /**
     * Favorite events are the repository's change stream as it is, with no thread switch.
     */
    override fun observeFavoriteEvents(): Observable<FavoriteEvent> = favoriteRepository.getFavoriteChanges()
}
