/*
 * Runs the app without a sign-in against a local server, opens the new resume list through the app
 * scope's RootNavigationDispatcher, and checks that the sign-in prompt shows while a resume the
 * server holds does not. The server lives for the class, and its host is published as a system
 * property before any activity launches and cleared afterwards.
 */
package ru.hh.applicant.feature.resume.list

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.applicant.feature.resume.list.facade.ResumeListFacade
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore

/**
 * The new resume list, opened in the started app by a guest, asks to sign in instead of listing the server's resumes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class ResumeListGuestTest {

    /**
     * Set when the test launches the activity, so tearDown can close it.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a guest's resume list asks to sign in`() {
        // The server does hold a resume here, so its absence from the screen shows the list did
        // not load it for a guest.
        server.store.addResume(ServerStore.Resume(id = "g1", title = "Welder", updatedAt = "2026-12-01T10:00:00+0300"))
        val activity = launchRootActivity().also { controller = it }.get()
        // Waits for the profile tab node, so the home screen is up before the test navigates.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        // Opens the list the way the app does: the facade builds the screen and the app scope's
        // dispatcher opens it.
        DI.getAppScope().getInstance(RootNavigationDispatcher::class.java).openScreen(ResumeListFacade().api().resumeListScreen())

        // Waits until some node shows the prompt, then collects every text of the nodes shown at
        // that moment.
        val shown = awaitShown(activity) { nodes -> nodes.any { "Sign in to see your resumes" in it.texts() } }.flatMap { it.texts() }
        // The collected texts are the failure message, so a failure prints what was on screen.
        assertTrue(shown.toString(), "Sign in to see your resumes" in shown && "Welder" !in shown)
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Starts the server and publishes its host before any test launches the app.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server closes.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
