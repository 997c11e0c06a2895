package ru.hh.applicant.feature.elvivo.payment.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a service's payment offers: its packages, periods and prices (each price under the key its
 * service, packages and period make), the resumes and payment methods to pick from, the employer
 * it is bought for and the promocode applied; the service's title, whether it can be paid now and
 * whether a promocode may be entered. Absent keys decode to empty or null.
 */
@Serializable
internal data class ServicePaymentInfoNetwork(
    val packages: List<ServicePaymentOptionNetwork> = emptyList(),
    val periods: List<ServicePaymentPeriodNetwork> = emptyList(),
    val prices: List<ServicePaymentPriceNetwork> = emptyList(),
    val currency: String? = null,
    val resumes: List<ServicePaymentOptionNetwork>? = null,
    @SerialName("payment_methods")
    val paymentMethods: List<ServicePaymentPaymentMethodNetwork> = emptyList(),
    @SerialName("employer_id")
    val employerId: String? = null,
    @SerialName("employer_name")
    val employerName: String? = null,
    val promocode: ServicePaymentPromocodeNetwork? = null,
    val title: String? = null,
    val enabled: Boolean? = null,
    @SerialName("promocode_available")
    val promocodeAvailable: Boolean? = null,
)
