/*
 * Runs the whole app under Robolectric from the root activity. It taps the main screen's search
 * container, types a query into the bottom sheet that opens, submits it, and reads the vacancy
 * names off the result list's adapter. A local ApplicantServer answers the app's requests, and its
 * host reaches the app through a system property. Compose nodes are found by test tag in the
 * semantics tree of every ComposeView. Each lookup goes through waitFor, which polls while running
 * the main looper, because screens and server answers arrive later.
 */
package ru.hh.android._mediator.search

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import compose.composeNodes
import compose.nodes
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.VacancyResultListFragment
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.vacancy.card.ui.cells.CardCellBase
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The vacancy search as the app runs it: the main screen's search bar opens the query sheet, and the
 * query typed there opens the results of the search on their list, the server's vacancies for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class SearchFromMainScreenTest {

    /**
     * Started per test instance and closed in tearDown.
     */
    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        // Drains pending main-thread work first, so it runs while the DI scopes, the host property
        // and the server still exist.
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a query typed from the main screen's search bar lists the server's vacancies for it`() {
        // Set before the activity is built, so the app's network layer points at this server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Two of the three titles contain "driver". The Cook vacancy shows that the query filters.
        server.store.addVacancy(ServerStore.Vacancy("1", "Bus driver", "1", "Moscow", "e1", "City transport", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Cook", "1", "Moscow", "e2", "Cafe", "2026-12-02T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("3", "Taxi driver", "1", "Moscow", "e3", "Taxi", "2026-12-03T10:00:00+0300"))
        // Presets the launched_before flag in app_database, so the activity starts as a returning
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        // The tagged container may not hold the click action itself, so clickable() walks down to
        // the first node that does.
        waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == "main_search__container" } }
            .clickable().config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().firstOrNull() }
        val query = waitFor { sheet.composeNodes().firstOrNull { it.tag() == "search_suggest_query" } }
        // SetText does not submit. The idle lets the typed text settle before the IME action
        // starts the search.
        query.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("driver"))
        idle()
        query.config[SemanticsActions.OnImeAction].action!!.invoke()

        // Fragments are nested, so allFragments() searches every child manager. The id check picks
        // the list hosted in the result container.
        val list = waitFor { activity.allFragments().filterIsInstance<VacancyResultListFragment>().firstOrNull { it.id == R.id.vacancyResultContainer } }
        // Polls until the adapter holds at least one vacancy card, since the list may be empty
        // before the server's answer lands.
        val names = waitFor {
            val adapter = (list.view?.allViews()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.adapter as? DelegationAdapter<*>)
            adapter?.let { (0 until it.itemCount).map(it::getItemAt).filterIsInstance<CardCellBase>().map { card -> card.vacancyName } }
                ?.takeIf { it.isNotEmpty() }
        }
        // Sorted because only which vacancies match is asserted, not their order.
        assertEquals(listOf("Bus driver", "Taxi driver"), names.sorted())
    }

    /**
     * Advances the main looper's clock by 100 ms and runs the tasks due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Makes up to 150 tries, with a 30 ms sleep and a looper idle between them, so background
     * threads can post results. One more try after the loop fails the test if it is still null.
     */
    private fun <T : Any> waitFor(found: () -> T?): T {
        repeat(150) {
            found()?.let { return it }
            Thread.sleep(30)
            idle()
        }
        return found() ?: error("nothing came in time")
    }

    /**
     * The node's test tag, or null when it has none.
     */
    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    /** This node, or the first of its descendants, that can be clicked. */
    private fun SemanticsNode.clickable(): SemanticsNode =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOf { runCatching { it.clickable() }.getOrNull() }

    /**
     * ComposeViews without a child have no composition yet and are skipped. Each root is measured
     * and laid out before its nodes are read, so the tree matches the current state.
     */
    private fun View.composeNodes(): List<SemanticsNode> = allViews().filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 }
        .flatMap { (it.getChildAt(0) as RootForTest).also(RootForTest::measureAndLayoutForTest).nodes() }

    /**
     * Lists this view and all its descendants depth-first, with this view first.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    /**
     * Collects every fragment of the activity and, recursively, of each child fragment manager,
     * with parents before their children.
     */
    private fun ApplicantRootActivity.allFragments(): List<Fragment> {
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }
    }
}
