/*
 * Checks the navigation that ResumeListRouterSourceImpl emits. One RootNavigationDispatcher is
 * passed directly and also wrapped by the landing and payment dispatchers, so every emission
 * reaches the same streams. The last two constructor arguments are fakes. The tests read only the
 * dispatcher's navigation and result streams, recorded by test observers that subscribe before
 * each call.
 */
package ru.hh.android._mediator.resume.list

import org.junit.Assert.assertEquals
import org.junit.Test
import requestcodes.RequestCodeIds
import ru.hh.android._mediator.resume.list.deps.ResumeListRouterSourceImpl
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.fake
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher.Companion.NAVIGATE
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams

class ResumeListRouterSourceImplTest {

    private val dispatcher = RootNavigationDispatcher()
    private val router = ResumeListRouterSourceImpl(
        dispatcher,
        ApplicantServiceLandingNavigationDispatcher(dispatcher),
        PaymentNavigationDispatcher(dispatcher),
        fake(),
        fake(),
    )

    @Test
    fun `a paid service opens its landing without a resume and its payment for a chosen one`() {
        val events = dispatcher.observeNavigationEvents().test()

        router.openApplicantService(ApplicantServiceId.RESUME_RENEWAL, preselectedResumeId = null)
        // The same service gives two routes: a null resume id opens the landing, and a given id
        // opens payment carrying that id.
        router.openApplicantService(ApplicantServiceId.RESUME_RENEWAL, preselectedResumeId = "7")

        assertEquals(
            listOf(
                NAVIGATE to TordeZoLandingParams(ApplicantServiceId.RESUME_RENEWAL),
                NAVIGATE to ServicePaymentParams(ApplicantServiceId.RESUME_RENEWAL, preselectedResumeId = "7"),
            ),
            events.values(),
        )
    }

    @Test
    fun `a created resume leaves the flow and tells the screen below under the new resume code`() {
        val events = dispatcher.observeNavigationEvents().test()
        val results = dispatcher.observeResults().test()

        router.onResumeCreated()

        assertEquals(listOf(NAVIGATE to RootNavigation.Back), events.values())
        // Unit is the payload under NEW_RESUME, so the request code alone tells the screen below
        // that a resume was created.
        assertEquals(listOf(RequestCodeIds.NEW_RESUME to Unit), results.values())
    }
}
