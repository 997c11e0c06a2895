/*
 * Renders the personal-info edit form of a bottom sheet as one padded column of fields, all read
 * from EditPersonalInfoBottomSheetUiState. Name fields send each edited text to
 * EditPersonalInfoBottomSheetListener, while gender, birth date, city, metro, citizenship and work
 * ticket only report taps and leave choosing the value to the listener. Every field's modifier
 * goes through fieldsScrollerModifier with its ApplicantProfileField type literal and the shared
 * FieldsScroller. Specs and callback references sit in remember blocks keyed on the matching state
 * slice or listener, so they are rebuilt only when that input changes.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import ru.hh.applicant.core.model.profile.ApplicantProfileField
import ru.hh.applicant.feature.profile.R
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.action.alrorixAction
import ru.hh.shared.core.ui.alrorix.component.date_time_input.DateTimeInputSpec
import ru.hh.shared.core.ui.alrorix.component.date_time_input.alrorixDateTimeInput
import ru.hh.shared.core.ui.alrorix.component.input.InputSpec
import ru.hh.shared.core.ui.alrorix.component.input.ReadOnlyInputSpec
import ru.hh.shared.core.ui.alrorix.component.input.alrorixInput
import ru.hh.shared.core.ui.alrorix.component.input.alrorixReadOnlyInput
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.activator.SelectActivatorSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.activator.alrorixSelectActivator
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * Listener whose every method returns Unit and does nothing else.
 */
private val emptyCallbacks = object : EditPersonalInfoBottomSheetListener {
  override fun onLastNameChanged(value: String) = Unit
  override fun onFirstNameChanged(value: String) = Unit
  override fun onMiddleNameChanged(value: String) = Unit
  override fun onSelectGenderClick() = Unit
  override fun onSelectBirthDateClick() = Unit
  override fun onSelectCityClick() = Unit
  override fun onSelectMetroClick() = Unit
  override fun onDeleteMetroClick() = Unit
  override fun onSelectCitizenshipClick() = Unit
  override fun onSelectWorkTicketClick() = Unit
}

/**
 * Fields are laid out top to bottom in a fixed order with 16dp outer padding and 12dp between
 * them. Each callback reference is remembered with the listener as key, so the same listener keeps
 * the same function reference across recompositions, and a new listener instance produces new
 * references.
 */
