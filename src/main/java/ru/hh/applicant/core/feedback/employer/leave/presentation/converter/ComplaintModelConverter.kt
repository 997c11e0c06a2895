package ru.hh.applicant.core.feedback.employer.leave.presentation.converter

import cells.CellModel
import ru.hh.applicant.core.feedback.employer.leave.presentation.cells.EmployerComplaintModel
import toothpick.InjectConstructor

@InjectConstructor
class ComplaintModelConverter {

    /**
     * The complaint about the employer [employerId] made from the vacancy [resumeId]; a tap and the first showing hand
     * on the employer's id.
     */
    @Suppress("UNUSED_PARAMETER")
    fun toCellModel(
        employerId: String,
        resumeId: String,
        existsComplaint: Boolean,
        onClick: (employerId: String) -> Unit,
        onShown: (employerId: String) -> Unit,
    ): CellModel = EmployerComplaintModel(existsComplaint, { onClick(employerId) }, { onShown(employerId) })
}
