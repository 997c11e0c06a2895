/*
 * Builds the work-experience section with three outcomes. A non-empty experience list gives a
 * header with total duration, one cell per entry and, below the limit, an add button. An empty
 * list with ExperienceCommentPolicy.hasExperience equal to false gives a header, a comment cell
 * and an add button. Anything else gives no cells. Every cell takes its disabled state from
 * fullResumeInfo.blocked.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter

import resumeconditions.ResumeConditionsLookup
import resumeinfo.ExperienceCommentPolicy

import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseStringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.TotalWorkExperienceUiConverter
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.ExperienceItemDescriptionConverter
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.ActionCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.ExperienceCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import cells.base.BaseCell
import ui.header.SectionHeaderItem
import resume.screen3.ResumeScreenInfo

import toothpick.InjectConstructor

@InjectConstructor
internal class WorkExperienceUiConverter(
    private val resourceSource: ResourceSource,
    private val totalWorkExperienceUiConverter: TotalWorkExperienceUiConverter,
    private val experienceItemDescriptionConverter: ExperienceItemDescriptionConverter,
) : ResumeItemConverter {

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<BaseCell> {
        val experienceList = item.fullResumeInfo.experience.experienceList
        // Entries take priority, so the comment cell never appears alongside them. The == false
        // test means only an explicit false selects the comment layout.
        return when {
            experienceList.isNotEmpty() -> buildExperienceItems(item, listenersModel)
            ExperienceCommentPolicy.hasExperience(item.fullResumeInfo) == false -> buildSolteTorItems(item, listenersModel)
            else -> emptyList()
        }
    }

    private fun buildExperienceItems(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<BaseCell> {
        val experience = item.fullResumeInfo.experience
        val list = ArrayList<BaseCell>()
        // The header text embeds totalExperienceInMonth, formatted by
        // totalWorkExperienceUiConverter.
        list.add(
            SectionHeaderItem(
                headerText = resourceSource.getFormattedString(
                    ResumeBaseStringIds.workExperienceHeaderWithTotal,
                    totalWorkExperienceUiConverter.format(experience.totalExperienceInMonth)
                ),
                isDisabled = item.fullResumeInfo.blocked,
            )
        )

        val experienceList = experience.experienceList
        // The comparison is strict, so with a maximum of 10 and 10 entries canAddExperience is
        // false and no add button follows.
        val canAddExperience = ResumeConditionsLookup.getMaxExperienceCount(item.conditions) > experienceList.size
        // The id combines index and position, so two entries with the same position still get
        // distinct ids. With 3 entries and no add button, indices 0 and 1 get LR16 and index 2
        // gets NONE.
        experienceList.forEachIndexed { index, experienceItem ->
            list.add(
                ExperienceCell.create(
                    id = "edit_experience_info_${index}_${experienceItem.position}",
                    position = experienceItem.position,
                    organization = experienceItem.company,
                    description = experienceItemDescriptionConverter.convert(experienceItem),
                    isDisabled = item.fullResumeInfo.blocked,
                    // the last item's separator is not needed when no "add" button follows
                    separatorType = if (canAddExperience || index < experienceList.lastIndex) SeparatorType.LR16 else SeparatorType.NONE,
                    type = ResumeAction.EDIT_EXPERIENCE_INFO(experienceItem),
                    onClickListener = listenersModel.headerSubtitleDescriptionChevronCellListener,
                )
            )
        }
        // The add button, when present, is always the last cell and has no separator.
        if (canAddExperience) {
            list.add(buildAddExperienceButton(item, listenersModel))
        }
        return list
    }

    /**
     * This path checks no experience limit, and the add button is always appended after the
     * comment cell.
     */
    private fun buildSolteTorItems(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<BaseCell> {
        val list = ArrayList<BaseCell>()
        list.add(
            SectionHeaderItem(
                headerText = resourceSource.getString(ResumeBaseStringIds.workExperienceHeader),
                isDisabled = item.fullResumeInfo.blocked,
            )
        )
        // The cell shows aboutMe in at most two lines with an empty description. Its
        // EDIT_EMPTY_EXPERIENCE_COMMENT type shares the listener used by the experience entries.
        list.add(
            ExperienceCell.create(
                id = "edit_empty_experience_comment",
                position = resourceSource.getString(ResumeBaseStringIds.solteTorCommentTitle),
                organization = item.fullResumeInfo.aboutMe,
                organizationMaxLines = 2,
                description = "",
                isDisabled = item.fullResumeInfo.blocked,
                separatorType = SeparatorType.LR16,
                type = ResumeAction.EDIT_EMPTY_EXPERIENCE_COMMENT,
                onClickListener = listenersModel.headerSubtitleDescriptionChevronCellListener,
            )
        )
        list.add(buildAddExperienceButton(item, listenersModel))
        return list
    }

    /**
     * A new ADD_EXPERIENCE_INFO action is created on each call. It uses addButtonCellClickListener
     * rather than the entries' listener.
     */
    private fun buildAddExperienceButton(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel) = ActionCell(
        id = "add_experience_info",
        title = resourceSource.getString(ResumeBaseStringIds.addExperience),
        isDisabled = item.fullResumeInfo.blocked,
        separatorType = SeparatorType.NONE,
        type = ResumeAction.ADD_EXPERIENCE_INFO(),
        onClickListener = listenersModel.addButtonCellClickListener,
    )

    companion object
}
