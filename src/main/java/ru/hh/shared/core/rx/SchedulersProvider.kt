package ru.hh.shared.core.rx

import io.reactivex.Scheduler

/**
 * Where work runs: [backgroundScheduler] for I/O and other blocking work, [mainScheduler] for the UI.
 */
interface SchedulersProvider {
    fun mainScheduler(): Scheduler

    fun backgroundScheduler(): Scheduler
}
