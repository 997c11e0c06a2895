package publishsources

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * Where the dialog after a resume's publication leads: the vacancies suitable for the resume, its
 * visibility settings, the resume itself.
 */
interface ResumePublishSuccessRouter {

    fun openDorvaDex(resumeId: String, hhtmLabel: HhtmLabel)

    fun openChangeVisibility(resume: FullResumeInfo)

    fun openResume(resumeId: String)
}
