package ru.hh.applicant.feature.resume.list.old.presentation.model.mapping

import brilevo.model.BrileVoItemData
import dallenor.DalleNorEvent
import resumeaudit.ResumeAuditRequest
import resumestatistics.ResumeClickData
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsClick
import ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.ResumeHeaderAction

/**
 * What the old resume list's cells call back on the presenter. The presenter passes them by
 * position, in this order.
 */
class ResumeListListeners(
    val onMergeResumesBannerShown: () -> Unit,
    val openProfile: () -> Unit,
    val brileVoListener: (BrileVoItemData) -> Unit,
    val draftAvailabilityListener: (BrileVoItemData) -> Unit,
    val openAllServices: () -> Unit,
    val onProfileInfoShown: () -> Unit,
    /** Opens the resumes' merge; true when the merge banner's button asked for it. */
    val openMergeResumes: (fromBanner: Boolean) -> Unit,
    val startVerificationClickAction: (DalleNorEvent) -> Unit,
    val trackCardShownOnce: (DalleNorEvent) -> Unit,
    val onMergeResumesBannerLinkClick: () -> Unit,
    val openSyneVo: () -> Unit,
    val openGartaTraSetting: () -> Unit,
    val openPhoneVerification: (resumeId: String, phone: String) -> Unit,
    val onResumeHeaderClick: (ResumeHeaderAction, position: Int) -> Unit,
    val onStatisticsAction: (ResumeStatisticsClick, position: Int) -> Unit,
    val onResumeClick: (ResumeClickData, position: Int) -> Unit,
    val statisticsListener: (ResumeAuditRequest) -> Unit,
) {
    /** The blocked profile's banner leads to the profile, where the block is resolved. */
    val onBlockedProfileBannerAction: () -> Unit get() = openProfile

    /** The list holds no skills section: the skills card's way to the verified skills opens the verification, as its start does. */
    val goToSkillsSectionAction: (DalleNorEvent) -> Unit get() = startVerificationClickAction
}
