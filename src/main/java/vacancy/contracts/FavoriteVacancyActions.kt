/*
 * A contract to observe favorite events and to change a vacancy's favorite state, with the change
 * returned as a Completable.
 */
package vacancy.contracts

import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import favorite.FavoriteEvent

interface FavoriteVacancyActions {
    fun observeFavoriteState(): Observable<FavoriteEvent>

    /**
     * advContext may be null, and isFromRecommendedVacancy defaults to false.
     */
    fun changeFavoriteState(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean = false,
    ): Completable
}
