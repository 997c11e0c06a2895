/*
 * Launches the app against one ApplicantServer shared by the whole class. Each test opens the
 * results for "driver" through the root navigation dispatcher, then opens the filters from the
 * results' toolbar. startServer adds three Moscow vacancies with their lowest salaries and four
 * dictionary entries once for the class. The first test follows the apply button's count as a
 * salary is entered. The second picks rows in the filters' list and checks the ids the apply
 * analytics event carries.
 */
package ru.hh.applicant.feature.search_vacancy.filters

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import analytics.SentAnalytics
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import app.resume.period.SearchParams
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.VacancyResultListFragment
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.vacancy.card.ui.cells.CardCellBase
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The search filters as the results' toolbar opens them from the app's start: the vacancies they
 * find are counted again as the salary is typed, and their button runs the search with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class SearchFiltersScreenTest {

    /**
     * Collects the analytics events the app sends; the second test reads them.
     */
    @get:Rule
    val sentAnalytics = SentAnalytics()

    private var controller: ActivityController<ApplicantRootActivity>? = null

    /**
     * The server is not touched here; it stays up for the whole class until stopServer.
     */
    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a salary typed in the results' filters counts the vacancies again and runs the search with it`() {
        val activity = launchRootActivity().also { controller = it }.get()
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        // Navigating straight to the results skips typing a query. "driver" matches "Bus driver"
        // and "Taxi driver" but not "Cook".
        Toothpick.openScope("AppScope").getInstance(RootNavigationDispatcher::class.java).navigate(
            VacancySection.VacancyActions.SearchResultsAction(
                SearchParams(Search.withState(SearchState(position = "driver")), HhtmLabelConst.getSearchLabel())
            )
        )
        // The filters button is found by its content description and must be shown. performClick
        // runs on the view once await returns it.
        await { activity.window.decorView.allViews().firstOrNull { it.contentDescription == "filters" && it.isShown } }.performClick()

        // Two vacancies match the text before any salary is set.
        awaitNode(activity) { it.tag() == "search_filters__apply" && "Показать вакансии: 2" in it.texts() }
        // SetText enters the salary without a keyboard.
        awaitNode(activity) { it.tag() == "search_filters__salary" }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("100000"))
        // 100000 leaves only the driver offering 120000, since the other offers 50000. Clicking
        // the button runs the search.
        awaitNode(activity) { it.tag() == "search_filters__apply" && "Показать вакансии: 1" in it.texts() }.click()

        // resultCards gives one list per results fragment, and the first non-empty one is
        // compared.
        assertEquals(listOf("Taxi driver"), await { activity.resultCards().firstOrNull { it.isNotEmpty() } })
    }

    @Test
    fun `the part-time, employment and schedule chosen in the filters go with the search`() {
        val activity = launchRootActivity().also { controller = it }.get()
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        Toothpick.openScope("AppScope").getInstance(RootNavigationDispatcher::class.java).navigate(
            VacancySection.VacancyActions.SearchResultsAction(
                SearchParams(Search.withState(SearchState(position = "driver")), HhtmLabelConst.getSearchLabel())
            )
        )
        await { activity.window.decorView.allViews().firstOrNull { it.contentDescription == "filters" && it.isShown } }.performClick()

        // Scrolls the first node that can scroll to the given index and clicks the node whose only
        // text is the given one. It then waits for a clickable node that passes chosen, so each
        // pick is seen to take effect before the next.
        fun pick(item: Int, text: String, chosen: (SemanticsNode) -> Boolean) {
            awaitNode(activity) { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(item)
            awaitNode(activity) { SemanticsActions.OnClick in it.config && it.texts() == listOf(text) }.click()
            awaitNode(activity) { SemanticsActions.OnClick in it.config && chosen(it) }
        }
        // The chosen part-time row shows a check mark before its name.
        pick(4, "Evenings") { "✓ Evenings" in it.texts() }
        // Employment and schedule rows are marked by their Selected property instead.
        pick(6, "Part-time") { "Part-time" in it.texts() && it.config.getOrNull(SemanticsProperties.Selected) == true }
        pick(7, "Remote") { "Remote" in it.texts() && it.config.getOrNull(SemanticsProperties.Selected) == true }
        awaitNode(activity) { it.tag() == "search_filters__apply" }.click()

        // single fails unless exactly one apply event was sent.
        val applied = sentAnalytics.sent.single { it["event"] == "vacancy_search_filter_apply" }["filters"].toString()
        // The dictionary ids, not the names the rows show, go into the event.
        listOf(""""employment":["part"]""", """"schedule":["remote"]""", """"part_time":["evenings"]""").forEach { assert(it in applied) { applied } }
    }

    /** The vacancies' names each results list shows (the list stands for the map too). */
    private fun ApplicantRootActivity.resultCards(): List<List<String>> = supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<VacancyResultListFragment>()
        .mapNotNull { (it.view?.allViews()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.adapter as? DelegationAdapter<*>) }
        .map { adapter -> (0 until adapter.itemCount).map(adapter::getItemAt).filterIsInstance<CardCellBase>().map { it.vacancyName } }

    /**
     * Returns the view first, then its descendants depth first.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    /** What [found] gives within 30 s of real time, the main looper run meanwhile. */
    private fun <T : Any> await(found: () -> T?): T {
        // Each round runs the main looper 50 ms forward, then tries found, then sleeps 20 ms of
        // real time. An exception thrown by found counts as not found yet.
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            runCatching(found).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        // The last try runs outside runCatching, so any exception it throws fails the test in
        // place of the generic message.
        return found() ?: throw AssertionError("nothing came in time")
    }

    companion object {
        /**
         * Assigned in startServer before any test runs, and closed in stopServer.
         */
        private lateinit var server: ApplicantServer
        /**
         * Maps each dictionary id to the name its row shows; getValue throws for an id missing
         * here.
         */
        private val names = mapOf("full" to "Full-time", "part" to "Part-time", "remote" to "Remote", "evenings" to "Evenings")

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host property is set once for the class, before any activity starts.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            listOf("employment" to "full", "employment" to "part", "schedule" to "remote", "part_time" to "evenings")
                .forEach { (dictionary, id) -> server.store.addDictionaryEntry(dictionary, id, names.getValue(id)) }
            // Salaries are 50000, 120000 and 150000, and only the first two names contain
            // "driver".
            server.store.addVacancy(ServerStore.Vacancy("1", "Bus driver", "1", "Moscow", "e1", "City transport", "2026-12-01T10:00:00+0300", salaryFrom = 50000))
            server.store.addVacancy(ServerStore.Vacancy("2", "Taxi driver", "1", "Moscow", "e2", "Taxi", "2026-12-02T10:00:00+0300", salaryFrom = 120000))
            server.store.addVacancy(ServerStore.Vacancy("3", "Cook", "1", "Moscow", "e3", "Cafe", "2026-12-03T10:00:00+0300", salaryFrom = 150000))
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
