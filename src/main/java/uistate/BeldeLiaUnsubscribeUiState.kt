package uistate

import androidx.compose.runtime.Immutable

/**
 * HH PRO's unsubscribe alert: the date the subscription ends, and whether the change is being sent.
 */
@Immutable
data class BeldeLiaUnsubscribeUiState(
    val subscriptionEndDate: String,
    val isProcessing: Boolean,
)
