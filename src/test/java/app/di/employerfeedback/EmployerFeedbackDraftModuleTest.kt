/*
 * Checks that EmployerFeedbackDraftModule, installed with AppModule over the Robolectric
 * application, gives a draft repository backed by the Room draft database; saved drafts are read
 * back with plain SQL, and a second save for the same employer replaces its row.
 */
package app.di.employerfeedback

import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.EmployerFeedbackDraftRepository
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.DraftEmployerFeedbackDatabase
import ru.hh.shared.core.di.AppModule
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class EmployerFeedbackDraftModuleTest {

    private val scope = Toothpick.openScope("EmployerFeedbackDraftModuleTest").apply {
        installModules(AppModule(RuntimeEnvironment.getApplication()), EmployerFeedbackDraftModule())
    }

    @After
    fun tearDown() {
        // The database is closed before the scope, while the scope can still hand it out.
        scope.getInstance(DraftEmployerFeedbackDatabase::class.java).close()
        Toothpick.closeScope("EmployerFeedbackDraftModuleTest")
    }

    // Room keeps the database off the main thread, as the app's callers do.
    private fun save(item: EvaluationItemModel, recommendationId: String?) =
        scope.getInstance(EmployerFeedbackDraftRepository::class.java).saveDraft(item, recommendationId)
            .subscribeOn(Schedulers.io()).blockingAwait()

    private fun drafts(): List<List<String?>> {
        val cursor = scope.getInstance(DraftEmployerFeedbackDatabase::class.java).openHelper.readableDatabase
            .query("SELECT employer_id, employer_name, recommendation_to_friends_id FROM employer_feedback_draft ORDER BY employer_id")
        // Reads the three columns of each row until the cursor ends; use closes the cursor even if
        // reading fails.
        return cursor.use { generateSequence { if (it.moveToNext()) List(3, it::getString) else null }.toList() }
    }

    @Test
    fun `a saved draft is stored, and a new one for the same employer replaces it`() {
        val acme = EvaluationItemModel(employerId = "1", employerName = "Acme", hasDraftReview = false)
        save(acme, "yes")
        save(EvaluationItemModel("2", "Bolt", false), "no")
        assertEquals(listOf(listOf("1", "Acme", "yes"), listOf("2", "Bolt", "no")), drafts())

        // Saving employer 1 again with no recommendation leaves one row for it with a null
        // recommendation, and employer 2 unchanged.
        save(acme, null)
        assertEquals(listOf(listOf("1", "Acme", null), listOf("2", "Bolt", "no")), drafts())
    }
}
