/*
 * Runs a guest's response through the whole app, against a local server that is filled with the
 * start data and then signed out, so the app opens as a guest. The test taps the response button
 * on the main screen's card and fills the sign-in form through Compose semantics actions. It then
 * signs in and responds again. The server's request log is checked before sign-in and after the
 * send.
 */
package ru.hh.applicant.feature.negotiation.core.logic.facade

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.awaitOnScreen
import ru.hh.android.feature.root.tapOnScreen
import ru.hh.applicant.feature.profile.presentation.screens.awaitLateWork
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerData
import server.ServerStore

/** A guest's response from the main screen's card opens the sign-in; signed in there, the response goes on to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "w411dp-h891dp")
class GuestRespondFromAppStartTest {

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a guest's response opens the sign-in, and signed in the response reaches the server`() {
        // The activity is kept for the node lookups below, while the controller goes to the field
        // so the teardown can close it.
        val activity = launchRootActivity().also { controller = it }.get()
        tapOnScreen("vacancy_card__response_button")
        awaitOnScreen("tag: auth_login")
        // Before sign-in, no response request may have reached the server.
        assertEquals(emptyList<String>(), server.store.requests.filter { it.startsWith("POST /negotiations") })

        // Each field is found by its tag, and its text goes in through the field's SetText
        // semantics action.
        mapOf("auth_login__login" to "anna@jobsite.example", "auth_login__password" to "applicant").forEach { (tag, text) ->
            awaitNode(activity) { it.tag() == tag }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        awaitNode(activity) { it.tag() == "auth_login__sign_in" }.click()
        // Waits until the sign-in screen is gone, so the next tap lands on the card and not on the
        // form.
        awaitShown(activity) { nodes -> nodes.none { it.tag() == "auth_login" } }
        // Responds again as the signed-in user; the send tap that follows is what should post the
        // response.
        tapOnScreen("vacancy_card__response_button")
        tapOnScreen("negotiation_bottom_sheet_send")
        awaitLateWork()
        // Exactly one POST shows that the response was sent once, and only after sign-in.
        assertEquals(listOf("POST /negotiations"), server.store.requests.filter { it.startsWith("POST /negotiations") })
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer(ServerData.read(File(ServerData.START_DATA)).into(ServerStore())).start()
            // Signing out after loading the start data makes the app open as a guest.
            server.store.signOut()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
