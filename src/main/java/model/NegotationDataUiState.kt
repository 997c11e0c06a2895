package model

import cells.CellModel

/**
 * The result sheet's data: nothing yet, or the streak banner and the activity cell that exist.
 */
sealed interface NegotationDataUiState {
    object Empty : NegotationDataUiState

    data class Data(
        val countBanner: CountBannerUiModel?,
        val userActivity: CellModel?,
    ) : NegotationDataUiState
}
