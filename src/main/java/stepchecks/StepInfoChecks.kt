package stepchecks

import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo

/** Whether the section is shown in a step of the wizard, that fills a resume not yet complete, rather than in plain editing. */
fun WizardStepInfo?.isDraft(): Boolean = this != null
