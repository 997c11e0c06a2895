package editprofile

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors

/**
 * A section editor's state: the label of the field it edits and the resume's errors, which the
 * section's contract checks for its own; the resume being edited, as it was before the edit
 * ([originalResume]), and whether it is being created.
 */
data class EditProfileState(
    val label: String,
    val types: FullResumeInfoErrors,
    val resume: FullResumeInfo = FullResumeInfo.Empty,
    val originalResume: FullResumeInfo = resume,
    val isCreating: Boolean = false,
) {
    /** The resume's errors. */
    val errors: FullResumeInfoErrors get() = types
}
