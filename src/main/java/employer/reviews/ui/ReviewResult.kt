/*
 * Two outcomes: ShowError carrying an error string, or the Empty object.
 */
package employer.reviews.ui

internal sealed class ReviewResult {
    data class ShowError(val error: String) : ReviewResult()
    object Empty : ReviewResult()
}
