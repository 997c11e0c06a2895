/*
 * Checks the profile tab of the started app against a class-wide ApplicantServer. The test seeds a
 * user with one profile video, a resume and a first and last name, then launches. It opens the
 * tab, waits for the resume list, taps through to the profile and refreshes the user. It checks
 * the personal info name and then taps the video title. Finally it polls the fragment manager
 * until a ResumeVideoPlayerFragment appears and checks its VideoView's path and state.
 */
package ru.hh.applicant.feature.profile.presentation.screens.root

import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.VideoView
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVideoView
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.applicant.feature.resume.resume_video.viewer.presentation.ResumeVideoPlayerFragment
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import ru.hh.android.feature.root.awaitOnScreen
import ru.hh.android.feature.root.tapOnScreen

/** The profile tab as the home's bottom bar opens it, with the signed-in applicant's profile from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class ProfileTabTest {

    /**
     * Stays null until the launch stores the controller, and tearDown passes on whatever it holds.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `the profile tab shows the signed-in applicant's profile, whose video opens in the player`() {
        // The player's VideoView must end up with this exact path.
        val video = "https://jobsite.example/video/about-me.mp4"
        // The Triple's second value, "Обо мне", is the title tapped later, and its third is the
        // path the player must receive.
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw", profileVideos = listOf(Triple("v1", "Обо мне", video))))
        server.store.signIn("me", "pw")
        // The resume's title is what awaitOnScreen waits for to know the resume list has loaded.
        server.store.addResume(ServerStore.Resume("r1", "Android developer", updatedAt = "2026-12-01T10:00:00+0300"))
        // Seeds the names that the personal info cell must show, last name first.
        server.store.updateProfile(JsonObject(mapOf("first_name" to JsonPrimitive("Anna"), "last_name" to JsonPrimitive("Petrova"))))
        val activity = launchRootActivity().also { controller = it }.get()
        awaitNode(activity) { it.tag() == "home__tab_profile" }.click()
        // The tab holds the resume list, whose profile entry opens the profile.
        awaitOnScreen("text: Android developer", "tag: profile_personal_info_screen__cell")
        tapOnScreen("Профиль")
        // Blocks until the user is reloaded, so the profile can load for the signed-in user.
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()

        // The wait also matches on the text, so it returns only once the name has loaded, not just
        // the empty cell.
        val personalInfo = awaitNode(activity) { it.tag() == "profile_personal_info" && "Petrova Anna" in it.texts() }
        assertTrue("Petrova Anna" in personalInfo.texts())

        tapOnScreen("Обо мне")
        // Each step advances the main looper by 50 ms, sleeps 20 ms of real time, then reads the
        // fragments; take(1500) bounds this to 1500 steps (75 s of looper time, 30 s of sleep),
        // and first() throws NoSuchElementException if no player fragment ever appears.
        val player = generateSequence { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); activity.supportFragmentManager.fragments }
            .take(1500).flatten().filterIsInstance<ResumeVideoPlayerFragment>().first()
        // Takes the player's first child as its VideoView; a different layout would fail this
        // cast.
        val videoView = shadowOf((player.requireView() as ViewGroup).getChildAt(0) as VideoView)
        assertEquals(video, videoView.videoPath)
        // START is the state the shadow records once start() has been called, so the player began
        // playing and did not merely load the path.
        assertEquals(ShadowVideoView.START, videoView.currentVideoState)
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started before any test, and the host is set before the app is launched.
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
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
