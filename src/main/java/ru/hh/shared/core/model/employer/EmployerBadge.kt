package ru.hh.shared.core.model.employer

import kotlinx.serialization.Serializable

/**
 * A badge of an employer: its kind, its name, the place (a rating position, or "nominee" or
 * "winner" of an award) and the year it was given.
 */
@Serializable
data class EmployerBadge(
    val type: EmployerBadgeType,
    val name: String,
    val position: String? = null,
    val year: Int? = null,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
