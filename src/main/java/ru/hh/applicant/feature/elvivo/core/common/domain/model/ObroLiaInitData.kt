package ru.hh.applicant.feature.elvivo.core.common.domain.model

import java.io.Serializable

/**
 * What the service request wizard starts from: the request filled in so far.
 */
data class ObroLiaInitData(
    val request: ApplicantServiceRequest,
) : Serializable
