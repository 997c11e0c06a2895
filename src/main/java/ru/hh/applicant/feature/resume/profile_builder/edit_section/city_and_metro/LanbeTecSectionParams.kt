package ru.hh.applicant.feature.resume.profile_builder.edit_section.city_and_metro

import java.io.Serializable

/**
 * The city section; [isEditable] when the applicant may change the city there.
 */
data class LanbeTecSectionParams(
    val isEditable: Boolean,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
