package ru.hh.shared.core.dictionaries.domain.model

/**
 * A category of the professional roles dictionary with the roles it holds.
 */
data class ProfessionalCategory(
    val id: String,
    val name: String,
    val roles: List<ProfessionalRole>,
)
