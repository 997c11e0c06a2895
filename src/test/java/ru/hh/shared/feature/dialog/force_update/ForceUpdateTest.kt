/*
 * Checks the force-update dialog produced by ForceUpdateDialogFacade. An ACTUAL version yields no
 * screen. A BLOCKED version yields a screen whose fragment shows an AlertDialog with the given
 * text and no visible negative button. Pressing the positive button starts an activity for the
 * store page of the package name bound in ForceUpdateDependencies, and the dialog is still showing
 * afterwards. The binding is installed in init so it exists before the facade is used; tearDown
 * destroys the activity and resets Toothpick.
 */
package ru.hh.shared.feature.dialog.force_update

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.hh.shared.feature.dialog.force_update.domain.model.VersionStatusInfo
import ru.hh.shared.feature.dialog.force_update.domain.model.VersionStatusType
import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateDependencies
import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateDialogFacade
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {

    /**
     * Only built here; the test sets the theme before calling setup().
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)

    init {
        // JUnit creates a new instance for each test, so this init installs the binding again
        // after the previous test's reset.
        Toothpick.openScope("AppScope").installModules(module {
            bind<ForceUpdateDependencies>().toInstance(object : ForceUpdateDependencies {
                override val packageName = "app.example"
            })
        })
    }

    @After
    fun tearDown() {
        activity.pause().stop().destroy()
        Toothpick.reset()
    }

    @Test
    fun `a blocked version gets a dialog that stays and opens the store page, an actual one gets nothing`() {
        val api = ForceUpdateDialogFacade().api()
        // The Maybe completes without a value, meaning there is no dialog for an ACTUAL version.
        api.provideNavScreenMaybe(VersionStatusInfo(VersionStatusType.ACTUAL, "", "")).test().assertNoValues().assertComplete()
        val screen = api.provideNavScreenMaybe(VersionStatusInfo(VersionStatusType.BLOCKED, "Update the app", "This version stopped working")).blockingGet()

        // The theme is set before setup() so it is in place when the activity is created.
        activity.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity.setup()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen.createFragment()!!).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the latest dialog shown is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("This version stopped working", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        assertEquals("market://details?id=app.example", shadowOf(activity.get()).nextStartedActivity.dataString)
        // The blocked dialog is still shown after the positive button is clicked.
        assertTrue(dialog.isShowing)
    }
}
