package ru.hh.applicant.feature.elvivo.payment.domain.model

/**
 * Where the check of a started payment stands: not started, waiting for the server, failed or paid.
 */
enum class ServicePaymentCheckStatus {
    INITIAL,
    PROGRESS,
    FAILED,
    SUCCESS,
}
