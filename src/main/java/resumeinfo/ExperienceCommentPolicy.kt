package resumeinfo

import ru.hh.applicant.core.model.resume.FullResumeInfo

/**
 * Whether the applicant said they have work experience: false when they said they have none,
 * null when they said nothing.
 */
object ExperienceCommentPolicy {

    fun hasExperience(fullResumeInfo: FullResumeInfo): Boolean? = fullResumeInfo.experience.hasExperience
}
