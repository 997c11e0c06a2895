package resumeinfo

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.shared.core.dictionaries.domain.model.Gender

/** Whether the resume has a photo; null while the resume hides its photo, so that nobody can tell. */
fun FullResumeInfo.hasPhoto(): Boolean? =
    if (hiddenFields.any { it.id == PHOTO_FIELD }) null else personalInfo.photoInfo.photoUrl.isNotBlank()

/** The applicant chose a gender. */
fun FullResumeInfo.hasGender(): Boolean = personalInfo.gender.id != Gender.unknown().id

private const val PHOTO_FIELD = "photo"
