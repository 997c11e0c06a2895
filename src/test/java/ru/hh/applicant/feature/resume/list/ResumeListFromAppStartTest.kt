/*
 * Launches the whole app against a local server filled from the start data, opens the profile tab
 * and checks what taps in the new resume list open. The server starts once per class with the
 * list's experiment on, and its host is published as ApiConstants.API_HOST_PROPERTY before any
 * activity launches. Each test launches the root activity through openList and tearDown closes it.
 * The store is shared by all tests, so the phone test puts its changed resume back in a finally
 * block.
 */
package ru.hh.applicant.feature.resume.list

import java.io.File
import org.junit.After
import org.junit.AfterClass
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
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerData
import server.ServerStore

/** The profile tab's new resume list (one of its experiments on) with the start command's data, and its jobs by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "w411dp-h891dp")
class ResumeListFromAppStartTest {

    /**
     * Stays null until a test calls openList, and tearDown passes it to closeRootActivity either
     * way.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    private fun openList() {
        controller = launchRootActivity()
        tapOnScreen("home__tab_profile")
        // Waits for both the menu tag and the start data's resume title, so the list has loaded
        // before any tap.
        awaitOnScreen("tag: advanced_menu", "text: Android developer")
    }

    @Test
    fun `a tap on a resume opens it`() {
        openList()
        tapOnScreen("Android developer")
        awaitOnScreen("tag: resume_header", "tag: resume_visibility")
    }

    @Test
    fun `the menu action opens the advanced menu`() {
        openList()
        tapOnScreen("advanced_menu")
        awaitOnScreen("text: Статьи", "text: Помощь")
    }

    @Test
    fun `the phone note on a resume opens the phone verification`() {
        // The non-null assertion requires the start data to hold a resume with id "r1".
        val resume = server.store.resume("r1")!!
        // A copy with a phone set goes into the store, and the test expects the list to show a
        // Подтвердить action for it.
        server.store.addResume(resume.copy(phone = "+7 916 123-45-67"))
        try {
            openList()
            tapOnScreen("Подтвердить")
            awaitOnScreen("tag: phone_verif_phone")
        } finally {
            // Restores the unchanged resume even when the test fails, since the store lives for
            // the whole class.
            server.store.addResume(resume)
        }
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reads the start data file, loads it into a fresh store and starts the server over
            // that store.
            server = ApplicantServer(ServerData.read(File(ServerData.START_DATA)).into(ServerStore())).start()
            // The experiment is switched on before any activity launches, so every test sees the
            // new list.
            server.store.enableExperiment("apps_resume_list_a")
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The host property is cleared before the server closes, so nothing later in the same
            // JVM is pointed at a stopped server.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
