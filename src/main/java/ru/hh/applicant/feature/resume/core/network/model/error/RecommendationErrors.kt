package ru.hh.applicant.feature.resume.core.network.model.error

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The errors of one recommendation's fields: who recommends, in which position, from which
 * organization.
 */
data class RecommendationErrors(
    val name: FieldCondition?,
    val position: FieldCondition?,
    val organization: FieldCondition?,
) {
    companion object {
        fun empty() = RecommendationErrors(name = null, position = null, organization = null)
    }
}
