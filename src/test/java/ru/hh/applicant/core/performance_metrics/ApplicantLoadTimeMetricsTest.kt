/*
 * Checks which load-time metrics ApplicantLoadTimeMetrics logs. It reads them back from the
 * RecordingLogWriter lines tagged PerformanceMetrics, cutting each line at its first colon. The
 * log is cleared before each test, and each test calls markAppCreateStart before setup.
 */
package ru.hh.applicant.core.performance_metrics

import logging.RecordingLogWriter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.firebase_performance_metrics.PerformanceMetricsRepository
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource

@RunWith(RobolectricTestRunner::class)
class ApplicantLoadTimeMetricsTest {

    private val launchData = AppLaunchDataSource(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        RecordingLogWriter.lines.clear()
    }

    private fun measuredMetrics(): List<String> =
        RecordingLogWriter.tagged("PerformanceMetrics").map { it.message.substringBefore(":") }

    /**
     * One load of the main screen is a start followed by two stops; the expected lists show that
     * the second stop logs no second main_screen_load.
     */
    private fun loadMainScreen() {
        ApplicantLoadTimeMetrics.mainScreenMetric().start()
        ApplicantLoadTimeMetrics.mainScreenMetric().stop()
        ApplicantLoadTimeMetrics.mainScreenMetric().stop()
    }

    @Test
    fun `the app start ends with the main screen's first load and is measured once`() {
        ApplicantLoadTimeMetrics.markAppCreateStart()
        ApplicantLoadTimeMetrics.setup(PerformanceMetricsRepository(), launchData, isEnabled = true)

        loadMainScreen()
        loadMainScreen()

        // app_start is logged once, right after the first main_screen_load, and does not appear
        // again after the second load.
        assertEquals(
            listOf("metric main_screen_load", "metric app_start", "metric main_screen_load"),
            measuredMetrics()
        )
    }

    @Test
    fun `a start the system recreated is dropped, and disabled metrics are not saved`() {
        // With the process marked as recreated, app_start is dropped and only the main-screen load
        // is logged.
        launchData.updateRecreated(isRootActivityRecreated = false, isProcessRecreated = true)
        ApplicantLoadTimeMetrics.markAppCreateStart()
        ApplicantLoadTimeMetrics.setup(PerformanceMetricsRepository(), launchData, isEnabled = true)
        loadMainScreen()
        assertEquals(listOf("metric main_screen_load"), measuredMetrics())

        RecordingLogWriter.lines.clear()
        // After setup with isEnabled false, a load leaves nothing in the log.
        ApplicantLoadTimeMetrics.setup(PerformanceMetricsRepository(), launchData, isEnabled = false)
        loadMainScreen()
        assertEquals(emptyList<String>(), measuredMetrics())
    }
}
