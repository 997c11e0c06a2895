package ru.hh.applicant.feature.negotiation.call.facade

import io.reactivex.Observable
import logging.Logger
import ru.hh.applicant.feature.negotiation.call.NegotiationCallParams
import ru.hh.applicant.feature.negotiation.call.presentation.NegotiationCallFlowScreen
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import toothpick.InjectConstructor

/**
 * The negotiation call flow's API: the flow opened for a call in a response, and the results of the
 * calls made, as they come.
 */
@InjectConstructor
class NegotiationCallApi(
    private val callCreatedNotifier: NegotiationCallCreatedNotifier,
    private val negotiationRepository: NegotiationRepository,
    private val dependencies: NegotiationCallDependencies,
) {

    fun observeCallResult(): Observable<Boolean> = callCreatedNotifier.observe()

    /**
     * A call was made in the response [negotiationId]: once its chat is known (none when it has
     * none), the call is told as a result and the flow opens for the response (what to do after the
     * call: write to its chat, go to the negotiations). A response the server doesn't give opens
     * nothing.
     */
    fun openCallFlow(negotiationId: String) {
        negotiationRepository.loadChatInfo(negotiationId).subscribe(
            { chat ->
                callCreatedNotifier.publish(true)
                dependencies.openScreen(NegotiationCallFlowScreen(NegotiationCallParams(chat.orNull()?.id, negotiationId)))
            },
            { error -> Logger.tag(TAG).error(error, "No call flow for the response $negotiationId") },
        )
    }

    private companion object {
        const val TAG = "NegotiationCallApi"
    }
}
