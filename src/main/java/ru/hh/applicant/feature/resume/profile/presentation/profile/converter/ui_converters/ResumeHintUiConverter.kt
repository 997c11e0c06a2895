package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import buttonstyles.primaryStyle
import dimens.DimenResources
import itemconverter.ResumeItemConverter
import javax.inject.Inject
import listitems.ListItemFactory
import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.profile.ResumeProfileStringIds
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerDelegateItem
import ru.hh.shared.core.ui.design_system.resources.ResString
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * Adds a non-dismissable publish warning only while an auto-publish error is present. Otherwise it
 * returns an empty list.
 */
class ResumeHintUiConverter @Inject constructor(
    private val resourceSource: ResourceSource
) : ResumeItemConverter {

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            // The error's content is never shown. The title, text and button all come from fixed
            // string resources.
            if (item.autoPublishError != null) {
                add(
                    BannerDelegateItem(
                        key = ResumeAction.PUBLISH_RESUME,
                        params = Banner.BannerParams(
                            style = Banner.Style.WARNING,
                            description = resourceSource.getString(ResumeProfileStringIds.publish_resume_hint_title),
                            text = Banner.Content.BannerText(
                                ResString.Text(resourceSource.getString(ResumeProfileStringIds.publish_resume_hint_text))
                            ),
                            buttonModel = ButtonModel.Params(
                                style = ButtonStyle.primaryStyle(),
                                text = resourceSource.getString(ResumeProfileStringIds.publish_resume_hint_button),
                            ),
                            closable = false,
                            padding = Banner.Padding(
                                start = resourceSource.getPixelSize(DimenResources.SPACING_SMALL),
                                end = resourceSource.getPixelSize(DimenResources.SPACING_SMALL),
                            )
                        )
                    )
                )
                // The divider is added only together with the banner, so the list gets no stray
                // divider when there is no error.
                add(ListItemFactory.divider())
            }
        }
}
