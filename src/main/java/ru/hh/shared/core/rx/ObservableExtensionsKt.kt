package ru.hh.shared.core.rx

import io.reactivex.Observable

fun <T : Any> observableOf(item: T): Observable<T> = Observable.just(item)

fun <T : Any> T.toObservable(): Observable<T> = Observable.just(this)

fun <T : Any> T.asObservable(): Observable<T> = toObservable()

/**
 * Hands the items on to the UI thread of [schedulersProvider].
 */
fun <T : Any> Observable<T>.observeOnUi(schedulersProvider: SchedulersProvider): Observable<T> =
    observeOn(schedulersProvider.ui())

/**
 * Each item paired with the one before it, the first with [initial].
 */
fun <T : Any> Observable<T>.withPrevious(initial: T): Observable<Pair<T, T>> =
    scan(initial to initial) { (_, previous), current -> previous to current }.skip(1)

/** Each item through [mapper], keeping the non-null results. */
fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    concatMapIterable { listOfNotNull(mapper(it)) }
