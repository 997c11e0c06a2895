package ru.hh.applicant.feature.elvivo.payment.domain.utils

import java.net.URI
import toothpick.InjectConstructor

/**
 * Reads the payment pages' links.
 */
@InjectConstructor
internal class ServicePaymentUrlUtils {

    /**
     * The order code of a payment page's link (its orderCode parameter); null when the link has none
     * or is not a link.
     */
    fun parseOrderCode(orderId: String?): String? {
        val query = orderId?.let { runCatching { URI.create(it).query }.getOrNull() } ?: return null
        return query.split('&')
            .map { it.split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0] == ORDER_CODE }
            ?.get(1)
            ?.takeIf { it.isNotBlank() }
    }

    private companion object {
        const val ORDER_CODE = "orderCode"
    }
}
