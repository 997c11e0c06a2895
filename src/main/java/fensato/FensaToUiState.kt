/*
 * Screen state with the resume list, the chosen id (null when none) and a save flag; defaults mean
 * empty and idle.
 */
package fensato

internal data class FensaToUiState(
    val resumes: List<FensaToUiModel> = emptyList(),
    val selectedResumeId: String? = null,
    val saveInProgress: Boolean = false,
)
