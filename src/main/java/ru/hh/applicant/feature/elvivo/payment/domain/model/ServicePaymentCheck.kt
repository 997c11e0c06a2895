package ru.hh.applicant.feature.elvivo.payment.domain.model

/**
 * Whether an order is paid, and the page that tells so.
 */
data class ServicePaymentCheck(
    val isSuccess: Boolean,
    val url: String?,
)
