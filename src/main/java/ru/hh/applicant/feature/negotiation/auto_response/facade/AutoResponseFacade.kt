package ru.hh.applicant.feature.negotiation.auto_response.facade

import autoresponse.AutoResponseDeps
import ru.hh.shared.core.di.FeatureFacade
import toothpick.Scope

/**
 * The auto-response feature's entry: its scope under the app scope and its [AutoResponseApi].
 */
class AutoResponseFacade : FeatureFacade<AutoResponseDeps, AutoResponseApi>(
    AutoResponseDeps::class.java,
    AutoResponseApi::class.java,
    SCOPE_NAME,
) {

    fun scopeName(): String = scopeName

    fun createScope(): Scope = getScope()

    private companion object {
        const val SCOPE_NAME = "AutoResponseScope"
    }
}
