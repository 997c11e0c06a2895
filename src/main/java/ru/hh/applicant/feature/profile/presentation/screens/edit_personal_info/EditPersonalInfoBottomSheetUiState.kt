package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

import ru.hh.applicant.core.model.profile.ApplicantProfileField

/**
 * The personal info sheet as it shows: each field's text, the fields' errors, whether the metro
 * field shows (the city has one chosen) and whether a save is under way.
 */
data class EditPersonalInfoBottomSheetUiState(
    val lastName: String,
    val firstName: String,
    val middleName: String,
    val gender: String,
    val birthDate: String,
    val city: String,
    val metro: String,
    val isMetroVisible: Boolean,
    val citizenship: String,
    val workTicket: String,
    val errors: Map<ApplicantProfileField.FieldType, String>,
    val isSaving: Boolean,
)
