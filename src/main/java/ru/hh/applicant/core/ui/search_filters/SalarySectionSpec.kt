/*
 * Bundles salary text and currency abbreviation, both plain strings, with chip specs and one
 * income cell spec.
 */
package ru.hh.applicant.core.ui.search_filters

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.chips.ChipSpec

@Immutable
data class SalarySectionSpec(
    val value: String,
    val currencyAbbreviation: String,
    val chipSpecs: List<ChipSpec>,
    val incomeCellSpec: CellSpec,
)
