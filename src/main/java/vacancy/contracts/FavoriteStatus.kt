/*
 * A contract that gives a favorite flag both as a stream and as a current value.
 */
package vacancy.contracts

import io.reactivex.Observable

interface FavoriteStatus {
    fun observeFavorite(): Observable<Boolean>

    fun getFavorite(): Boolean
}
