/*
 * Toothpick module that binds the given payment params, an AppRouter with its NavigatorHolder, and
 * the container view model and analytics as singletons. The router and navigator holder come from
 * the same RouterHolder, so they stay paired.
 */
package payment.container

import navigation.NavigatorHolder
import navigation.RouterHolder
import ru.hh.applicant.feature.elvivo.payment.analytics.ServicePaymentContainerAnalytics
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.container.ServicePaymentContainerViewModel
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class ServicePaymentModule(params: ServicePaymentParams) : Module() {
    /**
     * A new AppRouter is created for each module instance, not shared across scopes.
     */
    private val routerHolder = RouterHolder.of(AppRouter())

    init {
        bind<ServicePaymentParams>().toInstance(params)
        bind<NavigatorHolder>().toInstance(routerHolder.navigatorHolder)
        bind<AppRouter>().toInstance(routerHolder.router)
        bind<ServicePaymentContainerViewModel>().singleton()
        bind<ServicePaymentContainerAnalytics>().singleton()
    }
}
