package ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.model

import ru.hh.applicant.feature.resume.profile_builder.base.adapter.AdapterItemType

/**
 * The professional area section's tappable row, also its adapter item type.
 */
enum class ProfessionalAreaSectionAction : AdapterItemType {
    CHOOSE_ROLES
}
