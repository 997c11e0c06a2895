package personalinfo

import ru.hh.applicant.core.model.profile.ApplicantProfileField

/**
 * The personal info's fields that may not be saved as they are, each with its error.
 */
data class PersonalInfoErrors(
    val fieldErrors: Map<ApplicantProfileField.FieldType, String> = emptyMap(),
) {
    val isEmpty: Boolean
        get() = fieldErrors.isEmpty()
}

/** The error of [field], null when it has none. */
fun PersonalInfoErrors.getFieldError(field: ApplicantProfileField.FieldType): String? = fieldErrors[field]
