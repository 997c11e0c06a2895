package ru.hh.shared.core.rx

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Runs [action] each time an observer subscribes, once the observer is subscribed to this
 * observable, so what the action emits reaches it.
 */
fun <T> Observable<T>.executeOnSubscribe(action: () -> Unit): Observable<T> =
    Observable.merge(this, Completable.fromAction(action).toObservable())
