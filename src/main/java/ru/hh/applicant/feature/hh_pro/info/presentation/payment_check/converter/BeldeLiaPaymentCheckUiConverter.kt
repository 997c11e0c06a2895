package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.converter

import resource.Resource
import uistate.PaymentCheckUiState
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature
import toothpick.InjectConstructor

@InjectConstructor
internal class BeldeLiaPaymentCheckUiConverter {
    /**
     * Only a Loading check state shows progress. Success, error or any other state gives isLoading
     * false.
     */
    fun convert(state: BeldeLiaPaymentFeature.State.PaymentState) = PaymentCheckUiState(
        resumeTitle = state.resumeTitle,
        isLoading = state.paymentCheckState is Resource.Loading
    )
}
