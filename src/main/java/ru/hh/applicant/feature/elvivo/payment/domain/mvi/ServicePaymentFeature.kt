package ru.hh.applicant.feature.elvivo.payment.domain.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import resource.Resource
import ru.hh.applicant.feature.elvivo.payment.domain.model.ServicePaymentCheckStatus
import ru.hh.applicant.feature.elvivo.payment.domain.model.ServicePaymentInit
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentAction
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentNews
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentState
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish
import servicepayment.ServicePaymentInfo
import toothpick.InjectConstructor

/**
 * The payment of a paid service: loads what can be bought (packages, periods, resumes, methods),
 * takes the user's choices and promocode, starts the payment and follows the order until it is
 * paid or the wait is over.
 */
@InjectConstructor
class ServicePaymentFeature internal constructor(
    actor: ServicePaymentActor,
    bootstrapper: ServicePaymentBootstrapper,
) : ActorReducerFeature<ServicePaymentWish, ServicePaymentAction, ServicePaymentState, ServicePaymentNews>(
    initialState = ServicePaymentState(),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = { state, action -> reduce(state, action) },
    newsPublisher = { _, action, _ -> news(action) },
) {

    /**
     * The payment info as loaded and edited, the payment's start, and whether the payment may
     * go on without the info.
     */
    data class ServicePaymentState(
        val info: Resource<ServicePaymentInfo> = Resource.Empty,
        val paymentInit: Resource<ServicePaymentInit> = Resource.Empty,
        val isReady: Boolean = false,
    )

    sealed class ServicePaymentWish {
        /** Loads the info again; the first load too. */
        data object Load : ServicePaymentWish()

        /** Starts the payment of what is chosen, or waits for the one started. */
        data object CheckStatus : ServicePaymentWish()

        /** The order made on the payment page: its payment is checked until paid. */
        data class OrderCode(val orderCode: String) : ServicePaymentWish()

        /** A change of the user's choices. */
        data class Edit(val command: (ServicePaymentInfo) -> ServicePaymentInfo) : ServicePaymentWish()

        /** Checks the promocode typed. */
        data object CheckPromocode : ServicePaymentWish()

        /** Reloads after a change that makes the resumes offered out of date. */
        data object InvalidateResumes : ServicePaymentWish()
    }

    sealed class ServicePaymentAction {
        data class Edit(val command: (ServicePaymentInfo) -> ServicePaymentInfo) : ServicePaymentAction()
        data class InfoChanged(val info: Resource<ServicePaymentInfo>) : ServicePaymentAction()
        data object Ready : ServicePaymentAction()
        data object Waiting : ServicePaymentAction()
        data class OrderCreated(val orderCode: String) : ServicePaymentAction()
        data class PaymentReady(val orderCode: String, val url: String?) : ServicePaymentAction()
        data object CheckFailed : ServicePaymentAction()
        data class PaymentInitChanged(val paymentInit: Resource<ServicePaymentInit>) : ServicePaymentAction()
        data class PromocodeDraftSet(val code: String) : ServicePaymentAction()
        data class PromocodeChanged(val details: Resource<servicepayment.PromocodeDetails>) : ServicePaymentAction()
    }

    sealed class ServicePaymentNews {
        /** The order is paid; [url] is the page that tells so, when the server gives one. */
        data class PaymentSucceeded(val orderCode: String, val url: String?) : ServicePaymentNews()

        /** The order was not paid in the time given. */
        data object PaymentFailed : ServicePaymentNews()

        /** The payment continues on the page the start gave. */
        data class PaymentStarted(val paymentInit: ServicePaymentInit) : ServicePaymentNews()
    }

    private companion object {

        fun reduce(state: ServicePaymentState, action: ServicePaymentAction): ServicePaymentState = when (action) {
            is ServicePaymentAction.Edit -> state.edit(action.command)
            is ServicePaymentAction.InfoChanged -> state.copy(info = action.info)
            ServicePaymentAction.Ready -> state.copy(isReady = true)
            ServicePaymentAction.Waiting -> state.edit(ServicePaymentEditCommand.setCheckPaymentStatus(ServicePaymentCheckStatus.PROGRESS))
            is ServicePaymentAction.OrderCreated -> state.edit(ServicePaymentEditCommand.setStartCheckPayment(action.orderCode))
            is ServicePaymentAction.PaymentReady -> state.edit { info ->
                info.copy(checkPaymentStatus = ServicePaymentCheckStatus.SUCCESS, orderId = action.orderCode)
            }
            ServicePaymentAction.CheckFailed -> state.edit(ServicePaymentEditCommand.setCheckPaymentStatus(ServicePaymentCheckStatus.FAILED))
            is ServicePaymentAction.PaymentInitChanged -> state.copy(paymentInit = action.paymentInit)
                .edit(ServicePaymentEditCommand.setInitPaymentProgress(action.paymentInit is Resource.Loading))
            is ServicePaymentAction.PromocodeDraftSet -> state.edit(ServicePaymentEditCommand.setPromocodeDraft(action.code))
            is ServicePaymentAction.PromocodeChanged -> state.edit(ServicePaymentEditCommand.setPromocodeDetailsDraft(action.details))
        }

        /** A change of the info applies only to a loaded one. */
        fun ServicePaymentState.edit(command: (ServicePaymentInfo) -> ServicePaymentInfo): ServicePaymentState =
            (info as? Resource.Success)?.let { copy(info = it.copy(value = command(it.value))) } ?: this

        fun news(action: ServicePaymentAction): ServicePaymentNews? = when (action) {
            is ServicePaymentAction.PaymentReady -> ServicePaymentNews.PaymentSucceeded(action.orderCode, action.url)
            ServicePaymentAction.CheckFailed -> ServicePaymentNews.PaymentFailed
            is ServicePaymentAction.PaymentInitChanged -> (action.paymentInit as? Resource.Success)?.value
                ?.let(ServicePaymentNews::PaymentStarted)
            else -> null
        }
    }
}
