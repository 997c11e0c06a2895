/*
 * Drives the key skills editor end to end. A view link launches the root activity, and the screen
 * loads the resume from a local server started once for the class. Taps on its Compose nodes,
 * found by test tag and text, add, remove and save skills. The asserts read the skills and
 * requests the server stored, so they check what was saved rather than what was shown.
 */
package ru.hh.applicant.feature.resume.key_skills

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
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
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.KeySkillsFragment
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore

/**
 * The key skills editor as its link opens it from the app's start: the resume's skills beside those
 * recommended for it, saved on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class KeySkillsEditorFromAppStartTest {

    /**
     * Kept so tearDown can close the activity that launch built.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `the link opens the resume's skills, a recommended one added and one taken off are saved and the editor closes`() {
        // r1 starts with Git and Perl; Kotlin is offered as recommended from the class's vacancy.
        server.store.addResume(ServerStore.Resume("r1", "Android developer", updatedAt = "2026-12-01T10:00:00+0300", skillSet = listOf("Git", "Perl")))
        val activity = launch("https://jobsite.example/resume/key_skills?resume=r1")

        // Adds the recommended Kotlin, removes Perl, waits for Kotlin to join the skills, then
        // saves.
        awaitNode(activity) { it.tag() == KeySkillsFragment.RECOMMENDED_TAG && "Kotlin" in it.texts() }.action()
        awaitNode(activity) { it.tag() == KeySkillsFragment.SKILL_TAG && "Perl" in it.texts() }.action()
        awaitNode(activity) { it.tag() == KeySkillsFragment.SKILL_TAG && "Kotlin" in it.texts() }
        awaitNode(activity) { it.tag() == KeySkillsFragment.SAVE_TAG }.click()

        // The editor counts as closed once no node has the screen tag.
        awaitShown(activity) { nodes -> nodes.none { it.tag() == KeySkillsFragment.SCREEN_TAG } }
        // Git keeps its place, Kotlin follows it and Perl is gone.
        assertEquals(listOf("Git", "Kotlin"), server.store.resume("r1")?.skillSet)
    }

    @Test
    fun `a resume whose conditions require skills is not saved without them, and the editor tells so`() {
        server.store.addResume(ServerStore.Resume("r2", "Driver", updatedAt = "2026-12-01T10:00:00+0300", skillSet = listOf("Git")))
        // The shared store now marks the skill set as required in the resume conditions.
        server.store.resumeConditions["skill_set"] = ServerStore.FieldCondition(required = true)
        val activity = launch("https://jobsite.example/resume/key_skills?resume=r2")

        // Removing the only skill empties the list, so the save must be refused.
        awaitNode(activity) { it.tag() == KeySkillsFragment.SKILL_TAG && "Git" in it.texts() }.action()
        awaitShown(activity) { nodes -> nodes.none { it.tag() == KeySkillsFragment.SKILL_TAG } }
        awaitNode(activity) { it.tag() == KeySkillsFragment.SAVE_TAG }.click()

        awaitNode(activity) { it.tag() == KeySkillsFragment.ERROR_TAG && "Add at least one skill" in it.texts() }
        assertEquals(listOf("Git"), server.store.resume("r2")?.skillSet)
        // The refusal happens in the app: no PUT reached the server and the resume keeps Git.
        assertEquals(0, server.store.requests.count { it == "PUT /resumes/r2" })
    }

    /** The skill's add or remove button. */
    private fun SemanticsNode.action() = children.single { it.tag() == "${tag()}_action" }.click()

    /**
     * Marks the app as launched before, committed synchronously so the flag is in place before the
     * activity starts, then opens the link with an explicit view intent on the root activity and
     * keeps its controller.
     */
    private fun launch(link: String): ApplicantRootActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java)
        return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
    }

    companion object {
        /**
         * One server and one store serve both tests, so each uses its own resume id.
         */
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            // The API host property points the app at the local server; it is set before any
            // activity launches and cleared in stopServer before the server closes.
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
            // The skills the vacancies ask for most are recommended.
            server.store.addVacancy(ServerStore.Vacancy("1", "Developer", "1", "Moscow", "e1", "Globex", "2026-12-01T10:00:00+0300", keySkills = listOf("Kotlin", "Git")))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
