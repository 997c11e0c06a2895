package editprofile

import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors

/**
 * A section editor's state: the label of the field it edits and the resume's errors, which the
 * section's contract checks for its own.
 */
data class EditProfileState(
    val label: String,
    val types: FullResumeInfoErrors
)
