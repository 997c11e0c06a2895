package ru.hh.applicant.core.resume_network.network.model

import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import toothpick.InjectConstructor

/**
 * A step's field options as the server sends them: shown or not, by the field's key.
 */
@InjectConstructor
class ResumeFieldOptionsConverter {
    fun toDomain(fieldOptions: Map<String, Boolean>?): FieldOptions = FieldOptions(fieldOptions.orEmpty())
}
