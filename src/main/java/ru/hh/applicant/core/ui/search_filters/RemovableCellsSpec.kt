/*
 * Groups a form label, a list of cell specs each tagged with a string id, and a link spec used as
 * the add button.
 */
package ru.hh.applicant.core.ui.search_filters

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.FormLabelSpec
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec

@Immutable
data class RemovableCellsSpec(
    val title: FormLabelSpec,
    val cellSpecWithIdItems: List<CellSpecWithId>,
    val addButton: LinkSpec,
) {
    /**
     * Pairs each cell spec with a string id so a cell can be told apart from its display spec.
     */
    @Immutable
    data class CellSpecWithId(val id: String, val cellSpec: CellSpec)
}
