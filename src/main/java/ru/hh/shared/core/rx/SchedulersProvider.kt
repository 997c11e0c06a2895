package ru.hh.shared.core.rx

import io.reactivex.Scheduler

/**
 * The schedulers the app's Rx chains run on, injected so that tests can run them in place.
 */
interface SchedulersProvider {

    /** The Android main thread, for everything that touches the UI. */
    fun mainScheduler(): Scheduler

    /** Background work: disk and network. */
    fun backgroundScheduler(): Scheduler

    fun io(): Scheduler

    fun computation(): Scheduler

    fun ui(): Scheduler

    fun mainThread(): Scheduler
}
