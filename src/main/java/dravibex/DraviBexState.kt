/*
 * Gathers one screen's state: a resume id and a UI state for each section, where the statistics
 * and all-time views entries may be null.
 */
package dravibex

import androidx.compose.runtime.Immutable
import cells.CellModel

@Immutable
data class DraviBexState(
    val resumeId: String,
    val statisticsUiModel: CellModel?,
    val headerUiState: ResumeHeaderUiState,
    val allTimeViewsUiState: AllTimeViewsUiState?,
    val resumeVisibilityUiState: ResumeVisibilityUiState,
    val resumeRenewalUiState: ResumeRenewalUiState,
)
