/*
 * Toothpick factory for the payment methods view model. createInstance pulls the schedulers, the
 * payment feature and the methods converter from the scope and calls the constructor with them.
 * All five annotation flags are false, and getTargetScope returns the scope it is given.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog

import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog.converter.ServicePaymentMethodsUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ServicePaymentMethodsViewModel__Factory : Factory<ServicePaymentMethodsViewModel> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ServicePaymentMethodsViewModel {
        val targetScope = getTargetScope(scope)
        // The arguments are positional and follow the constructor's order: schedulers, feature,
        // converter.
        return ServicePaymentMethodsViewModel(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ServicePaymentFeature::class.java),
            targetScope.getInstance(ServicePaymentMethodsUiConverter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
