package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order of what the user chose; an expert's service bought from the marketplace is named by its id.
 */
@Serializable
internal data class ServicePaymentOrderRequest(
    val packages: List<String>,
    val period: String?,
    @SerialName("resume_id")
    val resumeId: String?,
    @SerialName("payment_method")
    val paymentMethod: String?,
    @SerialName("employer_id")
    val employerId: String?,
    val promocode: String?,
    @SerialName("mentor_service_id")
    val mentorServiceId: String? = null,
)
