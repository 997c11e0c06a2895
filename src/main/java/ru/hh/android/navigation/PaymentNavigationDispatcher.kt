package ru.hh.android.navigation

import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import toothpick.InjectConstructor

/**
 * Opens the payment of a paid service: the root opens the payment screen for the params it is
 * handed.
 */
@InjectConstructor
class PaymentNavigationDispatcher(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) {

    fun openPayment(params: ServicePaymentParams) {
        rootNavigationDispatcher.navigate(params)
    }

    fun openServicePayment(params: ServicePaymentParams) = openPayment(params)
}
