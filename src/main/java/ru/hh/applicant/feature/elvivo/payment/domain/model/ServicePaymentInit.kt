package ru.hh.applicant.feature.elvivo.payment.domain.model

/**
 * A started payment: its order, and either the page to pay it on ([url]) or, with
 * [needsRedirect], nothing to pay there: the order is checked at once.
 */
data class ServicePaymentInit(
    val orderId: String,
    val needsRedirect: Boolean,
    val url: String?,
)
