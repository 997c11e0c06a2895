package repository

import io.reactivex.Completable
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel

/**
 * The applicant's unfinished reviews of employers.
 */
interface EmployerFeedbackDraftRepository {

    /**
     * Starts a review of the item's employer with the chosen recommendation; a new one replaces the
     * employer's earlier draft.
     */
    fun saveDraft(itemModel: EvaluationItemModel, recommendationToFriendsId: String?): Completable
}
