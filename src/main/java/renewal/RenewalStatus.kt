package renewal

import ru.hh.applicant.core.model.resume.FullResumeInfo

/**
 * Whether the resume's publish date can't be renewed by hand now (true while the server allows no
 * publication or update of it).
 */
fun getRenewalStatus(fullResumeInfo: FullResumeInfo): Boolean = !fullResumeInfo.canPublishOrUpdate
