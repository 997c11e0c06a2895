/*
 * Builds the career entry point as a CareerLinksCell with one row whose url is empty; a tap on
 * that row calls onClick and ignores the url.
 */
package ru.hh.applicant.feature.career.presentation.career_profession_links.converter

import cells.base.BaseCell
import ru.hh.android.R
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.career.presentation.career_profession_links.cell.CareerLinksCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The career entry point under the resume list: one row that opens the career platform.
 */
@InjectConstructor
class CareerResumeEpCellConverter(
    private val resourceSource: ResourceSource,
) {
    /**
     * The key includes the context's hhLabel, so entry points of different screens stay distinct;
     * onShown is empty, so this cell reports no show event.
     */
    fun convert(hhtmContext: HhtmContext, onClick: () -> Unit): BaseCell = CareerLinksCell(
        key = "career_entry_point_${hhtmContext.hhLabel}",
        title = resourceSource.getString(R.string.career_entry_point_title),
        links = listOf(resourceSource.getString(R.string.career_entry_point_action) to ""),
        onShown = {},
        onLinkClick = { onClick() },
    )
}
