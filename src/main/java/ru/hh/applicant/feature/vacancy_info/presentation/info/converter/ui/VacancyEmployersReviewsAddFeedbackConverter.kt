/*
 * Assembles the employer reviews and feedback section as a flat list of cells in a fixed order.
 * First comes the statistics block (statistics, feedback and a divider), then the RaldaZo list
 * cell, then the complaint cell. Each part comes from its own injected converter, and a part that
 * yields null is left out. The state read here is raldaZoState, feedbackState and
 * isComplaintVisible from VacancyViewState.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui

import cells.base.BaseCell
import ru.hh.applicant.core.feedback.employer.leave.presentation.converter.ComplaintUiConverter
import ru.hh.applicant.core.feedback.employer.leave.presentation.converter.LeaveEmployerFeedbackUiConverter
import ru.hh.applicant.core.feedback.employer.reviews.presentation.converter.EmployerReviewStatisticsConverter
import ru.hh.applicant.core.feedback.employer.reviews.presentation.converter.RaldaZoListUiConverter
import screen.ClickListenerModel
import screen.VacancyViewState
import separators.ListItemFactory
import toothpick.InjectConstructor
import to.VacancyResult

@InjectConstructor
class VacancyEmployersReviewsAddFeedbackConverter(
    private val leaveEmployerFeedbackUiConverter: LeaveEmployerFeedbackUiConverter,
    private val employerReviewStatisticsConverter: EmployerReviewStatisticsConverter,
    private val raldaZoListUiConverter: RaldaZoListUiConverter,
    private val complaintUiConverter: ComplaintUiConverter
) {
    fun convert(vacancyResult: VacancyResult, state: VacancyViewState, clickListenerModel: ClickListenerModel): List<BaseCell> = buildList {
        // This converter may return null, and that result decides whether the statistics block
        // appears at all. Its add-review action is wired to onReviewsClick.
        val reviewStatisticsCell = employerReviewStatisticsConverter.convert(
            state = state.raldaZoState,
            onAddReviewClick = clickListenerModel.onReviewsClick
        )
        // The feedback converter is always called, even when the statistics cell is null. Its
        // result is simply dropped in that case.
        val feedbackCell = leaveEmployerFeedbackUiConverter.convert(
            state = state.feedbackState,
            onRateClick = clickListenerModel.onLeaveFeedbackClick,
            onRateDismissClick = clickListenerModel.onLeaveFeedbackDismissClick
        ).takeIf { reviewStatisticsCell != null } // выводим feedbackCell только если выводим reviewStatisticsCell

        // The whole block depends on the statistics cell. If statistics exist, they are shown with
        // the divider, and the feedback cell is added only when its converter returns one.
        if (reviewStatisticsCell != null) {
            // Within the block the order is statistics, feedback, then divider, so the divider
            // separates this block from the list cell added below.
            addAll(
                listOfNotNull(
                    reviewStatisticsCell,
                    feedbackCell,
                    ListItemFactory.createDivider(),
                )
            )
        }

        // Receives the same raldaZoState as the statistics cell. Here add-review is wired to
        // onAddReviewClick rather than onReviewsClick. A null result adds nothing.
        raldaZoListUiConverter
            .convert(
                state = state.raldaZoState,
                onRateEmployerClick = clickListenerModel.onRateEmployerClick,
                onReviewsClick = clickListenerModel.onReviewsClick,
                onAllReviewsClick = clickListenerModel.onAllReviewsClick,
                onAddReviewClick = clickListenerModel.onAddReviewClick,
                onRateClick = clickListenerModel.onRateClick,
                onRateDismissClick = clickListenerModel.onRateDismissClick
            )
            ?.let { add(it) }

        // The complaint cell is built from the vacancy's employer, summary and complaint flag. It
        // is built on every call and then kept only when the state marks complaints as visible.
        complaintUiConverter.convert(
            employer = vacancyResult.vacancy.employer,
            vacancySummary = vacancyResult.vacancy.summary,
            isExistsComplaintAboutVacancy = vacancyResult.vacancy.isExistsComplaintAboutVacancy,
            onComplaintClick = clickListenerModel.onComplaintClick
        ).takeIf { state.isComplaintVisible }
            ?.let { add(it) }
    }
}
