/*
 * Checks the job search status section of the profile with a Robolectric-run root activity and a
 * class-wide ApplicantServer. The test seeds an experiment, two named statuses and a user on
 * ACTIVE_SEARCH, signs in and launches. It then opens the profile over the profile tab and
 * refreshes the user. It waits for the status name to appear, then sets a new status through
 * GartaTraFacade and waits for that name. shownTexts couples each wait with the texts it asserts
 * on.
 */
package ru.hh.applicant.feature.profile.presentation.screens.root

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
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore

/**
 * The profile tab's job search status section: the signed-in applicant's status, loaded with the
 * user, and a new one chosen shown at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class ProfileJobSearchStatusTest {

    /**
     * Stays null until the launch stores the controller, and tearDown passes on whatever it holds.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `the section shows the applicant's status by its name, and a new choice at once`() {
        // Seeded before the launch, like the statuses and user below, so the server already holds
        // them when the app first asks.
        server.store.enableExperiment("apps_resume_list_b")
        // Statuses are keyed by SearchStatus ids, and the section must show the names given here.
        server.store.addJobSearchStatus(SearchStatus.ACTIVE_SEARCH.id, "Активно ищу работу")
        server.store.addJobSearchStatus(SearchStatus.HAS_JOB_OFFER.id, "Есть оффер")
        // The user starts on ACTIVE_SEARCH, so "Активно ищу работу" is the first name expected.
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw", jobSearchStatusId = SearchStatus.ACTIVE_SEARCH.id))
        server.store.signIn("me", "pw")
        val activity = launchRootActivity().also { controller = it }.get()
        awaitNode(activity) { it.tag() == "home__tab_profile" }.click()
        // The tab holds the resume list (the new one under this experiment); the profile opens over it as the list opens it.
        DI.getAppScope().getInstance(RootNavigationDispatcher::class.java).navigateTo(ProfileFacade().api().createScreen())
        // Blocks until the user, and with it the status, has been reloaded from the server.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        // shownTexts waits for the text, so contains checks the list the wait returned.
        assertTrue(shownTexts(activity, "Активно ищу работу").contains("Активно ищу работу"))

        // Subscribed without waiting, so the next check waits on the screen for the new name
        // instead.
        GartaTraFacade().api.setSearchStatus(SearchStatus.HAS_JOB_OFFER).subscribe()
        assertTrue(shownTexts(activity, "Есть оффер").contains("Есть оффер"))
    }

    /**
     * Waits until some shown node carries the text, then flattens the texts of every shown node
     * into one list; an empty match list would fail the caller's contains.
     */
    private fun shownTexts(activity: ApplicantRootActivity, text: String) =
        awaitShown(activity) { nodes -> nodes.any { text in it.texts() } }.flatMap { it.texts() }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host property is set inside also, before the lateinit field is assigned, and
            // always before any activity launches.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before closing so a later class does not pick up a closed server's host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
