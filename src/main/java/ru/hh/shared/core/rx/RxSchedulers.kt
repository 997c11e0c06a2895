/*
 * Extensions that subscribe Single, Observable, Maybe and Completable chains on the provider's
 * background scheduler and deliver their results on its main scheduler.
 */
package ru.hh.shared.core.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The work runs on the background scheduler, its result comes on the main one.
 */
fun <T> Single<T>.applySchedulers(schedulers: SchedulersProvider): Single<T> =
    subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())

/**
 * Placement matters for observeOn: operators added after this call run on the main scheduler.
 */
fun <T> Observable<T>.applySchedulers(schedulers: SchedulersProvider): Observable<T> =
    subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())

fun <T> Maybe<T>.applySchedulers(schedulers: SchedulersProvider): Maybe<T> =
    subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())

fun Completable.applySchedulers(schedulers: SchedulersProvider): Completable =
    subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())

/**
 * Both aliases just call applySchedulers for their type.
 */
fun <T> Observable<T>.applyObservableSchedulers(schedulers: SchedulersProvider): Observable<T> = applySchedulers(schedulers)

fun <T> Single<T>.applySingleSchedulers(schedulers: SchedulersProvider): Single<T> = applySchedulers(schedulers)
