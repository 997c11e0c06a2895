/*
 * Exercises ServicePaymentFeatureApi built over a ServicePaymentDeepLinkParser. handleUrl turns a
 * payment page URL into a ServicePaymentResult and passes the same result to observePaymentResults
 * subscribers. paymentDeepLinkParser maps payment links to ServicePaymentParams. The observers
 * subscribe before any URL is handled, so they see every emission.
 */
package ru.hh.applicant.feature.elvivo.payment.facade

import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.applicant.feature.elvivo.payment.deeplink.ServicePaymentDeepLinkParser
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams

class ServicePaymentFeatureApiTest {

    private val api = ServicePaymentFeatureApi(ServicePaymentDeepLinkParser())

    @Test
    fun `a payment page reached with an order code gives its result to observers`() {
        val results = api.observePaymentResults().test()

        // The service comes from the path segment after payment and the code from the orderCode
        // query value; the extra x parameter is ignored.
        val result = api.handleUrl("https://example.test/applicant-services/payment/RESUME_AUDIT?orderCode=42&x=1")

        val expected = ServicePaymentResult(ApplicantServiceId.RESUME_AUDIT, "42")
        assertEquals(expected, result)
        results.assertValue(expected)
    }

    @Test
    fun `a page without an order code or of no known service gives no result`() {
        val results = api.observePaymentResults().test()

        // A URL with no orderCode, with an unknown service segment, or outside the payment path
        // gives null, and nothing is emitted for it.
        assertNull(api.handleUrl("https://example.test/applicant-services/payment/RESUME_AUDIT"))
        assertNull(api.handleUrl("https://example.test/applicant-services/payment/unknown?orderCode=42"))
        assertNull(api.handleUrl("https://example.test/vacancy/1?orderCode=42"))
        results.assertNoValues()
    }

    @Test
    fun `payment links name their service in any of the three forms and open its payment`() {
        val parser = api.paymentDeepLinkParser()

        // The service may follow services/payment or come before payment; a payment path with no
        // service is refused.
        assertTrue(parser.canHandle(URI("https://example.test/applicant/services/payment/complete_resume")))
        assertTrue(parser.canHandle(URI("https://example.test/applicant/interview_practice/payment")))
        assertFalse(parser.canHandle(URI("https://example.test/applicant-services/payment")))
        // career_consult maps to CAREER_CONSULTATION; the deep link holds a single command whose
        // target is the params.
        val target = parser.createDeepLink(URI("https://example.test/applicant-services/payment/career_consult"))
            .commands().single().target
        assertEquals(ServicePaymentParams(serviceId = ApplicantServiceId.CAREER_CONSULTATION), target)
    }
}
