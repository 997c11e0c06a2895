package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order of what the user chose: the package of the landing bought in the service's place, and an
 * expert's service bought from the marketplace, are named by their ids.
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
    @SerialName("package_id")
    val packageId: String? = null,
    @SerialName("mentor_service_id")
    val mentorServiceId: String? = null,
)
