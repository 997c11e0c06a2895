package resumestatistics

import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation

/**
 * A resume card of the list that was clicked or shown: its id, its web address and the
 * recommendation its statistics block offers (UNKNOWN when the card names none).
 */
data class ResumeClickData(
    val resumeId: String,
    val resumeUrl: String?,
    val recommendation: ResumeRecommendation = ResumeRecommendation.UNKNOWN,
)
