/*
 * Registers NegotiationCountryVisibilityDepsImpl in a Toothpick module as the class injected
 * wherever NegotiationCountryVisibilityDeps is requested.
 */
package ixvavio

import negotiationvisibility.NegotiationCountryVisibilityDeps
import ru.hh.android._mediator.negotiation_country_visibility.NegotiationCountryVisibilityDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindDeps() {
    bind<NegotiationCountryVisibilityDeps>().toClass<NegotiationCountryVisibilityDepsImpl>()
}
