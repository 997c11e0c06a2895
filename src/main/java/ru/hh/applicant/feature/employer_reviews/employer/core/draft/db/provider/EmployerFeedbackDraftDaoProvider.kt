/*
 * Supplies EmployerFeedbackDraftDao to injection from the injected DraftEmployerFeedbackDatabase.
 */
package ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.provider

import feedbackdraftdao.EmployerFeedbackDraftDao
import javax.inject.Provider
import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.DraftEmployerFeedbackDatabase
import toothpick.InjectConstructor

@InjectConstructor
class EmployerFeedbackDraftDaoProvider(
    private val database: DraftEmployerFeedbackDatabase,
) : Provider<EmployerFeedbackDraftDao> {

    /**
     * The database's accessor creates its DAO once and returns that same DAO on later calls.
     */
    override fun get(): EmployerFeedbackDraftDao = database.employerFeedbackDraftDao()
}
