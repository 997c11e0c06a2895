/*
 * Binds ServicePaymentMethodsViewModel to itself as a singleton, so every injection within the
 * installing scope shares one instance.
 */
package payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog.ServicePaymentMethodsViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

@StabilityInferred(parameters = 1)
class PaymentMethodsModule: Module() {
    init {
        bind<ServicePaymentMethodsViewModel>()
            .singleton()
    }
}
