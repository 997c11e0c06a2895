package ru.hh.applicant.feature.elvivo.core.common.domain.model

import java.io.Serializable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * What the applicant fills in to request a service: the resume, the slot and the contacts.
 */
data class ApplicantServiceRequest(
    val serviceId: ApplicantServiceId,
    val resumeId: String,
    val resumeName: String,
    val date: ApplicantServiceSlotDate?,
    val phone: String,
    val email: String,
    val comment: String,
) : Serializable
