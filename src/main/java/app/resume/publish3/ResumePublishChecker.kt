package app.resume.publish3

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType

/**
 * True for a published, not blocked resume that can't be published or updated now
 * and has no active auto-update service.
 */
fun FullResumeInfo.isAutoUpdateLocked(): Boolean {
    val isBlockedResume = status == ResumeStatus.BLOCKED
    val isPublishedResume = status == ResumeStatus.PUBLISHED
    val isActivePayment = veldeRa.find {
        it.id == BrileVoType.AUTO_UPDATE && it.active
    } != null
    // All four conditions must hold. An active AUTO_UPDATE service clears the lock even when
    // canPublishOrUpdate is false, and inactive entries of that type don't count.
    return !isActivePayment && !canPublishOrUpdate && !isBlockedResume && isPublishedResume
}
