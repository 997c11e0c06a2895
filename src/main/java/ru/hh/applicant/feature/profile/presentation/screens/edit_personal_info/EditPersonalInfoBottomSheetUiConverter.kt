package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

import java.util.Date
import ru.hh.applicant.feature.profile.domain.edit_personal_info.model.EditPersonalInfoState
import ru.hh.shared.core.utils.android.formatDayMonthYearShort
import toothpick.InjectConstructor

/**
 * The personal info being edited as the sheet shows it: the birthday as day, month and year, the
 * countries by name, the metro field only once a city is chosen.
 */
@InjectConstructor
class EditPersonalInfoBottomSheetUiConverter {

    fun convert(state: EditPersonalInfoState): EditPersonalInfoBottomSheetUiState = with(state.personalInfo) {
        EditPersonalInfoBottomSheetUiState(
            lastName = lastName.orEmpty(),
            firstName = firstName.orEmpty(),
            middleName = middleName.orEmpty(),
            gender = gender.name,
            birthDate = birthday?.let { Date(it).formatDayMonthYearShort() }.orEmpty(),
            city = area.name,
            metro = metroStation?.name.orEmpty(),
            isMetroVisible = area.id.isNotBlank(),
            citizenship = citizenship.joinToString(", ") { it.name },
            workTicket = workTickets.joinToString(", ") { it.name },
            errors = state.errors.fieldErrors,
            isSaving = state.isSaving,
        )
    }
}
