/*
 * Starts the whole application (ApplicantApplication, 1000dp tall) from an ACTION_VIEW intent. It
 * runs a text search through the search scope's SearchScreenContract and waits for the employers
 * list to show the employers named by the server's vacancies. settle() polls the fragment on top
 * of root_container until a predicate holds, and click() climbs from a text node to the nearest
 * clickable ancestor. tearDown destroys the activity, resets the scopes, installs an experiments
 * interactor that reports every experiment off, clears the host property and closes the server.
 */
package ru.hh.applicant.feature.employers_list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import compose.composeNodes
import compose.text
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.applicant.feature.employer_info.presentation.container.EmployerInfoFragment
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyFacade
import ru.hh.shared.core.model.ApiConstants
import search.contracts.SearchScreenContract
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The employers list as the search's found employers open it, from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "h1000dp")
class EmployersListScreenTest {

    /**
     * The host property is set as the instance is built, before start() launches the app.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // Replaces the interactor the app installed with one that reports every experiment off,
        // for the tests that run later.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the employers found by name list from the server, and a card opens the employer's page`() {
        // Three vacancies from employers e5, e6 and e7. Only e5's and e6's names contain "fast",
        // so the search should list just those two.
        server.store.addVacancy(ServerStore.Vacancy("7", "Courier", "1", "Moscow", "e5", "Fast delivery", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("8", "Cook", "1", "Moscow", "e6", "Fast food", "2026-12-02T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("9", "Baker", "1", "Moscow", "e7", "Bakery", "2026-12-03T10:00:00+0300"))
        // Only e6 has a profile, so "Kazan" should appear under its card alone.
        server.store.addEmployerProfile(ServerStore.EmployerProfile("e6", "Fast food", areaName = "Kazan"))
        val activity = start()

        // Searches for "fast" with an empty list as the second argument.
        SearchVacancyFacade().getScope().getInstance(SearchScreenContract::class.java).applyTextSearch("fast", emptyList())
        val list = settle(activity) { "Fast food" in it.texts() }

        // Bakery is absent from the list, and e5's card shows no area.
        assertEquals(listOf("Fast delivery", "Fast food", "Kazan"), list.texts())
        list.composeNodes().click { it.text() == "Fast food" }
        // Waits until the employer page is on top and shows its vacancy count.
        settle(activity) { it is EmployerInfoFragment && "1 открытая вакансия" in it.texts() }
        // The employer page loaded e6 from the server.
        assertEquals(true, "GET /employers/e6" in server.store.requests)
    }

    private fun start(): FragmentActivity {
        // commit() writes synchronously, so the flag is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        // The root activity is launched with an ACTION_VIEW intent carrying a URI, not the
        // launcher's MAIN intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://jobsite.example/"))
        return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** Runs the app until the screen on top of the root meets [done], at most 30 seconds; gives that screen. */
    private fun settle(activity: FragmentActivity, done: (Fragment) -> Boolean): Fragment {
        var top: Fragment? = null
        // A wall-clock deadline of 30 seconds.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Each round gives the main looper 50 ms, then sleeps 30 ms of real time for work on
            // other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            top = activity.supportFragmentManager.findFragmentById(R.id.root_container)
            // A fragment without a view is skipped. If the predicate throws, the round counts as
            // not done, for example while a fragment is only partly composed.
            if (top?.view != null && runCatching { done(top!!) }.getOrDefault(false)) return top!!
            Thread.sleep(30)
        }
        // The message names the last top fragment and its texts, to show where the app stopped.
        throw AssertionError("the screen didn't settle: ${top?.let { it.javaClass.simpleName + " " + it.texts() }}")
    }

    private fun Fragment.texts(): List<String> = composeNodes().mapNotNull { it.text() }

    private fun List<SemanticsNode>.click(predicate: (SemanticsNode) -> Boolean) {
        // first() throws if no node matches.
        var node: SemanticsNode? = first(predicate)
        // The text node itself often has no OnClick, so the walk climbs through parents. If no
        // ancestor has one, node ends up null and the !! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the click's effects on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
