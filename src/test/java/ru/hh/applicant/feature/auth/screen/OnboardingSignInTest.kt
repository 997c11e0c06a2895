/*
 * Runs the whole app's root activity under Robolectric with ApplicantApplication, against one
 * ApplicantServer shared by the class. The API host property points the app at that server. Each
 * test starts the root activity, waits for the certificate warning fragment and presses back to
 * reach the onboarding. It then finds Compose nodes by tag with the polling helpers from the
 * profile screen tests. tearDown closes the activity the controller holds; the server starts
 * before all tests of the class and stops after them.
 */
package ru.hh.applicant.feature.auth.screen

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network_certificate_warning.presentation.CertificateWarningFragment
import server.ApplicantServer
import server.ServerStore

/**
 * A new guest's first start: the onboarding's sign-in type choice over the home (under the
 * certificate warning this JVM gets), whose phone-or-e-mail way opens the sign-in; a wrong password
 * is told, the account's own signs in and the onboarding ends on the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class OnboardingSignInTest {

    /**
     * Set as soon as an activity is built, so tearDown can close it even when a test fails midway.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `the onboarding's sign-in tells a wrong password and signs in with the account's own`() {
        // The login is an e-mail, matching the phone-or-e-mail way chosen below.
        server.store.addUser(ServerStore.User(id = "u1", login = "anna@mail.example", password = "secret", firstName = "Anna"))
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN)).also { controller = it }.setup().get()
        awaitShown(activity) { activity.supportFragmentManager.findFragmentById(R.id.root_container) is CertificateWarningFragment }
        activity.onBackPressedDispatcher.onBackPressed()

        // Each step waits for its node, because the screens appear asynchronously.
        awaitNode(activity) { it.tag() == "onboarding_auth_type__PHONE_OR_EMAIL" }.click()
        awaitNode(activity) { it.tag() == "auth_login__login" }.type("anna@mail.example")
        awaitNode(activity) { it.tag() == "auth_login__password" }.type("wrong")
        awaitNode(activity) { it.tag() == "auth_login__sign_in" }.click()
        // The error node must hold only this one text.
        assertEquals(listOf("Неверный логин или пароль"), awaitNode(activity) { it.tag() == "auth_login__error" }.texts())

        // SetText sets the field's whole text, so the wrong password is replaced, not extended.
        awaitNode(activity) { it.tag() == "auth_login__password" }.type("secret")
        awaitNode(activity) { it.tag() == "auth_login__sign_in" }.click()
        // Waits until the home tabs are shown and the login screen is gone, and returns the nodes
        // at that moment.
        val home = awaitShown(activity) { nodes -> nodes.any { it.tag() == "home__bottom_tabs" } && nodes.none { it.tag() == "auth_login" } }
        assertTrue(home.none { it.tag() == "onboarding_auth_type" })
        // The user signed in through the app scope is the one the server holds.
        assertEquals("u1", DI.getAppScope().getInstance(UserInteractor::class.java).applicantUser?.id)
        // The flag is read with false as its default, so only a stored true passes.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE).getBoolean("launched_before", false))
    }

    @Test
    fun `a rotated onboarding keeps its sign-in choice's view model and asks for the links once`() {
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, Intent(Intent.ACTION_MAIN)).also { controller = it }.setup().get()
        awaitShown(activity) { activity.supportFragmentManager.findFragmentById(R.id.root_container) is CertificateWarningFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitNode(activity) { it.tag() == "onboarding_auth_type__PHONE_OR_EMAIL" }

        // recreate destroys and rebuilds the activity, as on rotation; the choice screen must come
        // back.
        val rotated = controller!!.recreate().get()
        awaitNode(rotated) { it.tag() == "onboarding_auth_type__PHONE_OR_EMAIL" }
        // Counts over the server's whole request log, so the first and the recreated activity
        // together made just one request.
        assertEquals(1, server.store.requests.count { it == "GET /auth_links" })
    }

    private fun SemanticsNode.type(text: String) {
        config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for the class, and the host property is set before any activity is
            // built.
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
