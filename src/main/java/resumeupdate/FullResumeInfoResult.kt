package resumeupdate

import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors

/**
 * A resume after an edit, with its errors and properties; [isEdited] tells whether the user
 * changed it (rather than the editor setting it up).
 */
data class FullResumeInfoResult(
    val resume: FullResumeInfo,
    val errors: FullResumeInfoErrors,
    val additionalProperties: AdditionalProperties?,
    val isEdited: Boolean = false,
)
