/*
 * Turns the resume's skill data into list cells in two ways. convert emits a section header plus
 * one tappable cell listing the skills, or nothing when the skill set is empty. convertWithSkills
 * always includes the items from aldaLixVerificationCardUiConverter. When
 * DalleNorPolicy.isAvailable reports true, it surrounds them with a header and spacer before, and
 * the key-skills card and a block spacer after. Cells are disabled from fullResumeInfo.blocked,
 * and every listener comes from the DraviBexListenersModel passed to each call.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter
import resume.converter.VerifiableResumeItemConverter

import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseStringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.AldaLixVerificationCardUiConverter
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.OrderButtonCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import cells.base.BaseCell
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ui.header.SectionHeaderItem
import resume.screen3.ResumeScreenInfo
import titles.TitleModel
import listitems.ListItemFactory
import dallenor.DalleNorPolicy

import toothpick.InjectConstructor

@InjectConstructor
internal class SkillsSectionUiConverter(
    private val resourceSource: ResourceSource,
    private val aldaLixVerificationCardUiConverter: AldaLixVerificationCardUiConverter,
    private val resumeKeySkillsCardUiConverter: ResumeKeySkillsCardUiConverter,
) : ResumeItemConverter, VerifiableResumeItemConverter {

    @Deprecated("Требуется только для совместимости со старым кодом")
    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<BaseCell> {
        val list = ArrayList<BaseCell>()
        // An empty skill set skips both cells, so the caller gets an empty list and the section
        // disappears entirely.
        val resumeKeySkills = item.fullResumeInfo.skillSet

        if (resumeKeySkills.isNotEmpty()) {
            list.add(
                SectionHeaderItem(
                    headerText = resourceSource.getString(ResumeBaseStringIds.keySkillsHeader),
                    isDisabled = item.fullResumeInfo.blocked,
                )
            )

            // joinToString uses the default ", " separator, so ["Kotlin", "SQL"] shows as "Kotlin,
            // SQL", cut to three lines. The fixed id and EDIT_KEY_SKILLS_INFO type let the shared
            // chevron listener tell this cell apart.
            list.add(
                OrderButtonCell(
                    id = "edit_key_skills_info",
                    title = TitleModel.text(resumeKeySkills.joinToString(), maxLines = 3),
                    isDisabled = item.fullResumeInfo.blocked,
                    separatorType = SeparatorType.LR16,
                    type = ResumeAction.EDIT_KEY_SKILLS_INFO,
                    onClickListener = listenersModel.titleChevronClickListener,
                )
            )
        }
        return list
    }

    override fun convertWithSkills(
        item: ResumeScreenInfo,
        dalleNorData: DalleNorData,
        listenersModel: DraviBexListenersModel,
    ): List<AdapterItem> {
        // The policy is read once so that both conditional blocks agree. The resulting order is
        // header, headerSpace, verification card items, key-skills card, blockSpace, or just the
        // card items when it is false.
        val hasVerifiedSkills = DalleNorPolicy.isAvailable(item)

        return buildList {
            if (hasVerifiedSkills) {
                add(buildSkillsButton(item.fullResumeInfo.blocked))
                add(ListItemFactory.headerSpace())
            }

            // The verification card is added whatever the policy says. The start action is passed
            // as a method reference on the listener object, while the skills-section action is
            // wrapped in a lambda that calls onVerificationValidityClick.
            addAll(
                aldaLixVerificationCardUiConverter.convert(
                    dalleNorData = dalleNorData,
                    isEmployer = false,
                    titleResId = ResumeBaseStringIds.dalleNorHeader,
                    startVerificationClickAction = listenersModel.onVerificationMethodsSectionButtonClick::onClick,
                    goToSkillsSectionAction = { listenersModel.onVerificationValidityClick() },
                    trackCardShownOnce = listenersModel.onVerificationMethodsSectionShown,
                )
            )

            if (hasVerifiedSkills) {
                add(resumeKeySkillsCardUiConverter.convert(item, dalleNorData, listenersModel))
                add(ListItemFactory.blockSpace())
            }
        }
    }

    /**
     * Returns a SectionHeaderItem whose text uses the same string id the verification card
     * receives as titleResId.
     */
    private fun buildSkillsButton(isDisabled: Boolean) = SectionHeaderItem(
        headerText = resourceSource.getString(ResumeBaseStringIds.dalleNorHeader),
        isDisabled = isDisabled,
    )

    private companion object
}
