package wizardstep

import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.WizardStepState

/**
 * The news of a merge wizard step: the step is done and asks the wizard to move as [state] says.
 */
data class WizardStepNews(val state: WizardStepState)
