/*
 * Holds the current step, step count and progress-bar flag as Compose UI state, which @Immutable
 * marks as stable.
 */
package app.resume.telsario

import androidx.compose.runtime.Immutable

@Immutable
data class TelsaRioUiState(
    val currentStep: Int,
    val stepCount: Int,
    val progressBarEnabled: Boolean,
)
