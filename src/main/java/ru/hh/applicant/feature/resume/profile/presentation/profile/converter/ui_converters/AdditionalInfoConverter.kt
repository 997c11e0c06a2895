/*
 * Turns a resume screen's data into the additional-info section: a section header followed by one
 * tappable row. Employment types, schedules, business trip readiness, additional education and
 * portfolio are each turned into a cell by helper functions, and those cells are combined into
 * that row's title through TitleModel.of. The resume's blocked flag goes to both the header and
 * the row, so they are disabled together. The class is built by constructor injection and needs
 * only a ResourceSource for strings.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter
import ui.header.SectionHeaderItem
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseStringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions.additionalInfoCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions.businessTripReadinessCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions.employmentsCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions.portfolioCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions.schedulesCell
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.OrderButtonCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import resume.screen3.ResumeScreenInfo
import titles.TitleModel
import toothpick.InjectConstructor

@InjectConstructor
internal class AdditionalInfoConverter(
    private val resourceSource: ResourceSource,
) : ResumeItemConverter {

    /**
     * The result always has exactly two items, whatever the resume holds, so this method never
     * drops the section for an empty resume.
     */
    override fun convert(
        item: ResumeScreenInfo,
        listenersModel: DraviBexListenersModel,
    ): List<AdapterItem> {
        // These five cells are passed to TitleModel.create in this order, so reordering
        // them changes the single cell's content.
        val ut3Cells = listOf(
            employmentsCell(item.fullResumeInfo.positionInfo.employments),
            schedulesCell(item.fullResumeInfo.positionInfo.schedules),
            businessTripReadinessCell(item.fullResumeInfo.personalInfo.businessTripReadiness),
            additionalInfoCell(item.fullResumeInfo.education.additional, resourceSource),
            portfolioCell(item.fullResumeInfo.portfolio, resourceSource)
        )

        // The fixed id and the EDIT_ADDITIONAL_INFO action let the shared
        // titleChevronClickListener tell this row apart from other rows that use the same
        // listener.
        return listOf(
            SectionHeaderItem(
                resourceSource.getString(ResumeBaseStringIds.additionalInfoTitle),
                item.fullResumeInfo.blocked
            ),
            OrderButtonCell(
                title = TitleModel.of(ut3Cells),
                isDisabled = item.fullResumeInfo.blocked,
                separatorType = SeparatorType.LR16,
                id = "edit_additional_info",
                type = ResumeAction.EDIT_ADDITIONAL_INFO,
                onClickListener = listenersModel.titleChevronClickListener
            ),
        )
    }
}
