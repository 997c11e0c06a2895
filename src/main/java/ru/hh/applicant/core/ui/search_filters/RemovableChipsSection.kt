/*
 * Builds a vertical filter section with a label, an optional row of chips and an optional add
 * link, all driven by a RemovableChipsSectionSpec. The chip row appears only when chipSpecs is
 * non-empty, and the link only when addButton is non-null. Each chip tap sends the chip id to
 * onChipClicked or to onDeleteClicked.
 */
package ru.hh.applicant.core.ui.search_filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.chips.AlrorixChips
import ru.hh.shared.core.ui.alrorix.component.chips.DataChipSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.AlrorixFormLabel
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues

@Composable
fun RemovableChipsSection(
    removableChipsSectionSpec: RemovableChipsSectionSpec,
    onChipClicked: (id: String) -> Unit,
    onAddButtonClicked: () -> Unit,
    onDeleteClicked: (id: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the parts that are actually shown take part in the 12dp spacing, so a missing chip row
    // or link leaves no gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        AlrorixFormLabel(
            spec = removableChipsSectionSpec.title
        )
        // If chipSpecs holds entries but none is a DataChipSpec, AlrorixChips is still drawn with
        // an empty list.
        if (removableChipsSectionSpec.chipSpecs.isNotEmpty()) {
            // A chip's tap is a click while isClickableChips is set, else it removes the chip.
            AlrorixChips(
                chips = removableChipsSectionSpec.chipSpecs.filterIsInstance<DataChipSpec<*>>(),
                onClick = { id, _ -> if (removableChipsSectionSpec.isClickableChips) onChipClicked(id) else onDeleteClicked(id) },
                contentPaddings = SpacingPaddingValues(),
            )
        }
        // When addButton is null, no link is drawn and onAddButtonClicked cannot fire.
        removableChipsSectionSpec.addButton?.let { addButtonSpec ->
            AlrorixLink(
                spec = addButtonSpec,
                onClick = onAddButtonClicked,
            )
        }
    }
}
