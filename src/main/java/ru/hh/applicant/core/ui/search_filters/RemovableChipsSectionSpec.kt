/*
 * Holds a form label, chip specs and an add link that may be null; isClickableChips defaults to
 * true, so callers must opt out explicitly.
 */
package ru.hh.applicant.core.ui.search_filters

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.chips.ChipSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.FormLabelSpec
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec

@Immutable
data class RemovableChipsSectionSpec(
    val title: FormLabelSpec,
    val chipSpecs: List<ChipSpec>,
    val addButton: LinkSpec?,
    val isClickableChips: Boolean = true,
)
