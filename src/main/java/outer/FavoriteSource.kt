package outer

import io.reactivex.Observable
import favorite.FavoriteEvent

/**
 * The applicant's favorites as the vacancy screen follows them: each vacancy added to or taken out of the favorites
 * anywhere in the app.
 */
interface FavoriteSource {
    fun observeFavoriteEvents(): Observable<FavoriteEvent>
}
