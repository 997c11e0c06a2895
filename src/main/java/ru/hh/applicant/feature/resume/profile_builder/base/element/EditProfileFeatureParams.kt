package ru.hh.applicant.feature.resume.profile_builder.base.element

import java.io.Serializable
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions

/**
 * What the resume's edit screen may show: the fields that the resume's step or profile offers.
 */
data class EditProfileFeatureParams(
    val fieldOptions: FieldOptions,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
