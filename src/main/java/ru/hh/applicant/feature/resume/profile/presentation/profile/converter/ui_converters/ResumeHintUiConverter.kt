/*
 * Adds a warning banner with a publish button to the profile screen when automatic publishing of
 * the resume has failed, followed by a divider. Only the presence of autoPublishError matters
 * here: the header, body and button texts all come from string resources.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import buttonstyle.primary
import designres.DimenResources
import resume.converter.ResumeItemConverter
import javax.inject.Inject
import listitems.ListItemFactory
import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.profile.ResumeProfileStringIds
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonContent
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerDelegateItem
import ru.hh.shared.core.ui.design_system.resources.ResString
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

class ResumeHintUiConverter @Inject constructor(
    private val resourceSource: ResourceSource
) : ResumeItemConverter {

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            // With no error the result is an empty list, so neither banner nor divider appears.
            if (item.autoPublishError != null) {
                // The banner item carries PUBLISH_RESUME as its action. Its padding is
                // smallPadding at start and end and zero at top and bottom.
                add(
                    BannerDelegateItem(
                        action = ResumeAction.PUBLISH_RESUME,
                        params = Banner.BannerParams(
                            style = Banner.Style.WARNING,
                            header = resourceSource.getString(ResumeProfileStringIds.publish_resume_hint_title),
                            body = Banner.Content.BannerText(
                                ResString.Text(resourceSource.getString(ResumeProfileStringIds.publish_resume_hint_text))
                            ),
                            button = ButtonContent.ButtonParams(
                                style = ButtonStyle.primary(),
                                text = resourceSource.getString(ResumeProfileStringIds.publish_resume_hint_button),
                            ),
                            padding = Banner.Padding(
                                start = resourceSource.getDimensionPixelSize(DimenResources.smallPadding),
                                top = 0,
                                end = resourceSource.getDimensionPixelSize(DimenResources.smallPadding),
                                bottom = 0,
                            )
                        )
                    )
                )
                // The divider is added only together with the banner, always directly after it.
                add(ListItemFactory.divider())
            }
        }
}
