package ads.cells

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

/**
 * An ad's rating: its stars, which the ad binds, and the count of its reviews beside them.
 */
class AdsRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val stars = RatingBar(context, null, android.R.attr.ratingBarStyleSmall).apply { numStars = STARS }
    private val reviewCount = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(stars)
        addView(reviewCount)
    }

    fun setRating(rating: Float?) {
        stars.rating = rating ?: 0f
    }

    /** Shows the count of the ad's reviews; none hides it. */
    fun setReviewCount(count: String?) {
        reviewCount.text = count.orEmpty()
        reviewCount.visibility = if (count == null) GONE else VISIBLE
    }

    private companion object {
        const val STARS = 5
    }
}
