/*
 * Attaches GeoLocationForEmployersNoUiFragment to a real FragmentActivity and checks the whole
 * exchange. One ActionBottomSheetDialogFragment child appears and geo_for_employers_requested is
 * stored. The sheet offers Allow and Not now, and tapping Allow stores the grant, dismisses the
 * sheet and sends an event containing isGranted=true. The scope built from LocationModule, with
 * the application Context bound, is closed after each test.
 */
package ru.hh.shared.feature.location.presentation.geo_for_employers

import analytics.SentAnalytics
import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.TestApplication
import app.apiconfig.ServerAppScope
import location.LocationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogFragment
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class GeoLocationForEmployersNoUiFragmentTest {

    @get:Rule
    val analytics = SentAnalytics()

    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = ServerAppScope(LocationModule(), module { bind<Context>().toInstance(context) })

    @After
    fun tearDown() = scope.close()

    private fun prefs() = context.getSharedPreferences("location_prefs", Context.MODE_PRIVATE).all

    @Test
    fun `the dialog asks once and the answer Allow is stored and reported`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GeoLocationForEmployersNoUiFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(fragment, "geo").commitNow()
        // Idling the main looper runs the work posted by the commit, so the sheet is shown before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = fragment.childFragmentManager.fragments.single() as ActionBottomSheetDialogFragment
        assertEquals(true, prefs()["geo_for_employers_requested"])
        // Walks the view tree level by level: each step replaces the current views with the
        // children of those that are ViewGroups and stops at an empty level, so flattening keeps
        // Buttons in level order, then in child order.
        val buttons = generateSequence(listOf(sheet.requireView())) { views ->
            views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<Button>().toList()
        assertEquals(listOf("Allow", "Not now"), buttons.map { it.text.toString() })

        buttons[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, prefs()["geo_for_employers_granted"])
        // No children left means the sheet closed after the answer.
        assertEquals(emptyList<Any>(), fragment.childFragmentManager.fragments)
        assertEquals(true, analytics.sent.any { "isGranted=true" in it.toString() })
    }
}
