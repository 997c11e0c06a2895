/*
 * Immutable pair of a form label and a list of checkable card specs over cells; @Immutable lets
 * Compose skip recomposition when unchanged.
 */
package ru.hh.applicant.core.ui.search_filters

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.FormLabelSpec

@Immutable
data class CheckableCardsSectionSpec(
    val title: FormLabelSpec,
    val cardSpecs: List<CheckableCardSpec<CellSpec>>,
)
