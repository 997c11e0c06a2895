/*
 * Starts the app in Robolectric against an ApplicantServer that holds a signed-in user and
 * language dictionaries. It opens the additional language sheet in add mode through
 * ProfileDependencies, picks a language and a level, and checks what the save sent. The server
 * lives for the whole class, and startServer puts its host into a system property. Each test's
 * Activity controller is kept for tearDown, which closes the Activity and resets the app's scopes.
 * Nodes are found through awaitNode and awaitShown, which idle the main looper and poll for up to
 * 30 s.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

/** The profile's additional language sheet, opened as the profile tab's languages section opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class EditAdditionalLanguageBottomSheetScreenTest {

    /**
     * Stays null until launch sets it.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `a language added with its level on their selects is saved in the profile's languages`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        // Each entry is a dictionary name, an id and the shown name. The test clicks the shown
        // name "Немецкий" and expects its id "deu" in the save.
        server.store.addDictionaryEntry("languages", "eng", "Английский")
        server.store.addDictionaryEntry("languages", "deu", "Немецкий")
        server.store.addDictionaryEntry("language_level", "b2", "B2 — Средне-продвинутый")
        val activity = launch()
        // Once the home shows, the user is loaded as the sign-in does: the profile loads for a signed-in user only.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        // blockingAwait blocks until the refresh completes.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        val profile = ProfileFacade().api()
        // awaitShown serves only as a poll here: its predicate ignores the nodes.
        awaitShown(activity) { profile.currentProfile != null }
        // As the languages section's add line opens it.
        DI.getAppScope().getInstance(ProfileDependencies::class.java)
            .openBottomSheet(EditAdditionalLanguageBottomSheetScreen(EditAdditionalLanguageBottomSheetParams(EditAdditionalLanguageBottomSheetType.ADD)), isFullScreen = false)

        // Opens the language select.
        awaitNode(activity) { it.tag() == "edit_additional_language_EDIT_LANGUAGE" }.click()
        // Exact equality of the texts matches the option alone, not a parent whose texts include
        // it among others.
        awaitNode(activity) { SemanticsActions.OnClick in it.config && it.texts() == listOf("Немецкий") }.click()
        // Waits for the field to show the pick before the level select opens.
        awaitNode(activity) { it.tag() == "edit_additional_language_EDIT_LANGUAGE" && "Немецкий" in it.texts() }
        awaitNode(activity) { it.tag() == "edit_additional_language_EDIT_LANGUAGE_LEVEL" }.click()
        awaitNode(activity) { SemanticsActions.OnClick in it.config && it.texts() == listOf("B2 — Средне-продвинутый") }.click()
        awaitNode(activity) { it.tag() == "edit_additional_language_EDIT_LANGUAGE_LEVEL" && "B2 — Средне-продвинутый" in it.texts() }
        awaitNode(activity) { it.tag() == "edit_additional_language_save" }.click()
        // Waits until the server has recorded the save.
        awaitShown(activity) { server.store.profileUpdates.isNotEmpty() }

        // single() asserts exactly one update, and exactly one entry in its "language" array.
        val language = server.store.profileUpdates.single()["language"]?.jsonArray?.single()?.jsonObject
        // The saved ids are the dictionary ids of the names clicked: "deu" for the language, "b2"
        // for the level.
        assertEquals("deu", language?.get("id")?.jsonPrimitive?.content)
        assertEquals("b2", language?.get("level")?.jsonObject?.get("id")?.jsonPrimitive?.content)
    }

    /**
     * Keeps the controller so tearDown can close this Activity.
     */
    private fun launch(): ApplicantRootActivity = launchRootActivity().also { controller = it }.get()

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
