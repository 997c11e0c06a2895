package ru.hh.applicant.feature.elvivo.order.data

import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.order.data.network.ApplicantServiceOrderApi
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.State
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * A service's order on the server, as the order's state: done is a finished stage, closed is
 * completed, waiting for the request is the stage that asks for it, any other status a pending stage.
 */
@InjectConstructor
internal class ApplicantServiceOrderRepository(
    apiBuilder: NetworkApiBuilder,
) {
    private val api: ApplicantServiceOrderApi by lazy { apiBuilder.createApi(ApplicantServiceOrderApi::class, null) }

    fun loadOrder(serviceId: ApplicantServiceId, orderCode: String): Single<State> =
        api.getOrder(serviceId.apiId, orderCode).map { order ->
            when (order.status) {
                DONE -> State.Stage.Finished(order.comment.orEmpty())
                CLOSED -> State.Completed
                WAITING_FOR_REQUEST -> State.WaitingForRequest
                else -> State.Stage.Pending(order.dueDate?.let { SimpleDateFormat(DATE_FORMAT, Locale.US).parse(it) })
            }
        }

    private companion object {
        const val DONE = "done"
        const val CLOSED = "closed"
        const val WAITING_FOR_REQUEST = "waiting_for_request"
        const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
