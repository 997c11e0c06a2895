package resumeselection

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioDataModel

/**
 * The skills gap's analysis ([data]) for the [resume] it was made for.
 */
data class ResumeSelectionResult(
    val data: TelsaRioDataModel,
    val resume: FullResumeInfo,
)
