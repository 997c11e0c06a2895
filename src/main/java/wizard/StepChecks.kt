package wizard

import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo
import stepchecks.isDraft

/**
 * Checks of the wizard's step that a resume section is shown in.
 */
object StepChecks {

    /** Whether the section is shown in a step of the wizard rather than in the profile's editing. */
    fun hasStep(stepInfo: WizardStepInfo?): Boolean = stepInfo.isDraft()

    /** Whether the step shows the wizard's progress: only a step of the wizard does. */
    fun isProgressVisible(stepInfo: WizardStepInfo): Boolean = stepInfo.step != null
}
