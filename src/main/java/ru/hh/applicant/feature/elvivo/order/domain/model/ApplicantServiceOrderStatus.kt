package ru.hh.applicant.feature.elvivo.order.domain.model

/**
 * Where a bought service's order stands: waiting for the expert's call, the work under way, the
 * work done, or the order closed.
 */
enum class ApplicantServiceOrderStatus {
    WAITING_FOR_CALL,
    WORK_IN_PROGRESS,
    WORK_DONE,
    CLOSED,
}
