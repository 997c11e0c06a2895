package ru.hh.android.navigation

import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import toothpick.InjectConstructor

/**
 * Opens the landing of a paid service: the root opens the landing screen for the params it is
 * handed.
 */
@InjectConstructor
class ApplicantServiceLandingNavigationDispatcher(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) {

    fun openLanding(params: TordeZoLandingParams) {
        rootNavigationDispatcher.navigate(params)
    }

    fun openServiceLanding(params: TordeZoLandingParams) = openLanding(params)
}
