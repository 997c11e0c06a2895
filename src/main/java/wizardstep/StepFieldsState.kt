package wizardstep

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStep

/**
 * The state of a merge wizard step's fields, known by its step.
 */
abstract class StepFieldsState {
    abstract val step: MergeResumesWizardStep
}
