package ru.hh.applicant.feature.elvivo.core.common.domain.model

/**
 * A resume the applicant can pick for a service; photo is the picture's address.
 */
data class ApplicantServiceResume(
    val id: String,
    val name: String,
    val title: String?,
    val photo: String?,
)
