/*
 * Tests the personal info sheet in the launched app against an ApplicantServer: its save, its
 * validation, its back handling and the gender select's analytics. Each test starts with
 * openSheet. openSheet seeds a signed-in user with a first and last name and a required-first-name
 * condition, then launches the root Activity. It then refreshes the user, waits for the profile to
 * load and opens the sheet through ProfileDependencies. The server and its host property live for
 * the whole class, and tearDown closes the Activity and resets the app's scopes after each test.
 * Fields are edited through semantics actions on the text field node inside each design system
 * input.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

import analytics.AnalyticsClient
import analytics.AnalyticsContext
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
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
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

/** The profile's personal info sheet, opened as the profile tab's personal info section opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class EditPersonalInfoBottomSheetScreenTest {

    /**
     * Stays null until launch sets it.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `the sheet's save sends the changed name to the profile, and the sheet closes`() {
        val activity = openSheet()

        // The tag belongs to the design system input; SetText goes to the text field inside it.
        awaitNode(activity) { it.tag() == "personal_info_bottom_sheet__last_name_input" }.textField()
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ivanova"))
        awaitNode(activity) { it.tag() == "personal_info_bottom_sheet__save" }.click()
        // Waits until the server has recorded the save.
        awaitShown(activity) { server.store.profileUpdates.isNotEmpty() }

        // The profile feature sends the fields that changed.
        val saved = server.store.profileUpdates.single()
        // Only last_name is sent; the first name, unchanged, is not.
        assertEquals(setOf("last_name"), saved.keys)
        assertEquals("Ivanova", saved["last_name"]?.jsonPrimitive?.content)
        // Saved, the sheet closes, and the app's profile is the one the server gave back.
        val closed = awaitShown(activity) { nodes -> nodes.none { it.tag() == "personal_info_bottom_sheet__save" } }
        // Waits for the save button to disappear, which shows the sheet has closed.
        assertTrue(closed.none { it.tag() == "personal_info_bottom_sheet__save" })
        // The app's current profile shows the new last name after the save.
        assertEquals("Ivanova", ProfileFacade().api().currentProfile?.lastNameField?.fieldValue)
    }

    @Test
    fun `a required field left empty is not saved, and back with a change asks first`() {
        val activity = openSheet()

        // The first name field is focused, emptied, and then left by focusing the last name field,
        // as a user moving on would.
        nameField(activity, "first_name").config[SemanticsActions.RequestFocus].action!!.invoke()
        // Each call looks the field up again, so the action goes to the node on screen now.
        nameField(activity, "first_name").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        nameField(activity, "last_name").config[SemanticsActions.RequestFocus].action!!.invoke()
        // Save is clicked while the required first name is empty.
        awaitNode(activity) { it.tag() == "personal_info_bottom_sheet__save" }.click()
        // The sheet shows its general message about checking the fields.
        awaitNode(activity) { it.texts().contains("Проверьте заполнение полей") }
        // The field left tells its error under it until the name is typed again.
        awaitNode(activity) { it.texts().contains("Заполните поле") }
        // One typed letter is enough for the field's error to clear, which the next line waits
        // for.
        nameField(activity, "first_name").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A"))
        awaitShown(activity) { nodes -> nodes.none { "Заполните поле" in it.texts() } }

        // Back is pressed with the first name still changed from the seeded value.
        activity.onBackPressedDispatcher.onBackPressed()
        // The "Не сохранять" button being shown means back asked first instead of closing the
        // sheet.
        awaitNode(activity) { it.isButton("Не сохранять") }
        // Nothing reached the server in this test.
        assertEquals(emptyList<Any>(), server.store.profileUpdates)
    }

    @Test
    fun `the gender select's pick shows in the sheet and goes to the select's analytics`() {
        // The option is later found by the tag select_gender_female, and this entry's name is what
        // the field must show.
        server.store.addDictionaryEntry("gender", "female", "Женский")
        val activity = openSheet()
        val events = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>())
        // The client is set after the sheet opens, so events from opening it are not recorded.
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) { events += data }
        })

        awaitNode(activity) { it.tag() == "personal_info_bottom_sheet__gender_input" }.click()
        awaitNode(activity) { it.tag() == "select_gender_female" }.click()
        awaitNode(activity) { it.tag() == "personal_info_bottom_sheet__gender_input" && "Женский" in it.texts() }
        // Keeps only "select" events, each reduced to its source, selected ids and selected
        // values.
        val select = events.filter { it["event"] == "select" }
            .map { listOf(it["hhtmSource"], it["selectedIdList"], it["selectedValueList"]) }
        // Exactly one select event, from the gender select, carrying the id and name of the pick.
        assertEquals(listOf(listOf("profile_common_gender_select", "female", "Женский")), select)
    }

    /** Signs in with a profile whose first name is required and opens the sheet. */
    private fun openSheet(): ApplicantRootActivity {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        server.store.updateProfile(JsonObject(mapOf("first_name" to JsonPrimitive("Anna"), "last_name" to JsonPrimitive("Petrova"))))
        // Cleared after the seeding, so only saves made by the sheet are recorded.
        server.store.profileUpdates.clear()
        // This condition makes first_name required, which the empty-field test relies on.
        server.store.profileConditions["first_name"] = JsonObject(mapOf("required" to JsonPrimitive(true)))
        val activity = launch()
        // Once the home shows (a sheet opened before would close with the start screen), the user
        // is loaded as the sign-in does: the profile loads for a signed-in user only.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        // blockingAwait blocks until the refresh completes.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        val profile = ProfileFacade().api()
        // awaitShown serves only as a poll until the profile is present.
        awaitShown(activity) { profile.currentProfile != null }
        // As the profile tab's personal info section opens it.
        DI.getAppScope().getInstance(ProfileDependencies::class.java).openBottomSheet(EditPersonalInfoBottomSheetScreen(), isFullScreen = false)
        // The save button being shown is the sign that the sheet is up.
        awaitNode(activity) { it.tag() == "personal_info_bottom_sheet__save" }
        // Five 500 ms idles, 2.5 s of looper time, let the sheet settle before a test acts on it.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        return activity
    }

    /**
     * Keeps the controller so tearDown can close this Activity.
     */
    private fun launch(): ApplicantRootActivity = launchRootActivity().also { controller = it }.get()

    /** The name field's design system input holds its text field under it. */
    private fun SemanticsNode.textField(): SemanticsNode = children.single { it.tag() == "input__basicTextField" }

    /**
     * Builds the input's tag from the field name, so "first_name" gives
     * "personal_info_bottom_sheet__first_name_input", then returns the text field inside it.
     */
    private fun nameField(activity: ApplicantRootActivity, name: String): SemanticsNode =
        awaitNode(activity) { it.tag() == "personal_info_bottom_sheet__${name}_input" }.textField()

    /**
     * True when the node has a click action and the text is among its own or its children's texts.
     */
    private fun SemanticsNode.isButton(text: String): Boolean = SemanticsActions.OnClick in config && text in texts()

    companion object {
        // Assigned in startServer before any test of the class runs.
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
            // The property is cleared before the server closes, so later test classes don't keep
            // this host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
