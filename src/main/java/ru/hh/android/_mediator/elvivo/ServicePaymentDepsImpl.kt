package ru.hh.android._mediator.elvivo

import app.beldelia.model.BeldeLiaState
import checkpayment.CheckPaymentTrigger
import io.reactivex.Observable
import result.SuggestEmployersSearchResult
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentDeps
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import toothpick.InjectConstructor

/**
 * What the paid services' payment gets from the app: HH PRO's state (a service HH PRO's
 * subscription holds needs no offer loaded), the employers picked in the employer suggest the root
 * opened, and the payments the web client's payment pages finished.
 */
@InjectConstructor
class ServicePaymentDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
) : ServicePaymentDeps {

    override fun canSkipInfoLoading(): Boolean = BeldeLiaInfoFeatureFacade().api().hasActiveBeldeLia()

    override fun observeBeldeLiaInfo(): Observable<BeldeLiaState> = BeldeLiaInfoFeatureFacade().api().observeBeldeLiaInfo()

    override fun observeEmployerSelectResult(): Observable<SuggestEmployersSearchResult> =
        navigationDispatcher.observeResults().map { (_, result) -> result }.ofType(SuggestEmployersSearchResult::class.java)

    override fun observeWebViewResult(trigger: CheckPaymentTrigger): Observable<ServicePaymentResult> =
        Observable.defer { ServicePaymentFacade().api.observePaymentResults() }
}
