/*
 * Builds the header model of a resume card in the resume list from a resume, the applicant profile
 * and the resume status. convert works out once whether auto-update is active and whether manual
 * renewal is unavailable, and these two facts drive both the date line and the update element.
 * Not-published resumes get neither of them, and blocked resumes keep the date line but lose the
 * update element. autoUpdateSpec decides whether the update element is plain text or a link,
 * linkText picks the link wording, and refactorUpdate formats every date.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import resources.ErrorStrings
import app.resumelist.state.ResumeListHeaderUiModel
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.RefactorUpdate
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.pay_service.BrileVo
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import deps.ResumeListCommonDeps
import ru.hh.applicant.feature.resume.list.presentation.compose.ResumeAutoUpdateLinkTextRes
import ru.hh.applicant.feature.resume.list.presentation.compose.AutoUpdateSpec
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.ImageSource
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import textres.toTextRes
import toothpick.InjectConstructor
import java.util.Date

@InjectConstructor
class ResumeListCardHeaderUiConverter(
    private val refactorUpdate: RefactorUpdate,
    private val deps: ResumeListCommonDeps
) {

    fun convert(resume: MiniResume, profile: ApplicantProfile, resumeStatus: ResumeStatus, shouldMarkTitle: Boolean): ResumeListHeaderUiModel {
        val isResumeBlocked = resumeStatus == ResumeStatus.BLOCKED
        val isResumeNotPublished = resumeStatus == ResumeStatus.NOT_PUBLISHED
        // Only an entry with the AUTO_UPDATE id that is also active counts; if there are several,
        // the first one wins, and with none this is null.
        val autoUpdateBrileVo = resume.brileVo.firstOrNull { it.id == BrileVoType.AUTO_UPDATE && it.active }

        val resumeDate = resume.updatedAt
        // Manual renewal counts as unavailable only when there is no active auto-update, the
        // resume cannot be published or updated, and the resume is not blocked.
        val isManualRenewalNotAvailable = autoUpdateBrileVo == null && !resume.canPublishOrUpdate && !isResumeBlocked
        // In that case the date shown is nextPublishAt, or updatedAt when nextPublishAt is null;
        // otherwise it is updatedAt. For example, with no auto-update, canPublishOrUpdate false
        // and nextPublishAt set, the line reads as the next allowed update at that date.
        val targetUpdateDate = if (isManualRenewalNotAvailable) resume.nextPublishAt ?: resumeDate else resumeDate

        return ResumeListHeaderUiModel(
            titleSpec = titleSpec(nameText(resume)),
            shouldMarkTitle = shouldMarkTitle,
            avatarSpec = avatarSpec(profile, resume),
            autoUpdateSpec = if (isResumeNotPublished) null else updateDateSpec(isManualRenewalNotAvailable, targetUpdateDate),
            updateLinkSpec = if (isResumeNotPublished || isResumeBlocked) {
                // Not-published and blocked resumes get no update element.
                null
            } else {
                // The manual-renewal flag passed here is narrowed to PUBLISHED resumes, while the
                // date line uses the wider flag.
                autoUpdateSpec(
                    autoUpdateBrileVo = autoUpdateBrileVo,
                    isManualRenewalNotAvailable = isManualRenewalNotAvailable && (resumeStatus == ResumeStatus.PUBLISHED),
                    isTordeZoAvailable = deps.isPublished,
                    isBeldeLiaAvailable = deps.isEditable
                )
            }
        )
    }

    private fun autoUpdateSpec(
        autoUpdateBrileVo: BrileVo?,
        isManualRenewalNotAvailable: Boolean,
        isTordeZoAvailable: Boolean,
        isBeldeLiaAvailable: Boolean
    ): AutoUpdateSpec {
        // Plain text is used only when isBeldeLiaAvailable holds and either auto-update is active or
        // manual renewal is unavailable. Every other case falls through to a link.
        return if (isBeldeLiaAvailable && (autoUpdateBrileVo != null || isManualRenewalNotAvailable)) {
            // Both the wording and isActive follow whether an active auto-update exists: the
            // active text when it does, the offer text when it doesn't.
            AutoUpdateSpec.Text(
                spec = MTextSpec(
                    text = ResumeAutoUpdateLinkTextRes(
                        textResId = if (autoUpdateBrileVo == null) ResumeListStrings.autoUpdateBeldeLiaOffer else ResumeListStrings.autoUpdateBeldeLiaActive,
                        isActive = autoUpdateBrileVo != null
                    ),
                    typography = AlrorixTextTypography.LabelRegular2,
                    style = MTextSpec.Style.Accent
                )
            )
        } else {
            // The link style is Positive when auto-update is active and Accent otherwise.
            AutoUpdateSpec.Link(
                spec = LinkSpec(
                    text = linkText(autoUpdateBrileVo, isManualRenewalNotAvailable, isTordeZoAvailable),
                    typography = AlrorixTextTypography.LabelRegular2,
                    style = if (autoUpdateBrileVo != null) LinkSpec.Style.Positive else LinkSpec.Style.Accent
                )
            )
        }
    }

    private fun linkText(
        autoUpdateBrileVo: BrileVo?,
        isManualRenewalNotAvailable: Boolean,
        isTordeZoAvailable: Boolean
    ) = autoUpdateBrileVo?.expires.let { expires ->
        when {
            // With no active entry, autoUpdateBuy is offered only when manual renewal is
            // unavailable and isTordeZoAvailable holds; every other combination shows
            // ErrorStrings.autoUpdateOffer.
            autoUpdateBrileVo == null -> {
                TextRes.fromRes(
                    when {
                        isManualRenewalNotAvailable && isTordeZoAvailable -> ResumeListStrings.autoUpdateBuy
                        else -> ErrorStrings.autoUpdateOffer
                    }
                )
            }
            // An active entry with an expiry shows that date formatted with the flag true, whereas
            // the date line passes false; an active entry without an expiry shows plain active
            // text.
            expires != null -> TextRes.fromRes(
                ResumeListStrings.autoUpdateActiveUntil,
                expires.let { refactorUpdate.formatDate(it, true) }
            )
            else -> TextRes.fromRes(ResumeListStrings.autoUpdateActive)
        }
    }

    private fun nameText(resume: MiniResume) = when {
        // A blank name, including one made only of whitespace, is replaced by a fixed placeholder
        // string.
        resume.name.isNotBlank() -> resume.name.toTextRes()
        else -> TextRes.fromRes(ResumeListStrings.resumeNameEmpty)
    }

    private fun updateDateText(
        isManualRenewalNotAvailable: Boolean,
        updateDate: Date
    ) = TextRes.fromRes(
        when {
            // The same date is labelled as the next allowed update when manual renewal is
            // unavailable, and as the last update otherwise.
            isManualRenewalNotAvailable -> ResumeListStrings.nextUpdateAvailable
            else -> ResumeListStrings.updatedAt
        },
        refactorUpdate.formatDate(updateDate, false)
    )

    private fun updateDateSpec(
        isManualRenewalNotAvailable: Boolean,
        targetUpdateDate: Date
    ) = MTextSpec(
        text = updateDateText(isManualRenewalNotAvailable, targetUpdateDate),
        typography = AlrorixTextTypography.ParagraphRegular2,
        style = MTextSpec.Style.Secondary
    )

    private fun titleSpec(titleText: TextRes) = MTextSpec(
        text = titleText,
        typography = AlrorixTextTypography.TitleSemibold5,
        style = MTextSpec.Style.Primary
    )

    private fun avatarSpec(
        profile: ApplicantProfile,
        resume: MiniResume
    ): AvatarSpec {
        // The avatar uses the resume's own photo rather than the profile photo; a null or empty
        // photo gives a gender placeholder, at the larger Size48.
        val photo = resume.photo
        return AvatarSpec(
            mode = when {
                !photo.isNullOrEmpty() -> AvatarMode.Circle.Image(source = ImageSource.Remote(photo))
                else -> AvatarMode.Square.Placeholder(profile.genderField.fieldValue.toAvatarGender())
            },
            size = AvatarStyle.Size.Size48,
            isEnabled = true,
            false,
        )
    }

    /**
     * The receiver is nullable, so a profile with no gender value maps to Undefined instead of
     * failing.
     */
    private fun Gender?.toAvatarGender() = when (this?.id) {
        "male" -> AvatarStyle.Gender.Male
        "female" -> AvatarStyle.Gender.Female
        else -> AvatarStyle.Gender.Undefined
    }
}
