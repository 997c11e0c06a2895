package ru.hh.applicant.feature.negotiation.result.presentation_alrorix

import domain.NegotiationResultState
import model.NegotationDataUiState
import toothpick.InjectConstructor

/**
 * A streak with no goal gets no banner; with neither a banner nor an activity cell the data is empty.
 */
@InjectConstructor
class NegotiationUiConverter(
    private val countBannerUiConverter: NegotiationCountBannerUiConverter,
) {
    fun convert(state: NegotiationResultState): NegotationDataUiState {
        val countBanner = state.responsesStreak
            .takeIf { it.goal > 0 }
            ?.let(countBannerUiConverter::convert)
        return if (countBanner == null && state.userActivity == null) {
            NegotationDataUiState.Empty
        } else {
            NegotationDataUiState.Data(countBanner = countBanner, userActivity = state.userActivity)
        }
    }
}
