package ru.hh.applicant.core.performance_metrics

import android.os.SystemClock
import android.util.Log
import ru.hh.firebase_performance_metrics.PerformanceMetricsRepository
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource

/**
 * How long the app's screens take to load their content (the main screen, the resume list), and
 * the app's start: from the Application's creation to the main screen's content.
 */
object ApplicantLoadTimeMetrics {

    private val appStart = LoadTimeMetric("app_start")
    private val mainScreen = LoadTimeMetric("main_screen_load", onStop = ::stopAppStart)
    private val resumeList = LoadTimeMetric("resume_list_load")

    @Volatile
    private var repository: PerformanceMetricsRepository? = null

    @Volatile
    private var launchDataSource: AppLaunchDataSource? = null

    fun mainScreenMetric(): LoadTimeMetric = mainScreen

    fun resumeList(): LoadTimeMetric = resumeList

    fun markAppCreateStart() {
        appStart.start()
    }

    /**
     * Measured times go to [repository] only when metrics are enabled; the Android log gets them
     * either way.
     */
    fun setup(repository: PerformanceMetricsRepository, launchDataSource: AppLaunchDataSource, isEnabled: Boolean) {
        this.repository = repository.takeIf { isEnabled }
        this.launchDataSource = launchDataSource
    }

    /**
     * The start counts only when the user started the app: a process or root screen that the
     * system recreated is no start from scratch, and its measure is dropped.
     */
    private fun stopAppStart() {
        val launch = launchDataSource
        if (launch != null && (launch.isProcessRecreated || launch.isRootActivityRecreated)) {
            appStart.cancel()
        } else {
            appStart.stop()
        }
    }

    /**
     * One measurement at a time: [stop] reports the time since [start] once, later stops do nothing.
     */
    class LoadTimeMetric(val name: String, private val onStop: () -> Unit = {}) {

        private var startedAt: Long? = null

        @Synchronized
        fun start() {
            startedAt = SystemClock.elapsedRealtime()
        }

        fun stop() {
            val durationMs = synchronized(this) {
                val started = startedAt ?: return
                startedAt = null
                SystemClock.elapsedRealtime() - started
            }
            Log.i("LoadTimeMetrics", "$name $durationMs ms")
            repository?.saveLoadTime(name, durationMs)
            onStop()
        }

        @Synchronized
        internal fun cancel() {
            startedAt = null
        }
    }
}
