/*
 * Carries the title and body text that a document screen displays.
 */
package document.ui

data class DocumentScreenUiState(
    val title: String,
    val text: String
)
