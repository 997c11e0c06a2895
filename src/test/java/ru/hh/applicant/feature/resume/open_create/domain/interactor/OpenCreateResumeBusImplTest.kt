/*
 * Checks that OpenCreateResumeBusImpl keeps two streams apart: posted open events go to
 * observeEvents subscribers and posted results go to observeResults subscribers. Analytics output
 * is captured by installing a recording client on AnalyticsContext before each test. An open event
 * is tracked only when its origin is not DeepLink. The results stream delivers only what is posted
 * after a subscriber joins.
 */
package ru.hh.applicant.feature.resume.open_create.domain.interactor

import analytics.AnalyticsClient
import analytics.AnalyticsContext
import opencreate.OpenCreateResumeEvent
import opencreate.ResumeChangeData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import ru.hh.applicant.feature.resume.open_create.analytics.OpenCreateResumeAnalytics

@RunWith(RobolectricTestRunner::class)
class OpenCreateResumeBusImplTest {

    /**
     * Every data map handed to the analytics client, whatever the logger type.
     */
    private val sent = mutableListOf<Map<String, Any?>>()

    private val bus = OpenCreateResumeBusImpl(OpenCreateResumeAnalytics())

    /**
     * The client is installed before each test so anything the bus logs through
     * OpenCreateResumeAnalytics ends up in sent.
     */
    @Before
    fun setClient() {
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                sent.add(data)
            }
        })
    }

    /**
     * Counts only entries whose event name starts with open_create_resume and ignores other logs;
     * a ResumeList event followed by a DeepLink event gives 1.
     */
    private fun trackedEvents() = sent.count { it["event"].toString().startsWith("open_create_resume") }

    @Test
    fun `an open request reaches the listeners and is tracked unless it comes from a deep link`() {
        val events = bus.observeEvents().test()

        bus.postEvent(OpenCreateResumeEvent(SyneVoOrigin.ResumeList))
        bus.postEvent(OpenCreateResumeEvent(SyneVoOrigin.DeepLink))

        events.assertValues(OpenCreateResumeEvent(SyneVoOrigin.ResumeList), OpenCreateResumeEvent(SyneVoOrigin.DeepLink))
        assertEquals(1, trackedEvents())
    }

    @Test
    fun `results go to the result listeners only, and a late listener misses earlier ones`() {
        val events = bus.observeEvents().test()
        val result = ResumeChangeData(SyneVoOrigin.Profile, resumeId = "42", url = null)

        bus.postResult(result)
        // This subscriber joins after the first postResult, so that result is not replayed to it;
        // only the second post reaches it.
        val late = bus.observeResults().test()

        events.assertNoValues()
        late.assertNoValues()
        bus.postResult(result)
        late.assertValue(result)
    }
}
