/*
 * Drives the app on Robolectric: it searches "driver" from the main screen, switches the results
 * from the list to the map, and inspects MapKit's placemarks. It also checks the result screen's
 * bottom sheet, the layout listeners on the map's parent, and how MapView and MapKit follow the
 * activity's lifecycle. openMap does all of the setup and returns once the markers exist, and
 * controller lets the tests pause, stop and restart the activity. Here waitFor tries a fixed
 * number of rounds and does not catch exceptions.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2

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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import compose.nodes
import java.time.Duration
import mapitems.MapVacancyItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.tapOnScreen
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.VacancyResultContainerFragment
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.VacancyResultListFragment
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * A search typed from the main screen shows its results on their list, whose switch shows them on the
 * map (one marker a place of the server's vacancies for the query, with their count) and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class VacancyResultMapFromMainScreenTest {

    /**
     * A new server and store for each test instance.
     */
    private val server = ApplicantServer().start()

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // Closes the activity, clears the host property and stops the server.
        closeRootActivity(controller)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the list's switch shows a search's results on the map, a marker for each place of its vacancies, and back`() {
        val map = openMap()
        val activity = controller!!.get()
        // Each placemark's userData is a MapVacancyItem whose count is the number of vacancies at
        // that place.
        val counts = map.map.mapObjects.placemarkList.map { (it.userData as MapVacancyItem).count }
        // Bus and Taxi drivers share 55.75, 37.61, the Truck driver sits alone at 59.93, 30.33,
        // and Cook does not match, giving [1, 2]. The counts are sorted because the placemarks'
        // order is not fixed.
        assertEquals(listOf(1, 2), counts.sorted())
        // While the map shows, the result screen's bottom sheet is collapsed.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottomSheet)).state)

        // The "Списком" switch goes back to the list; once the container routes it, the sheet is
        // hidden.
        tapOnScreen("Списком")
        waitFor { routed(activity) as? VacancyResultListFragment }
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottomSheet)).state)
    }

    @Test
    fun `the map's viewport listener is added once, however often the screen updates`() {
        // The map's parent view is the one whose layout-change listeners are counted.
        val container = openMap().parent as View
        // Reads View's private mListenerInfo and its mOnLayoutChangeListeners through reflection.
        val listeners = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Any>(container, "mListenerInfo"), "mOnLayoutChangeListeners")
        // By the time openMap returns, the markers have loaded and the screen has updated, yet
        // exactly one listener must remain.
        assertEquals(1, (listeners as List<*>).size)
    }

    @Test
    fun `the map stops when the screen stops and starts again when it starts`() {
        val map = openMap()
        // Pausing and stopping the activity must stop both this MapView and the global MapKit
        // instance.
        controller!!.pause().stop()
        assertEquals(false to false, map.isStarted to MapKitFactory.getInstance().isStarted)
        controller!!.start().resume()
        // Lets the work posted on restart run before checking that both are started again.
        idle()
        assertEquals(true to true, map.isStarted to MapKitFactory.getInstance().isStarted)
    }

    /** Searches "driver" from the main screen and switches its results to the map, once its markers show. */
    private fun openMap(): MapView {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Coordinates put two drivers at one place and the third elsewhere, with a non-matching
        // Cook at the shared place.
        server.store.addVacancy(vacancy("1", "Bus driver", 55.75, 37.61))
        server.store.addVacancy(vacancy("2", "Taxi driver", 55.75, 37.61))
        server.store.addVacancy(vacancy("3", "Truck driver", 59.93, 30.33))
        server.store.addVacancy(vacancy("4", "Cook", 55.75, 37.61))
        // commit writes the flag synchronously, before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().also { controller = it }.get()
        waitFor { activity.window.decorView.composeNodes().firstOrNull { it.tag() == "main_search__container" } }
            .clickable().config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().firstOrNull() }
        // requireView throws while the sheet's view is missing, and this waitFor does not catch
        // it.
        val query = waitFor { sheet.requireView().composeNodes().firstOrNull { it.tag() == "search_suggest_query" } }
        query.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("driver"))
        idle()
        // Submits the query through the field's IME action, after idle() has let the text settle.
        query.config[SemanticsActions.OnImeAction].action!!.invoke()
        // The "На карте" switch is tapped only after the container routes the list screen.
        waitFor { routed(activity) as? VacancyResultListFragment }
        tapOnScreen("На карте")
        // The MapView is found among the map fragment's views, wherever the fragment sits in the
        // tree.
        val map = waitFor { activity.allFragments().filterIsInstance<VacancyResultMapFragmentV2>().firstOrNull()?.view?.allViews()?.filterIsInstance<MapView>()?.firstOrNull() }
        // Markers appear after the results load, so the map is returned only once it has at least
        // one.
        waitFor { map.map.mapObjects.placemarkList.takeIf { it.isNotEmpty() } }
        return map
    }

    /** The screen the results container shows: its list or its map. */
    private fun routed(activity: ApplicantRootActivity): Fragment? = activity.allFragments().filterIsInstance<VacancyResultContainerFragment>()
        .firstOrNull()?.childFragmentManager?.findFragmentById(R.id.vacancyResultContainer)

    /**
     * The id becomes the day's last digit, so id "3" gives day 03; only ids 1–9 make a valid
     * two-digit day.
     */
    private fun vacancy(id: String, name: String, lat: Double, lng: Double) = ServerStore.Vacancy(
        id, name, "1", "Moscow", "e$id", "Employer $id", "2026-12-0${id}T10:00:00+0300",
        address = ServerStore.VacancyAddress(raw = "Street $id", lat = lat, lng = lng),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T : Any> waitFor(found: () -> T?): T {
        // 150 rounds of 30 ms sleep give about 4.5 s of real waiting, plus 15 s of looper time.
        repeat(150) {
            // An exception thrown by found is not caught; it ends the wait and fails the test.
            found()?.let { return it }
            Thread.sleep(30)
            idle()
        }
        // One last try after the rounds; null then fails with "nothing came in time".
        return found() ?: error("nothing came in time")
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    /**
     * The search is depth-first. firstNotNullOf throws when no child has a clickable node;
     * runCatching turns that into null one level up, while at the top level the exception escapes.
     */
    private fun SemanticsNode.clickable(): SemanticsNode =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOf { runCatching { it.clickable() }.getOrNull() }

    /**
     * Each non-empty ComposeView's root is laid out before its semantics nodes are read.
     */
    private fun View.composeNodes(): List<SemanticsNode> = allViews().filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 }
        .flatMap { (it.getChildAt(0) as RootForTest).also(RootForTest::measureAndLayoutForTest).nodes() }

    /**
     * Lists this view and then all its descendants.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    private fun ApplicantRootActivity.allFragments(): List<Fragment> {
        // Walks child fragment managers recursively, parents first.
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }
    }
}
