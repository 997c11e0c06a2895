/*
 * Produces a caution banner prompting phone verification, followed by a block spacer, or an empty
 * list. It takes FullResumeInfo directly and implements no converter interface, so callers must
 * invoke it separately. Header and button texts are resolved immediately, while the body is passed
 * as a resource reference.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import designres.DimenResources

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

    fun convert(item: FullResumeInfo): List<AdapterItem> {
        val rawPhone = PersonalInfoFormatter.getPhone(item.personalInfo)

        // All three conditions must hold. Verification must be required, the status must be
        // PUBLISHED or ON_MODERATION (any other status shows nothing), and a non-blank raw phone
        // must exist. The last check also lets rawPhone be used as non-null in the action.
        return if (item.shouldVerifyPhone
            && (item.status == ResumeStatus.PUBLISHED || item.status == ResumeStatus.ON_MODERATION)
            && !rawPhone.isNullOrBlank()
        ) {
            // The action carries the phone, resume id, a click-source tag and the RESUME_BANNER
            // context for the verification screen. Padding is zero horizontally and contentPadding
            // pixels on top and bottom.
            listOf(
                BannerDelegateItem(
                    action = ResumeAction.OPEN_PHONE_VERIFICATION(
                        phone = rawPhone,
                        resumeId = item.id,
                        clickOn = "phone_verification_banner",
                        from = NotApprovedHhtmContext.RESUME_BANNER
                    ),
                    params = Banner.BannerParams(
                        style = Banner.Style.CAUTION,
                        header = resourceSource.getString(ResumeProfileStringIds.verifyPhoneBannerTitle),
                        body = Banner.Content.BannerText(ResString.Resource(ResumeProfileStringIds.verifyPhoneBannerText)),
                        button = ButtonContent.ButtonParams(
                            text = resourceSource.getString(ResumeProfileStringIds.verifyPhoneBannerButton)
                        ),
                        padding = Banner.Padding(
                            start = 0,
                            top = resourceSource.getDimensionPixelSize(DimenResources.contentPadding),
                            end = 0,
                            bottom = resourceSource.getDimensionPixelSize(DimenResources.contentPadding)
                        )
                    )
                ),
                ListItemFactory.blockSpace(),
            )
        } else {
            // When no banner is needed, the spacer is dropped too, so the list leaves no gap.
            listOf()
        }
    }
}
