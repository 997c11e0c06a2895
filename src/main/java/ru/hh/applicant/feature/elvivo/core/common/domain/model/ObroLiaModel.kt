package ru.hh.applicant.feature.elvivo.core.common.domain.model

/**
 * How the service request wizard runs: the whole flow for a new request, or the edit of a step of
 * one already filled in.
 */
enum class ObroLiaModel {
    FLOW,
    EDIT,
}
