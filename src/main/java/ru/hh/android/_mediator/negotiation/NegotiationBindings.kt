package ru.hh.android._mediator.negotiation

import negotiation.NegotiationScreenDeps
import ru.hh.android._mediator.negotiation_screen.NegotiationScreenDepsImpl
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The negotiation feature's mediator (the negotiations tab), and the negotiation screen's (cover
 * letter drafts and its bottom sheets) over the feature's API.
 */
fun Module.bindNegotiationDeps() {
    bind<NegotiationDeps>().toClass<NegotiationDepsImpl>()
    bind<NegotiationScreenDeps>().toClass<NegotiationScreenDepsImpl>()
}
