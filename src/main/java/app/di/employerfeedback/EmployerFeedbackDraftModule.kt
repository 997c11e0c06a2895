/*
 * Binds the employer feedback draft storage chain of database, DAO and repository, so injecting
 * the repository interface yields the implementation class.
 */
package app.di.employerfeedback

import feedbackdraftdao.EmployerFeedbackDraftDao
import repository.EmployerFeedbackDraftRepository
import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.DraftEmployerFeedbackDatabase
import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.provider.EmployerFeedbackDraftDaoProvider
import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.provider.EmployerFeedbackDraftDatabaseProvider
import ru.hh.applicant.feature.employer_reviews.employer.core.draft.repository.EmployerFeedbackDraftRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

class EmployerFeedbackDraftModule : Module() {

    init {
        // Provider classes build the database and DAO; singleton() makes the scope call each
        // provider once and reuse the result for later injections.
        bind<DraftEmployerFeedbackDatabase>().toProvider(EmployerFeedbackDraftDatabaseProvider::class).singleton()

        bind<EmployerFeedbackDraftDao>().toProvider(EmployerFeedbackDraftDaoProvider::class).singleton()

        // No singleton() here, so each injection creates a new repository implementation.
        bind<EmployerFeedbackDraftRepository>().toClass<EmployerFeedbackDraftRepositoryImpl>()
    }
}
