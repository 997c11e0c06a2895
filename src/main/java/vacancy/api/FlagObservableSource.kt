/*
 * Pairs a current boolean flag with an Observable of boolean values.
 */
package vacancy.api

import io.reactivex.Observable

interface FlagObservableSource {
    val flag: Boolean

    fun observeFlag(): Observable<Boolean>
}
