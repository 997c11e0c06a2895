package employer

import androidx.compose.runtime.Immutable

/**
 * The employer's rating as the card shows it: the formatted total and the reviews count text.
 */
@Immutable
data class EmployerRatingUiModel(
    val totalRating: String,
    val reviewsCount: String,
)
