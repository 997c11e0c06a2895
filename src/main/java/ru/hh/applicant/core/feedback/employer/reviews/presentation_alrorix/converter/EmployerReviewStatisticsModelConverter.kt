package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.converter

import cells.CellModel
import rating.RatingFormatter
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature.RaldaZoState
import ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.cells.RaldaZoStatisticsModel
import ru.hh.shared.core.vacancy.view.mapper.RateDescriptionConverter
import toothpick.InjectConstructor

@InjectConstructor
class EmployerReviewStatisticsModelConverter(
    private val rateDescriptionConverter: RateDescriptionConverter,
) {
    /**
     * The statistics of loaded reviews of an employer that shows its rating and has reviews it doesn't hide; null
     * otherwise (loading, failed, hidden, none).
     */
    fun toCellModel(state: RaldaZoState): CellModel? =
        (state as? RaldaZoState.Loaded)?.model
            ?.takeIf { it.isOpenEmployer && !it.reviewsAreHidden && it.reviewsCount > 0 }
            ?.let { model ->
                RaldaZoStatisticsModel(
                    rating = RatingFormatter.format(model.totalRating),
                    description = rateDescriptionConverter.buildRateDescription(model.totalRating, model.reviewsCount, model.reviewsAreHidden),
                )
            }
}
