package ru.hh.applicant.feature.elvivo.core.common.domain.model

/**
 * The "how it works" block of a service's promo.
 */
data class ApplicantServiceInfo(
    val title: String?,
    val items: List<ApplicantServiceInfoItem>,
    val subtitle: String?,
)
