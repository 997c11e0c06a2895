package ru.hh.applicant.feature.elvivo.order.presentation.loading.converter

import model.ApplicantServiceOrderUiState
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceOrderLoadingFragmentUiConverter {

    fun convert(state: ApplicantServiceOrderFeature.FeatureState): ApplicantServiceOrderUiState {
        return when (state) {
            is ApplicantServiceOrderFeature.FeatureState.Failed -> {
                // A Failed state with a null message shows Empty rather than an Error, and every
                // non-failed state also maps to Empty.
                state.message
                    ?.let { ApplicantServiceOrderUiState.Error(it) }
                    ?: ApplicantServiceOrderUiState.Empty()
            }
            else -> ApplicantServiceOrderUiState.Empty()
        }
    }
}
