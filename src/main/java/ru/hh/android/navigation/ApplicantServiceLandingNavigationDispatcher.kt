package ru.hh.android.navigation

import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureFacade
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import toothpick.InjectConstructor

/**
 * Opens the landing of a paid service over the app's root.
 */
@InjectConstructor
class ApplicantServiceLandingNavigationDispatcher(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) {

    fun openLanding(params: TordeZoLandingParams) {
        rootNavigationDispatcher.openScreen(TordeZoLandingFeatureFacade().api().createLandingScreen(params))
    }

    fun openServiceLanding(params: TordeZoLandingParams) = openLanding(params)
}
