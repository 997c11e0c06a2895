package ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping

import resumeaudit.ResumeAuditRequest
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAudit
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditOrder
import ru.hh.applicant.feature.resume.core.profile.base_ui.StringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.banner.ResumeProfileItemBannerView
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The resume audit banner of a resume's statistics block, from the audit's last order: a paid order is being worked
 * on, a finished one shows the expert's comment. No banner while the audit is inactive or has no open order.
 */
@InjectConstructor
class ResumeAuditViewUiModelConverter(
    private val resourceSource: ResourceSource,
) {
    fun toBanner(
        resumeId: String,
        resumeAudit: ResumeAudit,
        resumeAuditClickListener: ((ResumeAuditRequest) -> Unit)?,
    ): ResumeProfileItemBannerView.Data? {
        if (!resumeAudit.active) return null
        val onClick = resumeAuditClickListener?.let { listener -> { listener(ResumeAuditRequest(resumeId, null)) } }
        return when (val order = resumeAudit.orders.lastOrNull()) {
            is ResumeAuditOrder.Paid -> ResumeProfileItemBannerView.Data(
                title = resourceSource.getString(StringIds.auditPaidTitle),
                subtitle = resourceSource.getString(StringIds.auditPaidSubtitle),
                onClick = onClick,
            )
            is ResumeAuditOrder.WorkDone -> ResumeProfileItemBannerView.Data(
                title = resourceSource.getString(StringIds.auditDoneTitle),
                subtitle = order.commentPreview,
                onClick = onClick,
            )
            is ResumeAuditOrder.Closed, null -> null
        }
    }
}
