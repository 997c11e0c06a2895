/*
 * Keeps the favorite state of vacancies in step across a local DAO, a network API and an in-memory
 * event stream. Adding or removing a favorite first writes the local row and emits an event, then
 * calls the server. If that fails, it writes and emits the opposite status and passes the error
 * on. Pages of favorites come from the server and go through the converter, and reset empties both
 * the stream and the table.
 */
package ru.hh.applicant.feature.favorite.data

import app.storage.model.VacancyDB
import favorite.FavoriteEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import response.mapResponse
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import app.storage.dao.VacancyFavoriteDao
import ru.hh.applicant.core.vacancy_network.mapper.list.FoundVacanciesConverter
import ru.hh.applicant.feature.favorite.analytics.FavoriteAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

@InjectConstructor
class FavoriteRepository internal constructor(
    private val favoriteNetworkApi: FavoriteNetworkApi,
    private val favoriteVacancyDao: VacancyFavoriteDao,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val foundVacanciesConverter: FoundVacanciesConverter,
) {

    /**
     * Starts with an empty event, so a new subscriber at once gets the latest change or the empty
     * one. toSerialized keeps onNext calls from setFavoriteStatus and reset on different threads
     * from overlapping.
     */
    private val favoriteStateSubject =
        BehaviorSubject.createDefault(FavoriteEvent.empty()).toSerialized()

    fun setFavorite(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean = false,
    ): Completable =
        if (isFavorite) {
            // Runs when setFavorite is called, not when the returned Completable is subscribed,
            // and removals are never tracked.
            favoriteAnalytics.trackAddToFavorite(hhtmLabel, isFromRecommendedVacancy)
            addToFavorites(vacancyId, advContext)
        } else {
            removeFromFavorites(vacancyId)
        }


    /**
     * Deletes the rows on subscription but, unlike reset, sends no event, so subscribers keep
     * seeing the last state.
     */
    fun clearFavorites(): Completable =
        Completable
            .fromCallable { favoriteVacancyDao.deleteAll() }

    fun getFavorites(page: Int, isNewSalaryEnabled: Boolean): Single<FoundVacancyListResult> =
        favoriteNetworkApi.getFavoriteVacancies(page, PER_PAGE)
            .map {
                // mapResponse hands the network body and its request data to the converter, and
                // each requested page asks for PER_PAGE items.
                it.mapResponse { foundVacanciesNetwork, requestDataModel ->
                    foundVacanciesConverter.convertFoundVacancyList(foundVacanciesNetwork, requestDataModel, isNewSalaryEnabled)
                }
            }

    fun getFavoriteChanges(): Observable<FavoriteEvent> = favoriteStateSubject

    fun reset(): Completable {
        // Emitted as soon as reset is called, while the table is only emptied once the returned
        // Completable is subscribed.
        favoriteStateSubject.onNext(FavoriteEvent.empty())
        return Completable.fromCallable { favoriteVacancyDao.deleteAll() }
    }

    // The local status is set first and rolled back if the request fails
    private fun addToFavorites(vacancyId: String, advContext: String?): Completable =
        setFavoriteStatus(vacancyId, true)
            .andThen(favoriteNetworkApi.addVacancyToFavorites(vacancyId, advContext))
            .onErrorResumeNext {
                // Catches an error from either the local write or the request; the rollback stores
                // false again and the original error is re-raised so callers still see the
                // failure.
                Logger.tag(TAG).error(it, "Ошибка, добавления в избранное")
                setFavoriteStatus(vacancyId, false)
                    .andThen(Completable.error(it))
            }

    // The local status is set first and rolled back if the request fails
    private fun removeFromFavorites(vacancyId: String): Completable =
        setFavoriteStatus(vacancyId, false)
            .andThen(favoriteNetworkApi.removeVacancyFromFavorites(vacancyId))
            .onErrorResumeNext {
                Logger.tag(TAG).error(it, "Ошибка, ошибка удаления из избранного")
                setFavoriteStatus(vacancyId, true)
                    .andThen(Completable.error(it))
            }

    private fun setFavoriteStatus(vacancyId: String, status: Boolean): Completable {
        // Logged when the Completable is built, not when it runs.
        Logger.tag(TAG).log("сменили статус избранного vacancyId = $vacancyId status = $status")
        return Completable
            .fromCallable {
                // The row is written before the event, so if insert throws, no event is sent.
                favoriteVacancyDao.insert(VacancyDB(vacancyId, status))
                favoriteStateSubject.onNext(FavoriteEvent(vacancyId, status))
            }
    }

    companion object {

        private const val TAG = "FavoriteRepository"

        private const val PER_PAGE = 20
    }
}
