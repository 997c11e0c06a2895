package ru.hh.applicant.feature.hh_pro.info.data.network.converter

import app.payment.PaymentCheckResult
import ru.hh.applicant.feature.hh_pro.info.data.network.model.BeldeLiaPaymentCheckResultNetwork
import toothpick.InjectConstructor

/**
 * A payment counts as made only when the server says so.
 */
@InjectConstructor
internal class BeldeLiaPaymentCheckResultConverter {

    fun toDomain(item: BeldeLiaPaymentCheckResultNetwork): PaymentCheckResult =
        PaymentCheckResult(paymentIsSuccessful = item.paymentIsSuccessful == true)
}
