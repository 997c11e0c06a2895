/*
 * Opens a search's results through SearchVacancyFacade inside a plain FragmentActivity against an
 * in-process server, and checks the list's cards, the empty state's retry, a guest's favorite
 * button, paging and analytics. openResults binds a proxy for SearchVacancyDependencies. The proxy
 * records openVacancy and startResultAction into opened and resultActions and forwards every other
 * call to others. Card clicks go through the Compose semantics tree of the first row, which the
 * test lays out itself. Each test fills the server's store before it opens the results, and
 * tearDown destroys the activity before it closes appScope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list

import android.content.Context
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ServerAppScope
import app.apiconfig.vacancySearchUrlModule
import appmodules.CoreModule
import commonmodules.ResourcesModule
import gartanex.ViewIds
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import analytics.SentAnalytics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyDependencies
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyFacade
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.SearchVacancyResultList
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeConfig
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.ui.cells.CardCellBase
import server.ServerStore
import strings.SearchStrings
import source.CurrencySource
import source.DistrictSource
import source.EmploymentSource
import source.ExperienceSource
import source.MetroSource
import source.OrderTypeSource
import source.ProfessionalRoleSource
import source.RegionNameSource
import source.ScheduleSource
import source.SearchPeriodSource
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A search's results, opened through the search facade, list the server's vacancies as cards; a
 * card opens its vacancy through the search's host.
 */
@RunWith(RobolectricTestRunner::class)
class VacancyResultListFragmentTest {

