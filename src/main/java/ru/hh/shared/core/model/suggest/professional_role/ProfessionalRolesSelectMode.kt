package ru.hh.shared.core.model.suggest.professional_role

/**
 * How many roles the professional roles suggest picks: one, or several.
 */
enum class ProfessionalRolesSelectMode {
    SINGLE,
    MULTI,
}
