/*
 * Maps the employer-reviews feature state onto the employer header cell state. The Loaded state is
 * turned into a formatted rating, a description, a reviews flag and a visibility flag. Loading and
 * Error map one-to-one onto the matching header states. The when is exhaustive over the three
 * state types, so adding a state makes this stop compiling until it is handled.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import rating.RatingFormatter
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.shared.core.vacancy.alrorix.cell.employer_header.EmployerHeaderUiState
import ru.hh.shared.core.vacancy.view.mapper.RateDescriptionConverter
import toothpick.InjectConstructor

@InjectConstructor
class VacancyEmployerRatingUiConverter(
    private val rateDescriptionConverter: RateDescriptionConverter
) {

    fun convert(raldaZoState: RaldaZoFeature.RaldaZoState): EmployerHeaderUiState {
        return when (raldaZoState) {
            is RaldaZoFeature.RaldaZoState.Loaded -> {
                val reviewsResponse = raldaZoState.model
                val averageEmployerRating = reviewsResponse.totalRating
                val reviewsCount = reviewsResponse.reviewsCount

                // A total rating of exactly 0F yields an empty rating string rather than a
                // formatted zero. ratingToMatch always carries the raw value as a Double. For
                // example, 4.3F is formatted by RatingFormatter, and ratingToMatch is 4.3 widened
                // from float. hasAnyReviews is true only for a count of at least 1. Rating
                // visibility comes from isOpenEmployer and not from the review count.
                EmployerHeaderUiState.Loaded(
                    rating = RatingFormatter.format(averageEmployerRating).takeIf { averageEmployerRating != 0F } ?: "",
                    ratingToMatch = reviewsResponse.totalRating.toDouble(),
                    ratingDescription = rateDescriptionConverter.buildRateDescription(
                        totalRating = averageEmployerRating,
                        reviewsCount = reviewsCount,
                        reviewsAreHidden = reviewsResponse.reviewsAreHidden
                    ),
                    hasAnyReviews = reviewsCount > 0,
                    isRatingVisible = reviewsResponse.isOpenEmployer
                )
            }

            is RaldaZoFeature.RaldaZoState.Loading -> EmployerHeaderUiState.Loading
            is RaldaZoFeature.RaldaZoState.Error -> EmployerHeaderUiState.Error
        }
    }
}
