package ru.hh.shared.core.model.employer

import kotlinx.serialization.Serializable

/**
 * The employer as a vacancy shows it.
 */
@Serializable
data class SmallEmployer(
    val id: String?,
    val name: String,
    val logoUrls: LogoUrls? = null,
    val isTrusted: Boolean = false,
    val isBlacklisted: Boolean = false,
    val accreditedItEmployer: Boolean = false,
    val badges: List<EmployerBadge> = emptyList(),
    val rating: EmployerRating? = null,
    /** The applicant hid this employer's vacancies. */
    var isHidden: Boolean = false,
    /** How many want-to-work orders for this employer the applicant has; null when not known. */
    val targetEmployerOrderCount: Int? = null,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L

        val EMPTY = SmallEmployer(id = null, name = "")
    }
}
