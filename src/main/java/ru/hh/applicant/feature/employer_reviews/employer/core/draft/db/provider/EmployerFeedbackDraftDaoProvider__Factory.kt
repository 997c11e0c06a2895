/*
 * Toothpick factory that looks up DraftEmployerFeedbackDatabase in the given scope and wraps it in
 * an EmployerFeedbackDraftDaoProvider.
 */
package ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.provider

import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.DraftEmployerFeedbackDatabase
import toothpick.Factory
import toothpick.Scope

class EmployerFeedbackDraftDaoProvider__Factory : Factory<EmployerFeedbackDraftDaoProvider> {
    override fun createInstance(scope: Scope): EmployerFeedbackDraftDaoProvider {
        val targetScope = getTargetScope(scope)
        return EmployerFeedbackDraftDaoProvider(targetScope.getInstance(DraftEmployerFeedbackDatabase::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Every flag is false, so the provider is unscoped and a new one is built on each
     * createInstance call.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
