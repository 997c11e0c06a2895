/*
 * Groups a full resume with its conditions, statistics and an optional TordeZo into one immutable
 * value.
 */
package resume.screen3

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics

/**
 * tordeZo is the only nullable property; the other three must always be given.
 */
data class FullResumeInfoWithConditionsAndStatistics(
    val fullResumeInfo: FullResumeInfo,
    val conditions: ResumeConditions,
    val resumeStatistics: ResumeStatistics,
    val tordeZo: TordeZo?,
)
