package ru.hh.applicant.core.performance_metrics

import android.os.SystemClock
import android.util.Log

/**
 * How long the app's screens take to load their content.
 */
object ApplicantLoadTimeMetrics {

    private val mainScreen = LoadTimeMetric("main_screen_load")

    fun mainScreenMetric(): LoadTimeMetric = mainScreen

    /**
     * One measurement at a time: [stop] reports the time since [start] once, later stops do nothing.
     */
    class LoadTimeMetric(val name: String) {

        private var startedAt: Long? = null

        @Synchronized
        fun start() {
            startedAt = SystemClock.elapsedRealtime()
        }

        @Synchronized
        fun stop() {
            val started = startedAt ?: return
            startedAt = null
            Log.i("LoadTimeMetrics", "$name ${SystemClock.elapsedRealtime() - started} ms")
        }
    }
}
