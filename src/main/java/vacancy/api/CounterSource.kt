/*
 * Exposes an integer count as an RxJava Observable.
 */
package vacancy.api

import io.reactivex.Observable

interface CounterSource {

    fun observeCount(): Observable<Int>
}
