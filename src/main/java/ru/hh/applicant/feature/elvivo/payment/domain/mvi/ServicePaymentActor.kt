/*
 * Turns each wish of the service payment feature, together with the current state, into a stream
 * of actions: loading payment info, starting and polling payments, and checking promocodes through
 * the repository. Network work is subscribed on the io scheduler and its results are observed on
 * the ui scheduler. The load, payment init and promocode paths emit Loading first and turn errors
 * into a Failure action instead of ending the stream with an error. Several branches act only when
 * state.info is Resource.Success and return an empty stream otherwise.
 */
package ru.hh.applicant.feature.elvivo.payment.domain.mvi

import app.postback.withPostbackFlag
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import java.util.concurrent.TimeUnit
import servicepayment.PromocodeDetails
import servicepayment.ServicePaymentInfo
import app.postback.MarketplacePaymentPostbackExperiment
import resource.Resource
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.payment.data.network.repository.ServicePaymentRepository
import ru.hh.applicant.feature.elvivo.payment.domain.model.ServicePaymentCheckStatus
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentAction
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentState
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish
import ru.hh.applicant.feature.elvivo.payment.domain.utils.ServicePaymentUrlUtils
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentDeps
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.asObservable
import toothpick.InjectConstructor

@InjectConstructor
internal class ServicePaymentActor(
    private val deps: ServicePaymentDeps,
    private val schedulersProvider: SchedulersProvider,
    private val repository: ServicePaymentRepository,
    private val urlUtils: ServicePaymentUrlUtils,
    private val params: ServicePaymentParams,
) : Function2<ServicePaymentState, ServicePaymentWish, Observable<out ServicePaymentAction>> {

    /**
     * Dispatches on the wish type. Edit is passed straight through as an action with no repository
     * call, while CheckStatus and CheckPromocode read only state.info.
     */
    override fun invoke(
        state: ServicePaymentState,
        wish: ServicePaymentWish
    ): Observable<out ServicePaymentAction> = when (wish) {
        is ServicePaymentWish.CheckStatus -> processPaymentStatus(info = state.info)
        is ServicePaymentWish.Load -> processLoadInfo(state = state)
        is ServicePaymentWish.OrderCode -> processOrderCode(orderCode = wish.orderCode)
        is ServicePaymentWish.Edit -> Observable.just(ServicePaymentAction.Edit(wish.command))
        is ServicePaymentWish.CheckPromocode -> processCheckPromocode(info = state.info)
        is ServicePaymentWish.InvalidateResumes -> processInvalidateResumes(state = state)
    }

    private fun processPaymentStatus(info: Resource<ServicePaymentInfo>): Observable<out ServicePaymentAction> = when {
        // Only Success info carries a check status, so Loading or Failure info yields no actions.
        info is Resource.Success -> when (info.value.checkPaymentStatus) {
            // INITIAL asks the repository to start a payment for the current info.
            ServicePaymentCheckStatus.INITIAL -> initPayment(info.value)
            // PROGRESS and FAILED both map to a single Waiting action; no request is made here.
            ServicePaymentCheckStatus.PROGRESS, ServicePaymentCheckStatus.FAILED -> Observable.just(ServicePaymentAction.Waiting)
            // An already successful payment needs no further action.
            ServicePaymentCheckStatus.SUCCESS -> Observable.empty()
        }
        else -> Observable.empty()
    }

    private fun processInvalidateResumes(state: ServicePaymentState): Observable<out ServicePaymentAction> {
        val info = state.info
        // The resumes and the applied promocode are taken from the reloaded info, the invalidate flag is
        // cleared, and the rest of the current value is kept. On error the previous state.info is
        // restored rather than a Failure, so the Loading emitted first is always replaced.
        if (info is Resource.Success && info.value.shouldInvalidateResumes) {
            // Uses the same loader as the initial load, so the employer choice follows the rules
            // in loadInfoForState.
            return loadInfoForState(state)
                .toObservable()
                .map<ServicePaymentAction> { loadedInfo ->
                    val reloadedValue = info.value.copy(
                        resumes = loadedInfo.resumes,
                        appliedPromocode = loadedInfo.appliedPromocode,
                        shouldInvalidateResumes = false,
                    )
                    // info.copy keeps the Success wrapper and only replaces its value with the
                    // merged one.
                    ServicePaymentAction.InfoChanged(info.copy(value = reloadedValue))
                }
                .startWith(ServicePaymentAction.InfoChanged(Resource.Loading()))
                .onErrorReturn { ServicePaymentAction.InfoChanged(state.info) }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
        } else {
            // Without Success info, or when the flag is not set, nothing is reloaded.
            return Observable.empty()
        }
    }

    private fun processLoadInfo(state: ServicePaymentState): Observable<out ServicePaymentAction> {

        // For supported service ids, when deps allows skipping, no request is made and Ready is
        // the only action.
        if (ApplicantServiceId.isSupported(params.serviceId) && deps.canSkipInfoLoading()) {
            return ServicePaymentAction.Ready.asObservable().observeOn(schedulersProvider.ui())
        }

        // Emits Loading, then Success with the loaded info, or Failure carrying the error.
        return loadInfoForState(state)
            .toObservable()
            .map<ServicePaymentAction> { ServicePaymentAction.InfoChanged(Resource.Success(it)) }
            .startWith(ServicePaymentAction.InfoChanged(Resource.Loading()))
            .onErrorReturn { ServicePaymentAction.InfoChanged(Resource.Failure(it)) }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }

    /**
     * OrderCreated is emitted right away, before the asynchronous result of checkPayment arrives.
     */
    private fun processOrderCode(orderCode: String): Observable<out ServicePaymentAction> = Observable.merge(
        Observable.just<ServicePaymentAction>(ServicePaymentAction.OrderCreated(orderCode)),
        checkPayment(orderCode)
    )

    // Fails the payment check once the waiting time is over
    private fun timerForFailPayment(): Single<Long> = Single.timer(60, TimeUnit.SECONDS)
        .map<Long> { throw IllegalStateException("Время ожидания оплаты закончилось") }

    /**
     * Any error, including the one that ends the wait after 60 seconds, becomes a single
     * CheckFailed action instead of an error for the subscriber.
     */
    private fun checkPayment(orderCode: String): Observable<out ServicePaymentAction> = checkPaymentWithRetry(orderCode)
        .toObservable()
        .map<ServicePaymentAction> { ServicePaymentAction.PaymentReady(orderCode, it.url) }
        .onErrorReturnItem(ServicePaymentAction.CheckFailed)
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.ui())

    // Repeats the check until the payment goes through or the timer fires
    private fun checkPaymentWithRetry(orderCode: String) = repository.checkPayment(orderCode)
        .map {
            if (!it.isSuccess) {
                // Turning an unsuccessful response into an error makes retryWhen resubscribe after
                // a one-second delay. For example, three unsuccessful responses mean the fourth
                // request starts about three seconds plus request time after the first.
                throw IllegalStateException("Оплата не прошла")
            }
            // A successful response is passed on unchanged, and checkPayment takes its url.
            it
        }
        .retryWhen { errors -> errors.delay(1, TimeUnit.SECONDS) }
        .takeUntil(timerForFailPayment())

    private fun loadInfoForState(state: ServicePaymentState): Single<ServicePaymentInfo> {
        // Stays null for every service except TARGET_EMPLOYER, so loadInfo is then called without
        // an employer.
        var employerId: String? = null
        // The marketplace service behind the postback flag uses its own request and ignores any
        // employer.
        if (params.serviceId == ApplicantServiceId.MARKETPLACE && MarketplacePaymentPostbackExperiment().withPostbackFlag()) {
            return repository.loadMarketplaceInfo()
        } else if (params.serviceId == ApplicantServiceId.TARGET_EMPLOYER) {
            // An employer already selected in the current info wins over the one preselected in
            // params. Without a selected employer in state.info, the preselected one is used.
            employerId = state.info.data?.selectedEmployer?.id ?: params.preselectedEmployer?.id
        }
        return repository.loadInfo(employerId)
    }

    private fun initPayment(info: ServicePaymentInfo): Observable<out ServicePaymentAction> = repository.initPayment(info)
        .toObservable()
        .map<ServicePaymentAction> {
            // When a redirect is needed, PaymentReady carries the order code parsed from orderId.
            // If parsing gives null, the code becomes an empty string, and the url is null.
            if (it.needsRedirect) {
                ServicePaymentAction.PaymentReady(urlUtils.parseOrderCode(it.orderId).orEmpty(), null)
            } else {
                // Otherwise the init result is kept as Success for the state to show.
                ServicePaymentAction.PaymentInitChanged(Resource.Success(it))
            }
        }
        .startWith(ServicePaymentAction.PaymentInitChanged(Resource.Loading()))
        .onErrorReturn { ServicePaymentAction.PaymentInitChanged(Resource.Failure(it)) }
        .subscribeOn(schedulersProvider.io())
        .observeOn(schedulersProvider.ui())

    /**
     * Runs only when info is Success and holds a promocode draft; in every other case no actions
     * are emitted.
     */
    private fun processCheckPromocode(info: Resource<ServicePaymentInfo>): Observable<out ServicePaymentAction> =
        (info as? Resource.Success<ServicePaymentInfo>)?.value?.promocodeDraft
            ?.let { promocode ->
                repository.checkPromocode(promocode.inputCode)
                    .toObservable()
                    .flatMap { details: PromocodeDetails ->
                        val promocodeDetails = Resource.Success(details)
                        (
                            if (details.isApplied) {
                                // An applied promocode yields two actions in this order: the edit
                                // command that applies it, then the draft set to the input code.
                                listOf<ServicePaymentAction>(
                                    ServicePaymentAction.Edit(ServicePaymentEditCommand.applyPromocode(promocodeDetails)),
                                    ServicePaymentAction.PromocodeDraftSet(promocode.inputCode)
                                )
                            } else {
                                // A promocode that is not applied only updates the stored
                                // promocode details; no edit command is issued.
                                listOf<ServicePaymentAction>(ServicePaymentAction.PromocodeChanged(promocodeDetails))
                            }
                            ).toObservable()
                    }
                    .startWith(ServicePaymentAction.PromocodeChanged(Resource.Loading()))
                    .onErrorReturn { ServicePaymentAction.PromocodeChanged(Resource.Failure(it)) }
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
            }
            ?: Observable.empty()

    companion object
}
