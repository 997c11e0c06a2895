package ru.hh.applicant.feature.profile.domain.edit_personal_info.model

import personalinfo.PersonalInfoErrors
import personalinfo.PersonalInfoFields
import ru.hh.shared.core.model.conditions.FieldConditions

/**
 * The personal info being edited: as the profile holds it ([initial]) and as it is now, the
 * server's conditions of its fields, the errors the last save found, and whether a save is under
 * way.
 */
data class EditPersonalInfoState(
    val initial: PersonalInfoFields,
    val personalInfo: PersonalInfoFields,
    val conditions: Conditions,
    val errors: PersonalInfoErrors = PersonalInfoErrors(),
    val isSaving: Boolean = false,
) {
    /** Something is unsaved: leaving asks first. */
    val isImmediateExitNotAllowed: Boolean
        get() = personalInfo != initial

    data class Conditions(
        val lastName: FieldConditions,
        val firstName: FieldConditions,
        val middleName: FieldConditions,
        val gender: FieldConditions,
        val birthDate: FieldConditions,
        val area: FieldConditions,
        val metro: FieldConditions,
        val citizenship: FieldConditions,
        val workTickets: FieldConditions,
    )
}
