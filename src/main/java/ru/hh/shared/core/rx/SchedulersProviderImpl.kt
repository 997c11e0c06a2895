/*
 * Runs main work on the Android main thread, and background, io and computation work on RxJava's
 * shared io and computation pools.
 */
package ru.hh.shared.core.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import toothpick.InjectConstructor

@InjectConstructor
class SchedulersProviderImpl : SchedulersProvider {

    override fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun backgroundScheduler(): Scheduler = Schedulers.io()

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    /**
     * ui and mainThread return mainScheduler, so all three give the main thread.
     */
    override fun ui(): Scheduler = mainScheduler()

    override fun mainThread(): Scheduler = mainScheduler()
}
