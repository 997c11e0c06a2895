/*
 * Builds the cells of a resume's education section in a fixed order: the section header, the
 * education level, one cell per primary education item, then an optional add button. Every cell is
 * disabled while the resume is blocked or the caller reports loading, and edit clicks are wired
 * only when the resume belongs to the viewer. The resume conditions decide whether the add button
 * appears by capping the number of primary items.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.converter

import cells.base.BaseCell
import ru.hh.android.R
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseStringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.ActionCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import titles.TitleModel
import toothpick.InjectConstructor
import ui.header.SectionHeaderItem

/**
 * A resume's education section: the header, the level, each institution with its faculty and
 * year, and, on the applicant's own resume while the conditions allow more, the add button. The
 * owner's rows open their editors; another's show only.
 */
@InjectConstructor
class EducationInfoUiConverter(
    private val resourceSource: ResourceSource,
) {

    fun buildEducationItems(
        resumeData: FullResumeInfo,
        conditions: ResumeConditions,
        isMine: Boolean,
        fallbackIsLoadingValue: Boolean,
        listenersModel: DraviBexListenersModel,
    ): List<BaseCell> {
        val education = resumeData.education
        val blocked = resumeData.blocked || fallbackIsLoadingValue
        // For someone else's resume this is null, so the level and item cells get no click
        // handler.
        val onClick = listenersModel.headerSubtitleDescriptionChevronCellListener::onClick.takeIf { isMine }
        val level = education.educationLevel.name
        return buildList {
            add(SectionHeaderItem(resourceSource.getString(ResumeBaseStringIds.educationTitle), blocked))
            // A blank level name shows the empty-level string in placeholder style instead.
            add(
                CompoundCell(
                    id = "edit_education_level",
                    title = if (level.isNotBlank()) TitleModel(level) else TitleModel(resourceSource.getString(R.string.resume_base_education_level_empty), TitleType.PLACEHOLDER),
                    isDisabled = blocked,
                    separatorType = SeparatorType.LR16,
                    action = ResumeAction.EDIT_EDUCATION_LEVEL(false),
                    onClick = onClick,
                )
            )
            // Ids embed the item id, so each item cell keeps its own identity. The subtitle joins
            // the non-blank organization and result with a comma: "A" and "B" give "A, B", one
            // blank gives just the other, both blank give null. A year of 0 or less gives no
            // description.
            education.primary.forEach { item ->
                add(
                    CompoundCell(
                        id = "edit_education_info_${item.id}",
                        title = TitleModel(item.name),
                        subtitle = listOf(item.organization, item.result).filter { it.isNotBlank() }.joinToString(", ").ifEmpty { null },
                        description = item.year.takeIf { it > 0 }?.toString(),
                        isDisabled = blocked,
                        separatorType = SeparatorType.LR16,
                        action = ResumeAction.EDIT_EDUCATION_INFO(item),
                        onClick = onClick,
                    )
                )
            }
            // Without a condition under the education.primary key there is no cap (Int.MAX_VALUE).
            // With maxCount 3, two items still show the button and three hide it.
            val maxCount = conditions.conditions[PRIMARY_EDUCATION]?.maxCount ?: Int.MAX_VALUE
            if (isMine && education.primary.size < maxCount) {
                add(
                    ActionCell(
                        id = "add_education_info",
                        title = resourceSource.getString(R.string.resume_base_add_education),
                        isDisabled = blocked,
                        separatorType = SeparatorType.NONE,
                        type = ResumeAction.ADD_EDUCATION_INFO,
                        onClickListener = listenersModel.addButtonCellClickListener,
                    )
                )
            }
        }
    }

    private companion object {
        const val PRIMARY_EDUCATION = "education.primary"
    }
}
