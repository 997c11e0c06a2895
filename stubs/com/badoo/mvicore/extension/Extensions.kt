// Stand-in for MVICore (com.badoo.mvicore.extension), which no registry serves: a feature's states
// and news as Observables.
package com.badoo.mvicore.extension

import com.badoo.mvicore.feature.Feature
import io.reactivex.Observable
import io.reactivex.ObservableSource

fun <T : Any> ObservableSource<T>.wrap(): Observable<T> = Observable.wrap(this)

fun <News : Any> Feature<*, *, News>.newsObservable(): Observable<News> = news.wrap()
