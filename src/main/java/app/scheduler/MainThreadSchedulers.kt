/*
 * Supplies the Rx main-thread scheduler: one scheduler bound to the main looper, passed through
 * the RxAndroidPlugins init and per-call hooks so that installed hooks can replace it.
 */
package app.scheduler

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers

class MainThreadSchedulers {
    companion object {
        /**
         * Built once; an init hook set in RxAndroidPlugins can substitute a different scheduler
         * here.
         */
        private val mainThreadScheduler: Scheduler =
            RxAndroidPlugins.initMainThreadScheduler { HandlerSchedulerHolder.getScheduler() }

        fun getMainScheduler(): Scheduler {
            // The hook is applied on every call, so a hook installed later still takes effect.
            return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler)
        }
    }

    // Holds a single scheduler bound to the main looper, created on first access.
    private object HandlerSchedulerHolder {
        /**
         * False keeps posted messages non-asynchronous.
         */
        private val scheduler: Scheduler = AndroidSchedulers.from(Looper.getMainLooper(), false)

        fun getScheduler(): Scheduler = scheduler
    }
}
