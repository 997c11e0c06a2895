package ru.hh.applicant.feature.favorite.facade

import io.reactivex.Completable

/**
 * What the rest of the app asks of the favorite vacancies.
 */
interface FavoriteApi {

    /**
     * Drops the favorites kept on this device (on log out).
     */
    fun clear(): Completable
}
