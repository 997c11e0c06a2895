/*
 * Builds ApplicantServiceOrderContainerViewModel for Toothpick from the order feature, app router,
 * schedulers and screen provider in the requesting scope.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.container

import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.presentation.navigation.ApplicantServiceOrderScreenProvider
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import toothpick.Factory
import toothpick.Scope

internal class ApplicantServiceOrderContainerViewModel__Factory : Factory<ApplicantServiceOrderContainerViewModel> {
    override fun createInstance(scope: Scope): ApplicantServiceOrderContainerViewModel {
        val targetScope = getTargetScope(scope)
        // Arguments follow the view model's constructor order. The feature comes from the same
        // scope, so the view model watches whichever feature instance that scope supplies.
        return ApplicantServiceOrderContainerViewModel(
            targetScope.getInstance(ApplicantServiceOrderFeature::class.java),
            targetScope.getInstance(AppRouter::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ApplicantServiceOrderScreenProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Every flag is false, so Toothpick neither scopes the view model nor keeps it as a singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
