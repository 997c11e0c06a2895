/*
 * Opens the employer suggest through the root navigation of a real ApplicantRootActivity, against
 * a local server seeded with two vacancies from two employers. The test reads the suggest sheet's
 * compose nodes, taps one employer and checks that the facade publishes it. settle() alternates
 * real sleeps with idling the main looper, since requests finish on background threads. tearDown
 * winds the activity down and drains the looper before resetting DI, clearing the host property
 * and closing the server.
 */
package ru.hh.applicant.feature.suggestions.employers

import ru.hh.android.feature.root.bindEmptySearchTab
import compose.composeNodes
import compose.text
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import employersuggest.EmployerActions
import result.SuggestEmployersSearchResult
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestFacade
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestParams
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.SuggestFragment
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import di.modules.SharedCoreModule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class EmployerSuggestScreenTest {

    private val server = ApplicantServer().start()
    /**
     * Nullable so tearDown still runs cleanly if the test fails before the activity is built.
     */
    private var rootController: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // Moves the activity through pause, stop and destroy in lifecycle order.
        rootController?.pause()?.stop()?.destroy()
        // Runs the main-looper work that destruction posts, before the scopes it uses are reset.
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the employer suggest opened through the navigation lists the server's employers and hands the one tapped on`() {
        // Set before the scope and activity are built, so their network modules reach this server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // The vacancies carry employer e1 and e2 with their names; the test expects only e1's name
        // to be listed.
        server.store.addVacancy(ServerStore.Vacancy("1", "Cook", "1", "Moscow", "e1", "Cafe Roma", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Driver", "1", "Moscow", "e2", "Taxi", "2026-12-02T10:00:00+0300"))
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            SharedCoreModule(),
            module {
                bindEmptySearchTab()
            },
        )
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { rootController = it }.setup().get()
        settle()
        // Subscribed before the tap, so the result it causes is captured.
        val results = EmployerSuggestFacade().api.observeResults().test()

        // Navigation goes through the dispatcher, so the route from the action to the suggest
        // screen is exercised too.
        scope.getInstance(RootNavigationDispatcher::class.java)
            .navigateTo(EmployerActions.EmployerSuggestAction(EmployerSuggestParams(REQUEST_CODE, "Company", "cafe")))
        settle()
        // single() fails if the navigation did not open exactly one suggest fragment.
        val suggest = activity.supportFragmentManager.fragments.filterIsInstance<SuggestFragment>().single()
        // The texts are captured before the tap changes the screen.
        val shown = suggest.composeNodes().mapNotNull { it.text() }
        suggest.composeNodes().first { it.text() == "Cafe Roma" }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        // Cafe Roma is listed and Taxi is not.
        assertEquals(listOf(true, false), listOf("Cafe Roma" in shown, "Taxi" in shown))
        // Exactly one result, holding the request code, employer id e1 and its name.
        results.assertValue(SuggestEmployersSearchResult(REQUEST_CODE, "e1", "Cafe Roma"))
    }

    private fun settle() {
        // Ten rounds of a 100 ms real sleep and 250 ms of idled looper time: about 1 s of real
        // waiting and 2.5 s of looper time in all.
        repeat(10) {
            // The sheet's requests run on the background threads; their answers come back on the main looper.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }

    private companion object {
        const val REQUEST_CODE = 9
    }
}
