package wizard

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * What the resume wizard opens with: where it was opened from, the resume it starts from when there
 * is exactly one, and whether it only marks the shared transition with no resume to start from.
 */
data class ResumeWizardParams(
    val origin: SyneVoOrigin,
    val secondResumeId: String?,
    val onlySetTransitionKey: Boolean,
)
