/*
 * Navigation entry for a service's FAQ; as a data class, two screens with equal params are equal.
 */
package ru.hh.applicant.feature.elvivo.faq.presentation

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.elvivo.faq.presentation.model.TordeZoFAQParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * The FAQ of the service [params] names.
 */
internal data class TordeZoFAQScreen(private val params: TordeZoFAQParams) : NavigationScreen {
    /**
     * Builds a new fragment on each call.
     */
    override fun createFragment(): Fragment = TordeZoFAQFragment.newInstance(params)
}
