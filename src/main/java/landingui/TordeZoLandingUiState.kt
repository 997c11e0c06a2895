package landingui

import cells.base.BaseCell
import errordialog.ErrorDialogUi

/**
 * What a paid service's landing shows: placeholders while it loads, the error with its retry, or
 * the service's header over its packages, the "how it works" block and the FAQ row.
 */
sealed class TordeZoLandingUiState {
    data class Loading(val items: List<BaseCell>) : TordeZoLandingUiState()
    data class Error(val error: ErrorDialogUi) : TordeZoLandingUiState()
    data class Data(val header: TordeZoLandingHeaderUi, val items: List<BaseCell>) : TordeZoLandingUiState()
}
