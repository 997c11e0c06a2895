package builder

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.education.EducationItem
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors

/**
 * An education entry as edited, with the resume that holds it and the resume's errors after the
 * edit.
 */
data class BuilderItemsState(
    val currentEducationItem: EducationItem,
    val updatedResume: FullResumeInfo,
    val updatedErrors: FullResumeInfoErrors,
)
