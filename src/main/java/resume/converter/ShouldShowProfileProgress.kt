package resume.converter

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeStatus

/**
 * A resume not published yet shows how far it is filled; a published one shows its statistics.
 */
fun shouldShowProfileProgress(fullResumeInfo: FullResumeInfo): Boolean =
    fullResumeInfo.status == ResumeStatus.NOT_PUBLISHED
