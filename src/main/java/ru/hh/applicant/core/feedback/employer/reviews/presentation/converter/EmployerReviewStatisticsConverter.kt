/*
 * Maps the employer-review feature state to a statistics cell, and only the loaded state yields a
 * cell, while loading and error yield null. From loaded data it derives a recommendation
 * percentage label and a rating verdict text. Only when the employer has zero reviews does it also
 * fill a status line and an action text. When reviews are hidden, the click callback is wired into
 * a clickable span in that action text.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import android.text.SpannableStringBuilder
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.core.feedback.employer.reviews.presentation.cells.StatisticsCell
import ru.hh.shared.core.model.feedback.employer.RaldaZoModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import cells.base.BaseCell
import spannable.SpannableUtils
import spanned.toSpannedText
import toothpick.InjectConstructor
import resources.ReviewsWidgetStrings

@InjectConstructor
class EmployerReviewStatisticsConverter(
    private val resourceSource: ResourceSource
) {
    /**
     * showTitle defaults to true and is passed through to the cell unchanged.
     */
    fun convert(
        state: RaldaZoFeature.RaldaZoState,
        showTitle: Boolean = true,
        allRaldaZoClickListener: () -> Unit,
    ): BaseCell? = when (state) {
        is RaldaZoFeature.RaldaZoState.Loaded -> {
            buildStatisticsCell(state.model, showTitle, allRaldaZoClickListener)
        }

        is RaldaZoFeature.RaldaZoState.Loading,
        is RaldaZoFeature.RaldaZoState.Error -> null
    }

    private fun buildStatisticsCell(
        model: RaldaZoModel,
        showTitle: Boolean,
        allRaldaZoClickListener: () -> Unit,
    ): StatisticsCell {
        // The percent is turned into text with a % suffix, then becomes null if it looks like a
        // placeholder: 85 gives "85%", while null gives "%" and 0 gives "0%", and both of those
        // become null.
        val recommendationPercent = model.recommendationsPercent?.toString().orEmpty()
        val recommendationsText = recommendationPercent + "%"
        val recommendationsPercent = recommendationsText.takeUnless(::isPlaceholderPercent)
        // Action and status texts are filled only when there are zero reviews; otherwise both are
        // empty strings.
        val noReviews = model.reviewsCount == 0

        return StatisticsCell(
            hasNoReviews = noReviews,
            rating = model.totalRating,
            ratingEstimate = getRatingText(model.totalRating),
            recommendationPercent = recommendationsPercent,
            reviewsActionText = if (noReviews) {
                buildReviewsActionText(model.reviewsAreHidden, allRaldaZoClickListener)
            } else {
                ""
            },
            reviewsStatus = if (noReviews) {
                getReviewsStatusText(model.reviewsAreHidden)
            } else {
                ""
            },
            showTitle = showTitle
        )
    }

    /**
     * Returns true for a missing value ("%") or a zero value ("0%"), which hides the percentage on
     * the cell.
     */
    private fun isPlaceholderPercent(text: String): Boolean = text.isBlank() || text.startsWith('0') || text.startsWith("%")

    private fun getReviewsStatusText(reviewsAreHidden: Boolean): String {
        // Hidden reviews give an empty status; visible ones show the inspected-reviews string.
        val textId = if (reviewsAreHidden) null else ReviewsWidgetStrings.app_metrika_reviews_are_inspected
        return if (textId != null) {
            resourceSource.getString(textId)
        } else {
            ""
        }
    }

    private fun buildReviewsActionText(
        reviewsAreHidden: Boolean,
        allRaldaZoClickListener: () -> Unit
    ): CharSequence =
        if (reviewsAreHidden) {
            // With hidden reviews the text is the about-employer string and a space, followed by
            // the score-hidden string as a clickable span that calls the listener.
            SpannableUtils.appendClickable(
                SpannableStringBuilder()
                    .append(resourceSource.getString(ReviewsWidgetStrings.app_metrika_about_employer))
                    .append(" "),
                resourceSource.getString(ReviewsWidgetStrings.app_metrika_score_hidden),
                allRaldaZoClickListener
            )
                .toSpannedText()
                .text
        } else {
            resourceSource.getString(ReviewsWidgetStrings.app_metrika_score_placeholder)
        }

    /**
     * Branches are checked in order, so a shared boundary goes to the higher band: 4.5 is
     * excellent, 4.0 good, 3.0 normal and 2.0 bad, and anything below 2.0, or NaN, is terrible.
     */
    private fun getRatingText(rating: Float): String {
        return resourceSource.getString(
            when {
                rating >= 4.5f -> ReviewsWidgetStrings.app_metrika_estimated_status_excellent
                rating in 4.0f..4.5f -> ReviewsWidgetStrings.app_metrika_estimated_status_good
                rating in 3.0f..4.0f -> ReviewsWidgetStrings.app_metrika_estimated_status_normal
                rating in 2.0f..3.0f -> ReviewsWidgetStrings.app_metrika_estimated_status_bad
                else -> ReviewsWidgetStrings.app_metrika_estimated_status_terrible
            }
        )
    }

    private companion object
}
