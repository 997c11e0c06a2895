package ru.hh.applicant.feature.elvivo.core.common.domain.model

/**
 * The steps of the service request wizard.
 */
enum class ObroLiaStep {
    OVERALL,
    CONTACTS,
    RESUME,
    SLOTS,
    PHONE,
    EMAIL,
    COMMENT,
}
