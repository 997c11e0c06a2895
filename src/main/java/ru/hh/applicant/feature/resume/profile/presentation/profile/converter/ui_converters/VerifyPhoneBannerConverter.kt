package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import dimens.DimenResources

import resumeinfo.PersonalInfoFormatter

import javax.inject.Inject

import ru.hh.applicant.core.model.hhtm.NotApprovedHhtmContext
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.profile.ResumeProfileStringIds
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonContent
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerDelegateItem
import ru.hh.shared.core.ui.design_system.resources.ResString
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import listitems.ListItemFactory

internal class VerifyPhoneBannerConverter @Inject constructor(
    private val resourceSource: ResourceSource,
) {

    fun getVerifyPhoneItems(item: FullResumeInfo): List<AdapterItem> {
        val rawPhone = PersonalInfoFormatter.getPhone(item.personalInfo)

        // All three must hold: verification required, resume published or on moderation, and a
        // non-blank raw phone, since the action carries that phone.
        return if (item.shouldVerifyPhone
            && (item.status == ResumeStatus.PUBLISHED || item.status == ResumeStatus.ON_MODERATION)
            && !rawPhone.isNullOrBlank()
        ) {
            // The block space after the banner is added only together with it, so no gap is left
            // when the banner is hidden.
            listOf(
                BannerDelegateItem(
                    onClick = ResumeAction.OPEN_PHONE_VERIFICATION(
                        rawPhone = rawPhone,
                        resumeId = item.id,
                        sourceScreen = "phone_verification_banner",
                        nonApprovedHhtmContext = NotApprovedHhtmContext.RESUME_BANNER
                    ),
                    bannerParams = Banner.BannerParams(
                        style = Banner.Style.INFO_BLUE,
                        header = resourceSource.getString(ResumeProfileStringIds.verifyPhoneBannerTitle),
                        text = Banner.Text.Resource(ResString.Resource(ResumeProfileStringIds.verifyPhoneBannerText)),
                        action = ButtonContent.Text(
                            text = resourceSource.getString(ResumeProfileStringIds.verifyPhoneBannerButton)
                        ),
                        margins = Banner.Margins(
                            top = resourceSource.getDimensionPixelSize(DimenResources.contentMargin),
                            bottom = resourceSource.getDimensionPixelSize(DimenResources.contentMargin)
                        )
                    )
                ),
                ListItemFactory.blockSpace(),
            )
        } else {
            // Every other case contributes no items, including drafts and resumes without a phone.
            listOf()
        }
    }
}
