/*
 * Toothpick factory that fetches EmployerFeedbackDraftDao from the given scope and builds
 * EmployerFeedbackDraftRepositoryImpl with it.
 */
package ru.hh.applicant.feature.employer_reviews.employer.core.draft.repository

import feedbackdraftdao.EmployerFeedbackDraftDao
import toothpick.Factory
import toothpick.Scope

class EmployerFeedbackDraftRepositoryImpl__Factory : Factory<EmployerFeedbackDraftRepositoryImpl> {
    override fun createInstance(scope: Scope): EmployerFeedbackDraftRepositoryImpl {
        val targetScope = getTargetScope(scope)
        return EmployerFeedbackDraftRepositoryImpl(targetScope.getInstance(EmployerFeedbackDraftDao::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Every annotation flag is false, so no instance is kept as a singleton here and each
     * createInstance call constructs a new repository.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
