/*
 * Checks MergeResumesWizardApi as MergeResumesWizardModule provides it, from a Toothpick scope
 * holding a real ResumeListPaginationFeature and NextNavigationHelper. The feature loads resumes
 * from this test's ApplicantServer, and needMergeResumesObservable answers after those loads.
 * navigateNext leaves the next steps with the helper for the wizard's navigation to resolve. The
 * API host property is set as the server starts and cleared in tearDown.
 */
package ru.hh.applicant.feature.resume.merge_wizard.facade

import belbenex.MergeResumesWizardModule
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.next_navigation_helper.NextNavigationHelper
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.SchedulersProviderImpl
import ru.hh.shared.core.ui.framework.navigation.NavScreenCommand
import screens.MergeWizardScreens
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class MergeResumesWizardApiTest {

    /**
     * Set during field initialization, before the builder, the feature or the API exist.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    private val builder = NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
    private val feature = ResumeListPaginationFeature(builder)
    private val helper = NextNavigationHelper()
    private val scope = Toothpick.openScope("MergeResumesWizardApiTest").apply {
        installModules(module {
            bind<NetworkApiBuilder>().toInstance(builder)
            bind<SchedulersProvider>().toInstance(SchedulersProviderImpl())
            bind<ResumeListPaginationFeature>().toInstance(feature)
            bind<NextNavigationHelper>().toInstance(helper)
        }, MergeResumesWizardModule())
    }
    private val api = scope.getInstance(MergeResumesWizardApi::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope("MergeResumesWizardApiTest")
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `merging is offered only with several resumes loaded, not after a failed load, and the next steps wait for the wizard`() {
        // Subscribed before any load, so every answer is recorded in order.
        val answers = api.needMergeResumesObservable().test()
        server.store.run { addUser(ServerStore.User("u1", "me", "pw")); signIn("me", "pw") }
        server.store.addResume(ServerStore.Resume("r1", "Driver", "published", "2026-12-01T10:00:00+0300"))
        // A load with one resume, then a forced reload with two, gives the answers false, then
        // true.
        feature.loadResumes().blockingGet()
        server.store.addResume(ServerStore.Resume("r2", "Cook", "published", "2026-12-02T10:00:00+0300"))
        feature.loadResumes(withForceLoad = true).blockingGet()
        answers.awaitCount(2, {}, 5000)
        assertEquals(listOf(false, true), answers.values())
        assertEquals(1, server.store.requests.count { it == "GET /resumes/merge" })

        // With the server closed, the next forced load fails, and the API then answers false
        // instead of keeping the last true.
        server.close()
        // test().await waits up to 5 s for the failing load without rethrowing its error here.
        feature.loadResumes(withForceLoad = true).test().await(5, TimeUnit.SECONDS)
        assertEquals(listOf(false, true, false), answers.values())

        val next = listOf(NavScreenCommand(MergeResumesWizardScreen()))
        // The helper hands back, for MergeWizardScreens.Navigation, the same list navigateNext was
        // given.
        api.navigateNext(next)
        assertEquals(next, helper.resolveNext(MergeWizardScreens.Navigation))
    }
}
