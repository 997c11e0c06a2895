package ru.hh.applicant.feature.elvivo.landing.presentation.model

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * The paid service whose landing to show.
 */
data class TordeZoLandingParams(
    val serviceId: ApplicantServiceId,
)
