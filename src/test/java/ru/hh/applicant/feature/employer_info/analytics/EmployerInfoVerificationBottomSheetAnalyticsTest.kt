/*
 * Checks that the verification sheet's analytics, built by Toothpick from a scope holding only the
 * sheet's params, logs one element-click event. That event carries the sheet's source, the element
 * name and employer id 42 from those params. A recording client set in AnalyticsContext captures
 * each logged map. tearDown resets Toothpick so the named scope does not carry over into other
 * tests.
 */
package ru.hh.applicant.feature.employer_info.analytics

import analytics.AnalyticsClient
import analytics.AnalyticsContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.feature.employer_info.presentation.verified_bottom_sheet.model.EmployerInfoVerifiedBottomSheetParams
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class EmployerInfoVerificationBottomSheetAnalyticsTest {

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun `the more click goes out from the verification sheet with the employer as the screen's param`() {
        val sent = mutableListOf<Map<String, Any?>>()
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                sent += data
            }
        })
        // Toothpick builds the analytics from this scope, so its employer id comes from the params
        // bound below.
        val scope = Toothpick.openScope("EmployerVerification").installModules(module {
            bind<EmployerInfoVerifiedBottomSheetParams>().toInstance(EmployerInfoVerifiedBottomSheetParams("42"))
        })

        scope.getInstance(EmployerInfoVerificationBottomSheetAnalytics::class.java).trackMoreClick()

        // Each sent map is cut down to four keys, so other keys in the event don't affect the
        // check; exactly one event is expected.
        assertEquals(
            listOf(listOf("element_click", "employer_verification", "employer_verification_bottom_sheet_more", "42")),
            sent.map { listOf(it["event"], it["hhtmSource"], it["elementName"], it["employerId"]) },
        )
    }
}
