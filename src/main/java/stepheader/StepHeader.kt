package stepheader

import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo

/**
 * Whether a section shows the header of its wizard step: only when it is shown in a step.
 */
fun WizardStepInfo.isHeaderVisible(): Boolean = step != null
