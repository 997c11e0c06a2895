package ru.hh.applicant.feature.negotiation.call.presentation

sealed class NegotiationCallFlowEvent {

    /**
     * Shows the menu of what to do after the call.
     */
    object ShowActionMenu : NegotiationCallFlowEvent()
}
