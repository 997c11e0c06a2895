/*
 * Builds a vertical form section with a label, one cell for each entry in cellSpecWithIdItems, and
 * a link at the bottom that calls addButtonOnClicked. Each cell's trailing lambda passes that
 * entry's id to onDeleteClicked. The caller removes the entry and supplies a new spec.
 */
package ru.hh.applicant.core.ui.search_filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.form_label.AlrorixFormLabel
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink

@Composable
fun RemovableCellsSection(
    removableCellsSectionSpec: RemovableCellsSpec,
    addButtonOnClicked: () -> Unit,
    onDeleteClicked: (id: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Children are left-aligned with a 12dp gap between each pair, including the gaps around the
    // label and the link.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AlrorixFormLabel(spec = removableCellsSectionSpec.title)

        // One cell is drawn per entry in list order. An empty list leaves only the label and the
        // link.
        removableCellsSectionSpec.cellSpecWithIdItems.forEach { cellSpecWithIdItems ->
            AlrorixCell(spec = cellSpecWithIdItems.cellSpec) {
                onDeleteClicked(cellSpecWithIdItems.id)
            }
        }

        AlrorixLink(
            spec = removableCellsSectionSpec.addButton,
            onClick = addButtonOnClicked
        )
    }
}
