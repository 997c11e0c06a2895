package ru.hh.shared.core.rx

import io.reactivex.Observable

fun <T : Any> observableOf(item: T): Observable<T> = Observable.just(item)

fun <T : Any> T.toObservable(): Observable<T> = Observable.just(this)
