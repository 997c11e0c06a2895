package resumeext

import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus

/**
 * The published resume updated last; null when none is published.
 */
fun List<ResumeListItem>.pickLatest(): ResumeListItem? =
    filter { it.resume.status == ResumeStatus.PUBLISHED }.maxByOrNull { it.resume.updatedAt }
