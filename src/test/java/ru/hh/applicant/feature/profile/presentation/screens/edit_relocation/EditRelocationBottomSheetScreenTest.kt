/*
 * Runs the profile's relocation sheet inside a Robolectric-run ApplicantRootActivity, backed by an
 * ApplicantServer that the whole class shares. openProfile seeds the server with a signed-in user,
 * two relocation_type dictionary entries and a profile set to no_relocation. It then launches the
 * activity, refreshes the user and waits for the profile. openSheet opens the sheet through
 * ProfileDependencies and lets its animation finish. One test checks the unsaved-changes alert on
 * back with nothing sent. The other checks that a saved choice arrives in
 * server.store.profileUpdates.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_relocation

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
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.shared.core.model.ApiConstants
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import server.ApplicantServer
import server.ServerStore

/** The profile's relocation sheet, opened as the profile's personal info section opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class EditRelocationBottomSheetScreenTest {

    /**
     * Stays null until launch stores the controller, and tearDown passes it on whatever it holds.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // Each test launches its own root activity, and it is closed here after the test.
        closeRootActivity(controller)
    }

    @Test
    fun `the sheet offers the server's relocation kinds, and back with a change asks first with the unsaved changes alert`() {
        val activity = openSheet()
        // An option's tag is "edit_relocation_option_" plus its dictionary name, so this node
        // shows that the sheet lists the server's no_relocation entry.
        awaitNode(activity) { it.tag() == "edit_relocation_option_Не готов к переезду" }
        // Clicks the relocation_desirable option, which differs from the no_relocation kind seeded
        // in openProfile, so the sheet now holds an unsaved change.
        awaitNode(activity) { it.tag() == DESIRABLE }.click()
        // Waiting for Selected == true makes sure the click has landed before back is pressed;
        // otherwise back could close the sheet with no change.
        awaitNode(activity) { it.tag() == DESIRABLE && it.config.getOrNull(SemanticsProperties.Selected) == true }

        // Goes through the activity's back dispatcher as a system back press would.
        activity.onBackPressedDispatcher.onBackPressed()

        // The alert's discard choice is found as a clickable node carrying that text; see
        // isButton.
        awaitNode(activity) { it.isButton("Не сохранять") }
        // openProfile cleared profileUpdates, so any entry here would have come from the sheet
        // while the alert was up.
        assertEquals(emptyList<Any>(), server.store.profileUpdates)
    }

    @Test
    fun `a kind chosen and saved reaches the server's profile`() {
        val activity = openSheet()
        awaitNode(activity) { it.tag() == DESIRABLE }.click()
        awaitNode(activity) { it.tag() == "edit_relocation_save" }.click()
        // The save reaches the server after the click returns, so the test waits on the store
        // rather than on the screen.
        awaitShown(activity) { server.store.profileUpdates.isNotEmpty() }

        // single() also fails unless exactly one update was sent; relocation.type.id is read from
        // its JSON, and a missing key anywhere yields null and fails the comparison.
        assertEquals("relocation_desirable", server.store.profileUpdates.single()["relocation"]?.jsonObject?.get("type")?.jsonObject?.get("id")?.jsonPrimitive?.content)
    }

    /** Opens the sheet as the personal info section's relocation line does. */
    private fun openSheet(): ApplicantRootActivity {
        val activity = openProfile()
        DI.getAppScope().getInstance(ProfileDependencies::class.java).openBottomSheet(EditRelocationBottomSheetScreen(), isFullScreen = false)
        // Waits until the sheet has composed its options before the looper is advanced through the
        // animation.
        awaitNode(activity) { it.tag() == DESIRABLE }
        // The sheet's opening animation ends before it is used.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        return activity
    }

    /** Signs in and loads the profile. */
    private fun openProfile(): ApplicantRootActivity {
        // The server outlives each test, so user, sign-in, dictionary and profile are all seeded
        // again for every test.
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        // The sheet's options come from these relocation_type entries, and each name becomes part
        // of the option's tag (see DESIRABLE).
        server.store.addDictionaryEntry("relocation_type", "no_relocation", "Не готов к переезду")
        server.store.addDictionaryEntry("relocation_type", "relocation_desirable", "Хочу переехать")
        // The server keeps its profile for the whole class: each test starts from no relocation.
        server.store.updateProfile(
            JsonObject(mapOf("relocation" to JsonObject(mapOf("type" to JsonObject(mapOf("id" to JsonPrimitive("no_relocation"), "name" to JsonPrimitive("Не готов к переезду"))))))),
        )
        // Clearing after the seeding leaves profileUpdates holding only updates made once the app
        // runs.
        server.store.profileUpdates.clear()
        val activity = launch()
        // Once the home shows (a sheet opened before would close with the start screen), the user
        // is loaded as the sign-in does: the profile loads for a signed-in user only.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        // blockingAwait holds the test thread until the refresh completes, so the profile load
        // below can start for a signed-in user.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        val profile = ProfileFacade().api()
        // Waits until the profile facade holds a loaded profile.
        awaitShown(activity) { profile.currentProfile != null }
        // Fails here if the wait ended without a profile, not later inside the sheet.
        assertNotNull(profile.currentProfile)
        return activity
    }

    /**
     * Keeps the controller for tearDown before handing back the activity.
     */
    private fun launch(): ApplicantRootActivity = launchRootActivity().also { controller = it }.get()

    /**
     * A node counts as the named button when it has a click action and that text among its texts.
     */
    private fun SemanticsNode.isButton(text: String): Boolean = SemanticsActions.OnClick in config && text in texts()

    companion object {
        // The tag of the option built from the "Хочу переехать" dictionary entry added in
        // openProfile.
        const val DESIRABLE = "edit_relocation_option_Хочу переехать"

        // Set once in startServer before any test and shared by all of them.
        private lateinit var server: ApplicantServer

        /** The app makes its user's API as it starts, before a test's own fields: the host is set first. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Clearing the host before closing keeps a later class in the same JVM from reaching a
            // closed server.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
