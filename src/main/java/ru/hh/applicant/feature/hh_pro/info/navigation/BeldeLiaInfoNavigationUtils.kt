package ru.hh.applicant.feature.hh_pro.info.navigation

import java.net.URI
import java.net.URLDecoder
import ru.hh.applicant.core.model.hh_pro.BeldeLiaWebPaymentResult
import toothpick.InjectConstructor

/**
 * Reads the result of the HH PRO payment from the url the payment page returns to: its orderCode
 * query parameter, and the state parameter as a web key. A url without an order code carries no
 * result.
 */
@InjectConstructor
class BeldeLiaInfoNavigationUtils {

    fun parsePaymentResult(url: String): BeldeLiaWebPaymentResult? {
        val query = runCatching { URI.create(url).rawQuery }.getOrNull() ?: return null
        val params = query.split('&')
            .map { it.split('=', limit = 2) }
            .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }
        val orderCode = params[ORDER_CODE]?.takeIf { it.isNotBlank() } ?: return null
        return BeldeLiaWebPaymentResult(orderCode, BeldeLiaWebPaymentResult.State.fromWebKey(params[STATE]))
    }

    private companion object {
        const val ORDER_CODE = "orderCode"
        const val STATE = "state"
    }
}
