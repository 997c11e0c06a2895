/*
 * Turns the employer reviews feature state into a list cell, or into no cell at all. toCellModel
 * keeps only a Loaded state whose model is for an open employer, doesn't hide reviews and has at
 * least one review. Each review gets its title from the injected title converter and its total
 * rating written by RatingFormatter. The caller's five callbacks go into the cell unchanged.
 * totalCount comes from reviewsCount, not from the list's size, so it can differ from the number
 * of reviews the cell holds.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.converter

import cells.CellModel
import rating.RatingFormatter
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature.RaldaZoState
import ru.hh.applicant.core.feedback.employer.reviews.presentation.converter.EmployerReviewTitleConverter
import ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.cells.RaldaZoListModel
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import toothpick.InjectConstructor

/**
 * RaldaZoListModelConverter__Factory builds this class and supplies the title converter from the
 * requesting scope.
 */
@InjectConstructor
class RaldaZoListModelConverter(
    private val titleConverter: EmployerReviewTitleConverter,
) {
    /**
     * The loaded reviews of an employer that shows its rating and doesn't hide them, when the server gave some; null
     * otherwise.
     */
    fun toCellModel(
        state: RaldaZoState,
        onReviewsClick: () -> Unit,
        onReviewClick: (EmployerReviewItemModel) -> Unit,
        onReviewsShown: () -> Unit,
        onReviewsAllClick: () -> Unit,
        onReviewsListShown: () -> Unit,
    ): CellModel? =
        (state as? RaldaZoState.Loaded)?.model
            ?.takeIf { it.isOpenEmployer && !it.reviewsAreHidden && it.reviews.isNotEmpty() }
            ?.let { model ->
                RaldaZoListModel(
                    reviews = model.reviews.map { item ->
                        RaldaZoListModel.Review(titleConverter.resolveTitle(item), RatingFormatter.format(item.totalRating), item)
                    },
                    totalCount = model.reviewsCount,
                    onTitleClick = onReviewsClick,
                    onReviewClick = onReviewClick,
                    onAllClick = onReviewsAllClick,
                    onShown = onReviewsShown,
                    onListShown = onReviewsListShown,
                )
            }
}
