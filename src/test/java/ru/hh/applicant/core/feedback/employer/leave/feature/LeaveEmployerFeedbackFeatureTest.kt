/*
 * Drives LeaveEmployerFeedbackFeature over a real EvaluationListStore backed by ServerApi's
 * server. Trampoline scheduling lets each accepted wish settle before the next assertion runs.
 * Only employer e7 has an evaluation for the signed-in user, so loading e8 leaves the state
 * Hidden. Loading e7 offers an evaluation with the employer's name, and Dismiss hides it again.
 */
package ru.hh.applicant.core.feedback.employer.leave.feature

import app.apiconfig.ServerApi
import app.apiconfig.ServerAppScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature.LeaveFeedbackState
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature.Wish
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import server.ServerStore

class LeaveEmployerFeedbackFeatureTest {

    private val api = ServerApi()

    @After
    fun tearDown() = api.close()

    @Test
    fun `rating is offered for an employer the applicant may rate and not for another, and a dismiss takes it away`() {
        api.server.store.addUser(ServerStore.User(id = "u1", login = "user", password = "secret"))
        api.server.store.signIn("user", "secret")
        api.server.store.addEvaluation(ServerStore.Evaluation("u1", "e7", "City transport"))
        // Rating is always reported as available here, so the store never skips its load.
        val available = object : EvaluationListStoreDeps {
            override fun isEvaluationAvailable() = true
        }
        val feature = LeaveEmployerFeedbackFeature(EvaluationListStore(api.builder, available, ServerAppScope.Trampoline), ServerAppScope.Trampoline)

        feature.accept(Wish.Load("e8"))
        assertEquals(LeaveFeedbackState.Hidden, feature.state)
        feature.accept(Wish.Load("e7"))
        assertEquals("City transport", (feature.state as LeaveFeedbackState.Offered).evaluation.employerName)
        feature.accept(Wish.Dismiss)
        assertEquals(LeaveFeedbackState.Hidden, feature.state)
    }
}
