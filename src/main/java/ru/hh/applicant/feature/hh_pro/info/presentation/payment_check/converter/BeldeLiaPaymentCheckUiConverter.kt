/*
 * Maps the payment state of BeldeLiaPaymentFeature to the UI state of the payment check view.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.converter

import resource.Resource
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.model.BeldeLiaPaymentCheckUiState
import toothpick.InjectConstructor

@InjectConstructor
internal class BeldeLiaPaymentCheckUiConverter {
    /**
     * Copies the order code unchanged; isLoading is true only while paymentCheckState is
     * Resource.Loading, and any other state yields false.
     */
    fun convert(state: BeldeLiaPaymentFeature.State.Payment) = BeldeLiaPaymentCheckUiState(
        orderCode = state.orderCode,
        isLoading = state.paymentCheckState is Resource.Loading<*>
    )
}
