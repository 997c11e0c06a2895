/*
 * Runs the whole app from its start and checks the dialog shown after a resume's publication. A
 * single server serves all tests in the class, and its host is set as a system property before any
 * test starts. The test waits for the home screen, then publishes a completion event through the
 * app scope's publisher. Next it waits for the dialog's suitable-vacancies button, checks the
 * dialog's texts and clicks the button. Finally it checks that the dialog is gone and that the
 * root container holds the vacancy results fragment. await() re-polls the shown semantics nodes
 * until the condition holds or 30 seconds pass.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog

import androidx.compose.ui.semantics.SemanticsNode
import java.util.Date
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
import ru.hh.android.R
import ru.hh.android._mediator.resume.ResumePublishSuccessPublisher
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessDialogScreen
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.model.ResumePublishSuccessButtonItemType
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.VacancyResultContainerFragment
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer

/** The dialog after a resume's publication, as the home shows it for the resume editor's publication, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class ResumePublishSuccessDialogTest {

    /**
     * Kept so tearDown can close the activity even when the test fails partway.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `a completed resume's dialog offers its suitable vacancies, whose button closes it and opens them`() {
        val activity = launchRootActivity().also { controller = it }.get()
        // The profile tab shows that the home screen is up before the event is published.
        await(activity) { nodes -> nodes.any { it.tag() == "home__tab_profile" } }
        val resume = FullResumeInfo(Date(0), id = "r1", title = "Android developer")

        // The publisher comes from the app's own scope, the same one the home screen listens to.
        DI.getAppScope().getInstance(ResumePublishSuccessPublisher::class.java).publish(ResumePublicationEvent.AfterCompletion(resume))

        val suitableTag = ResumePublishSuccessDialogScreen.buttonTag(ResumePublishSuccessButtonItemType.SUITABLE_VACANCIES)
        // The returned nodes are those shown when the button appeared. They are used to read the
        // dialog and click the button.
        val nodes = await(activity) { nodes -> nodes.any { it.tag() == suitableTag } }
        val dialog = nodes.first { it.tag() == ResumePublishSuccessDialogScreen.DIALOG_TAG }.texts()
        // The dialog's texts must include all three expected strings. On failure, the message
        // lists them all.
        assertTrue(dialog.toString(), "Резюме опубликовано" in dialog && "Подходящие вакансии" in dialog && "Понятно" in dialog)

        nodes.first { it.tag() == suitableTag }.click()
        // Waits until the dialog is no longer among the shown nodes.
        val shown = await(activity) { shown -> shown.none { it.tag() == ResumePublishSuccessDialogScreen.DIALOG_TAG } }
        assertTrue(shown.none { it.tag() == ResumePublishSuccessDialogScreen.DIALOG_TAG })
        // The root container must hold the vacancy results fragment, which shows that the button
        // also opened the vacancies.
        assertEquals(VacancyResultContainerFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.root_container)?.javaClass)
    }

    /** The nodes shown once [done] holds for them, waiting at most 30 s. */
    private fun await(activity: ApplicantRootActivity, done: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        // The deadline is taken once, so the 30 seconds cover all polling rounds together.
        val deadline = System.currentTimeMillis() + 30_000
        var nodes = awaitShown(activity, done)
        // awaitShown can return before done holds, so it is called again until the condition holds
        // or the deadline passes. The last nodes are returned either way, and the caller's
        // assertion reports the failure.
        while (!done(nodes) && System.currentTimeMillis() < deadline) nodes = awaitShown(activity, done)
        return nodes
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for the class. The host property is set before any test's activity is
            // launched.
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server closes, so no later class sees a dead
            // host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
