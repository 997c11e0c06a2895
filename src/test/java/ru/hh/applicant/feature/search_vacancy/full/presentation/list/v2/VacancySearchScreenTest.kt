/*
 * Runs the whole app on Robolectric against an in-process ApplicantServer whose host is passed in
 * through a system property. Each test adds vacancies to the server's store, launches the root
 * activity, and types a query into the main screen's search sheet. It then reads the Compose
 * semantics nodes of the result fragment. Every wait goes through waitFor, which polls while
 * running the main looper, because results arrive asynchronously. tearDown undoes the setup in
 * reverse: activity, host property, server.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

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
import compose.nodes
import compose.text
import experiments.AlrorixExperiment
import experiments.facade.ExperimentKeyProvider
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The search results in the new (Alrorix) list, as the app shows them while its experiment is on:
 * a query from the main screen's search bar lists the server's vacancies for it under their count,
 * another sort order picked from the count's order runs the search again in that order, and a
 * query that finds nothing shows the empty results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class VacancySearchScreenTest {

    /**
     * JUnit 4 builds a new instance for each test, so every test starts its own server with an
     * empty store.
     */
    private val server = ApplicantServer().start()

    /**
     * Set in searchFromMainScreen so that tearDown can close the activity; it stays null if a test
     * fails before the activity is built.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
        // The property belongs to the whole JVM, so clearing it keeps this server's host out of
        // later tests.
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a query from the main screen lists the server's vacancies in the new list, and a sort order runs it again`() {
        // Two of the three vacancies contain "driver"; "Cook" must not match the query.
        server.store.addVacancy(ServerStore.Vacancy("1", "Bus driver", "1", "Moscow", "e1", "City transport", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("2", "Cook", "1", "Moscow", "e2", "Cafe", "2026-12-02T10:00:00+0300"))
        server.store.addVacancy(ServerStore.Vacancy("3", "Taxi driver", "1", "Moscow", "e3", "Taxi", "2026-12-03T10:00:00+0300"))
        // The server's vacancy_search_order dictionary supplies the order names that the count
        // header shows and offers.
        server.store.addDictionaryEntry("vacancy_search_order", "relevance", "By relevance")
        server.store.addDictionaryEntry("vacancy_search_order", "publication_time", "By date")

        val list = searchFromMainScreen("driver")
        // "Taxi driver" showing up means the list has loaded; the texts read at that moment are
        // returned.
        val texts = waitFor { list.texts().takeIf { it.any { text -> "Taxi driver" in text } } }
        assertTrue(texts.toString(), texts.any { "Bus driver" in it })
        assertTrue(texts.toString(), texts.none { "Cook" in it })
        // With two matches, the count line must start with "Найден" and include "2 вакансии".
        assertTrue(texts.toString(), texts.any { it.startsWith("Найден") && "2 вакансии" in it })

        // Tapping the current order's name opens the choices; clickable() walks down to the node
        // that actually holds OnClick.
        waitFor { list.view?.composeNodes()?.firstOrNull { it.text() == "By relevance" } }
            .clickable().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { list.view?.composeNodes()?.firstOrNull { it.text() == "By date" } }
            .clickable().config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the header shows only "By date" and the re-run list holds a driver vacancy
        // again.
        waitFor { list.texts().takeIf { "By date" in it && "By relevance" !in it && it.any { text -> "Taxi driver" in text } } }
        // Exactly two nodes have a driver vacancy's name as their whole text after the re-run.
        assertEquals(2, list.texts().count { it == "Bus driver" || it == "Taxi driver" })
    }

    @Test
    fun `a query that finds nothing shows the empty results`() {
        server.store.addVacancy(ServerStore.Vacancy("1", "Bus driver", "1", "Moscow", "e1", "City transport", "2026-12-01T10:00:00+0300"))

        val list = searchFromMainScreen("pilot")
        // Waits for the empty-results title before reading all texts.
        val texts = waitFor { list.texts().takeIf { "Ничего не найдено" in it } }
        // The empty message quotes the query typed.
        assertTrue(texts.toString(), "По запросу pilot ничего не найдено" in texts)
        assertTrue(texts.toString(), texts.none { "driver" in it })
    }

    /** Starts the app with the new list's experiment on and searches [text] from the main screen's search bar. */
    private fun searchFromMainScreen(text: String): Fragment {
        // Points the app at the test server before the activity is built.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // The proxy interactor reports only the Alrorix experiment as enabled, so the new list is
        // the one shown.
        Experiments.install("", alrorixListOn())
        // commit, not apply, so the flag is written before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        // setup() moves the activity through create, start and resume; the controller is kept for
        // tearDown.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().also { controller = it }.get()

        // The main screen's search bar is found by its test tag and clicked to open the search
        // sheet.
        waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == "main_search__container" } }
            .clickable().config[SemanticsActions.OnClick].action!!.invoke()
        // The suggest screen is a BottomSheetFragment on the activity's own fragment manager.
        val sheet = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().firstOrNull() }
        val query = waitFor { sheet.view?.composeNodes()?.firstOrNull { it.tag() == "search_suggest_query" } }
        query.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Runs the looper so the typed text reaches the field's state before the IME action
        // submits it.
        idle()
        query.config[SemanticsActions.OnImeAction].action!!.invoke()
        // The results fragment can be nested, so the whole fragment tree is searched.
        return waitFor { activity.allFragments().filterIsInstance<VacancySearchFragmentV2>().firstOrNull() }
    }

    /** The experiments the server would give: the new result list's alone. */
    private fun alrorixListOn(): ExperimentsInteractor =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExperimentsInteractor::class.java)) { _, method, args ->
            when (method.name) {
                "isExperimentEnabled" -> (args[0] as ExperimentKeyProvider).key == AlrorixExperiment().key
                "refreshExperiments" -> io.reactivex.Completable.complete()
                else -> null
            }
        } as ExperimentsInteractor

    /**
     * Empty when the fragment has no view yet; nodes without text are dropped.
     */
    private fun Fragment.texts(): List<String> = view?.composeNodes().orEmpty().mapNotNull { it.text() }

    /**
     * Advances the paused main looper by 100 ms, running whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Polls up to 30 s of real time, running the main looper each round. */
    private fun <T : Any> waitFor(found: () -> T?): T {
        // Measured in wall-clock time, not Robolectric's looper clock.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // runCatching counts a throwing lookup, such as a view not yet created, as not found
            // yet.
            runCatching(found).getOrNull()?.let { return it }
            Thread.sleep(30)
            // The sleep gives background work time to run; idle then runs what it posted to the
            // main thread.
            idle()
        }
        // The last try runs outside runCatching, so its exception, or "nothing came in time",
        // fails the test.
        return found() ?: error("nothing came in time")
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    /** This node, or the first of its descendants, that can be clicked. */
    private fun SemanticsNode.clickable(): SemanticsNode =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOf { runCatching { it.clickable() }.getOrNull() }

    /**
     * A ComposeView's first child is its Compose root. Empty views are skipped, and the root is
     * measured and laid out so the semantics tree is current before it is read.
     */
    private fun View.composeNodes(): List<SemanticsNode> = allViews().filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 }
        .flatMap { (it.getChildAt(0) as RootForTest).also(RootForTest::measureAndLayoutForTest).nodes() }

    /**
     * Depth-first, with each view listed before its children.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    private fun ApplicantRootActivity.allFragments(): List<Fragment> {
        // Includes every child fragment, recursively.
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }
    }
}
