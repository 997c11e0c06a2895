package outer

import io.reactivex.Completable
import io.reactivex.Observable
import favorite.FavoriteEvent
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * The applicant's favorites as the vacancy screen follows them: each vacancy added to or taken out of the favorites
 * anywhere in the app, and the vacancy put in or taken out of them from the screen.
 */
interface FavoriteSource {
    fun observeFavoriteEvents(): Observable<FavoriteEvent>

    fun setFavorite(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean,
    ): Completable
}
