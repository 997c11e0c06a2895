package model

import androidx.annotation.StringRes

/**
 * One-off events of the service order's container screen.
 */
sealed interface ApplicantServiceOrderContainerUiEvent {

    /**
     * Shows the sheet that tells, in [subtitleResId], why the order could not be shown.
     */
    data class ShowSubtitleSheet(@StringRes val subtitleResId: Int) : ApplicantServiceOrderContainerUiEvent
}
