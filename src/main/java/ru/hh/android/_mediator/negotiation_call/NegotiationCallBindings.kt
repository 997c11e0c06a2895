package ru.hh.android._mediator.negotiation_call

import ru.hh.applicant.feature.negotiation.call.facade.NegotiationCallDependencies
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The negotiation call flow's mediator: its chat, screens and the negotiations tab go through the
 * home router.
 */
fun Module.bindNegotiationCallDeps() {
    bind<NegotiationCallDependencies>().toClass<NegotiationCallDepsImpl>().singleton()
}
