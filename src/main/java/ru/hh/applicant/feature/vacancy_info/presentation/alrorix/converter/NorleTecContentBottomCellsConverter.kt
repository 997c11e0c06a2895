/*
 * Builds the cells shown below the vacancy body. Review and feedback cells come first, built from
 * three parts of the UI state, and then the recommended-vacancy cells follow.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import cells.CellModel
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyEmployersReviewsAddFeedbackCellConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyRecommendedListCellConverter
import toothpick.InjectConstructor
import norletec.NorleTecApplicantUiState

@InjectConstructor
class NorleTecContentBottomCellsConverter(
    private val recommendedListCellConverter: VacancyRecommendedListCellConverter,
    private val reviewsAddFeedbackCellConverter: VacancyEmployersReviewsAddFeedbackCellConverter,
){

    fun createCells(
        norleTecUiState: NorleTecApplicantUiState,
        onVacancyCardShown: (source: String, vacancyId: String, recommendationGroup: String) -> Unit,
    ): List<CellModel> = buildList {
        // The review and feedback cells always come before the recommendations. Nothing is
        // filtered here, so a converter that returns an empty list simply adds nothing.
        addAll(
            reviewsAddFeedbackCellConverter.toCellModels(
                raldaZoState = norleTecUiState.raldaZoState,
                leaveEmployerFeedbackState = norleTecUiState.leaveEmployerFeedbackState,
                complaintUiState = norleTecUiState.complaintUiState,
            )
        )
        // onVacancyCardShown is passed through unchanged, so the recommended-list converter
        // decides when it fires with the source, vacancyId and recommendationGroup.
        addAll(recommendedListCellConverter.buildCells(norleTecUiState.recommendedVacanciesUiState, onVacancyCardShown))
    }
}
