package synevo

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * A request to open the resume wizard: where it was opened from, the resume it starts from (only
 * when the user has exactly one) and whether the new resume is the first in the profile.
 */
data class SyneVoRequest(
    val origin: SyneVoOrigin,
    val resumeId: String?,
    val isFirstResumeInProfile: Boolean,
)
