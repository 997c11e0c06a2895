/*
 * Runs the whole app in Robolectric against one ApplicantServer shared by every test in the class.
 * The server is filled once from ServerData.START_DATA, and the app reaches it through the API
 * host system property. Each test launches ApplicantRootActivity, opens the profile tab's old
 * resume list and taps through to one destination, which it checks by tags and texts. Tests that
 * change the shared store (renewing, adding a resume, signing out) put it back in a finally block,
 * since later tests see the same store. The activity is closed after every test.
 */
package ru.hh.applicant.feature.resume.list.old

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import java.time.OffsetDateTime
import java.util.Date
import org.junit.After
import org.junit.AfterClass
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
import ru.hh.android.feature.root.awaitOnScreen
import ru.hh.android.feature.root.settledScreen
import ru.hh.android.feature.root.tapOnScreen
import ru.hh.applicant.core.model.resume.RefactorUpdate
import ru.hh.applicant.feature.profile.presentation.screens.awaitLateWork
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerData
import server.ServerStore

/**
 * The profile tab's resume list (the old one: the new list's experiments are off) with the start command's data, and
 * the jobs a user reaches from it by taps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "w411dp-h891dp")
class ResumeListOldFromAppStartTest {

    /**
     * Holds whichever activity the test launched, so tearDown can close it.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    /**
     * Waiting for the resume title means later taps act on a loaded list rather than on a loading
     * state.
     */
    private fun openList() {
        controller = launchRootActivity()
        tapOnScreen("home__tab_profile")
        awaitOnScreen("text: Android developer")
    }

    @Test
    fun `a resume shows its counters and its recommended action, and a tap on it opens it`() {
        openList()
        // These counters and the action label come from the start data's resume; a single wait
        // checks all four texts.
        awaitOnScreen("text: 48", "text: 12 +3", "text: 2 +1", "text: Raise in search")
        tapOnScreen("Android developer")
        awaitOnScreen("tag: resume_header", "text: Android developer", "tag: resume_visibility")
    }

    @Test
    fun `renewing a resume shows when it can be renewed next`() {
        // The resume is saved before renewing so the finally block can add it back; renewal
        // changes nextPublishAt in the server's copy.
        val resume = server.store.resumes().single { it.id == "r1" }
        try {
            openList()
            tapOnScreen("Renew")
            // The renewal request and the list refresh settle first; only then is the server's new
            // nextPublishAt read.
            settledScreen()
            // Parses the stored timestamp with the store's own time format and converts it to the
            // Date the header formats, so the expected text matches whatever date the server set.
            val next = OffsetDateTime.parse(server.store.resumes().single { it.id == "r1" }.nextPublishAt, ServerStore.SERVER_TIME)
            awaitOnScreen("text: Can be renewed on ${RefactorUpdate().formatDate(Date.from(next.toInstant()), false)}")
        } finally {
            server.store.addResume(resume)
        }
    }

    @Test
    fun `the profile entry opens the profile`() {
        openList()
        tapOnScreen("Профиль")
        awaitOnScreen("tag: profile_personal_info", "text: Petrova Anna")
    }

    @Test
    fun `the job search status cell opens the chooser`() {
        openList()
        tapOnScreen("profile_base_ui_job_search_status_cell")
        awaitOnScreen("text: Активно ищу работу", "text: Не ищу работу")
    }

    @Test
    fun `the career cell opens the career hub with its courses`() {
        openList()
        tapOnScreen("Открыть")
        awaitOnScreen("tag: career_screen_top_bar", "tag: career_courses_card")
    }

    /**
     * This test uses a taller screen than the class default, so the hub lays out more of its
     * content before the articles entry is tapped.
     */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun `the career hub's articles open their list`() {
        // The article's image URL points back at the test server.
        server.store.addArticle(ServerStore.Article("a1", "career", "How to pass an interview", "Tips", "${server.url}images/a1.png"))
        openList()
        tapOnScreen("Открыть")
        tapOnScreen("career_all_articles")
        awaitOnScreen("tag: articles_list_lazy_list", "text: How to pass an interview")
    }

    @Test
    fun `the merge banner opens the merge wizard`() {
        // The extra resume is deleted afterwards, so tests that run later don't see a second
        // resume.
        server.store.addResume(ServerStore.Resume("r2", "Bus driver", updatedAt = "2026-11-20T10:00:00+0300", firstName = "Anna", lastName = "Sidorova"))
        try {
            openList()
            tapOnScreen("Объединить")
            awaitOnScreen("text: Resumes to delete", "text: Step 1 of 2")
        } finally {
            server.store.deleteResume("r2")
        }
    }

    @Test
    fun `a guest's sign-in button opens the sign-in`() {
        // Signing out changes the shared store for every later request, so the finally block signs
        // back in with the start data's account.
        server.store.signOut()
        try {
            controller = launchRootActivity()
            tapOnScreen("home__tab_profile")
            awaitOnScreen("text: Войдите, чтобы увидеть свои резюме\nРезюме видны только после входа")
            // The prompt is checked again after late work has run, so an auth update arriving
            // later must not replace it.
            awaitLateWork()
            awaitOnScreen("text: Войдите, чтобы увидеть свои резюме\nРезюме видны только после входа")
            tapOnScreen("Sign in")
            awaitOnScreen("tag: auth_login__login")
        } finally {
            server.store.signIn("anna@jobsite.example", "applicant")
        }
    }

    @Test
    fun `a resume's link opens the resume over the profile tab`() {
        // The flag is committed synchronously, before the activity is built, so the launch reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://jobsite.example/resume/r1"))
        // The activity is built with a VIEW intent carrying a resume link, instead of through
        // launchRootActivity, so the app starts from the link.
        controller = Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).setup()
        awaitOnScreen("tag: resume_header", "text: Android developer")
        // Going back from the opened resume must land on the profile tab, with its profile name
        // and the resume list.
        controller!!.get().onBackPressedDispatcher.onBackPressed()
        awaitOnScreen("text: Petrova Anna", "text: Android developer")
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The store is filled from the start data before the server starts serving.
            server = ApplicantServer(ServerData.read(File(ServerData.START_DATA)).into(ServerStore())).start()
            // Must be set before any activity launches, since the app takes its API host from this
            // property.
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before closing, so nothing after this class points at the closed server.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
