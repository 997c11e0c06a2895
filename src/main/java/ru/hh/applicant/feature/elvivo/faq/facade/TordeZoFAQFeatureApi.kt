package ru.hh.applicant.feature.elvivo.faq.facade

import ru.hh.applicant.feature.elvivo.faq.presentation.TordeZoFAQScreen
import ru.hh.applicant.feature.elvivo.faq.presentation.model.TordeZoFAQParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.InjectConstructor

/**
 * What the paid services' FAQ offers the app: the FAQ screen of a service.
 */
@InjectConstructor
class TordeZoFAQFeatureApi {

    fun createFaqScreen(params: TordeZoFAQParams): NavigationScreen = TordeZoFAQScreen(params)
}
