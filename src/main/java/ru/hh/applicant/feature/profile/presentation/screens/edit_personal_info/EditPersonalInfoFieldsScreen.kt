/*
 * Draws the personal info sheet's form from EditPersonalInfoBottomSheetViewModel's UI state. The
 * three name inputs report each edit back to the view model. The rows for gender, birth date,
 * city, metro, citizenship and work tickets only call the view model's click handlers. The metro
 * row and its delete link appear only when the state allows them, and each field's error is looked
 * up by its FieldType in the state's error map. The save button forwards to the view model unless
 * a save is already under way.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.profile.ApplicantProfileField.FieldType
import ru.hh.applicant.feature.profile.R
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.input.AlrorixInput
import ru.hh.shared.core.ui.alrorix.component.input.InputSpec
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The personal info sheet's fields: the names typed in place, the other fields open their select
 * or suggest, and the save.
 */
@Parcelize
class EditPersonalInfoFieldsScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // The screen binds no module of its own, so the view model is looked up in whatever DI
        // scope encloses it.
        val viewModel = rememberViewModel<EditPersonalInfoBottomSheetViewModel>()
        // Each emission of getUiState() recomposes the column, so every field below shows the
        // latest values and errors.
        val state by collectViewState(viewModel, viewModel.getUiState())
        Column(
            modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AlrorixText(spec = MTextSpec(stringResource(R.string.profile_section_personal_info), AlrorixTextTypography.SubtitleSemibold1))
            // A FieldType with no entry in errors gives null, which hides the error. The tag
            // string becomes part of the test tag: "last_name" gives
            // personal_info_bottom_sheet__last_name_input.
            NameField(R.string.profile_personal_info_last_name, state.lastName, state.errors[FieldType.LAST_NAME], "last_name", viewModel::onLastNameChanged)
            NameField(R.string.profile_personal_info_first_name, state.firstName, state.errors[FieldType.FIRST_NAME], "first_name", viewModel::onFirstNameChanged)
            NameField(R.string.profile_personal_info_middle_name, state.middleName, state.errors[FieldType.MIDDLE_NAME], "middle_name", viewModel::onMiddleNameChanged)
            SelectField(R.string.profile_personal_info_gender, state.gender, state.errors[FieldType.GENDER], "gender", viewModel::onSelectGenderClick)
            SelectField(R.string.profile_personal_info_birth_date, state.birthDate, state.errors[FieldType.BIRTH_DATE], "birth_date", viewModel::onSelectBirthDateClick)
            SelectField(R.string.areaTitle, state.city, state.errors[FieldType.AREA], "city_of_residence", viewModel::onSelectCityClick)
            // The converter sets isMetroVisible only when the area has a non-blank id, so there is
            // no metro row until a city is chosen.
            if (state.isMetroVisible) {
                Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    // weight(1f) gives the metro field whatever width in the row the delete link
                    // leaves free.
                    SelectField(R.string.metroTitle, state.metro, state.errors[FieldType.METRO], "metro", viewModel::onSelectMetroClick, Modifier.weight(1f))
                    // The converter turns a missing station into an empty string, so the delete
                    // link shows only when a station is set.
                    if (state.metro.isNotBlank()) {
                        AlrorixText(
                            spec = MTextSpec(stringResource(R.string.delete_metro), AlrorixTextTypography.LabelRegular2),
                            modifier = Modifier.testTag("personal_info_bottom_sheet__metro_delete").clickable(onClick = viewModel::onDeleteMetroClick),
                        )
                    }
                }
            }
            SelectField(R.string.citizenshipTitle, state.citizenship, state.errors[FieldType.CITIZENSHIP], "citizenship", viewModel::onSelectCitizenshipClick)
            SelectField(R.string.workTicketsTitle, state.workTicket, state.errors[FieldType.WORK_TICKET], "work_ticket", viewModel::onSelectWorkTicketClick)
            AlrorixButton(
                spec = ButtonSpec(ButtonSpec.State(TextRes.fromRes(R.string.profile_personal_info_save)), style = ButtonSpec.Style.Accent),
                onClick = { if (!state.isSaving) viewModel.onSaveClick() },
                modifier = Modifier.testTag("personal_info_bottom_sheet__save"),
            )
        }
    }
}

/** A name typed in place: the design system's input, its label as the placeholder, its error under it. */
@Composable
private fun NameField(label: Int, value: String, error: String?, tag: String, onChange: (String) -> Unit) {
    // Remembered once, seeded from value with the cursor at the end. Later changes to value from
    // the state do not reset it, so the input keeps its own copy and only reports edits outward.
    var text by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    AlrorixInput(
        spec = InputSpec(
            placeholder = TextRes.fromRes(label),
            errorMessage = if (error != null) TextRes.fromRes(R.string.profile_personal_info_field_error) else TextRes.fromString(""),
            inputClearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus,
        ),
        value = text,
        onValueChange = { text = it; onChange(it.text) },
        modifier = Modifier.fillMaxWidth().testTag("personal_info_bottom_sheet__${tag}_input"),
    )
}

/** A field chosen on another screen: its label over its value; a tap opens that screen. */
@Composable
private fun SelectField(label: Int, value: String, error: String?, tag: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole column is the click target, so a tap on the label, the value or the error opens
    // the select.
    Column(modifier = modifier.fillMaxWidth().testTag("personal_info_bottom_sheet__${tag}_input").clickable(onClick = onClick)) {
        AlrorixText(spec = MTextSpec(stringResource(label), AlrorixTextTypography.LabelRegular2))
        AlrorixText(spec = MTextSpec(value, AlrorixTextTypography.ParagraphRegular2))
        // As in NameField, only whether an error exists matters here, not its text.
        error?.let { FieldError() }
    }
}

@Composable
private fun FieldError() {
    // The Negative style is what marks this text as an error.
    AlrorixText(spec = MTextSpec(stringResource(R.string.profile_personal_info_field_error), AlrorixTextTypography.LabelRegular2, MTextSpec.Style.Negative))
}
