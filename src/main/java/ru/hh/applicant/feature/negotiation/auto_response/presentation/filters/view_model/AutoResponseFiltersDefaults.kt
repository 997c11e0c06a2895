/*
 * Supplies the starting salary section for the auto-response filters screen, which the UI state
 * uses as its salary default.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model

import kotlin.collections.emptyList
import resources.AutoResponseStrings
import ru.hh.applicant.core.ui.search_filters.SalarySectionSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

object AutoResponseFiltersDefaults {

    fun createDefaultState(): SalarySectionSpec = createSalarySection()

    /**
     * Starts blank, with an empty amount and currency and no chips, plus an income cell whose only
     * content is a title from a string resource.
     */
    private fun createSalarySection(): SalarySectionSpec = SalarySectionSpec(
        value = "",
        currencyAbbreviation = "",
        chipSpecs = emptyList(),
        incomeCellSpec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = CellSpec.Content.TextSpec(TextRes.fromRes(AutoResponseStrings.onlyWithSalaryTitle))
            )
        )
    )
}
