/*
 * Turns the publication's texts into the Alrorix dialog's state. The title spec pairs the title
 * with a secondary subtitle, and the auto-hide text becomes a secondary paragraph only when it is
 * present. The buttons come out of one ordered list from which absent entries drop. The incoming
 * params are unused, so the result depends only on what the injected converter holds.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter

import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.model.ResumePublishSuccessButtonItemType
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.android.R
import toothpick.InjectConstructor
import ui.resumepublishsuccess.ResumePublishSuccessAlrorixUiState
import ui.resumepublishsuccess.ResumePublishSuccessButtonUiItem

/**
 * The dialog's state from the texts [ResumePublishSuccessUiConverter] gives for the publication:
 * the title over the subtitle, the auto-hide note, then the suitable vacancies (with their count)
 * unless they are hidden, the visibility settings when they are shown, and the closing button.
 */
@InjectConstructor
class ResumePublishDialogViewModelAlrorixConverter(
    private val uiConverter: ResumePublishSuccessUiConverter,
) {

    /** [params] are those the scope gives [uiConverter]. */
    fun convert(@Suppress("UNUSED_PARAMETER") params: ResumePublishSuccessParams): ResumePublishSuccessAlrorixUiState {
        // toUiModel takes no arguments, so the result rests only on the converter's injected
        // state.
        val model = uiConverter.toUiModel()
        // listOfNotNull keeps order and drops nulls. With hideDorvaDex true and
        // showVisibilityButton false, only the primary close button remains; with both flags the
        // other way, all three show, suitable vacancies first.
        val buttons = listOfNotNull(
            button(
                TextRes.fromRes(R.string.resume_publish_success_suitable_vacancies),
                model.similarVacanciesText?.let(TextRes::fromString),
                ButtonSpec.Mode.Secondary,
                ResumePublishSuccessButtonItemType.SUITABLE_VACANCIES,
            ).takeUnless { model.hideDorvaDex },
            button(
                TextRes.fromRes(R.string.resume_publish_success_change_visibility),
                null,
                ButtonSpec.Mode.Secondary,
                ResumePublishSuccessButtonItemType.CHANGE_VISIBILITY,
            ).takeIf { model.showVisibilityButton },
            button(TextRes.fromString(model.primaryButtonText), null, ButtonSpec.Mode.Primary, ResumePublishSuccessButtonItemType.CLOSE),
        )
        // markResumeBannerSpec is always null here, so this state never carries the banner.
        return ResumePublishSuccessAlrorixUiState(
            titleSpec = TitleSpec(
                title = TitleSpec.TitleText(TextRes.fromString(model.title)),
                description = TitleSpec.TitleText(TextRes.fromString(model.subtitle), TitleSpec.TitleText.TitleTextStyle.Secondary),
            ),
            rabotaByTextSpec = model.autoHideText?.let { MTextSpec(it, AlrorixTextTypography.ParagraphRegular2, MTextSpec.Style.Secondary) },
            buttonItems = buttons,
            markResumeBannerSpec = null,
        )
    }

    /**
     * Builds a button whose state holds the label and an optional subcaption, paired with the type
     * the screen passes back on click.
     */
    private fun button(label: TextRes, subcaption: TextRes?, mode: ButtonSpec.Mode, type: ResumePublishSuccessButtonItemType) =
        ResumePublishSuccessButtonUiItem(ButtonSpec(ButtonSpec.State(label, subcaption = subcaption), mode = mode), type)
}
