/*
 * Runs the whole app on Robolectric against a local ApplicantServer seeded with two "driver"
 * vacancies in different areas, both areas and one saved history search. The test clicks the main
 * search bar, checks the history rows, picks a region, sets a query and checks which suggestion
 * rows show and in what order. It then taps the typed query and reads the names in the results
 * list. sheetNode polls the compose nodes of the shown bottom sheets through sheetNodes, and
 * resultNames walks the fragment and view trees down to the vacancy cards.
 */
package ru.hh.applicant.feature.search.query

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import compose.composeNodes
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.VacancyResultListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.tapOnScreen
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.applicant.feature.search_history.facade.SearchHistoryFacade
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.vacancy.card.ui.cells.CardCellBase
import server.ApplicantServer
import server.ServerStore

/**
 * The search suggest as the main screen's search bar opens it: with no text, the region row and the
 * searches of the history (with their parameters); with a text, the text, the server's suggestions
 * and the company search; a region picked in the region suggest (by its typed name) and then a text picked run the
 * search for the text in that region.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class SearchSuggestFromAppStartTest {

    /**
     * Started when the test instance is built. JUnit builds one instance per test, so each test
     * gets its own server and store.
     */
    private val server = ApplicantServer().start()
    /**
     * Nullable so tearDown can still run when the launch fails before this is set.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // The activity is closed first, while the host property and the server are still in place.
        closeRootActivity(controller)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the suggest lists the history and the server's suggestions, and a pick runs its search in the region picked`() {
        // Set before launchRootActivity so the app's API calls go to the local server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Both names hold "driver", but only the second is in area "2", Kazan. The later region
        // pick therefore leaves only it in the results.
        server.store.addVacancy(ServerStore.Vacancy("1", "Bus driver", "1", "Moscow", "e1", "City transport", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Taxi driver", "2", "Kazan", "e2", "Taxi", "2026-12-02T10:00:00+0300"))
        server.store.addArea(ServerStore.Area("1", "Moscow"))
        server.store.addArea(ServerStore.Area("2", "Kazan"))
        // blockingAwait makes the search saved before the app starts and the suggest reads its
        // history.
        SearchHistoryFacade().impl()
            .saveCurrentSearch(Search.withState(SearchState(position = "Cook", salary = "90000", regionIds = listOf("1"))))
            .blockingAwait()
        val activity = launchRootActivity().also { controller = it }.get()
        // Waiting for the profile tab means the home screen is up before the bar is looked for.
        awaitNode(activity) { it.tag() == "home__tab_profile" }

        // clickable checks the node itself, then its children depth first, and returns the first
        // one that carries an OnClick action. The !! fails the test when the bar has none.
        awaitNode(activity) { it.tag() == "main_search__container" }.let { bar ->
            fun SemanticsNode.clickable(): SemanticsNode? =
                if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOfOrNull { it.clickable() }
            bar.clickable()!!.click()
        }
        val history = sheetNode(activity) { it.tag() == "search_suggest_history_item" }
        // The first text is the saved search's position; the second is its salary and region id as
        // the row joins them.
        assertEquals(listOf("Cook", "90000, 1"), history.texts())
        sheetNode(activity) { it.tag() == "search_suggest_region_item" }.click()
        tapOnScreen("Поиск=Kaz")
        tapOnScreen("alrorix_cell")
        // Waits until the region row in the suggest shows Kazan, that is, until the pick has come
        // back to the suggest.
        sheetNode(activity) { it.tag() == "search_suggest_region_item" && "Kazan" in it.texts() }

        // Invoking SetText enters the query as if it were typed, without a keyboard.
        sheetNode(activity) { it.tag() == "search_suggest_query" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("driver"))
        sheetNode(activity) { node -> node.tag() == "search_suggest_item" && node.texts() == listOf("Taxi driver") }
        // The region and history rows also match this filter, so the assertion also checks that
        // they are gone once a text is set. What remains is the typed text, two server suggestions
        // and the company row, in this order.
        assertEquals(listOf("search_suggest_user_item", "search_suggest_item", "search_suggest_item", "search_suggest_company_item"),
            sheetNodes(activity).mapNotNull { it.tag() }.filter { it.startsWith("search_suggest_") && it.endsWith("item") })
        sheetNode(activity) { it.tag() == "search_suggest_user_item" }.click()

        // Waits until any card shows, then reads the list again for the assertion.
        val names = awaitShown(activity) { resultNames(activity).isNotEmpty() }.let { resultNames(activity) }
        // "Bus driver" is in area "1", so its absence shows that the search ran in Kazan.
        assertEquals(listOf("Taxi driver"), names)
    }

    /** The nodes of the bottom sheets the app shows (each has a window of its own). */
    private fun sheetNodes(activity: ApplicantRootActivity): List<SemanticsNode> =
        activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>()
            .flatMap { runCatching { it.composeNodes() }.getOrNull().orEmpty() }

    private fun sheetNode(activity: ApplicantRootActivity, matches: (SemanticsNode) -> Boolean): SemanticsNode {
        // Polls for up to 30 s of real time. Each round checks the sheets, runs the main looper 50
        // ms forward and sleeps 20 ms so that other threads can progress.
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < end) {
            sheetNodes(activity).firstOrNull(matches)?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // On timeout the message lists the tags the sheets do show.
        throw AssertionError("sheet shows: " + sheetNodes(activity).mapNotNull { it.tag() })
    }

    /** The vacancies of the results' list (not of the list kept below the map). */
    private fun resultNames(activity: ApplicantRootActivity): List<String> {
        // Returns the fragment itself, then every child fragment, recursively.
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        val list = activity.supportFragmentManager.fragments.flatMap { it.all() }
            .firstOrNull { it is VacancyResultListFragment }?.view
        val lists = mutableListOf<RecyclerView>()
        fun collect(view: android.view.View) {
            if (view is RecyclerView) lists += view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        list?.let(::collect)
        // Only lists backed by DelegationAdapter count, and within them only vacancy cards, so any
        // other cells are skipped.
        return lists.mapNotNull { it.adapter as? DelegationAdapter<*> }
            .flatMap { adapter -> (0 until adapter.itemCount).map(adapter::getItemAt).filterIsInstance<CardCellBase>() }
            .map { it.vacancyName }
    }
}
