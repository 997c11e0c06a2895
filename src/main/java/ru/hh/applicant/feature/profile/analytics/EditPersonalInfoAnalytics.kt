/*
 * Reports a submit of the personal info edit form as one form-submit event under the
 * PROFILE_COMMON context. Field values from PersonalInfoFields are flattened into string
 * parameters. For each field type that has an error in PersonalInfoErrors, a FormSubmitError is
 * added, so a single event carries both what was entered and what failed validation.
 */
package ru.hh.applicant.feature.profile.analytics

import androidx.compose.runtime.Stable
import maps.mapOfNotNull
import personalinfo.PersonalInfoErrors
import personalinfo.PersonalInfoFields
import personalinfo.getFieldError
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.profile.ApplicantProfileField
import ru.hh.shared.core.analytics.api.model.FormSubmitError
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.utils.android.formatDayMonthYearShort
import toothpick.InjectConstructor
import java.util.Date

@InjectConstructor
@Stable
class EditPersonalInfoAnalytics : ScreenAnalytics(hhtmSource = HhtmContext.PROFILE_COMMON) {

    /**
     * The birthday is held as epoch milliseconds and is formatted with formatDayMonthYearShort.
     * Citizenship and work tickets are lists of areas joined into comma-separated ids, so ids "1"
     * and "113" give "1,113". An empty list gives an empty string, not null. Only the metro id and
     * the birthday can be null here.
     */
    fun sendFormSubmitEvent(fields: PersonalInfoFields, errors: PersonalInfoErrors) {
        val additionalParams = mapOfNotNull(
            "lastName" to fields.lastName,
            "firstName" to fields.firstName,
            "middleName" to fields.middleName,
            "gender" to fields.gender.name,
            "birthday" to fields.birthday?.let { millis -> Date(millis).formatDayMonthYearShort() },
            "areaId" to fields.area.id,
            "metroAreaId" to fields.metroStation?.id,
            "citizenshipAreaId" to fields.citizenship.joinToString(separator = ",", transform = { it.id }),
            "workTicketAreaId" to fields.workTickets.joinToString(separator = ",", transform = { it.id }),
        )
        // The nine field types are checked in a fixed order, and listOfNotNull drops those without
        // an error, so a valid form sends an empty error list.
        sendFormSubmit(
            eventName = EVENT_SAVE,
            additionalParams = additionalParams,
            errors = listOfNotNull(
                errors.buildFieldError(ApplicantProfileField.FieldType.LAST_NAME),
                errors.buildFieldError(ApplicantProfileField.FieldType.FIRST_NAME),
                errors.buildFieldError(ApplicantProfileField.FieldType.MIDDLE_NAME),
                errors.buildFieldError(ApplicantProfileField.FieldType.GENDER),
                errors.buildFieldError(ApplicantProfileField.FieldType.BIRTH_DATE),
                errors.buildFieldError(ApplicantProfileField.FieldType.AREA),
                errors.buildFieldError(ApplicantProfileField.FieldType.METRO),
                errors.buildFieldError(ApplicantProfileField.FieldType.CITIZENSHIP),
                errors.buildFieldError(ApplicantProfileField.FieldType.WORK_TICKET),
            ),
        )
    }

    /**
     * Returns null when getFieldError has nothing for the field. Otherwise it pairs the field's
     * fieldTypeLiteral with the error text.
     */
    private fun PersonalInfoErrors.buildFieldError(
        field: ApplicantProfileField.FieldType,
    ): FormSubmitError? {
        val fieldError = getFieldError(field) ?: return null
        return FormSubmitError(field = field.fieldTypeLiteral, error = fieldError)
    }

    companion object {
        private const val EVENT_SAVE = "profile_common"
    }
}
