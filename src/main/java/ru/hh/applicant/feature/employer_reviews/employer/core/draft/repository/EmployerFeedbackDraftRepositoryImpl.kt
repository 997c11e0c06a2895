/*
 * Saves an employer review draft by turning the evaluation item and the recommendation id into a
 * draft entity and inserting it through the DAO.
 */
package ru.hh.applicant.feature.employer_reviews.employer.core.draft.repository

import feedbackdraftdao.EmployerFeedbackDraftDao
import io.reactivex.Completable
import repository.EmployerFeedbackDraftRepository
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.EmployerFeedbackDraftEntity
import toothpick.InjectConstructor

@InjectConstructor
class EmployerFeedbackDraftRepositoryImpl(
    private val dao: EmployerFeedbackDraftDao,
) : EmployerFeedbackDraftRepository {

    /**
     * Completable.fromAction defers the insert until subscription, and an exception thrown by the
     * DAO becomes the Completable's error; the caller picks the thread with subscribeOn.
     */
    override fun saveDraft(itemModel: EvaluationItemModel, recommendationToFriendsId: String?): Completable =
        Completable.fromAction {
            // employer_id is the table's primary key, so the DAO's insert conflict strategy
            // decides what happens to an existing draft for the same employer.
            dao.insert(
                EmployerFeedbackDraftEntity(
                    employerId = itemModel.employerId,
                    employerName = itemModel.employerName,
                    recommendationToFriendsId = recommendationToFriendsId,
                )
            )
        }
}
