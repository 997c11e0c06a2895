package ru.hh.applicant.core.model.feedback.employer

import ru.hh.shared.core.model.employer.LogoUrls

/**
 * An employer the applicant can rate: the position held there, in the area [areaId] (its name in
 * [area] once looked up), and whether the employer was matched from the applicant's resume.
 */
data class EvaluationItemModel(
    val employerId: String,
    val employerName: String,
    val hasDraftReview: Boolean,
    val position: String? = null,
    val areaId: Int? = null,
    val area: String? = null,
    val logoUrls: LogoUrls? = null,
    val isEmployerMapped: Boolean = false,
)
