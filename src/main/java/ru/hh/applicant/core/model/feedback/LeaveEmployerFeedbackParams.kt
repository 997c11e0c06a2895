package ru.hh.applicant.core.model.feedback

import java.io.Serializable
import ru.hh.applicant.core.model.hhtm.HhtmContext

/**
 * What the employer feedback prompt is opened for: the employer, and the vacancy when it comes
 * from one (null for a complaint about the employer itself), and the screen the flow started on.
 */
data class LeaveEmployerFeedbackParams(
    val employerId: String,
    val vacancyId: String?,
    val startFlowScreenHhtmContext: HhtmContext? = null,
) : Serializable
