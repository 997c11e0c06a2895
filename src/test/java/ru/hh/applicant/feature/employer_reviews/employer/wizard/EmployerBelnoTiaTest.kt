/*
 * Runs the employer review wizard inside the started root activity, against a class-wide server
 * holding user anna and evaluations for e1 and e2. The wizard is opened through the app's
 * EvaluationListActions from DI. openRatings opens it, waits for the employer's name on the main
 * step and moves on. The tests then tap rating nodes by tags built from
 * RatingsWizardStepState.RATED ids and a score, and press next. Nodes are found by walking every
 * visible view and every compose root in the window. Each test sets the sign-in state itself
 * because the class shares one server.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import evaluation_list.EvaluationListActions
import java.time.Duration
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
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepState
import ru.hh.applicant.feature.profile.presentation.screens.click
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore

/**
 * The employer review wizard as the app opens it for an employer to rate (the evaluation cards' and the vacancy's
 * rating): the main step with the employer, then the ratings, sent to the server once each is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class EmployerBelnoTiaTest {

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        closeRootActivity(controller)
    }

    @Test
    fun `the ratings are sent once each is given (the prompt to fill them in goes), and the employer's rating counts the review`() {
        server.store.signIn("anna", "secret")
        val activity = openRatings("e1", "Bakery")
        // Rates every id but the last, giving scores by position: the first id gets 1, the second
        // 2 and so on, through tags like employer_review_rating_<id>_<score>.
        RatingsWizardStepState.RATED.dropLast(1).forEachIndexed { index, id -> awaitNode(activity) { it.tag() == "employer_review_rating_${id}_${index + 1}" }.click() }
        awaitNode(activity) { it.tag() == NEXT }.click()

        // With one rating missing, next shows the fill-in prompt and nothing is sent for e1.
        awaitNode(activity) { "Заполните все поля" in it.texts() }
        assertTrue(server.store.employerRatings.none { it.first == "e1" })

        // The last id, team, gets 5.
        awaitNode(activity) { it.tag() == "employer_review_rating_team_5" }.click()
        awaitNode(activity) { it.tag() == NEXT }.click()

        awaitNode(activity) { it.tag() == "employer_belno_tia_close" }
        // The prompt must be gone from the whole window, not just from one root.
        assertTrue(activity.window.decorView.allNodes().none { "Заполните все поля" in it.texts() })
        // Scores 1 to 5 in RATED order, as the taps above gave them.
        val ratings = mapOf("career_growth" to 1, "management" to 2, "work_conditions" to 3, "rest_recovery" to 4, "team" to 5)
        assertEquals(listOf("e1" to ratings), server.store.employerRatings.filter { it.first == "e1" })
        assertTrue("Bakery" in server.store.reviews()!!.map { it.employerName })
        // e1 now has one rating, 3.0, the mean of 1 to 5; the second test's all-4 review likewise
        // gives 4.0.
        assertEquals(listOf(3.0f), server.store.employerReviews("e1").ratings)
        // Once reviewed, e1 is no longer among the user's evaluations.
        assertTrue(server.store.evaluations()!!.none { it.employerId == "e1" })
    }

    @Test
    fun `a review the server refuses is told and can be sent again`() {
        // Signed out, so the server refuses the review.
        server.store.signOut()
        val activity = openRatings("e2", "Garage")
        // Every id gets 4.
        RatingsWizardStepState.RATED.forEach { id -> awaitNode(activity) { it.tag() == "employer_review_rating_${id}_4" }.click() }
        awaitNode(activity) { it.tag() == NEXT }.click()

        awaitNode(activity) { "Не удалось отправить отзыв, попробуйте ещё раз" in it.texts() }
        assertTrue(server.store.employerRatings.none { it.first == "e2" })
        server.store.signIn("anna", "secret")
        // After signing in, next sends again without re-entering the ratings.
        awaitNode(activity) { it.tag() == NEXT }.click()
        awaitNode(activity) { it.tag() == "employer_belno_tia_close" }
        assertEquals(listOf(4.0f), server.store.employerReviews("e2").ratings)
    }

    /** Opens the review of the employer once the home shows, and goes on from its main step. */
    private fun openRatings(employerId: String, employerName: String): ApplicantRootActivity {
        // Kept for tearDown.
        val activity = launchRootActivity().also { controller = it }.get()
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        // Calls the app's own actions instance directly, as the evaluation cards would.
        DI.getAppScope().getInstance(EvaluationListActions::class.java).openBelnoTia(employerId, employerName)
        awaitNode(activity) { it.tag() == "employer_belno_tia_employer" && employerName in it.texts() }
        // Leaves the main step for the ratings step.
        awaitNode(activity) { it.tag() == NEXT }.click()
        return activity
    }

    /** The first node [matches] picks, in the sheet and in the list cells inside it, within 30 s of real time. */
    private fun awaitNode(activity: ApplicantRootActivity, matches: (SemanticsNode) -> Boolean): SemanticsNode {
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        var nodes = emptyList<SemanticsNode>()
        while (System.nanoTime() < end) {
            // Moves the looper clock 50 ms per round, while the deadline counts real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            nodes = activity.window.decorView.allNodes()
            // Returns the first match as soon as one appears.
            nodes.firstOrNull(matches)?.let { return it }
            Thread.sleep(20)
        }
        // On timeout the failure lists the tags and texts last seen.
        throw AssertionError("shown: " + nodes.mapNotNull { it.tag() } + nodes.flatMap { it.texts() })
    }

    private fun View.allNodes(): List<SemanticsNode> {
        // An invisible view is skipped together with everything inside it.
        if (visibility != View.VISIBLE) return emptyList()
        val own = (this as? RootForTest)?.let { owner ->
            owner.measureAndLayoutForTest()
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            owner.semanticsOwner.unmergedRootSemanticsNode.all()
        }.orEmpty()
        // Lists a view's own compose nodes before its children's, depth-first, so compose roots
        // nested anywhere in the window are found.
        return own + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allNodes() } else emptyList()
    }

    companion object {
        private const val NEXT = "employer_belno_tia_next"

        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // No one signs in here; each test sets the sign-in state it needs.
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
            server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
            server.store.addEvaluation(ServerStore.Evaluation("u1", "e1", "Bakery", position = "Baker"))
            server.store.addEvaluation(ServerStore.Evaluation("u1", "e2", "Garage", position = "Mechanic"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
