package ru.hh.applicant.core.feedback.employer.leave.presentation.converter

import cells.CellModel
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature.LeaveFeedbackState
import ru.hh.applicant.core.feedback.employer.leave.presentation.cells.LeaveEmployerFeedbackModel
import toothpick.InjectConstructor

@InjectConstructor
class LeaveEmployerFeedbackUiModelConverter {

    /** The offer to rate the employer while it is offered; null while it is hidden. */
    fun toCellModel(state: LeaveFeedbackState, onClick: () -> Unit, onShow: () -> Unit): CellModel? = when (state) {
        is LeaveFeedbackState.Offered -> LeaveEmployerFeedbackModel(state.evaluation.employerName, onClick, onShow)
        LeaveFeedbackState.Hidden -> null
    }
}
