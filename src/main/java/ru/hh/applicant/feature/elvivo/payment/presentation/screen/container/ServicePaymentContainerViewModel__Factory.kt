/*
 * Toothpick factory for the payment container view model. createInstance asks the scope for seven
 * dependencies and passes them to the constructor in the order the constructor declares them.
 * Every annotation flag answers false, so the injector gets no scope, singleton or releasable rule
 * from here. getTargetScope hands back the scope it was given.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.container

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import ru.hh.applicant.feature.elvivo.payment.analytics.ServicePaymentContainerAnalytics
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ServicePaymentContainerViewModel__Factory : Factory<ServicePaymentContainerViewModel> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ServicePaymentContainerViewModel {
        val targetScope = getTargetScope(scope)
        // The arguments are positional, so reordering the constructor's parameters means
        // reordering these lookups the same way.
        return ServicePaymentContainerViewModel(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ServicePaymentFeature::class.java),
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(ServicePaymentContainerAnalytics::class.java),
            targetScope.getInstance(ServicePaymentParams::class.java),
            targetScope.getInstance(TordeZoUiErrorConverter::class.java),
        )
    }

    /**
     * Returning the caller's scope means the dependencies resolve from whichever scope asks for
     * the view model.
     */
    override fun getTargetScope(scope: Scope) = scope
}
