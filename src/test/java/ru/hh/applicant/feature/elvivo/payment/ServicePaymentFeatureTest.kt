/*
 * Runs ServicePaymentFeature from the ServerAppScope application scope. Its deps take the web-view
 * result from a PublishSubject the test controls, and its params preselect resume r2 for a resume
 * audit. openFeature seeds the store with a signed-in user, two resumes and an offer with periods
 * m1 and m3, so each test calls it before using the feature. A paid order goes like this:
 * CheckStatus emits PaymentStarted with a page URL carrying the order code, and the test feeds
 * that code back as a web result and pays the order in the store. The feature then emits
 * PaymentSucceeded.
 */
package ru.hh.applicant.feature.elvivo.payment

import app.apiconfig.ServerAppScope
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.applicant.feature.elvivo.payment.domain.model.ServicePaymentCheckStatus
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentEditCommand
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentNews
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentDeps
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import server.ServerStore
import servicepayment.PromocodeDetails
import servicepayment.ServicePaymentInfo
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A paid service's payment against the server stand-in: the offer loads with the resume chosen
 * beforehand, an order is paid on its page and followed until paid, and a free promocode's order
 * needs no page.
 */
@RunWith(RobolectricTestRunner::class)
class ServicePaymentFeatureTest {

    /**
     * Emits only what the test pushes; the feature receives it through observeWebViewResult.
     */
    private val webResults = PublishSubject.create<ServicePaymentResult>()
    /**
     * Delegates every other member to fake<ServicePaymentDeps>() and overrides only the web-view
     * result, whatever the trigger.
     */
    private val deps = object : ServicePaymentDeps by fake<ServicePaymentDeps>() {
        override fun observeWebViewResult(trigger: checkpayment.CheckPaymentTrigger): Observable<ServicePaymentResult> = webResults
    }
    /**
     * The extra module binds the deps and params above into the application scope the feature is
     * taken from.
     */
    private val app = ServerAppScope(
        module {
            bind<ServicePaymentDeps>().toInstance(deps)
            bind<ServicePaymentParams>().toInstance(ServicePaymentParams(ApplicantServiceId.RESUME_AUDIT, preselectedResumeId = "r2"))
        },
    )

    @After
    fun tearDown() = app.close()

    @Test
    fun `the offer loads with the chosen resume, and an order paid on its page ends in success`() {
        val feature = openFeature()
        // Only r2 is marked selected, matching preselectedResumeId.
        assertEquals(listOf("r2"), info(feature).resumes?.filter { it.isSelected }?.map { it.id })

        feature.accept(ServicePaymentWish.Edit(ServicePaymentEditCommand.selectPeriod("m3")))
        // Subscribed before CheckStatus, so the news it triggers is recorded.
        val news = TestObserver<ServicePaymentNews>().also { Observable.wrap(feature.news).subscribe(it) }
        feature.accept(ServicePaymentWish.CheckStatus)
        // The order code is everything after "orderCode=" in the payment page URL.
        val page = (news.values().single() as ServicePaymentNews.PaymentStarted).paymentInit.url!!
        val orderCode = page.substringAfter("orderCode=")
        webResults.onNext(ServicePaymentResult(ApplicantServiceId.RESUME_AUDIT, orderCode))
        // Both steps come before success: the web result hands the code back, and the store
        // payment makes the order paid.
        app.server.store.payServiceOrder(orderCode)

        // Blocks until the second news arrives, since success is reported asynchronously after
        // PaymentStarted.
        news.awaitCount(2)
        assertEquals(ServicePaymentNews.PaymentSucceeded(orderCode, null), news.values()[1])
        assertEquals(ServicePaymentCheckStatus.SUCCESS, info(feature).checkPaymentStatus)
    }

    @Test
    fun `an applied free promocode orders without the payment page`() {
        // The promocode is free and tied to the RESUME_AUDIT package, so checking it applies it.
        app.server.store.addPromocode("resume_audit", "GIFT", ServerStore.Promocode(price = null, free = true, packageId = "RESUME_AUDIT"))
        val feature = openFeature()
        val news = TestObserver<ServicePaymentNews>().also { Observable.wrap(feature.news).subscribe(it) }

        feature.accept(ServicePaymentWish.Edit(ServicePaymentEditCommand.setPromocodeDraft("GIFT")))
        feature.accept(ServicePaymentWish.CheckPromocode)
        assertEquals("GIFT", info(feature).appliedPromocode?.inputCode)
        feature.accept(ServicePaymentWish.CheckStatus)

        news.awaitCount(1)
        // The first order in a new store gets code order-1, and success is the only news: no
        // PaymentStarted comes before it.
        assertEquals(ServicePaymentNews.PaymentSucceeded("order-1", null), news.values().single())
    }

    @Test
    fun `a promocode that applies to no package, or that the server doesn't know, stays a draft`() {
        // A price of 890.0 with no package: the code checks fine but applies to nothing.
        app.server.store.addPromocode("resume_audit", "TEN", ServerStore.Promocode(price = 890.0))
        val feature = openFeature()

        feature.accept(ServicePaymentWish.Edit(ServicePaymentEditCommand.setPromocodeDraft("TEN")))
        feature.accept(ServicePaymentWish.CheckPromocode)
        // The check succeeds, but because appliedPackage is null the code stays in the draft.
        assertEquals(Resource.Success(PromocodeDetails(890.0, isFree = false, appliedPackage = null)), info(feature).promocodeDraft?.resource)

        feature.accept(ServicePaymentWish.Edit(ServicePaymentEditCommand.setPromocodeDraft("NONE")))
        feature.accept(ServicePaymentWish.CheckPromocode)
        // NONE is unknown to the store, so the check fails, and neither check applied a promocode.
        assertTrue(info(feature).promocodeDraft?.resource is Resource.Failure)
        assertEquals(null, info(feature).appliedPromocode)
    }

    private fun openFeature(): ServicePaymentFeature {
        app.server.store.addUser(ServerStore.User(id = "u1", login = "user", password = "secret"))
        app.server.store.signIn("user", "secret")
        listOf("r1", "r2").forEach { app.server.store.addResume(ServerStore.Resume(id = it, title = it, updatedAt = "2026-12-01T10:00:00+0300")) }
        app.server.store.addServiceOffer(
            "resume_audit",
            ServerStore.ServiceOffer(packages = emptyList(), periods = listOf("m1", "m3"), prices = mapOf("RESUME_AUDIT_M1" to 990.0, "RESUME_AUDIT_M3" to 2490.0)),
        )
        // The feature comes from the application scope itself, so the module passed to
        // ServerAppScope supplies its deps and params.
        return toothpick.Toothpick.openScope(ServerAppScope.APP_SCOPE).getInstance(ServicePaymentFeature::class.java)
    }

    /**
     * Throws ClassCastException unless the info has loaded successfully, so the assertions only
     * ever read loaded data.
     */
    private fun info(feature: ServicePaymentFeature): ServicePaymentInfo = (feature.state.info as Resource.Success).value
}
