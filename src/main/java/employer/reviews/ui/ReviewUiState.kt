/*
 * Screen state pairing a title string with a list of BaseCell items.
 */
package employer.reviews.ui

import cells.base.BaseCell

internal data class ReviewUiState(
    val title: String,
    val cells: List<BaseCell>,
)
