/*
 * Builds one tappable row for each resume wizard step that still needs filling, so empty sections
 * are listed with an icon and a title. convert asks the resume for its remaining steps through
 * stepsToComplete and wizardStepCheckDeps. createCell then picks the icon and accent from the
 * resume's blocked flag and whether any data is filled, and takes the title string and click
 * action from the step type. All rows share one click listener, which tells them apart by action.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import androidx.annotation.StringRes
import cells.base.BaseCell
import resume.converter.ResumeItemConverter
import converter.isAnyDataFilled
import app.res.ResourceIds
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.logic.model.WizardStep
import ru.hh.applicant.feature.resume.core.logic.model.WizardStepCheckDeps
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseStringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellIcon
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import resume.screen3.ResumeScreenInfo
import resume.wizard.stepsToComplete
import javax.inject.Inject

internal class EmptySectionsUiConverter @Inject constructor(
    private val resourceSource: ResourceSource,
    private val wizardStepCheckDeps: WizardStepCheckDeps,
) : ResumeItemConverter {

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem> {
        val resume = item.fullResumeInfo
        val stepsToComplete = resume.stepsToComplete(wizardStepCheckDeps)
        // Only the last row has no separator: for three steps, indexes 0 and 1 get LR16 and index
        // 2 gets NONE. An empty step list gives an empty result.
        return stepsToComplete.mapIndexed { index, step ->
            createCell(step, resume, listenersModel, isLast = index == stepsToComplete.lastIndex)
        }
    }

    private fun createCell(
        step: WizardStep,
        resume: FullResumeInfo,
        listenersModel: DraviBexListenersModel,
        isLast: Boolean
    ): BaseCell {
        // The icons are wrapped in lambdas, so only the icon the when below picks is ever created.
        val regularImageBuilder = { CellIcon.ResourceIcon(ResourceIds.blockedStepIcon, CellIcon.ResourceIcon.TintType.RED) }
        val accentImageBuilder = { CellIcon.ResourceIcon(ResourceIds.emptyStepIcon, CellIcon.ResourceIcon.TintType.BLUE) }
        // The red blocked icon is used only when the resume is blocked and already holds some
        // data; a blocked resume with no data, or any unblocked resume, gets the blue empty-step
        // icon.
        val imageSource = when {
            resume.blocked && resume.isAnyDataFilled -> regularImageBuilder()
            else -> accentImageBuilder()
        }
        val title = resourceSource.getString(getTitleResId(step))
        // The id is built from the localized title, so it follows the app language. Accenting is
        // the opposite case from the red icon: the resume is blocked and holds no data at all.
        return CompoundCell.withImage(
            id = "wizard_step_$title",
            title = title,
            imageSource = imageSource,
            isAccented = resume.blocked && !resume.isAnyDataFilled,
            separatorType = if (isLast) SeparatorType.NONE else SeparatorType.LR16,
            clickAction = step.resolveAction(),
            clickListener = listenersModel.headerSubtitleDescriptionImageCellClickListener
        )
    }

    /**
     * The when has no else branch, so WizardStep must be sealed, and adding a subtype stops this
     * from compiling until the subtype is given a title.
     */
    @StringRes
    private fun getTitleResId(step: WizardStep) = when (step) {
        is WizardStep.AboutMe -> ResumeBaseStringIds.aboutMeTitle
        is WizardStep.PersonalInfo -> ResumeBaseStringIds.personalInfoTitle
        is WizardStep.Position -> ResumeBaseStringIds.positionTitle
        is WizardStep.Experience -> ResumeBaseStringIds.experienceTitle
        is WizardStep.ExperienceItem -> ResumeBaseStringIds.experienceItemTitle
        is WizardStep.Education -> ResumeBaseStringIds.educationTitle
        is WizardStep.EducationItem -> ResumeBaseStringIds.educationItemTitle
        is WizardStep.KeySkills -> ResumeBaseStringIds.keySkillsTitle
        is WizardStep.Languages -> ResumeBaseStringIds.languagesTitle
    }

    /**
     * Maps each step to the action sent on click. ExperienceItem creates a new ADD_EXPERIENCE_INFO
     * instance on each call, and Education and Languages pass true to their actions.
     */
    private fun WizardStep.resolveAction() = when (this) {
        is WizardStep.AboutMe -> ResumeAction.EDIT_ABOUT_ME
        is WizardStep.PersonalInfo -> ResumeAction.EDIT_PERSONAL_INFO
        is WizardStep.Position -> ResumeAction.EDIT_POSITION_INFO
        is WizardStep.Experience -> ResumeAction.EDIT_EMPTY_EXPERIENCE
        is WizardStep.ExperienceItem -> ResumeAction.ADD_EXPERIENCE_INFO()
        is WizardStep.Education -> ResumeAction.EDIT_EDUCATION_LEVEL(true)
        is WizardStep.EducationItem -> ResumeAction.ADD_EDUCATION_INFO
        is WizardStep.KeySkills -> ResumeAction.EDIT_KEY_SKILLS_INFO
        is WizardStep.Languages -> ResumeAction.EDIT_PRIMARY_LANGUAGE(true)
    }
}
