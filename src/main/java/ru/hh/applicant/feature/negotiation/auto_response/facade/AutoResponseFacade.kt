package ru.hh.applicant.feature.negotiation.auto_response.facade

import autoresponse.AutoResponseDeps
import di.autoresponse.AutoResponseModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.Scope

/**
 * The auto-response feature's entry: its scope under the app scope, set up by [AutoResponseModule]
 * from the app's [AutoResponseDeps], and its [AutoResponseApi].
 */
class AutoResponseFacade : FeatureFacade<AutoResponseDeps, AutoResponseApi>(
    AutoResponseDeps::class.java,
    AutoResponseApi::class.java,
    SCOPE_NAME,
    { deps -> arrayOf(AutoResponseModule(deps)) },
) {

    fun scopeName(): String = scopeName

    fun createScope(): Scope = getScope()

    private companion object {
        const val SCOPE_NAME = "AutoResponseScope"
    }
}
