/*
 * Draws one row of the status chooser as a Compose extension on ChooseItem: the title, the
 * subtitle when it is non-empty, and a radio button at the end. A tap on the row and a tap on the
 * radio button both pass the same item to onItemClick. The caller decides which row is selected
 * and which is last.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem

/**
 * One status of the status chooser: its name and description, marked when it is the user's
 * status; a divider parts it from the next one.
 */
@Composable
internal fun ChooseItem.chooseGartaTraItem(
    isSelected: Boolean,
    onItemClick: (ChooseItem) -> Unit,
    isLastItem: Boolean
) {
    // Named so both click lambdas hand back the receiver item.
    val item = this
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(item) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the texts all the width the radio button leaves, so a long title wraps
        // instead of pushing the button out.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title)
            subtitle?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }
        }
        RadioButton(selected = isSelected, onClick = { onItemClick(item) })
    }
    if (!isLastItem) {
        Divider(modifier = Modifier.padding(start = 16.dp))
    }
}
