package ru.hh.android._mediator.negotiation_call

import ru.hh.applicant.feature.negotiation.call.facade.NegotiationCallDependencies
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Wherever NegotiationCallDependencies is injected, Toothpick supplies NegotiationCallDepsImpl.
 */
fun Module.bindNegotiationCallDeps() {
    bind<NegotiationCallDependencies>().toClass<NegotiationCallDepsImpl>()
}
