package ru.hh.shared.core.rx

import io.reactivex.Single

/**
 * The work runs on the background scheduler, its result comes on the main one.
 */
fun <T> Single<T>.applySchedulers(schedulers: SchedulersProvider): Single<T> =
    subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())
