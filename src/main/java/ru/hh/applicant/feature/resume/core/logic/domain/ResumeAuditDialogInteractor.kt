package ru.hh.applicant.feature.resume.core.logic.domain

import ru.hh.applicant.core.model.resume.applicant_service.ResumeAudit
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import toothpick.InjectConstructor

/**
 * When a resume's audit is offered: the service can be bought for it and is not already running,
 * and the server recommends the audit for the resume's statistics.
 */
@InjectConstructor
class ResumeAuditDialogInteractor {

    fun shouldShowAuditDialog(resumeAudit: ResumeAudit?): Boolean =
        resumeAudit != null && resumeAudit.available && !resumeAudit.active

    /**
     * The offer for the resume, or null when its statistics don't call for an audit.
     */
    fun createAuditDialogData(resumeId: String, statistics: ResumeStatistics): ResumeAuditDialogData? =
        ResumeAuditDialogData(resumeId, statistics).takeIf { statistics.recommendation == ResumeRecommendation.RESUME_AUDIT }
}
