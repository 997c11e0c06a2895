/*
 * Checks the service payment deps that bindTordeZoDeps adds to AppScope beside
 * RootNavigationModule. A payment URL handled by the facade must reach observeWebViewResult. An
 * employer result published on the dispatcher must reach observeEmployerSelectResult.
 */
package ru.hh.android._mediator.elvivo

import checkpayment.CheckPaymentTrigger
import org.junit.After
import org.junit.Test
import result.SuggestEmployersSearchResult
import ru.hh.android.feature.root.RootNavigationModule
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentDeps
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import toothpick.Toothpick
import toothpick.ktp.binding.module

/**
 * The services' payment as the app binds its deps: a payment page the web client reaches hands its
 * order on, and an employer picked in the suggest reaches the payment.
 */
class ServicePaymentDepsImplTest {

    /**
     * The scope opens when the test instance is built, before the test method runs, and tearDown
     * resets it.
     */
    private val app = Toothpick.openScope("AppScope").apply {
        installModules(RootNavigationModule(), module { bindTordeZoDeps() })
    }

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `a payment page's order and a picked employer reach the payment`() {
        val deps = app.getInstance(ServicePaymentDeps::class.java)
        // Both observers subscribe before anything is sent, so each captures exactly what follows.
        val orders = deps.observeWebViewResult(CheckPaymentTrigger).test()
        val employers = deps.observeEmployerSelectResult().test()

        // The path's resume_audit segment is expected to become ApplicantServiceId.RESUME_AUDIT,
        // and the orderCode query value o1 is expected to become the order code.
        ServicePaymentFacade().api.handleUrl("https://site.example/applicant-services/payment/resume_audit?orderCode=o1")
        // The result is published under request code 5, the same code the result carries.
        app.getInstance(RootNavigationDispatcher::class.java).publishResult(5, SuggestEmployersSearchResult(5, "e1", "Employer"))

        orders.assertValues(ServicePaymentResult(ApplicantServiceId.RESUME_AUDIT, "o1"))
        employers.assertValues(SuggestEmployersSearchResult(5, "e1", "Employer"))
    }
}
