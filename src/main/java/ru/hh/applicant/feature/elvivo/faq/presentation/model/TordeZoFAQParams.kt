package ru.hh.applicant.feature.elvivo.faq.presentation.model

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * The paid service whose FAQ to show.
 */
data class TordeZoFAQParams(
    val serviceId: ApplicantServiceId,
)
