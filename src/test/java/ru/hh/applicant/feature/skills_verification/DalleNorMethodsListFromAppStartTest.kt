/*
 * Starts the whole app from a view intent carrying the skills verification methods link, with a
 * signed-in user and one verification method on a local server. The app is marked as launched
 * before, and the root activity is built with the link. The test waits for the first method card
 * to show the method and its skill. The server starts once for the class, and its host reaches the
 * app through a system property.
 */
package ru.hh.applicant.feature.skills_verification

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore

/** The skills verification link opens the methods list from the app's start, with the server's methods in its cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class DalleNorMethodsListFromAppStartTest {

    /**
     * Kept so that tearDown can close the root activity; it stays null if the test fails before
     * the activity is built.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `the methods link shows the server's verification methods`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        server.store.addVerificationMethod(ServerStore.VerificationMethod(1, "Kotlin test", "Kotlin", "skill"))
        // Written with commit(), which stores the flag synchronously, so it is in place before the
        // activity below is built and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        // The link's path points at the verification methods list; the activity is expected to
        // route it there on start.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/applicant/skill_verifications/methods"))
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, link).also { controller = it }.setup().get()

        // The tag's index 0 marks the first card; the wait also needs the skill name, so a card
        // that is still loading does not match.
        val card = awaitNode(activity) { it.tag() == "DalleNorMethodCard_0" && "Kotlin" in it.texts() }

        // The card shows the method's name, then its skill's name, and no other text.
        assertEquals(listOf("Kotlin test", "Kotlin"), card.texts())
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for the class, before any activity exists.
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before closing so later test classes do not point at this server.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
