package app.resume.publish

import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType

// A published, unblocked resume that can't be published or updated and has no active auto-update.
fun MiniResume.needsManualPublish(): Boolean {
    // Auto-update counts only when an AUTO_UPDATE entry is active, so an empty or inactive service
    // list leaves it false.
    val isAutoUpdateActive = brileVo.any { it.id == BrileVoType.AUTO_UPDATE && it.active }
    return !isAutoUpdateActive &&
        !canPublishOrUpdate &&
        status != ResumeStatus.BLOCKED &&
        status == ResumeStatus.PUBLISHED
}
