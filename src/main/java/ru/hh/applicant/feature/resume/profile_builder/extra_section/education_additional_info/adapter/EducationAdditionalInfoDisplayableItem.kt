/*
 * Row model for one additional education entry, with the year already converted to text.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.education_additional_info.adapter

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

data class EducationAdditionalInfoDisplayableItem(
    val id: Int,
    val name: String,
    val description: CharSequence,
    val year: String
) : AdapterItem
