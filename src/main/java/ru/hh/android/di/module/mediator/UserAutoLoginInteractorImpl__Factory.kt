/*
 * Toothpick factory for UserAutoLoginInteractorImpl that resolves the applicant auth interactor
 * and the network API builder and passes them to the constructor in that order. Every annotation
 * check returns false, so no singleton, scope or releasable flag applies.
 */
package ru.hh.android.di.module.mediator

import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class UserAutoLoginInteractorImpl__Factory : Factory<UserAutoLoginInteractorImpl> {
    override fun createInstance(scope: Scope): UserAutoLoginInteractorImpl {
        // The target scope is the requesting scope, so both lookups resolve there.
        val targetScope = getTargetScope(scope)
        return UserAutoLoginInteractorImpl(
            targetScope.getInstance(ApplicantAuthInteractor::class.java),
            targetScope.getInstance(NetworkApiBuilder::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
