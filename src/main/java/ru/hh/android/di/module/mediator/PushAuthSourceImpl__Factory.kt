/*
 * Toothpick factory for PushAuthSourceImpl that resolves the applicant auth interactor from the
 * target scope and passes it to the constructor. The target scope is the requesting scope itself.
 * Every annotation check returns false, so no singleton, scope or releasable flag applies.
 */
package ru.hh.android.di.module.mediator

import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import toothpick.Factory
import toothpick.Scope

class PushAuthSourceImpl__Factory : Factory<PushAuthSourceImpl> {
    override fun createInstance(scope: Scope): PushAuthSourceImpl {
        val targetScope = getTargetScope(scope)
        return PushAuthSourceImpl(targetScope.getInstance(ApplicantAuthInteractor::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
