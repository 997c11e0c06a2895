package ru.hh.applicant.feature.elvivo.request_wizard.presentation.common

import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature
import toothpick.InjectConstructor

/**
 * The request wizard steps' shared buttons: next goes on in the wizard, the app bar's navigation goes back.
 */
@InjectConstructor
class ObroLiaBaseClickListenerImpl(
    private val feature: ObroLiaFeature,
) {
    fun onNextClick() = feature.accept(ObroLiaFeature.Wish.Next)

    fun onAppBarNavigationClick() = feature.accept(ObroLiaFeature.Wish.Back)
}
