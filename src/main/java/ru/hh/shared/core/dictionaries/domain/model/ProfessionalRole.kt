package ru.hh.shared.core.dictionaries.domain.model

/**
 * A professional role of the dictionary; [isDefault] marks the roles a category offers first.
 */
data class ProfessionalRole(
    val id: String,
    val name: String,
    val isDefault: Boolean = false,
)
