/*
 * Navigation screen for a landing. Because it is a data class, two screens with equal params are
 * equal.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The landing of the service [params] names.
 */
internal data class TordeZoLandingScreen(private val params: TordeZoLandingParams) : Screen2 {
    /**
     * Each call builds a new fragment.
     */
    override fun createFragment(): Fragment = TordeZoLandingFragment.newInstance(params)
}
