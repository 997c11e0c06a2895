/*
 * Drives the negotiation call flow. On first attach it publishes one event asking the view to show
 * the action menu, and it forwards menu choices to the feature dependencies to open a chat or the
 * negotiations list.
 */
package ru.hh.applicant.feature.negotiation.call.presentation

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.negotiation.call.NegotiationCallParams
import ru.hh.applicant.feature.negotiation.call.facade.NegotiationCallDependencies
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationCallFlowViewModel(
    private val params: NegotiationCallParams,
    private val dependencies: NegotiationCallDependencies,
) : BaseViewModel<NegotiationCallFlowEvent>() {

    fun writeCoverLetter() {
        // Does nothing unless both ids are present; the chat opens tagged with the call dialog
        // context.
        if (params.chatId != null && params.negotiationId != null) {
            dependencies.openChat(
                chatId = params.chatId,
                negotiationId = params.negotiationId,
                hhtmContext = HhtmContext.NEGOTIATION_CALL_DIALOG,
            )
        }
    }

    fun goToNegotiation() {
        dependencies.openNegotiations()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        publish(NegotiationCallFlowEvent.ShowActionMenu)
    }
}
