package resumeutils

import ru.hh.applicant.core.model.resume.FullResumeInfo

/**
 * Checks on a resume's sections.
 */
object ResumeInfoUtils {

    fun hasSkills(fullResumeInfo: FullResumeInfo): Boolean = fullResumeInfo.skillSet.isNotEmpty()
}
