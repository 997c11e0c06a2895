/*
 * Builds the resume's position section: a header plus one chevron row showing the desired title
 * and salary. Nothing is shown when isPositionEmpty reports the position as empty. When a salary
 * is set, it goes in the row's subtitle; otherwise a placeholder text goes in the description.
 * Currency names are resolved through the currency repository.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository as CurrencySource
import ui.header.SectionHeaderItem
import position.isPositionEmpty
import resumeutils.SalaryFormatter
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseStringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.profile.ResumeProfileStringIds
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import resume.screen3.ResumeScreenInfo
import toothpick.InjectConstructor

@InjectConstructor
internal class PositionUiConverter(
    private val resourceSource: ResourceSource,
    private val currencySource: CurrencySource,
) : ResumeItemConverter {

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem> {
        return buildList {
            val positionInfo = item.fullResumeInfo.positionInfo
            // buildList is inline, so this return leaves convert itself and discards anything
            // built so far.
            if (isPositionEmpty(positionInfo)) return emptyList()
            add(
                SectionHeaderItem(
                    resourceSource.getString(ResumeBaseStringIds.positionTitle),
                    item.fullResumeInfo.blocked
                )
            )

            // A missing salary, or an amount of 0 or less, counts as empty: amount 0 gives the
            // placeholder description, while amount 50000 gives a formatted subtitle.
            val salaryNotEmpty = (positionInfo.salary?.amount ?: 0) > 0
            val salaryText = formatSalary(item.fullResumeInfo, salaryNotEmpty)
            // The title is taken from positionInfo as is, without the empty-title fallback that
            // PositionTitleConverter applies.
            add(
                CompoundCell.withChevron(
                    id = "edit_position_info",
                    title = item.fullResumeInfo.positionInfo.title,
                    subTitle = if (salaryNotEmpty) salaryText else null,
                    description = if (salaryNotEmpty) null else salaryText,
                    blocked = item.fullResumeInfo.blocked,
                    separatorType = SeparatorType.LR16,
                    clickAction = ResumeAction.EDIT_POSITION_INFO,
                    clickListener = listenersModel.headerSubtitleDescriptionChevronCellListener
                )
            )
        }
    }

    /**
     * When a salary is present, a null result from SalaryFormatter becomes an empty subtitle
     * through orEmpty.
     */
    private fun formatSalary(fullResumeInfo: FullResumeInfo, isSalaryNotEmpty: Boolean) = if (isSalaryNotEmpty) {
        SalaryFormatter.format(fullResumeInfo.positionInfo.salary, currencySource).orEmpty()
    } else {
        resourceSource.getString(ResumeProfileStringIds.emptySalaryText)
    }
}
