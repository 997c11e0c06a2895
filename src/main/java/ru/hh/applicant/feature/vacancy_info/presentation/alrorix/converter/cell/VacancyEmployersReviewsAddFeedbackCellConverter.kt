/*
 * Builds the employer-reviews section of a vacancy screen as an ordered list of cell models.
 * toCellModels first asks buildFeedbackModel for a card combining review statistics and the
 * leave-feedback prompt, then adds the reviews list. It puts a review header at the front if
 * either of those produced anything, and finally appends a complaint cell when the complaint state
 * allows it. Every callback comes from the shared VacancyBottomClickListener, and each
 * sub-converter may return null, in which case its cell is simply left out.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import androidx.compose.runtime.internal.StabilityInferred
import cells.CellModel
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature.LeaveFeedbackState
import ru.hh.applicant.core.feedback.employer.leave.presentation.converter.ComplaintModelConverter
import ru.hh.applicant.core.feedback.employer.leave.presentation.converter.LeaveEmployerFeedbackUiModelConverter
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature.RaldaZoState
import ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.cells.EmployerReviewHeaderModel
import ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.converter.EmployerReviewStatisticsModelConverter
import ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.converter.RaldaZoListModelConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyBottomClickListener
import ru.hh.shared.core.vacancy.alrorix.cell.card.VacancyCardModel
import toothpick.InjectConstructor
import norletec.VacancyComplaintUiState

@InjectConstructor
@StabilityInferred(parameters = 0)
public class VacancyEmployersReviewsAddFeedbackCellConverter(
  private val leaveEmployerFeedbackUiConverter: LeaveEmployerFeedbackUiModelConverter,
  private val employerReviewStatisticsConverter: EmployerReviewStatisticsModelConverter,
  private val raldaZoListUiConverter: RaldaZoListModelConverter,
  private val complaintUiConverter: ComplaintModelConverter,
  private val bottomClickListener: VacancyBottomClickListener
) {
  /**
   * Returns null when the statistics converter yields null, because the leave-feedback cell is
   * then filtered out too and the empty list is discarded. Otherwise the card holds the statistics
   * cell, followed by the leave-feedback cell if that converter returned one. The card itself gets
   * no click handler.
   */
  private fun buildFeedbackModel(
    raldaZoState: RaldaZoState,
    leaveEmployerFeedbackState: LeaveFeedbackState
  ): CellModel? {
    val reviewStatisticsModel = employerReviewStatisticsConverter.toCellModel(raldaZoState)
    val leaveFeedbackModel = leaveEmployerFeedbackUiConverter.toCellModel(
        state = leaveEmployerFeedbackState,
        onClick = bottomClickListener.leaveFeedbackClickListener(),
        onShow = bottomClickListener.leaveFeedbackShownListener()
    )

    // The leave-feedback cell is shown only together with the statistics cell
    return listOfNotNull(
        reviewStatisticsModel,
        leaveFeedbackModel.takeIf { reviewStatisticsModel != null }
    ).takeIf { it.isNotEmpty() }
        ?.let { VacancyCardModel(cellModels = it, onClick = null) }
  }

  public fun toCellModels(
    raldaZoState: RaldaZoState,
    leaveEmployerFeedbackState: LeaveFeedbackState,
    complaintUiState: VacancyComplaintUiState
  ): List<CellModel> = buildList {
    val card = buildFeedbackModel(raldaZoState, leaveEmployerFeedbackState)
    card?.let { add(it) }
    val reviewsList = raldaZoListUiConverter.toCellModel(
        state = raldaZoState,
        onReviewsClick = bottomClickListener.reviewsClickListener(),
        onReviewClick = bottomClickListener.reviewClickListener(),
        onReviewsShown = bottomClickListener.reviewsShownListener(),
        onReviewsAllClick = bottomClickListener.reviewsAllClickListener(),
        onReviewsListShown = bottomClickListener.reviewsListShownListener()
    )

    reviewsList?.let { add(it) }
    // The header is inserted at index 0 only after the feedback card and reviews list are added,
    // so it appears only above real review content. The complaint cell is added afterwards and
    // never brings the header on its own: with no card and no reviews but an available complaint,
    // the result is just [complaint].
    if (isNotEmpty()) add(0, EmployerReviewHeaderModel)
    val complaint = complaintUiState.takeIf { it.isComplaintAvailable }
        ?.run {
          complaintUiConverter.toCellModel(
              employerId = employerId,
              resumeId = vacancyId,
              existsComplaint = existsComplaint,
              onClick = bottomClickListener.complaintClickListener(),
              onShown = bottomClickListener.complaintShownListener()
          )
        }
    complaint?.let { add(it) }
  }
}
