package resumedeps

import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData

/**
 * What the resume profile asks of the applicant's resume list: how many resumes there are, each
 * change of the list, a resume loaded again, and the audit offer of the list's screen.
 */
interface ResumeProfileDependency {
    fun resumesCount(): Int?

    fun observeListChanges(): Observable<Boolean>

    fun reloadResume(resumeId: String): Completable

    fun showResumeAudit(auditDialogData: ResumeAuditDialogData)
}
