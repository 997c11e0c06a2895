package ru.hh.applicant.core.model.feedback

import java.io.Serializable

/**
 * What the employer feedback prompt is opened for: the employer, and the vacancy when it comes
 * from one (null for a complaint about the employer itself).
 */
data class LeaveEmployerFeedbackParams(
    val employerId: String,
    val vacancyId: String?,
) : Serializable
