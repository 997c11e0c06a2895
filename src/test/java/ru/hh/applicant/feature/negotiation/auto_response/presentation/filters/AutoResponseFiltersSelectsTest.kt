/*
 * Runs the whole app in Robolectric, with ApplicantApplication and ApplicantRootActivity. It
 * checks that AutoResponseDeps, taken from the app's DI scope, opens the industry and district
 * selects and feeds the choice back through its suggestion streams. One ApplicantServer per class
 * serves the industry and area dictionaries, and the API host property is set before any activity
 * starts. Each test waits for the profile tab, subscribes to a suggestion stream and triggers the
 * select. It then clicks an entry and the apply button and waits for late work before reading the
 * last emitted list.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters

import androidx.compose.ui.semantics.SemanticsActions
import autoresponse.AutoResponseDeps
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.presentation.screens.awaitLateWork
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore

/** The auto response filters' industries and districts adds, as the app joins them: the root opens their selects over the server's dictionaries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class AutoResponseFiltersSelectsTest {

    /**
     * Kept so tearDown can close whichever root activity the test launched.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `the industries add opens the industry select, whose choice comes back to the filters`() {
        val activity = launchRootActivity().also { controller = it }.get()
        // Waiting for the profile tab makes sure the root screen is up before the select is
        // opened.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        val deps = DI.getAppScope().getInstance(AutoResponseDeps::class.java)
        // Subscribed before selectIndustries, so the choice emitted after apply is captured.
        val chosen = deps.observeIndustrySuggestion().test()

        // Starts the select from an empty current selection with no industry given.
        deps.selectIndustries(emptyList(), null)
        // Retail is the industry the server holds under id "9".
        awaitNode(activity) { "Retail" in it.texts() && SemanticsActions.OnClick in it.config }.click()
        awaitNode(activity) { "Применить" in it.texts() && SemanticsActions.OnClick in it.config }.click()
        // Lets deferred work finish so the suggestion stream has emitted before the assertion.
        awaitLateWork()

        // Only the last emitted list counts; the chosen Retail comes back as its id "9".
        assertEquals(listOf("9"), chosen.values().lastOrNull()?.map { it.id })
    }

    @Test
    fun `the districts add opens the city's district select, whose choice comes back to the filters`() {
        val activity = launchRootActivity().also { controller = it }.get()
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        val deps = DI.getAppScope().getInstance(AutoResponseDeps::class.java)
        val chosen = deps.observeDistrictSuggestion().test()

        // City "1" is Moscow, whose districts d1 Arbat and d2 Tverskoy the server holds, so
        // clicking Tverskoy should return d2.
        deps.selectDistricts("1", emptyList())
        awaitNode(activity) { "Tverskoy" in it.texts() && SemanticsActions.OnClick in it.config }.click()
        awaitNode(activity) { "Применить" in it.texts() && SemanticsActions.OnClick in it.config }.click()
        awaitLateWork()

        assertEquals(listOf("d2"), chosen.values().lastOrNull()?.map { it.id })
    }

    companion object {
        /**
         * Shared by both tests: started once before the class and closed after it.
         */
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host property is set as soon as the server starts, before any test launches the
            // app.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            server.store.addIndustry(ServerStore.Industry("7", "IT"))
            server.store.addIndustry(ServerStore.Industry("9", "Retail"))
            server.store.addArea(ServerStore.Area("1", "Moscow"))
            // Districts are areas flagged isDistrict with Moscow as their parent.
            server.store.addArea(ServerStore.Area("d1", "Arbat", parentId = "1", isDistrict = true))
            server.store.addArea(ServerStore.Area("d2", "Tverskoy", parentId = "1", isDistrict = true))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
