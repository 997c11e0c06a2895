package ru.hh.shared.core.rx

import io.reactivex.Observable

fun <T : Any> observableOf(item: T): Observable<T> = Observable.just(item)
