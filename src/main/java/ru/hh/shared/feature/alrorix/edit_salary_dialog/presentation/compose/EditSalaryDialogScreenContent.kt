/*
 * Compose layout of the salary dialog. The amount field keeps its own text, seeded from
 * initialAmount and saved across recreation, and reports each edit through onFieldValueChange. The
 * currency sign and chips are drawn only from the caller's values. A chip tap reports a currency
 * code, and the button saves and then closes.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation.EditSalaryDialogUiState

/**
 * The salary dialog: the amount field with the selected currency's sign, a chip per currency, and
 * the save button, which saves and then closes the sheet.
 */
@Composable
fun EditSalaryDialogScreenContent(
    title: String,
    actionButtonText: String,
    initialAmount: String,
    currencySymbol: String,
    currencyChips: List<EditSalaryDialogUiState.CurrencyChip>,
    onCurrencySelect: (String) -> Unit,
    onFieldValueChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // initialAmount counts only on first composition; a later value passed in does not reset the
    // field.
    var amount by rememberSaveable { mutableStateOf(initialAmount) }
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = title, modifier = Modifier.testTag("edit_salary_title"))
        // Non-digits are dropped before the field or the callback sees them, so a pasted "12 000"
        // shows and sends "12000"; the feature filters again and turns an empty field into 0.
        OutlinedTextField(
            value = amount,
            onValueChange = { text ->
                amount = text.filter(Char::isDigit)
                onFieldValueChange(amount)
            },
            trailingIcon = { Text(text = currencySymbol, modifier = Modifier.testTag("edit_salary_currency_symbol")) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("edit_salary_amount")
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One clickable text per chip, in list order, tagged by its code; the selected chip
            // gets a filled background and white text, and the rest get another background and
            // black text.
            currencyChips.forEach { chip ->
                Text(
                    text = chip.symbol,
                    color = if (chip.isSelected) Color.White else Color.Black,
                    modifier = Modifier
                        .background(if (chip.isSelected) Color(0xFF0070FF) else Color(0xFFE0E0E0), RoundedCornerShape(16.dp))
                        .clickable { onCurrencySelect(chip.code) }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .testTag("edit_salary_currency_${chip.code}")
                )
            }
        }
        // onSaveClick runs first so the Save wish is accepted before onClose; nothing waits for
        // the result to be published.
        Button(
            onClick = {
                onSaveClick()
                onClose()
            },
            modifier = Modifier.fillMaxWidth().testTag("edit_salary_save")
        ) {
            Text(text = actionButtonText)
        }
    }
}
