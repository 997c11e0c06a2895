/*
 * Toothpick module that binds the service payment info view model and its screen analytics as
 * singletons, so injections within a scope holding this module share one instance of each.
 */
package payment.info.di

import ru.hh.applicant.feature.elvivo.payment.analytics.ServicePaymentInfoScreenAnalytics
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_info.ServicePaymentInfoViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ServicePaymentInfoModule : Module() {

    init {
        bind<ServicePaymentInfoViewModel>().singleton()
        bind<ServicePaymentInfoScreenAnalytics>().singleton()
    }
}
