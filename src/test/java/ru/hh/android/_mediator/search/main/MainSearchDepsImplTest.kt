/*
 * Runs the root activity with a hand-assembled DI scope to test MainSearchDepsImpl's position
 * search. Opening it shows a bottom sheet, the typed text brings suggestions from the local
 * server, and a picked suggestion comes back as a position change and closes the sheet.
 * Experiments are turned on through a fake interactor for the test and reset to off in tearDown.
 * The deps are built by hand from real location storage and the scope's navigation dispatcher, so
 * their position changes can be recorded.
 */
package ru.hh.android._mediator.search.main

import ru.hh.android.feature.root.bindEmptySearchTab
import compose.composeNodes
import compose.text
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import app.storage.StorageDatabase
import app.storage.dao.SearchHistoryDao
import di.modules.SharedCoreModule
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.time.Duration
import location.LocationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import outer.ResultRouter
import ru.hh.android._mediator.bottomsheet.BottomSheetDepsImpl
import ru.hh.android._mediator.search.bindSearchDeps
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import ru.hh.shared.feature.location.data.source.LocationPrefStorage
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Main search's position search: the query sheet over the root, the server's suggestions for what is
 * typed, and the picked one coming back as the position.
 */
@RunWith(RobolectricTestRunner::class)
class MainSearchDepsImplTest {

    private val server = ApplicantServer().start()
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy. It stays null if the
     * test fails before the activity is built.
     */
    private var rootController: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // Skipped when no activity was built. The looper is drained afterwards so destruction work
        // runs before the scopes reset.
        rootController?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // Reinstalls experiments with every check answering false, so the test's enabled state
        // does not carry over.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the position search sheet suggests the server's vacancy names and hands the picked one back as the position`() {
        // Set before anything is built, so the network layer points at this server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Driver does not match "cook". Of the two cook vacancies, only Senior cook is expected as
        // a suggestion below.
        server.store.addVacancy(ServerStore.Vacancy("1", "Cook", "1", "Moscow", "e1", "Cafe", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Driver", "1", "Moscow", "e2", "Taxi", "2026-12-02T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("3", "Senior cook", "1", "Moscow", "e3", "Hotel", "2026-12-03T10:00:00+0300"))
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to true))
        // Opens the root app scope for an authorized user. The modules installed next supply what
        // the activity and the search need.
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(
            SharedCoreModule(),
            module {
                bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
                bind<ResultRouter>().toClass<BottomSheetDepsImpl>()
                // An in-memory Room database starts with empty search history. Main-thread queries
                // are allowed because the test drives everything on the main looper.
                bind<SearchHistoryDao>().toInstance(
                    Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StorageDatabase::class.java).allowMainThreadQueries().build().searchHistoryDao()
                )
                bindEmptySearchTab()
                bindSearchDeps()
            },
        )
        // The controller is stored before setup, so tearDown can destroy it even if setup fails
        // part way.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { rootController = it }.setup().get()
        // Lets the activity's start-up work finish before the deps send navigation.
        settle()
        val prefs = LocationPrefStorage(RuntimeEnvironment.getApplication())
        // Uses the dispatcher from the same scope as the activity, so the open request shows the
        // sheet on this activity.
        val deps = MainSearchDepsImpl(prefs, LocationInteractor(RuntimeEnvironment.getApplication(), fake<LocationProvider>(), prefs), scope.getInstance(RootNavigationDispatcher::class.java))
        // Subscribed before the sheet opens, so the picked position is recorded.
        val positions = deps.observePositionChange().test()

        deps.openPositionSearch(regionId = null)
        settle()
        // single() also checks that exactly one sheet opened.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().single()
        waitFor { sheet.composeNodes().firstOrNull { it.tag() == "search_suggest_query" } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("cook"))
        // Polls until at least one suggestion row appears, since suggestions arrive from the
        // server after typing.
        val suggestions = waitFor { sheet.composeNodes().filter { it.tag() == "search_suggest_item" }.takeIf { it.isNotEmpty() } }

        // Collects each row's text children, so a row with more than one text would fail the
        // comparison.
        assertEquals(listOf(listOf("Senior cook")), suggestions.map { row -> row.children.mapNotNull { it.text() } })
        suggestions.first().config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        // The position comes back under the MAIN_SEARCH_POSITION_REQUEST key with the picked text.
        positions.assertValue(SearchChangeAction.ChangePosition("MAIN_SEARCH_POSITION_REQUEST", "Senior cook"))
        // Picking a suggestion also dismisses the sheet.
        assertTrue(activity.supportFragmentManager.fragments.none { it is BottomSheetFragment })
    }

    /**
     * Five 500 ms steps of the main looper's clock, 2.5 s in all.
     */
    private fun settle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    /**
     * Makes up to 100 tries, with a 50 ms real sleep and 100 ms of looper time between them, then
     * one last try that throws.
     */
    private fun <T : Any> waitFor(found: () -> T?): T {
        repeat(100) {
            found()?.let { return it }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return found() ?: error("nothing came in time")
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)
}
