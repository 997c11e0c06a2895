/*
 * Supplies the feature's DI module list: a single NegotiationCallModule, built without using the
 * passed dependencies.
 */
package ru.hh.applicant.feature.negotiation.call.facade

import featuremodule.NegotiationCallModule
import toothpick.config.Module

internal object NegotiationCallModules : (NegotiationCallDependencies) -> Array<Module> {
    override fun invoke(dependencies: NegotiationCallDependencies): Array<Module> {
        return arrayOf(
            NegotiationCallModule(),
        )
    }
}
