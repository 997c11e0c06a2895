package ru.hh.applicant.feature.elvivo.payment.facade.model

/**
 * The employer a service is bought for.
 */
data class ServicePaymentEmployer(
    val id: String,
    val title: String,
) {
    companion object {
        /** No employer chosen. */
        fun empty() = ServicePaymentEmployer(id = "", title = "")
    }
}
