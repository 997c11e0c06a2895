/*
 * Checks the lines of the advanced menu, reached from the resume list in the started app, against
 * a class-wide ApplicantServer. openMenu seeds one user and sets the server's sign-in state, then
 * launches and refreshes the user so the app matches it. It opens the resume list and taps its
 * advanced menu. Each test then taps one line by its title through menuLine and checks where it
 * leads: sign-in with a wrong and a right code, settings and notification settings, sign-out on
 * both sides, and the about screen. The type helper fills text fields through their SetText
 * action.
 */
package ru.hh.applicant.feature.profile_settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.notification_settings.presentation.main.NotificationSettingsContainerFragment
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.applicant.feature.resume.list.facade.ResumeListFacade
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import userstate.UnauthorizedUser

/**
 * The advanced menu's lines, opened from the resume list's menu action in the started app: a
 * guest's sign-in, the settings (the notification settings, the sign-out) and the about screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class SettingsFromAppStartTest {

    /**
     * Stays null until openMenu stores the controller, and tearDown passes on whatever it holds.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `a guest's sign-in line opens the sign-in, where the code the server sends signs in and a wrong one is told`() {
        val activity = openMenu(signedIn = false)
        menuLine(activity, "Войти").click()
        // Text fields are filled through their SetText semantics action; see type.
        awaitNode(activity) { it.tag() == "auth_login__login" }.type("me")
        // Asks the server to issue a code for "me", which the next wait reads back.
        awaitNode(activity) { it.tag() == "auth_login__get_code" }.click()
        // The second half of the condition ignores the node: it holds the wait until the server
        // has actually issued a code.
        val code = awaitNode(activity) { it.tag() == "auth_code__code" && server.store.authCode("me") != null }
        // Always types a code other than the issued one: 2222 if the server sent 1111, otherwise
        // 1111.
        code.type(if (server.store.authCode("me") == "1111") "2222" else "1111")
        awaitNode(activity) { it.tag() == "auth_code__confirm" }.click()
        // The error node must carry exactly the one text "Неверный код".
        assertEquals(listOf("Неверный код"), awaitNode(activity) { it.tag() == "auth_code__error" }.texts())

        // The code was checked to be non-null at the wait above, so !! holds.
        awaitNode(activity) { it.tag() == "auth_code__code" }.type(server.store.authCode("me")!!)
        awaitNode(activity) { it.tag() == "auth_code__confirm" }.click()
        // Sign-in is done once no node tagged auth_login remains.
        awaitShown(activity) { nodes -> nodes.none { it.tag() == "auth_login" } }
        // The app's user must now be the seeded u1.
        assertEquals("u1", DI.getAppScope().getInstance(UserInteractor::class.java).applicantUser?.id)
    }

    @Test
    fun `the settings line opens the settings, whose notifications line opens the notification settings`() {
        val activity = openMenu(signedIn = true)
        menuLine(activity, "Настройки").click()
        // mapNotNull drops untagged nodes, and the tag list is the failure message, so a miss
        // shows what was there.
        val settings = awaitShown(activity) { nodes -> nodes.any { it.tag() == "profile_settings__logout" } }.mapNotNull { it.tag() }
        assertTrue(settings.toString(), settings.containsAll(listOf("profile_settings__notifications", "profile_settings__language")))

        awaitNode(activity) { it.tag() == "profile_settings__notifications" }.click()
        // Waits until the root container holds the notification settings fragment; the assert
        // below turns a timed-out wait into a failure.
        awaitShown(activity) { activity.supportFragmentManager.findFragmentById(R.id.root_container) is NotificationSettingsContainerFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.root_container) is NotificationSettingsContainerFragment)
    }

    @Test
    fun `sign-out in the settings signs out on the server and leaves a guest`() {
        val activity = openMenu(signedIn = true)
        menuLine(activity, "Настройки").click()
        awaitNode(activity) { it.tag() == "profile_settings__logout" }.click()

        val user = DI.getAppScope().getInstance(UserInteractor::class.java)
        // Waits until the app's user becomes UnauthorizedUser after the tap.
        awaitShown(activity) { user.user is UnauthorizedUser }
        assertTrue(user.user is UnauthorizedUser)
        // The server must no longer hold a signed-in user either.
        assertNull(server.store.signedInUser())
        // Requests are recorded as "METHOD path" strings, and both deletions must appear among
        // them.
        assertTrue(server.store.requests.toString(), server.store.requests.containsAll(listOf("DELETE /auth_link", "DELETE /oauth/token")))
    }

    @Test
    fun `the about line opens the app's release and links`() {
        val activity = openMenu(signedIn = false)
        menuLine(activity, "О приложении").click()

        // Waits for an about__link node, then collects the texts of nodes tagged "about" only.
        val shown = awaitShown(activity) { nodes -> nodes.any { it.tag() == "about__link" } }
        val texts = shown.filter { it.tag() == "about" }.flatMap { it.texts() }
        assertTrue(texts.toString(), texts.containsAll(listOf("О приложении", "О компании")))
    }

    private fun openMenu(signedIn: Boolean): ApplicantRootActivity {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        // A guest needs an explicit signOut because the server keeps its sign-in state between
        // tests.
        if (signedIn) server.store.signIn("me", "pw") else server.store.signOut()
        val activity = launchRootActivity().also { controller = it }.get()
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        // Blocks until the app's user matches the server's sign-in state before the menu is built
        // for it.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        // Opens the resume list directly, since that is the screen whose advanced_menu action
        // leads to the menu.
        DI.getAppScope().getInstance(RootNavigationDispatcher::class.java).openScreen(ResumeListFacade().api().resumeListScreen())
        awaitNode(activity) { it.tag() == "advanced_menu" }.click()
        return activity
    }

    /**
     * A menu line is a clickable node whose texts include the title.
     */
    private fun menuLine(activity: ApplicantRootActivity, title: String): SemanticsNode =
        awaitNode(activity) { title in it.texts() && SemanticsActions.OnClick in it.config }

    private fun SemanticsNode.type(text: String) {
        // !! fails the test if the node's SetText action has no handler.
        config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host property is set inside also, before any activity launches.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before closing so a later class does not pick up a closed server's host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