@Composable
fun EditPersonalInfoBottomSheetFloatingContainerContent(
  state: EditPersonalInfoBottomSheetUiState,
  callbacks: EditPersonalInfoBottomSheetListener,
  fieldsScroller: FieldsScroller,
  modifier: Modifier = Modifier,
) {
  Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
    // All three name inputs receive isInitialization, because NameInput reloads its local text
    // from the state only when that flag changes.
    NameInput(
      field = state.lastName,
      isInitialization = state.isInitialization,
      onNameChange = remember(callbacks) { callbacks::onLastNameChanged },
      modifier = Modifier.fillMaxWidth()
        .fieldsScrollerModifier(ApplicantProfileField.FieldType.LAST_NAME.fieldTypeLiteral, fieldsScroller)
        .testTag("personal_info_bottom_sheet__last_name_input"),
    )
    NameInput(
      field = state.firstName,
      isInitialization = state.isInitialization,
      onNameChange = remember(callbacks) { callbacks::onFirstNameChanged },
      modifier = Modifier.fillMaxWidth()
        .fieldsScrollerModifier(ApplicantProfileField.FieldType.FIRST_NAME.fieldTypeLiteral, fieldsScroller)
        .testTag("personal_info_bottom_sheet__first_name_input"),
    )
    NameInput(
      field = state.middleName,
      isInitialization = state.isInitialization,
      onNameChange = remember(callbacks) { callbacks::onMiddleNameChanged },
      modifier = Modifier.fillMaxWidth()
        .fieldsScrollerModifier(ApplicantProfileField.FieldType.MIDDLE_NAME.fieldTypeLiteral, fieldsScroller),
    )
    // Gender passes false and 0 as the first two positional arguments, whereas citizenship and
    // work ticket pass their own selectedIndex in the second position.
    alrorixSelectActivator(
      spec = remember(state.gender) {
        with(state.gender) {
          SelectActivatorSpec(
            false,
            0,
            value,
            InputSize.Large(),
            label = label,
            errorMessage = errorMessage,
          )
        }
      },
      onClick = remember(callbacks) { callbacks::onSelectGenderClick },
      modifier = Modifier.fillMaxWidth()
        .fieldsScrollerModifier(ApplicantProfileField.FieldType.GENDER.fieldTypeLiteral, fieldsScroller)
        .testTag("personal_info_bottom_sheet__gender_input"),
    )
    // The birth date is shown in day-month-year order and is not typed here; a tap only calls
    // onSelectBirthDateClick.
    alrorixDateTimeInput(
      spec = remember(state.birthDate) {
        with(state.birthDate) {
          DateTimeInputSpec(
            text = value,
            format = DateTimeInputSpec.DateTimeInputFormat.Date.DMY,
            label = label,
            errorMessage = errorMessage,
          )
        }
      },
      onClick = remember(callbacks) { callbacks::onSelectBirthDateClick },
      modifier = Modifier.fillMaxWidth()
        .fieldsScrollerModifier(ApplicantProfileField.FieldType.BIRTH_DATE.fieldTypeLiteral, fieldsScroller),
    )
    // City is read-only, so its value changes only through new state after onSelectCityClick is
    // handled.
    alrorixReadOnlyInput(
      spec = remember(state.city) {
        with(state.city) {
          ReadOnlyInputSpec(
            text = value,
            label = label,
            errorMessage = errorMessage,
          )
        }
      },
      onClick = remember(callbacks) { callbacks::onSelectCityClick },
      modifier = Modifier.fillMaxWidth()
        .fieldsScrollerModifier(ApplicantProfileField.FieldType.AREA.fieldTypeLiteral, fieldsScroller)
        .testTag("personal_info_bottom_sheet__city_of_residence_input"),
    )
    // When isVisible is false the metro input leaves the composition entirely, and its remembered
    // spec is dropped with it.
    if (state.metro.isVisible) {
      alrorixReadOnlyInput(
        spec = remember(state.metro) {
          with(state.metro) {
            ReadOnlyInputSpec(
              text = value,
              label = label,
              errorMessage = errorMessage,
            )
          }
        },
        onClick = remember(callbacks) { callbacks::onSelectMetroClick },
        modifier = Modifier.fillMaxWidth()
          .fieldsScrollerModifier(ApplicantProfileField.FieldType.METRO.fieldTypeLiteral, fieldsScroller),
        trailingView = {
          // The delete action is shown only while a metro station is selected
          val hasText = state.metro.value.asString().isNotBlank()
          AnimatedVisibility(hasText) {
            // This spec has no remember key, so it is built once and reused for as long as the
            // action stays in composition; a tap calls onDeleteMetroClick.
            alrorixAction(
              spec = remember {
                ActionSpec(
                  icon = AlrorixTheme.icons.delete,
                  style = ActionSpec.Style.Neutral,
                  mode = ActionSpec.Mode.Secondary,
                  contentDescription = TextRes.fromRes(R.string.delete_metro),
                )
              },
              onClick = remember(callbacks) { callbacks::onDeleteMetroClick },
            )
          }
        }
      )
    }
    // Citizenship state wraps a field together with a selectedIndex, so label, hint and error come
    // from field rather than from the state itself.
    alrorixSelectActivator(
      spec = remember(state.citizenship) {
        with(state.citizenship) {
          SelectActivatorSpec(
            false,
            selectedIndex,
            field.value,
            InputSize.Large(),
            label = field.label,
            hint = field.hint,
            errorMessage = field.errorMessage,
          )
        }
      },
      onClick = remember(callbacks) { callbacks::onSelectCitizenshipClick },
      modifier = Modifier.fillMaxWidth()
        .fieldsScrollerModifier(ApplicantProfileField.FieldType.CITIZENSHIP.fieldTypeLiteral, fieldsScroller),
    )
    // Work ticket follows the same shape as citizenship: selectedIndex plus the wrapped field's
    // value, label, hint and error.
    alrorixSelectActivator(
      spec = remember(state.workTicket) {
        with(state.workTicket) {
          SelectActivatorSpec(
            false,
            selectedIndex,
            field.value,
            InputSize.Large(),
            label = field.label,
            hint = field.hint,
            errorMessage = field.errorMessage,
          )
        }
      },
      onClick = remember(callbacks) { callbacks::onSelectWorkTicketClick },
      modifier = Modifier.fillMaxWidth()
        .fieldsScrollerModifier(ApplicantProfileField.FieldType.WORK_TICKET.fieldTypeLiteral, fieldsScroller),
    )
  }
}

/**
 * Holds the edited text locally as a TextFieldValue so the caret and selection survive
 * recomposition. Because the remember key is only isInitialization, a later change to field.value
 * while the flag stays the same does not replace what the user sees.
 */
@Composable
private fun NameInput(field: FieldState<String>, isInitialization: Boolean, onNameChange: (String) -> Unit, modifier: Modifier = Modifier) {
  // The text is taken from the state again only when the initialization flag changes
  var name by remember(isInitialization) {
    // The caret starts collapsed at the end of the text; for a stored value of "Petrov" the
    // selection is TextRange(6), just after the last letter.
    mutableStateOf(
      TextFieldValue(
        text = field.value,
        selection = TextRange(field.value.length),
      )
    )
  }
  // The spec is keyed on label and errorMessage, so a new error rebuilds it without touching the
  // typed text. Each edit upper-cases the first character before storing it and passing it on;
  // typing "ivan" yields "Ivan", and an empty text stays empty and is still reported. Since
  // uppercaseChar returns a single char, the length is unchanged and the copied selection stays in
  // range.
  alrorixInput(
    spec = remember(field.label, field.errorMessage) {
      InputSpec(
        label = field.label,
        errorMessage = field.errorMessage,
        clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus,
      )
    },
    value = name,
    onValueChange = { newValue ->
      name = newValue.copy(text = newValue.text.replaceFirstChar { it.uppercaseChar() })
      onNameChange(name.text)
    },
    modifier = modifier,
  )
}
