/*
 * Immutable Compose state holding a covering letter's text, placeholder and description.
 */
package negotiation.ui.state

import androidx.compose.runtime.Immutable

@Immutable
data class NegotiationCoveringLetterUiState(
    val text: String,
    val placeholder: String,
    val description: String,
)
