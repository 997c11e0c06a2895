package ru.hh.applicant.feature.elvivo.order.presentation.loading.converter

import model.ApplicantServiceOrderUiState
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceOrderLoadingFragmentUiConverter {

    fun convert(state: ApplicantServiceOrderFeature.State): ApplicantServiceOrderUiState {
        return when (state) {
            is ApplicantServiceOrderFeature.State.Failure -> {
                // A failure with no message shows Empty rather than an Error, and every
                // non-failed state also maps to Empty.
                state.error?.message
                    ?.let { ApplicantServiceOrderUiState.Error(it) }
                    ?: ApplicantServiceOrderUiState.Empty()
            }
            else -> ApplicantServiceOrderUiState.Empty()
        }
    }
}
