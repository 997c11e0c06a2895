/*
 * Converts the employer-review feature state into a rating description cell or a plain description
 * string. Both paths share one description that the injected converter builds from the total
 * rating, the review count and the hidden flag.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import rating.RateDescriptionCell
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.shared.core.model.feedback.employer.RaldaZoModel
import ru.hh.shared.core.ui.design_system.molecules.dividers.Padding
import ru.hh.shared.core.vacancy.view.mapper.RateDescriptionConverter
import cells.base.BaseCell
import toothpick.InjectConstructor

@InjectConstructor
class RateRaldaZoUiConverter(
    private val rateDescriptionConverter: RateDescriptionConverter,
) {
    /**
     * Only the loaded state gives a cell, with medium margins and an optional click callback;
     * loading and error give null.
     */
    fun convert(
        state: RaldaZoFeature.RaldaZoState,
        onRateCardClick: (() -> Unit)?
    ): BaseCell? = when (state) {
        is RaldaZoFeature.RaldaZoState.Loaded -> RateDescriptionCell(
            rating = state.model.totalRating,
            estimationStatus = state.model.buildRateDescription(),
            cellClickCallback = onRateCardClick,
            margins = Padding.M
        )

        is RaldaZoFeature.RaldaZoState.Loading,
        is RaldaZoFeature.RaldaZoState.Error -> null
    }

    /**
     * Gives the same description text as the cell, or an empty string while loading or on error.
     */
    fun getRateDescription(
        state: RaldaZoFeature.RaldaZoState
    ): String = when (state) {
        is RaldaZoFeature.RaldaZoState.Loaded -> state.model.buildRateDescription()
        is RaldaZoFeature.RaldaZoState.Loading,
        is RaldaZoFeature.RaldaZoState.Error -> ""
    }

    private fun RaldaZoModel.buildRateDescription(): String = rateDescriptionConverter.buildRateDescription(
        totalRating,
        reviewsCount,
        reviewsAreHidden
    )
}
