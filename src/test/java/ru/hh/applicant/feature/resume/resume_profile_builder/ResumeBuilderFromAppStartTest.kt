/*
 * Runs the whole app under Robolectric against a local ApplicantServer to check that the resume
 * profile builder saves each wizard step on the server and then publishes the resume. The
 * companion starts one server for the whole class and points the API host system property at it
 * before any activity starts. Each test seeds the server's store with completion steps or
 * positions, then launch builds ApplicantRootActivity, either from a view link or as a main launch
 * at home. The helpers chooseHigherEducation, pickSuggestion and saveSalary find semantics nodes
 * by tag or text, poll for them with awaitNode and act on them. tearDown closes the activity and
 * deletes every stored resume, so the shared server starts each test without resumes.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.applicant.feature.resume.profile_builder.model.CompleteResumeProfileParams
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessDialogScreen
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import solrobex.ResumeNavigationScreen

/**
 * A resume made and completed in the resume profile builder from the app's start: its steps saved
 * on the server, then the resume published there and its dialog shown over the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class ResumeBuilderFromAppStartTest {

    /**
     * Set by launch and read by tearDown to close the activity; it stays null if a test fails
     * before launching.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // The activity is closed before the resumes are deleted. The server and its store live for
        // the whole class, so a resume left behind would break the single() lookups of later
        // tests.
        closeRootActivity(controller)
        server.store.resumes().forEach { server.store.deleteResume(it.id) }
    }

    @Test
    fun `the new resume's link opens the creation, whose step makes the resume and whose end publishes it with the home's dialog`() {
        // A null resume id sets the steps served for a new resume. With education_level as the
        // only step, the next button on that step ends the wizard, so the publish dialog follows
        // at once.
        server.store.setCompletionSteps(null, listOf(ServerStore.CompletionStep("education_level")))
        val activity = launch("https://jobsite.example/applicant/resumes/new")

        chooseHigherEducation(activity)

        // texts() collects the dialog node's texts, and the assertion message prints them if the
        // expected phrase is missing.
        val dialog = awaitNode(activity) { it.tag() == ResumePublishSuccessDialogScreen.DIALOG_TAG }.texts()
        assertEquals(dialog.toString(), true, "Резюме опубликовано" in dialog)
        // single() also fails unless the builder created exactly one resume on the server.
        val created = server.store.resumes().single()
        // Pairing the two fields checks in one comparison that the chosen level was saved and that
        // the resume was published.
        assertEquals("higher" to "published", created.educationLevelId to created.status)
    }

    @Test
    fun `a resume completed as the resume list opens it is published with its completion's dialog`() {
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.setCompletionSteps("r1", listOf(ServerStore.CompletionStep("education_level"), ServerStore.CompletionStep("common")))
        // With no link, the app starts at its home rather than in the builder.
        val activity = launch(null)
        // Waiting for the profile tab makes sure the home is up before the navigation call.
        awaitNode(activity) { it.tag() == "home__tab_profile" }

        // Opens the builder the way the resume list does, through the app scope's
        // RootNavigationDispatcher, with ResumeList as the origin.
        DI.getAppScope().getInstance(RootNavigationDispatcher::class.java)
            .navigate(ResumeNavigationScreen.ResumeProfileEditScreen(CompleteResumeProfileParams("r1", SyneVoOrigin.ResumeList)))
        chooseHigherEducation(activity)
        // Once the level is saved, the wizard moves on to the common step, which is the last one,
        // so its next button finishes the wizard.
        awaitNode(activity) { it.tag() == "resume_wizard_temporary_step_common" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's throttle of a second click
        awaitNode(activity) { it.tag() == "resume_profile_wizard_next" }.click()

        awaitNode(activity) { it.tag() == ResumePublishSuccessDialogScreen.DIALOG_TAG }
        // resume("r1") may be null, and comparing against a pair then fails as well.
        assertEquals("higher" to "published", server.store.resume("r1")?.let { it.educationLevelId to it.status })
    }

    @Test
    fun `a profession typed in the position step opens its sub-positions, the one picked goes on to the salary, and the resume is published`() {
        // A single position with a single role. The entry picked below is the typed text itself,
        // not the position's name, so the sub-position select opens next.
        server.store.addPosition(ServerStore.Position("p1", "Baker", listOf("41" to "Cook")))
        server.store.setCompletionSteps(null, listOf(ServerStore.CompletionStep("professional_role"), ServerStore.CompletionStep("education_level")))
        val activity = launch("https://jobsite.example/applicant/resumes/new")

        pickSuggestion(activity, typed = "bake", picked = "bake")
        // The sub-position select (the suggestions' sheet has closed) applies the one tapped.
        awaitNode(activity) { it.tag() == "alrorix_cell" && "Baker" in it.texts() }.click()
        // The salary screen appears only after a sub-position has been applied.
        awaitNode(activity) { "Desired salary" in it.texts() }
        saveSalary(activity, "250000")
        chooseHigherEducation(activity)

        awaitNode(activity) { it.tag() == ResumePublishSuccessDialogScreen.DIALOG_TAG }
        val created = server.store.resumes().single()
        // Comparing one list of five fields puts them all in a single failure message;
        // salary?.first is the amount.
        assertEquals(
            listOf("Baker", listOf("41"), 250000, "higher", "published"),
            listOf(created.title, created.professionalRoleIds, created.salary?.first, created.educationLevelId, created.status),
        )
    }

    @Test
    fun `a position picked from the suggestions with its role goes on to the salary, and the resume is published`() {
        server.store.addPosition(ServerStore.Position("p2", "Bus driver", listOf("21" to "Водитель")))
        server.store.setCompletionSteps(null, listOf(ServerStore.CompletionStep("professional_role"), ServerStore.CompletionStep("education_level")))
        val activity = launch("https://jobsite.example/applicant/resumes/new")

        // Here the entry picked is the position itself, so the sub-position select is skipped and
        // the salary sheet opens directly.
        pickSuggestion(activity, typed = "bus", picked = "Bus driver")
        // The salary sheet stays open after the suggestions' sheet under it has closed.
        saveSalary(activity, "90000")
        chooseHigherEducation(activity)

        awaitNode(activity) { it.tag() == ResumePublishSuccessDialogScreen.DIALOG_TAG }
        val created = server.store.resumes().single()
        assertEquals(
            listOf("Bus driver", listOf("21"), 90000, "published"),
            listOf(created.title, created.professionalRoleIds, created.salary?.first, created.status),
        )
    }

    /** The position step's suggestions: [typed] typed, the entry [picked] tapped, and the sheet gone. */
    private fun pickSuggestion(activity: ApplicantRootActivity, typed: String, picked: String) {
        // Opens the search, then types into the first node found that has a SetText action.
        awaitNode(activity) { it.tag() == "position_step_choose_profession" }.click()
        awaitNode(activity) { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
        // The matched text node may not take clicks itself, so clickable walks up to the nearest
        // parent that does. The node's texts must be exactly one element equal to picked.
        clickable(awaitNode(activity) { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(picked) }).click()
        // Waits until no search_input node is shown, so the next step does not act on the sheet
        // while it is still closing.
        awaitShown(activity) { nodes -> nodes.none { it.tag() == "search_input" } }
    }

    private fun saveSalary(activity: ApplicantRootActivity, amount: String) {
        // The amount is set directly through the field's SetText action, and then the save button
        // is pressed.
        awaitNode(activity) { it.tag() == "edit_salary_amount" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(amount))
        awaitNode(activity) { it.tag() == "edit_salary_save" }.click()
    }

    /** The node or the nearest of its parents that takes a click. */
    private fun clickable(node: SemanticsNode): SemanticsNode =
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** The education level step: its "Higher" chosen, then the wizard goes on. */
    private fun chooseHigherEducation(activity: ApplicantRootActivity) {
        // Matches a node whose only text is Higher, the display name startServer gives the higher
        // level.
        val isHigher = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf("Higher") }
        awaitNode(activity, isHigher).click()
        // Waiting for Selected makes sure the choice is in the step's state before next is
        // pressed.
        awaitNode(activity) { isHigher(it) && it.config.getOrNull(SemanticsProperties.Selected) == true }
        awaitNode(activity) { it.tag() == "resume_profile_wizard_next" }.click()
    }

    private fun launch(link: String?): ApplicantRootActivity {
        // Set before the activity is built so the app starts as it does on a later launch;
        // commit() writes synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java)
            .apply { if (link != null) { action = Intent.ACTION_VIEW; data = Uri.parse(link) } else action = Intent.ACTION_MAIN }
        // setup() takes the activity through create, start and resume, and the controller is kept
        // for tearDown.
        return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // One server is shared by every test in the class. The host property is set before any
            // activity is launched, so the app's API calls go to this server.
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
            // Both levels go into the education_level dictionary, so the step lists Secondary and
            // Higher.
            server.store.addDictionaryEntry("education_level", "secondary", "Secondary")
            server.store.addDictionaryEntry("education_level", "higher", "Higher")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared as well as the server closed, so later test classes don't
            // pick up this host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
