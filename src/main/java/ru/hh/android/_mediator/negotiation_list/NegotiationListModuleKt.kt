package ru.hh.android._mediator.negotiation_list

import app.contracts.ApplicantFacade
import toothpick.config.Module

/**
 * Any request for ApplicantFacade in this module gets a NegotiationListDepsImpl.
 */
fun Module.bindNegotiationList() {
    bind(ApplicantFacade::class.java).to(NegotiationListDepsImpl::class.java)
}
