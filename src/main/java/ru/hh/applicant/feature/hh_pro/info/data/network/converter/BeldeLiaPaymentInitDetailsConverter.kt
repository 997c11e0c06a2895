package ru.hh.applicant.feature.hh_pro.info.data.network.converter

import app.payment.PaymentInitDetails
import ru.hh.applicant.feature.hh_pro.info.data.network.model.BeldeLiaPaymentInitNetwork
import ru.hh.shared.core.model.browser.OpenUrlMethod
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

/**
 * Where the subscription is paid: the page, opened by the HTTP method the server names, with the
 * form fields to post.
 */
@InjectConstructor
internal class BeldeLiaPaymentInitDetailsConverter {

    fun toDomain(item: BeldeLiaPaymentInitNetwork): PaymentInitDetails = PaymentInitDetails(
        action = item.action ?: throw ConvertException("payment init without action"),
        method = OpenUrlMethod.entries.find { it.name.equals(item.method, ignoreCase = true) }
            ?: throw ConvertException("payment init with unknown method '${item.method}'"),
        fields = item.fields,
    )
}
