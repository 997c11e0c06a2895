package ru.hh.android._mediator.negotiation_list

import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import toothpick.config.Module

/**
 * Any request for NegotiationListDeps in this module gets a NegotiationListDepsImpl.
 */
fun Module.bindNegotiationList() {
    bind(NegotiationListDeps::class.java).to(NegotiationListDepsImpl::class.java)
}
