package ru.hh.applicant.feature.resume.open_create.domain.interactor

import opencreate.OpenCreateResumeEvent
import opencreate.ResumeChangeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.open_create.analytics.OpenCreateResumeAnalytics

@RunWith(RobolectricTestRunner::class)
class OpenCreateResumeBusImplTest {

    private val bus = OpenCreateResumeBusImpl(OpenCreateResumeAnalytics())

    private fun trackedEvents() = ShadowLog.getLogsForTag("AnalyticsSender").count { it.msg.startsWith("open_create_resume") }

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
        val late = bus.observeResults().test()

        events.assertNoValues()
        late.assertNoValues()
        bus.postResult(result)
        late.assertValue(result)
    }
}
