/*
 * Checks how parsePaymentResult reads a payment return URL. The orderCode query parameter is
 * percent-decoded once, so "a%251" becomes "a%1". The state parameter picks the state by its web
 * key, and a missing state gives UNKNOWN. A URL without orderCode gives null.
 */
package ru.hh.applicant.feature.hh_pro.info.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.applicant.core.model.hh_pro.BeldeLiaWebPaymentResult

class BeldeLiaInfoNavigationUtilsTest {

    private val utils = BeldeLiaInfoNavigationUtils()

    @Test
    fun `the payment result is the order code with the state read by its web key`() {
        assertEquals(
            BeldeLiaWebPaymentResult("a%1", BeldeLiaWebPaymentResult.State.WAITING),
            utils.parsePaymentResult("https://example.test/pay/result?state=waitingpayment&orderCode=a%251"),
        )
        assertEquals(
            BeldeLiaWebPaymentResult("7", BeldeLiaWebPaymentResult.State.UNKNOWN),
            utils.parsePaymentResult("https://example.test/pay/result?orderCode=7"),
        )
    }

    @Test
    fun `a url without an order code carries no result`() {
        // The order code is required even when a state is present.
        assertNull(utils.parsePaymentResult("https://example.test/pay/result?state=Error"))
        assertNull(utils.parsePaymentResult("https://example.test/pay/result"))
    }
}
