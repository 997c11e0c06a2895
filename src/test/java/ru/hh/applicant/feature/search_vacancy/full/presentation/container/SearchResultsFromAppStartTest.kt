/*
 * Boots the real application, starts the root activity from a view intent for a search link, and
 * waits for the results container to route to its list or its map screen. A server for the whole
 * class holds three vacancies with coordinates; both tests reach it through the host system
 * property. await polls by advancing the main looper's clock and also sleeping in real time.
 * awaitCardOnScreen looks for a Compose node with a given text inside the window's height.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.tapOnScreen
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.VacancyResultListFragment
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2.VacancyResultMapFragmentV2
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecAlrorixFragment
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore

/**
 * A search's results as the app opens them from a link: its list, whose cards show on screen and open their
 * vacancy; the nearby link's results on the map, with their list in the sheet over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class SearchResultsFromAppStartTest {

    /**
     * Set by launch; tearDown passes it to closeRootActivity, and routed() needs it set.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a search link shows its results' cards on the list, and a card opens its vacancy`() {
        val activity = launch("/search/vacancy?text=driver")
        await { routed() as? VacancyResultListFragment }
        // Both driver vacancies match the query. Waiting for one card's text makes sure the list
        // has loaded before Bus driver is tapped.
        awaitCardOnScreen(activity, "Tram driver")

        tapOnScreen("Bus driver")
        // The vacancy screen is looked for anywhere in the activity's nested fragments.
        await { activity.allFragments().filterIsInstance<NorleTecAlrorixFragment>().firstOrNull() }
    }

    @Test
    fun `the nearby link shows the results on the map, their list in the sheet over it`() {
        val activity = launch("/nearby")
        await { routed() as? VacancyResultMapFragmentV2 }
        // The nearest vacancies with no query: the newest first.
        awaitCardOnScreen(activity, "Cook")
        // The sheet holding the list starts collapsed over the map.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottomSheet)).state)
    }

    /**
     * A node matches when one of its texts equals name and its top edge lies above the window's
     * bottom, so a card only partly in view still counts. getOrNull gives null when the node has
     * no text, and orEmpty turns that into an empty list.
     */
    private fun awaitCardOnScreen(activity: ApplicantRootActivity, name: String) = awaitNode(activity) { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } &&
            node.boundsInWindow.top < activity.window.decorView.height
    }

    private fun launch(path: String): ApplicantRootActivity {
        // commit() writes synchronously, so the launched-before flag is stored before the activity
        // is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example$path"))
        // setup takes the activity through create, start and resume; the controller is kept for
        // tearDown and routed().
        return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** The screen the results container shows: its list or its map. */
    private fun routed(): Fragment? = controller!!.get().allFragments().filterIsInstance<VacancyResultContainerFragment>()
        .firstOrNull()?.childFragmentManager?.findFragmentById(R.id.vacancyResultContainer)

    private fun ApplicantRootActivity.allFragments(): List<Fragment> {
        // Each fragment comes before its children, depth first, through every child fragment
        // manager.
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }
    }

    private fun <T : Any> await(found: () -> T?): T {
        // Up to 600 tries. Each try advances the main looper's clock by 50 ms and sleeps 20 ms, so
        // a wait lasts at most about 30 s of looper time and 12 s of real time. One last check
        // runs before the test fails.
        repeat(600) {
            found()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return found() ?: throw AssertionError("not shown")
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // One server serves the whole class, and the host property is set before any test
            // launches the app.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            server.store.addVacancy(vacancy("1", "Bus driver", 55.75, 37.61))
            server.store.addVacancy(vacancy("2", "Tram driver", 55.76, 37.62))
            // Bus driver and Cook share coordinates, and Tram driver lies a little off. Every
            // vacancy is in area 1. The timestamp is built from the id, so a higher id is newer.
            server.store.addVacancy(vacancy("3", "Cook", 55.75, 37.61))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }

        private fun vacancy(id: String, name: String, lat: Double, lng: Double) = ServerStore.Vacancy(
            id, name, "1", "Moscow", "e$id", "Employer $id", "2026-12-0${id}T10:00:00+0300",
            address = ServerStore.VacancyAddress(raw = "Street $id", lat = lat, lng = lng),
        )
    }
}
