/*
 * Starts the root activity under Robolectric after putting a status_config setting on the server,
 * then reads the message of the first AlertDialog that shows. One ApplicantServer and the API host
 * property serve the whole class, from BeforeClass to AfterClass. Each test writes its own setting
 * before it starts the activity, and tearDown closes that activity through closeRootActivity.
 */
package ru.hh.android.startup_dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer

/**
 * The new version's dialog: at the start, when the remote settings' `status_config` names a least
 * system newer than the device's; and when the app's update link opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class StartupDialogsTest {

    /**
     * Holds the activity the last start built, so tearDown can close it; it stays null if no start
     * ran.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a system older than the settings' least one gets the dialog at the start`() {
        // A least SDK of 99 is above the level the device reports, so the device's system counts
        // as too old.
        server.store.putSetting("status_config", """{"min_support_sdk":99}""")
        assertEquals(
            "Приложение больше не поддерживает эту версию Android. Обновите систему, чтобы получать новые версии.",
            start(Intent(Intent.ACTION_MAIN)),
        )
    }

    @Test
    fun `the update link opens the dialog`() {
        // A least SDK of 21 does not exceed the device's level, so here only the update link can
        // bring the dialog.
        server.store.putSetting("status_config", """{"min_support_sdk":21}""")
        assertEquals(
            "Вышла новая версия приложения. Обновите его, чтобы всё работало как надо.",
            start(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/update_app"))),
        )
    }

    /** Starts the app with [intent] and gives the message of the dialog it shows. */
    private fun start(intent: Intent): String? {
        // Marks an earlier launch in the app_database preferences before the activity is built, so
        // the start takes the path of a returning user.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        controller = Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).setup()
        // Polls up to 300 times, idling the main looper and then sleeping 50 ms, which is at least
        // 15 s in all. It returns the message of the first AlertDialog found showing; if none
        // shows by then, it returns null.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { dialog ->
                return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
            }
            Thread.sleep(50)
        }
        return null
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host is set once, before any activity starts, so the app's API clients reach
            // this server.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
