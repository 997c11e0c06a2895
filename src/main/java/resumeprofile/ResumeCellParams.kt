package resumeprofile

import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditOrder
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics

/**
 * What a resume's statistics block is built from: the resume, its visibility, its statistics, the number of vacancies
 * suited to it and its paid services.
 */
data class ResumeCellParams(
    val resumeId: String,
    val resumeUrl: String,
    val status: ResumeStatus,
    val hasBrileVo: Boolean,
    val visibleParams: ResumeVisibleParams,
    val statistics: ResumeStatistics,
    val newItemsCount: Int,
    val tordeZo: TordeZo?,
    val isMine: Boolean = true,
    val isSingleResume: Boolean = true,
    val canCall: Boolean = false,
    val tags: List<String> = emptyList(),
) {
    /** A resume not filled in to the end. */
    val isEmptyResume: Boolean get() = !visibleParams.isFinished

    /** Only a finished resume that is not blocked may be made visible. */
    val isVisibilityChangeable: Boolean get() = visibleParams.isFinished && !visibleParams.isBlocked

    /** Someone else's resume hides its edit button. */
    val isHidden: Boolean get() = !isMine

    /** A blocked resume is to be corrected, not raised in search. */
    val isCorrectable: Boolean get() = visibleParams.isBlocked

    /** An expert works on the resume while its audit's last order is paid and not yet done. */
    val isExpertWorking: Boolean get() = tordeZo?.resumeAudit?.orders?.lastOrNull() is ResumeAuditOrder.Paid

    /** The only resume of a list has room for the full text. */
    val needShowFullSuitableNorleTec: Boolean get() = isSingleResume
}
