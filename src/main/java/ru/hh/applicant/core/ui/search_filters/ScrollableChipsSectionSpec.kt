/*
 * Immutable pair of a form label and a chip spec list, without the add link or click flag.
 */
package ru.hh.applicant.core.ui.search_filters

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.chips.ChipSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.FormLabelSpec

@Immutable
data class ScrollableChipsSectionSpec(
    val title: FormLabelSpec,
    val chipSpecs: List<ChipSpec>,
)
