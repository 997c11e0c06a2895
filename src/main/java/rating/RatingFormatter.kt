package rating

import java.util.Locale

/**
 * An employer's rating as shown: one decimal, in the user's locale.
 */
object RatingFormatter {

    fun format(rating: Float): String = String.format(Locale.getDefault(), "%.1f", rating)
}
