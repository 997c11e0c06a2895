/*
 * Builds the top cells of the user's own resume profile screen from a ResumeScreenInfo: a leading
 * spacing, then either a new-style header cell plus a position info cell, or, for a blocked
 * resume, a single ProfileHeaderCell. The phone-verification flag, the paid-service flag and the
 * photo-recommendation flag are computed once per convert call and shared by the cells built in
 * that call. The header cell also sends video-status analytics when it is shown, reading the video
 * state from the injected provider again at that moment.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import cells.base.BaseCell
import designres.DimenResources
import toggles.isActive as isUserAffected
import resume.converter.ResumeItemConverter
import javax.inject.Inject
import listitems.ListItemFactory
import photoexperiment.PhotoRecommendationExperiment
import photovisibility.PhotoVisibilityChecks
import resumeinfo.PersonalInfoFormatter
import paidservicechecks.BrileVoChecks as PaidServiceChecks
import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.feature.resume.core.analytics.ProfileVideoHeaderAnalytics
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.ResumeNameBackgroundColorConverter
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.header.NewProfileHeaderCell
import ru.hh.applicant.feature.resume.profile.presentation.profile.model.displayble_item.ProfileHeaderCell
import ru.hh.applicant.feature.resume.profile.presentation.profile.view.cell.ProfileInfoCell
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShown
import resume.profile.deps.ProfileCredsProvider

internal class ProfileHeaderUiConverter @Inject constructor(
    private val positionTitleConverter: PositionTitleConverter,
    private val resumeNameBackgroundColorConverter: ResumeNameBackgroundColorConverter,
    private val userVideoSource: ProfileCredsProvider,
    private val profileVideoHeaderAnalytics: ProfileVideoHeaderAnalytics,
) : ResumeItemConverter {
    /**
     * Read from the experiment on first access only and kept for the life of this converter
     * instance.
     */
    private val isPhotoRecommendationCExp: Boolean by lazy(PhotoRecommendationExperiment()::isUserAffected)

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<BaseCell> {
        // Checked for the MARK_RESUME type. It sets the title background colour in both branches
        // and is also passed to ProfileInfoCell in the unblocked branch.
        val hasBrileVo = PaidServiceChecks.hasBrileVo(item.fullResumeInfo.veldeRa, BrileVoType.MARK_RESUME)
        return with(item.fullResumeInfo) {
            val name = PersonalInfoFormatter.getFullName(personalInfo)
            // True only when the resume asks for verification, is PUBLISHED or ON_MODERATION, and
            // has a non-blank full name. For example, a DRAFT resume or a null name gives false.
            val needVerifyPhone = shouldVerifyPhone && (status == ResumeStatus.PUBLISHED || status == ResumeStatus.ON_MODERATION) &&
              !name.isNullOrBlank()
            buildList<BaseCell> {
                // The spacing always comes first, so an unblocked resume yields three cells and a
                // blocked one yields two.
                add(ListItemFactory.spacing(DimenResources.SPACING_LARGE))
                if (!blocked) {
                    // this@with makes clear that id comes from the resume, not from the buildList
                    // receiver. The photo recommendation needs both a visible photo for this
                    // status, access state and URL, and the experiment flag.
                    val headerCell = NewProfileHeaderCell(
                        isDisabled = false,
                        photoUrl = personalInfo.photoInfo.photoUrl,
                        actionListener = listenersModel.profileHeaderActionListener,
                        phone = name.orEmpty(),
                        resumeId = this@with.id,
                        needVerifyPhone = needVerifyPhone,
                        hasVideoResume = userVideoSource.hasUserVideo(),
                        onBubbleClickListener = profileVideoHeaderAnalytics::sendProfileVideoBubble,
                        showPhotoRecommendation = PhotoVisibilityChecks.isPhotoVisible(
                            status = status,
                            accessState = access.accessState,
                            pictureUrl = personalInfo.photoInfo.photoUrl
                        ) && isPhotoRecommendationCExp
                    )
                    // Video-status analytics are not sent while phone verification is needed.
                    this += headerCell.withOnShown {
                        if (!needVerifyPhone) {
                            profileVideoHeaderAnalytics.sendProfileVideoStatus(userVideoSource.hasUserVideo())
                        }
                    }
                    this += ProfileInfoCell(
                        title = positionTitleConverter.convert(positionInfo),
                        id = this@with.id,
                        actionListener = listenersModel.profileHeaderActionListener,
                        hasBrileVo = hasBrileVo,
                        backgroundColor = resumeNameBackgroundColorConverter.getBackgroundColor(hasBrileVo),
                    )
                } else {
                    // A blocked resume gets only this one header cell, with needVerifyPhone mapped
                    // onto useWarning and no ProfileInfoCell.
                    this += ProfileHeaderCell(
                        photoUrl = personalInfo.photoInfo.photoUrl,
                        positionTitle = positionTitleConverter.convert(positionInfo),
                        actionListener = listenersModel.profileHeaderActionListener,
                        titleBackgroundColor = resumeNameBackgroundColorConverter.getBackgroundColor(hasBrileVo),
                        phone = name.orEmpty(),
                        resumeId = id,
                        useWarning = needVerifyPhone,
                    )
                }
            }
        }
    }
}
