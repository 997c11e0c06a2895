/*
 * Builds AuthRegByCodeViewModel for the Toothpick injector, taking its six constructor arguments
 * from the asking scope in constructor order. The params come from the binding the sign-in
 * fragment installs, and the others must be found in that scope or its parents. All five flags
 * answer false, and each call gives a new view model.
 */
package ru.hh.applicant.feature.auth.reg_by_code.presentation

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class AuthRegByCodeViewModel__Factory : Factory<AuthRegByCodeViewModel> {
    override fun createInstance(scope: Scope): AuthRegByCodeViewModel {
        val targetScope = getTargetScope(scope)
        // The order must match the constructor: params, sign-in dependencies, interactor, result
        // dependencies, resources, schedulers.
        return AuthRegByCodeViewModel(
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams::class.java),
            targetScope.getInstance(authdeps.AuthDependencies::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps::class.java),
            targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
            targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
