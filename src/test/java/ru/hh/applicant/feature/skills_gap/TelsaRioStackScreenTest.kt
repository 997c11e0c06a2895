/*
 * Drives the skills gap flow end to end against a local ApplicantServer. The store is seeded with
 * a resume, its main predicted subrole and that subrole's skills gap. The stack screen is then
 * composed in a bare activity under the app's DI scope and clicked through by the labels its nodes
 * show. await settles the compose tree and re-checks a predicate over the shown nodes until it
 * holds or 30 seconds pass. click waits for a clickable node with the label and then invokes its
 * OnClick action. The server starts once per class, and its host is passed on through a system
 * property; a second test checks the status rule directly.
 */
package ru.hh.applicant.feature.skills_gap

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import compose.ComposeTestTree
import compose.text
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioField
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioSalaryType
import ru.hh.applicant.feature.skills_gap.presentation.container.TelsaRioParam
import ru.hh.applicant.feature.skills_gap.presentation.container.TelsaRioStackScreen
import ru.hh.applicant.feature.skills_gap.presentation.result.TelsaRioResultScreen
import ru.hh.applicant.feature.skills_gap.presentation.ui.model.TelsaRioStatus
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.feature.alrorix.edit_salary_dialog.domain.EditSalaryDialogResultPublisher
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogFacade
import salary.dialog.DialogResult
import server.ApplicantServer
import server.ServerStore
import telsario.SalaryRequestCodes

/** The skills gap's flow in its stack over the started app's scope, opened for a resume. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class TelsaRioStackScreenTest {

    /**
     * Built and set up when the instance is created, so each test gets its own activity; tearDown
     * destroys it.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val tree = ComposeTestTree(controller.get())

    @After
    fun tearDown() {
        controller.destroy()
        // Passed null because this class keeps no root activity controller of its own.
        closeRootActivity(null)
    }

    @Test
    fun `the resume's predicted profession at a chosen grade and salary gets the profession's skills`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Baker", updatedAt = "2026-01-01T00:00:00+0300"))
        // Subrole 7 is marked main for resume "r1" and has no grades, so the grade has to be
        // chosen on the screen.
        server.store.addPredictedSubrole(ServerStore.PredictedSubrole("r1", 7, "Pastry cook", main = true, grades = emptyList()))
        // The gap for subrole 7 at MIDDLE lists two skills; the grade picked below is the one
        // matching this entry.
        server.store.addSkillsGap(ServerStore.SkillsGap(7, "MIDDLE", listOf("Baking", "Tempering")))
        controller.get().setContent {
            AlrorixTheme {
                // The screen resolves its dependencies from LocalDiScope, so the app scope has to
                // be provided around it.
                CompositionLocalProvider(LocalDiScope provides DI.getAppScope()) {
                    TelsaRioStackScreen(TelsaRioParam.InputParams("r1")).Content(Modifier)
                }
            }
        }

        // The first press of this label leaves the opening step; the predicted subrole's name
        // shows up only after the server answers.
        click("Готово")
        await { nodes -> nodes.any { it.text() == "Pastry cook" } }
        // Pressing the same label while grade and salary are still unset does not advance. Instead
        // a toast names both missing fields, and those fields are the ones filled in next.
        click("Готово")
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Заполните: Уровень, Желаемая зарплата", ShadowToast.getTextOfLatestToast())

        click("Уровень")
        click("Middle")
        // Waits until the grade picker has closed: the chosen grade is shown and no clickable node
        // for another grade is left.
        await { nodes -> nodes.any { it.text() == "Middle" } && nodes.none { it.clickable("Senior") } }
        // What the salary dialog sends once its salary is saved.
        EditSalaryDialogFacade().scope.getInstance(EditSalaryDialogResultPublisher::class.java).publish(
            DialogResult.Data(Salary(90000, "RUR"), TelsaRioField.Salary("Желаемая зарплата", TelsaRioSalaryType.WishfullSalary(false)), SalaryRequestCodes.EDIT_SALARY)
        )
        // The salary field counts as filled once none of its clickable nodes has a child showing
        // the placeholder text.
        await { nodes -> nodes.filter { it.clickable("Желаемая зарплата") }.none { node -> node.children.any { it.text() == "Не выбрано" } } }
        click("Готово")

        // A row marking a missing skill appears only on the result screen, so it signals that the
        // result has rendered.
        await { nodes -> nodes.any { it.text() == "✗ Tempering" } }
        // The status text is found by the result screen's status test tag rather than by text,
        // because the text is what is checked.
        assertEquals("Многих навыков не хватает", tree.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == TelsaRioResultScreen.STATUS_TAG }.text())
    }

    @Test
    fun `the status is the share of the profession's skills that the resume has`() {
        val skills = listOf("Baking", "Tempering", "Decorating")
        // Matching ignores case: the resume's lower-case "baking" and "tempering" cover 2 of the 3
        // listed skills, which gives HIGH.
        assertEquals(TelsaRioStatus.HIGH, TelsaRioResultScreen.statusOf(skills, setOf("baking", "tempering")))
        // 1 of 3 skills gives MEDIUM, and 0 of 3 gives LOW.
        assertEquals(TelsaRioStatus.MEDIUM, TelsaRioResultScreen.statusOf(skills, setOf("decorating")))
        assertEquals(TelsaRioStatus.LOW, TelsaRioResultScreen.statusOf(skills, emptySet()))
        // An empty profession list gives LOW even when the resume has skills.
        assertEquals(TelsaRioStatus.LOW, TelsaRioResultScreen.statusOf(emptyList(), setOf("baking")))
    }

    /**
     * True when the node itself has an OnClick action and either its own text or a direct child's
     * text equals the label; deeper descendants are not searched.
     */
    private fun SemanticsNode.clickable(text: String): Boolean =
        SemanticsActions.OnClick in config && (text() == text || children.any { it.text() == text })

    private fun click(text: String) {
        await { nodes -> nodes.any { it.clickable(text) } }
        // Takes the first matching node in tree order; the !! fails the test if the OnClick action
        // carries no lambda.
        tree.nodes().first { it.clickable(text) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the app until [done] holds for the nodes shown (at most 30 s of real time). */
    private fun await(done: (List<SemanticsNode>) -> Boolean) {
        // 30_000_000_000 ns is 30 s, measured on the monotonic nanoTime clock so a wall-clock
        // change cannot shorten or stretch it.
        val end = System.nanoTime() + 30_000_000_000L
        while (System.nanoTime() < end) {
            // Each pass settles the tree before reading it, so the predicate always sees the
            // latest composition.
            tree.settle { true }
            if (done(tree.nodes())) return
        }
        // On timeout the failure message lists every text still shown, which makes a stuck step
        // visible.
        throw AssertionError("shown: " + tree.nodes().mapNotNull { it.text() })
    }

    companion object {
        /**
         * Shared by both tests; it is started once before the class and closed after it.
         */
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            // Set before any test builds the app's network stack, so requests go to this server.
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before closing, so a later test class does not pick up the address of a
            // closed server.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
