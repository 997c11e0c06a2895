package resumeaudit

import ru.hh.applicant.core.model.resume.applicant_service.ResumeAudit

/**
 * Whether a resume's audit can be ordered: the server offers it and it is not running already.
 */
object ResumeAuditChecker {

    fun isOrderable(audit: ResumeAudit): Boolean = audit.available && !audit.active
}
