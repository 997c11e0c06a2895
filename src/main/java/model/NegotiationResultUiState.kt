package model

/**
 * The result sheet's state: whether its header and content show, and its data.
 */
data class NegotiationResultUiState(
    val isContentHidden: Boolean,
    val isHeaderVisible: Boolean,
    val negotiationDataState: NegotationDataUiState,
)