    /**
     * Takes the app scope's modules and holds the in-process server; tests reach the server's
     * store through it.
     */
    private val appScope = ServerAppScope(
        ResourcesModule(),
        CoreModule(),
        vacancySearchUrlModule(),
        module {
            bind<Context>().toInstance(RuntimeEnvironment.getApplication())
            bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>("getSalaryRangeConfig" to SalaryRangeConfig(isEnabled = false)))
        },
    )
    private val opened = mutableListOf<OpenVacancyData>()
    /**
     * The request code and vacancy id of each result action that the list asks the host to start.
     */
    private val resultActions = mutableListOf<Pair<Int, String>>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)

    @get:Rule
    val analytics = SentAnalytics()

    @After
    fun tearDown() {
        activity.pause().stop().destroy()
        appScope.close()
    }

    @Test
    fun `the results list the server's vacancies for the search as cards, and a card opens its vacancy`() {
        appScope.server.store.addVacancy(vacancy("1", "Bus driver"))
        appScope.server.store.addVacancy(vacancy("2", "Cook"))
        appScope.server.store.addVacancy(vacancy("3", "Taxi driver"))

        val list = openResults(Search(SearchState(position = "driver"), SearchMode.ADVANCED))
        val adapter = list.getRecyclerView().adapter as DelegationAdapter<*>
        // The adapter also holds items that are not cards, so only the CardCellBase items are
        // compared. Cook does not match the query.
        val cards = (0 until adapter.itemCount).map { adapter.getItemAt(it) }.filterIsInstance<CardCellBase>()
        assertEquals(listOf("Bus driver", "Taxi driver"), cards.map { it.vacancyName })

        // The first row's ComposeView hosts a Compose root; measureAndLayoutForTest builds its
        // semantics before the tree is searched.
        val card = list.getRecyclerView().getChildAt(0).findViewById<ComposeView>(ViewIds.composeView).getChildAt(0) as RootForTest
        card.measureAndLayoutForTest()
        // The unmerged tree includes nodes that are merged into their parents. The first node in
        // pre-order with a click action is taken.
        val clickable = card.semanticsOwner.unmergedRootSemanticsNode.walk()
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the clicked card's vacancy reaches the host, and only once.
        assertEquals(listOf("1"), opened.map { it.clickData.vacancyId })
    }

    @Test
    fun `a search that finds nothing shows the empty state, whose button runs it again`() {
        appScope.server.store.addVacancy(vacancy("1", "Cook"))

        val list = openResults(Search(SearchState(position = "welder"), SearchMode.ADVANCED))
        val title = RuntimeEnvironment.getApplication().getString(SearchStrings.emptySearchTitle)
        // Exactly one shown text view carries the empty title.
        assertEquals(listOf(title), list.texts().filter { it == title })

        // Added after the first search, so only the retry can find it.
        appScope.server.store.addVacancy(vacancy("2", "Welder"))
        // The first shown button is pressed, and the list runs the search against the server
        // again.
        list.allViews().filter { it.isShown }.filterIsInstance<android.widget.Button>().first().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = list.getRecyclerView().adapter as DelegationAdapter<*>
        assertEquals(listOf("Welder"), (0 until adapter.itemCount).map { adapter.getItemAt(it) }.filterIsInstance<CardCellBase>().map { it.vacancyName })
    }

    @Test
    fun `a guest's star on a card asks the host to sign in first, for that vacancy`() {
        appScope.server.store.addVacancy(vacancy("7", "Bus driver"))

        val list = openResults(Search(SearchState(position = "driver"), SearchMode.ADVANCED))
        val card = list.getRecyclerView().getChildAt(0).findViewById<ComposeView>(ViewIds.composeView).getChildAt(0) as RootForTest
        card.measureAndLayoutForTest()
        // The favorite button is found by its test tag, not by its place in the tree.
        card.semanticsOwner.unmergedRootSemanticsNode.walk()
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "vacancy_card__favorite_button" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The host gets the list's favorite request code and the vacancy's id, and nothing else is
        // recorded.
        assertEquals(listOf(VacancyResultListFeature.FAVORITE_AUTH_REQUEST_CODE to "7"), resultActions)
    }

    @Test
    fun `scrolling the results to their end brings the search's next page`() {
        (1..23).forEach { appScope.server.store.addVacancy(vacancy("$it", "Driver $it")) }

        val list = openResults(Search(SearchState(position = "driver"), SearchMode.ADVANCED))
        val adapter = list.getRecyclerView().adapter as DelegationAdapter<*>
        // The first page brings 20 of the 23 vacancies, and the adapter holds nothing else yet.
        assertEquals(20, adapter.itemCount)

        // Scrolling to the last item makes the list ask for the next page; idling runs that load.
        list.getRecyclerView().scrollToPosition(adapter.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()

        // The adapter holds all 23 cards after the second page.
        assertEquals(23, (0 until adapter.itemCount).map { adapter.getItemAt(it) }.filterIsInstance<CardCellBase>().size)
    }

    @Test
    fun `the list's view model reports the results screen shown while the list is started, and the cards' positions and its hiding once it stops`() {
        appScope.server.store.addVacancy(vacancy("1", "Bus driver"))

        // A company's search has no map: its list is the results' own screen, not the peek under a map.
        openResults(Search(SearchState(position = "driver"), SearchMode.COMPANY))
        // Keeps only events with listMode normal, the results' own list, in the order they were
        // sent.
        fun listEvents() = analytics.sent.filter { it["listMode"] == "normal" }.map { it["event"] }
        assertEquals(listOf("screen_shown"), listEvents())

        activity.pause().stop()
        // Stopping sends the cards' positions before the hiding event.
        assertEquals(listOf("screen_shown", "search_vacancy_positions", "screen_hidden"), listEvents())
        // Brings the activity back to resumed, the state from which tearDown's pause, stop and
        // destroy start.
        activity.start().resume()
    }

    /** Opens the results of [search] as the search facade makes them, and returns their list. */
    private fun openResults(search: Search): SearchVacancyResultList {
        // Opened before the converter is built, because the converter takes its
        // DictionaryInteractor from this scope.
        val app = Toothpick.openScope(ServerAppScope.APP_SCOPE)
        val converter = SearchExtendedInfoConverter(
            fake<RegionNameSource>(), fake<EmploymentSource>(), fake<ScheduleSource>(), fake<ProfessionalRoleSource>(),
            fake<CurrencySource>(), fake<ResourceSource>(), fake<ExperienceSource>(), fake<SearchPeriodSource>(),
            fake<OrderTypeSource>(), fake<MetroSource>(), fake<DistrictSource>(),
            app.getInstance(DictionaryInteractor::class.java), ServerAppScope.Trampoline,
        )
        // Answers the converter, the search being opened, and false for observeBoolean.
        val others = fake<SearchVacancyDependencies>(
            "searchExtendedInfoConverter" to converter,
            "getCurrentSearch" to Single.just(search),
            "observeBoolean" to Observable.just(false),
        )
        // The two recorded methods get Unit back. Any other method is invoked on others and
        // returns its result, with an empty array in place of the null args that a method without
        // parameters gets.
        val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchVacancyDependencies::class.java)) { _, method, args ->
            when (method.name) {
                "openVacancy" -> opened += args[0] as OpenVacancyData
                "startResultAction" -> resultActions += (args[0] as Int) to (args[1] as String)
                else -> return@newProxyInstance method.invoke(others, *(args ?: emptyArray()))
            }
            Unit
        } as SearchVacancyDependencies
        app.installModules(module { bind<SearchVacancyDependencies>().toInstance(deps) })
        val fragment = SearchVacancyFacade().api().createResultFragment(SearchVacancyInitParams(search, HhtmLabel(HhtmContext.MAIN)))
        // Material's views ask for a Material Components theme, which a plain test Activity lacks.
        activity.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.setup()
        // commitNow attaches the fragment at once; idling then runs the work posted to the main
        // looper.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The list fragment sits among the facade fragment's nested children, and its root view
        // must be a SearchVacancyResultList.
        return fragment.childFragments().filterIsInstance<VacancyResultListFragment>().first().requireView() as SearchVacancyResultList
    }

    /**
     * Depth first, each child before its own children; the receiver itself is not included.
     */
    private fun Fragment.childFragments(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.childFragments() }

    /**
     * The view and all its descendants, in pre-order.
     */
    private fun android.view.View.allViews(): List<android.view.View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    /**
     * Buttons are TextViews too, so their labels are included.
     */
    private fun android.view.View.texts(): List<String> =
        allViews().filter { it.isShown }.filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    /**
     * The node and all its descendants, in pre-order.
     */
    private fun SemanticsNode.walk(): List<SemanticsNode> = listOf(this) + children.flatMap { it.walk() }

    /**
     * Every vacancy is in area 1 and has the same timestamp.
     */
    private fun vacancy(id: String, name: String) =
        ServerStore.Vacancy(id, name, "1", "Area 1", "e$id", "Employer $id", "2026-12-01T10:00:00+0300")
}
