/*
 * Toothpick factory that builds ServicePaymentCheckViewModel from four instances resolved in the
 * given scope. Every annotation check returns false, so each call makes a new view model.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.check_payment

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ServicePaymentCheckViewModel__Factory : Factory<ServicePaymentCheckViewModel> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ServicePaymentCheckViewModel {
        val targetScope = getTargetScope(scope)
        // The arguments are positional: schedulers, feature, root navigation, then resources. The
        // feature is the shared one only if the scope holds the container fragment's singleton
        // binding.
        return ServicePaymentCheckViewModel(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ServicePaymentFeature::class.java),
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(ResourceSource::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
