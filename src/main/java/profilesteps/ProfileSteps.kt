package profilesteps

import designsystem.ThemeAttrs
import items.TextItem
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import theme.ItemColors

/** Whether the section is edited in a step of the wizard rather than from the profile. */
fun ResumeCompletionStep?.isWizardStep(): Boolean = this != null

/** The wizard's step that a section is shown in. */
fun ResumeCompletionStep?.toWizardStep(): WizardStepInfo = WizardStepInfo(this)

/**
 * The step's header: the title the server gives the step, else the experience section's title.
 */
fun WizardStepInfo.toStepMainItem(resources: ResourceSource): AdapterItem = TextItem(
    text = (step as? ResumeCompletionStep.Dynamic)?.title ?: resources.getString(ProfileBuilderStrings.EDIT_EMPTY_WORK_EXPERIENCE),
    color = ItemColors.header_color,
    style = ThemeAttrs.header_text_style,
)
