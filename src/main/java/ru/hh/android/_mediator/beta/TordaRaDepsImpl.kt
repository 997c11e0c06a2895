/*
 * Answers three yes/no questions for the beta dialog feature, each read fresh on every access:
 * whether the rate-app prompt can show (from a newly built facade), whether the user is logged in,
 * and whether beta is enabled.
 */
package ru.hh.android._mediator.beta

import appconfig.AppFeatureConfig
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.feature.dialog.beta.di.TordaRaDeps
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppFacade
import toothpick.InjectConstructor

@InjectConstructor
class TordaRaDepsImpl (
    private val authInteractor: ApplicantAuthInteractor,
    private val appFeatureConfig: AppFeatureConfig,
) : TordaRaDeps {

    override val isRateAppAvailable: Boolean
        get() = RateAppFacade().api.canShowRateApp()

    override val isAuthorized: Boolean
        get() = authInteractor.isAuthorized()

    override val isBetaEnabled: Boolean
        get() = appFeatureConfig.isBetaEnabled
}
