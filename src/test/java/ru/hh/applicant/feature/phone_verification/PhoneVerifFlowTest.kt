/*
 * Drives the phone verification flow end to end in a Robolectric app: a user is added and signed
 * in on the server's store, the root Activity is launched with its launched-before flag set, and
 * the flow is opened through PhoneVerifFacade and worked through its Compose nodes by tag and
 * text. The server starts once for the class, and its host goes into a system property before any
 * Activity starts. Each test keeps its Activity controller in a field so tearDown can close the
 * app and reset its scopes. The first test types a phone and the code the server stored for it,
 * then checks the server's user, the screen and the result delivered through RootSmartRouter. The
 * second test types a code that differs from the one sent, then checks the error and that the
 * phone stays unconfirmed.
 */
package ru.hh.applicant.feature.phone_verification

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.authcode.PhoneVerifSuccess
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import requestcodes.RequestCodeIds
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifFacade
import ru.hh.applicant.feature.phone_verification.presentation.PhoneVerifFragment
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

/**
 * The phone verification as the app opens it (the resume lists' and the evaluations' mediators): the
 * phone typed on the edit phone screen gets the server's SMS code, the code screen follows, and the
 * code entered confirms the phone on the server, hands the caller's payload back and closes the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class PhoneVerifFlowTest {

    /**
     * Set by each test once it launches; it stays null if a test fails before launching, and
     * closeRootActivity accepts null.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // closeRootActivity waits out late work, destroys the Activity and resets Toothpick, so
        // the next test starts with fresh app scopes.
        closeRootActivity(controller)
    }

    @Test
    fun `the phone typed gets the server's code, which confirms it and hands the payload back`() {
        // The store gets the user and marks it signed in before the Activity starts.
        server.store.addUser(ServerStore.User(id = "7", login = "user", password = "secret"))
        server.store.signIn("user", "secret")
        val activity = launchRootActivity().also { controller = it }.get()
        // The profile tab's node being shown means home is up; awaitNode throws, listing the tags
        // and texts on screen, if the node never appears within 30 s.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        // The TestObserver is subscribed before the flow opens, so it records the result the flow
        // hands back when it closes.
        val results = DI.getAppScope().getInstance(RootSmartRouter::class.java).observeResults().test()

        // With phone = null and canEditPhone = true, the flow shows the phone input together with
        // the edit message that is asserted next.
        PhoneVerifFacade().api.openPhoneVerification(PhoneVerifParams(phone = null, payload = PAYLOAD, canEditPhone = true, editMessage = "Укажите телефон"))
        assertTrue("Укажите телефон" in awaitNode(activity) { "Укажите телефон" in it.texts() }.texts())
        awaitNode(activity) { it.tag() == PhoneVerifFragment.PHONE_TAG }.type(PHONE)
        // The submit node is matched only once it lacks the Disabled property, so the click waits
        // until the typed phone has enabled it.
        awaitNode(activity) { it.tag() == PhoneVerifFragment.SUBMIT_TAG && SemanticsProperties.Disabled !in it.config }.click()

        // The code typed is the one the server stored for this phone when submit asked for it;
        // checkNotNull fails the test if none was stored.
        awaitNode(activity) { it.tag() == PhoneVerifFragment.CODE_TAG }.type(checkNotNull(server.store.smsCode(PHONE)))
        // The code screen must name the phone the code went to.
        awaitNode(activity) { "Код отправлен на $PHONE" in it.texts() }
        awaitNode(activity) { it.tag() == PhoneVerifFragment.CONFIRM_TAG }.click()

        // Waits for the two signs that the flow closed: a result has arrived, and the code input
        // is gone.
        val nodes = awaitShown(activity) { nodes -> results.values().isNotEmpty() && nodes.none { it.tag() == PhoneVerifFragment.CODE_TAG } }
        assertTrue(nodes.none { it.tag() == PhoneVerifFragment.CODE_TAG || it.tag() == PhoneVerifFragment.PHONE_TAG })
        // The server's signed-in user now holds this phone, marked as confirmed.
        assertTrue(server.store.signedInUser()!!.phoneConfirmed)
        assertEquals(PHONE, server.store.signedInUser()!!.phone)
        // Exactly one result: the phone verification request code paired with PhoneVerifSuccess,
        // which holds the phone and the payload passed to the facade.
        assertEquals(listOf(RequestCodeIds.PHONE_VERIFICATION_REQUEST_CODE to PhoneVerifSuccess(PHONE, PAYLOAD)), results.values())
    }

    @Test
    fun `a wrong code is refused and told, and the phone stays unconfirmed`() {
        server.store.addUser(ServerStore.User(id = "7", login = "user", password = "secret"))
        server.store.signIn("user", "secret")
        val activity = launchRootActivity().also { controller = it }.get()
        awaitNode(activity) { it.tag() == "home__tab_profile" }

        // The phone is given here, so submit is clicked without typing anything.
        PhoneVerifFacade().api.openPhoneVerification(PhoneVerifParams(phone = PHONE, payload = PAYLOAD, canEditPhone = true))
        awaitNode(activity) { it.tag() == PhoneVerifFragment.SUBMIT_TAG && SemanticsProperties.Disabled !in it.config }.click()
        // The match also waits until the server has stored a code, so that the wrong code can be
        // chosen against it.
        val code = awaitNode(activity) { it.tag() == PhoneVerifFragment.CODE_TAG && server.store.smsCode(PHONE) != null }
        // The typed code always differs from the one sent: "2222" if the sent code is "1111",
        // otherwise "1111".
        code.type(if (server.store.smsCode(PHONE) == "1111") "2222" else "1111")
        awaitNode(activity) { it.tag() == PhoneVerifFragment.CONFIRM_TAG }.click()

        assertTrue(awaitNode(activity) { "Неверный код" in it.texts() }.texts().contains("Неверный код"))
        // The refused code leaves the server's user unconfirmed.
        assertEquals(false, server.store.signedInUser()!!.phoneConfirmed)
    }

    /**
     * Sets a text field's text through its SetText semantics action, as typing would; it fails if
     * the node offers no such action.
     */
    private fun SemanticsNode.type(text: String) {
        config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    companion object {
        private const val PHONE = "79001234567"
        private const val PAYLOAD = "resume-6439"
        /**
         * Assigned in startServer before any test of the class runs.
         */
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            // Each app launched in this class reads this property and calls this server.
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server closes, so later test classes don't
            // inherit this host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
