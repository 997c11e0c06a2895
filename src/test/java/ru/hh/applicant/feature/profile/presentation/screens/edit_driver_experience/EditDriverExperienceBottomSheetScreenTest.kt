/*
 * Launches the app with a signed-in user who has one resume, driver license type entries and a
 * first name. The test moves from the profile tab's resume list to the profile, opens the
 * additional section, checks a category and saves it. The server is shared by the class, and its
 * host goes into a system property; the controller field lets tearDown close the app and reset its
 * scopes. The test checks the one update the server recorded and the app's current profile
 * afterwards.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import java.time.Duration
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import ru.hh.android.feature.root.awaitOnScreen
import ru.hh.android.feature.root.tapOnScreen

/** The profile's driving experience sheet, as a tap on the profile tab's additional section opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class EditDriverExperienceBottomSheetScreenTest {

    /**
     * Stays null until the test launches.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `a category checked on the sheet is saved in the profile`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        // The resume gives the profile tab's list an entry to wait on.
        server.store.addResume(ServerStore.Resume("r1", "Android developer", updatedAt = "2026-12-01T10:00:00+0300"))
        // Two license types are offered; only "B" gets checked.
        server.store.addDictionaryEntry("driver_license_types", "A", "A")
        server.store.addDictionaryEntry("driver_license_types", "B", "B")
        // The profile is seeded, then the recorded updates are cleared, so only the sheet's save
        // is in the list.
        server.store.updateProfile(JsonObject(mapOf("first_name" to JsonPrimitive("Anna"))))
        server.store.profileUpdates.clear()
        val activity = launchRootActivity().also { controller = it }.get()
        // The profile tab is clicked here, not only waited for.
        awaitNode(activity) { it.tag() == "home__tab_profile" }.click()
        // The tab holds the resume list, whose profile entry opens the profile.
        awaitOnScreen("text: Android developer")
        tapOnScreen("Профиль")
        // blockingAwait blocks until the user refresh completes, and the profile load is then
        // polled below.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        awaitShown(activity) { ProfileFacade().api().currentProfile != null }

        awaitNode(activity) { it.tag() == "profile_additionally" }.click()
        // Picks the first clickable node whose own or child texts include "B".
        awaitNode(activity) { it.isClickable("B") }.click()
        // Five 200 ms idles, one second of looper time, let the check settle before the save
        // button is looked up.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        awaitNode(activity) { it.isClickable("Сохранить") }.click()
        awaitShown(activity) { server.store.profileUpdates.isNotEmpty() }

        // single() asserts that exactly one update was recorded.
        val saved = server.store.profileUpdates.single()
        // The save holds an array with one object whose id is "B"; the category left unchecked is
        // absent.
        assertEquals(JsonArray(listOf(JsonObject(mapOf("id" to JsonPrimitive("B"))))), saved["driver_license_types"])
        // Polled first, so the assertion after it doesn't race the app's profile update.
        awaitShown(activity) { ProfileFacade().api().currentProfile?.driverLicenseTypeField?.fieldValue == listOf("B") }
        assertEquals(listOf("B"), ProfileFacade().api().currentProfile?.driverLicenseTypeField?.fieldValue)
    }

    /**
     * True when the node has a click action and the text is among its own or its children's texts.
     */
    private fun SemanticsNode.isClickable(text: String): Boolean = SemanticsActions.OnClick in config && text in texts()

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each app launched in this class reads this property and calls this server.
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server closes, so later test classes don't keep
            // this host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
