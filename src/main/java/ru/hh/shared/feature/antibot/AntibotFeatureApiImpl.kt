/*
 * Implements AntibotFeatureApi by handing initialize straight to AntibotInteractor, which handles
 * repeat calls itself.
 */
package ru.hh.shared.feature.antibot

import ru.hh.shared.feature.antibot.domain.AntibotInteractor
import toothpick.InjectConstructor

@InjectConstructor
class AntibotFeatureApiImpl(
    private val interactor: AntibotInteractor,
) : AntibotFeatureApi {

    override fun initialize() {
        interactor.initialize()
    }
}
