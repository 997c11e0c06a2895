/*
 * Toothpick factory for AuthSourceImpl that takes the auth interactor and the user interactor from
 * the scope and passes them to the constructor. Every annotation check returns false, so no
 * singleton or scope flag applies.
 */
package ru.hh.android.di.module.mediator

import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import toothpick.Factory
import toothpick.Scope

class AuthSourceImpl__Factory : Factory<AuthSourceImpl> {
    override fun createInstance(scope: Scope): AuthSourceImpl {
        // The target scope is the given one, so both lookups resolve from the scope that asked.
        val targetScope = getTargetScope(scope)
        return AuthSourceImpl(
            targetScope.getInstance(ApplicantAuthInteractor::class.java),
            targetScope.getInstance(UserInteractor::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
