package ru.hh.applicant.feature.skills_gap.domain

import toothpick.InjectConstructor

/**
 * Loads what the skills gap keeps beside the flow: the analysis of the chosen resume.
 */
@InjectConstructor
class TelsaRioAggregator(
    private val storeFeature: TelsaRioStoreFeature,
) {

    fun dispatch(action: Action) {
        when (action) {
            is Action.LoadAction -> action.resumeId?.let { storeFeature.load(it, force = false) }
        }
    }

    sealed interface Action {
        /** Loads the analysis of [resumeId] unless one is kept. */
        data class LoadAction(val resumeId: String?) : Action
    }
}
