/*
 * Draws the filters form from a ready UI state and sends every edit out through callbacks; it
 * holds no state except the scroll position. The fields sit in a scrolling column that takes the
 * height left after the bottom button row, so reset and apply stay in view. The district, industry
 * and experience sections appear only when the state has them.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.hh.android.R
import ru.hh.applicant.core.ui.search_filters.RemovableCellsSection
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model.AutoResponseFiltersUiState
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model.JobParametersCallbacks
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model.RemovableSectionCallbacks
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.chips.AlrorixChips
import ru.hh.shared.core.ui.alrorix.component.chips.ChipSpec
import ru.hh.shared.core.ui.alrorix.component.chips.DataChipSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.AlrorixFormLabel
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink

/**
 * The auto response's filters: the salary with its currency and the "only with salary" switch, the districts
 * and industries chosen (each removable, more added on the app's suggest screens), the experience, and the
 * reset and apply buttons.
 */
@Composable
internal fun AutoResponseFiltersContent(
    uiState: AutoResponseFiltersUiState,
    jobParameters: JobParametersCallbacks,
    regions: RemovableSectionCallbacks,
    filters: RemovableSectionCallbacks,
    additionalParameters: () -> Unit,
    onResetClicked: () -> Unit,
    onApplyClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) comes before verticalScroll so the scroll area gets the height the button row
        // leaves over. The outer fillMaxSize gives the column a bounded height to share out.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The field shows the state's salary as given, and each keystroke goes straight to the
            // callback. The text changes only when the state comes back with the new value.
            OutlinedTextField(
                value = uiState.salary.value,
                onValueChange = jobParameters.onSalaryChanged,
                label = { Text(stringResource(R.string.auto_response_filters_salary)) },
                trailingIcon = { Text(uiState.salary.currencyAbbreviation) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth().testTag("auto_response_filters_salary"),
            )
            // Only data chips are shown. A tap passes the chip's id to the currency callback, and
            // the callback's second argument is ignored.
            AlrorixChips(chips = uiState.salary.chipSpecs.dataChips(), onClick = { id, _ -> jobParameters.onCurrencySelected(id) })
            AlrorixCell(spec = uiState.salary.incomeCellSpec, modifier = Modifier.testTag("auto_response_filters_only_with_salary")) {
                additionalParameters()
            }
            uiState.district?.let { district ->
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    AlrorixFormLabel(spec = district.title)
                    // Tapping a district chip removes that district by its id. The add link is
                    // shown only when the state offers one.
                    AlrorixChips(chips = district.chipSpecs.dataChips(), onClick = { id, _ -> regions.onRemove(id) })
                    district.addButton?.let { AlrorixLink(spec = it, onClick = regions.onAdd) }
                }
            }
            // The industry section uses the callbacks named filters, while districts use regions.
            uiState.industry?.let { industry ->
                RemovableCellsSection(
                    removableCellsSectionSpec = industry,
                    addButtonOnClicked = filters.onAdd,
                    onDeleteClicked = filters.onRemove,
                )
            }
            uiState.workExperience?.let { experience ->
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    AlrorixFormLabel(spec = experience.title)
                    // Tapping a chip selects that experience by id; which chip shows as selected
                    // comes from the state.
                    AlrorixChips(chips = experience.chipSpecs.dataChips(), onClick = { id, _ -> jobParameters.onExperienceSelected(id) })
                }
            }
        }
        // Reset is enabled only when the state allows it, and apply takes the row's remaining
        // width.
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(
                onClick = onResetClicked,
                enabled = uiState.resetButtonIsEnabled,
                modifier = Modifier.testTag("auto_response_filters_reset"),
            ) { Text(stringResource(R.string.auto_response_filters_reset)) }
            Button(onClick = onApplyClicked, modifier = Modifier.weight(1f).testTag("auto_response_filters_apply")) {
                Text(stringResource(R.string.auto_response_filters_apply))
            }
        }
    }
}

/**
 * Type arguments are erased at run time, so this keeps every DataChipSpec whatever its data type
 * and drops other chip kinds.
 */
private fun List<ChipSpec>.dataChips(): List<DataChipSpec<Any?>> = filterIsInstance<DataChipSpec<Any?>>()
