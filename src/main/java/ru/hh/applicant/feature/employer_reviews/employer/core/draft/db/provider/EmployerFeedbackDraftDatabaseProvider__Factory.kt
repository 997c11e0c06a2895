/*
 * Toothpick factory that takes the Context from the given scope and builds
 * EmployerFeedbackDraftDatabaseProvider with it.
 */
package ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.provider

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class EmployerFeedbackDraftDatabaseProvider__Factory : Factory<EmployerFeedbackDraftDatabaseProvider> {
    override fun createInstance(scope: Scope): EmployerFeedbackDraftDatabaseProvider {
        val targetScope = getTargetScope(scope)
        return EmployerFeedbackDraftDatabaseProvider(targetScope.getInstance(Context::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All annotation flags are false, so Toothpick treats the provider as unscoped and each
     * createInstance call returns a new one.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
