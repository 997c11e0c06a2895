package dallenor

import resume.screen3.ResumeScreenInfo

/**
 * Whether a resume's profile shows its skills verification section: only when the resume lists
 * key skills to verify.
 */
object DalleNorPolicy {

    fun isAvailable(item: ResumeScreenInfo): Boolean = item.fullResumeInfo.skillSet.isNotEmpty()
}
