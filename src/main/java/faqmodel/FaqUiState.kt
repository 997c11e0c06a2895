package faqmodel

import cells.base.BaseCell
import errordialog.ErrorDialogUi

/**
 * What the FAQ screen shows: placeholders while it loads, its title and cells, or the error with its retry.
 */
sealed class FaqUiState {
    data class Skeleton(val items: List<BaseCell>) : FaqUiState()
    data class Loaded(val title: String, val items: List<BaseCell>) : FaqUiState()
    data class Error(val error: ErrorDialogUi) : FaqUiState()
}
