/*
 * Builds DorvaDexDepsImpl for Toothpick from the resume list pagination feature, the applicant
 * auth interactor and the location interactor of the requesting scope. All flag methods return
 * false, so this factory caches and scopes nothing.
 */
package ru.hh.android._mediator.suitable_vacancies

import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import toothpick.Factory
import toothpick.Scope

class DorvaDexDepsImpl__Factory : Factory<DorvaDexDepsImpl> {
    override fun createInstance(scope: Scope): DorvaDexDepsImpl {
        val targetScope = getTargetScope(scope)
        // The arguments are positional and must stay in the constructor's order: resumes, auth,
        // then location.
        return DorvaDexDepsImpl(
            targetScope.getInstance(ResumeListPaginationFeature::class.java),
            targetScope.getInstance(ApplicantAuthInteractor::class.java),
            targetScope.getInstance(LocationInteractor::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
