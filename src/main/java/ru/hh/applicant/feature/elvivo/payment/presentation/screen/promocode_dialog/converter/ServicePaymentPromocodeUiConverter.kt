/*
 * Maps the payment info resource to the promocode dialog's UI state. Any result other than a
 * successful load gives the empty state; otherwise every field comes from the optional promocode
 * draft.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.promocode_dialog.converter

import resource.Resource
import servicepayment.PromocodeDetails
import servicepayment.PromocodeDraft
import servicepayment.ServicePaymentInfo
import promocode.PromocodeState
import toothpick.InjectConstructor

@InjectConstructor
class ServicePaymentPromocodeUiConverter {

  fun convert(domainInfo: Resource<ServicePaymentInfo>): PromocodeState {
    if (domainInfo !is Resource.Success<ServicePaymentInfo>) {
      return PromocodeState.empty()
    }

    val promocodeDraft: PromocodeDraft? = domainInfo.data.promocodeDraft

    val draftVal = promocodeDraft?.inputCode ?: ""

    // The description is set only when the draft's own lookup succeeded, so a loading or failed
    // lookup leaves it null.
    val details = (promocodeDraft?.resource as? Resource.Success<PromocodeDetails>)?.data?.description

    val loading = promocodeDraft?.resource is Resource.Loading<*>

    // A null draft, or input made only of spaces such as "  ", keeps confirm disabled.
    val confirmEnabled = promocodeDraft?.inputCode?.isNotBlank() ?: false

    return PromocodeState(
      draftVal = draftVal,
      details = details,
      loading = loading,
      confirmEnabled = confirmEnabled
    )
  }
}
