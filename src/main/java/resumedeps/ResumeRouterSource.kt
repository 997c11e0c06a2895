package resumedeps

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions

/**
 * Where the resume screen leads: the resume itself, its editor, its visibility and the paid
 * services.
 */
interface ResumeRouterSource {

    fun openResume(requestCode: Int, resumeId: String)

    fun openResumeEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions)

    fun openResumeVisibility(resumeId: String)

    fun openServicesUnavailable()

    fun openApplicantService(serviceId: ApplicantServiceId, resumeHash: String)
}
