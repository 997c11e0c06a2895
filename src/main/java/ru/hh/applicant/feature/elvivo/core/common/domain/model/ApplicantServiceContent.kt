package ru.hh.applicant.feature.elvivo.core.common.domain.model

/**
 * One line of a service package's contents: what the package includes or leaves out.
 */
data class ApplicantServiceContent(
    val id: String,
    val name: String,
    val type: ApplicantServiceContentType,
)
