package ru.hh.shared.core.model.vacancy

import ru.hh.shared.core.model.employer.EmployerBadge
import ru.hh.shared.core.model.employer.EmployerRating
import ru.hh.shared.core.model.vacancy.constacts.Contacts

/**
 * The employer as a vacancy card and its actions use it: the contacts only where the vacancy lets
 * them be shown.
 */
data class Employer(
    val id: String?,
    val name: String,
    val trusted: Boolean,
    val blacklisted: Boolean,
    val contacts: Contacts?,
    val badges: List<EmployerBadge>,
    val logoUrl: String?,
    val rating: EmployerRating?,
    val accreditedItEmployer: Boolean,
    val personalDataResale: Boolean,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
