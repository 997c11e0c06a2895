/*
 * Drives OpenCreateResumePresenter with a real OpenCreateResumeInteractor against an
 * ApplicantServer. The navigator and view are fakes that record what they are asked. An event
 * posted on OpenCreateResumeBusImpl reaches the attached presenter. Against the server's resume
 * limit, it either opens resume creation or shows the max-count error. The assertions read the
 * records right after postEvent, so each event's work has to finish before postEvent returns.
 */
package ru.hh.applicant.feature.resume.open_create

import app.apiconfig.ServerAppScope
import com.github.terrakok.modo.Screen
import opencreate.OpenCreateResumeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resume.wizard.nav.SyneVoNavigator
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.open_create.analytics.OpenCreateResumeAnalytics
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeBusImpl
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeInteractor
import ru.hh.applicant.feature.resume.open_create.presentation.presenter.OpenCreateResumePresenter
import ru.hh.applicant.feature.resume.open_create.presentation.view.OpenCreateResumeView
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class OpenCreateResumePresenterTest {

    private val server = ApplicantServer().start()
    /**
     * Every origin passed to openSyneVo, in call order.
     */
    private val opened = mutableListOf<SyneVoOrigin>()
    /**
     * View messages as short strings; the max-count one carries the limit it was given.
     */
    private val shown = mutableListOf<String>()
    private val bus = OpenCreateResumeBusImpl(OpenCreateResumeAnalytics())

    private val navigator = object : SyneVoNavigator {
        override fun openResumeEditor(singleResumeId: String?) = Unit
        // Throws if the presenter builds an editor screen, which this flow must not do.
        override fun createResumeEditorScreen(singleResumeId: String?): Screen = throw UnsupportedOperationException()
        override fun openSyneVo(publishSuccessRequestCode: Int?, source: SyneVoOrigin) {
            opened.add(source)
        }
    }

    private val view = object : OpenCreateResumeView {
        override fun showLoadError() { shown.add("load error") }
        override fun showMaxCountError(maxCont: Int) { shown.add("max $maxCont") }
        override fun setProgressVisible(show: Boolean) = Unit
        override fun showSaveError() { shown.add("save error") }
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a request opens resume creation until the server's resume limit is reached`() {
        // Set inside the test, before the interactor's NetworkApiBuilder is created.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        val presenter = OpenCreateResumePresenter(
            navigator,
            bus,
            OpenCreateResumeInteractor(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))),
            ServerAppScope.Trampoline,
        )
        presenter.attachView(view)
        // With a limit of 1, the first event sees zero resumes and opens creation. After one
        // resume is added, the second event hits the limit and shows "max 1".
        server.store.maxResumeCount = 1

        bus.postEvent(OpenCreateResumeEvent(SyneVoOrigin.DeepLink))
        server.store.addResume(ServerStore.Resume(id = "1", title = "Driver", updatedAt = "2026-01-01T00:00:00+0300"))
        bus.postEvent(OpenCreateResumeEvent(SyneVoOrigin.DeepLink))

        assertEquals(listOf<SyneVoOrigin>(SyneVoOrigin.DeepLink), opened)
        assertEquals(listOf("max 1"), shown)
        presenter.onDestroy()
    }
}
