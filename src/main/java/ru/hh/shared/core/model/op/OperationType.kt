package ru.hh.shared.core.model.op

/**
 * What is done with a vacancy in a list the applicant keeps (such as the favorites): it is added or removed.
 */
enum class OperationType {
    ADD,
    REMOVE,
}
