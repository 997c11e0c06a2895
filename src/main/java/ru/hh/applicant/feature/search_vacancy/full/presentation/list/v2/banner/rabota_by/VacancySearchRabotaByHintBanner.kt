/*
 * Draws a hint banner card from a VacancySearchRabotaByHintItem: a header, a description, an
 * accent button that calls onHintBannerClicked, and a small footer text. The footer is not a plain
 * string. It is a VacancySearchRabotaByTextRes built from four item fields, which places two link
 * labels between the two description parts. Only the caller's modifier reaches the card; the inner
 * elements use their own fixed modifiers.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.rabota_by

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Composable
fun VacancySearchRabotaByHintBanner(
    vacancySearchRabotaByHintItem: VacancySearchRabotaByHintItem,
    onHintBannerClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The card spec asks for Space0X content padding, and the inner Column adds its own 16.dp
    // padding. The two corner sizes, Static400 and Static600, go into one border radius.
    AlrorixCardBySpecV1(
        modifier = modifier,
        spec = CardSpecV1(
            appearance = CardSpecV1.Appearance.Tone(
                style = CardSpecV1.Appearance.Style.Extra1
            ),
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space0X),
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400, AlrorixCornerSize.Static600)
        )
    ) {
        // spacedBy(16.dp) puts 16.dp between each pair of children, so the four children get three
        // gaps, with none before the first or after the last.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The header and the description both fill the width with Primary style and differ
            // only in typography: TitleSemibold5 here, ParagraphRegular2 below.
            AlrorixText(
                spec = MTextSpec(
                    text = TextRes.fromString(vacancySearchRabotaByHintItem.header),
                    style = MTextSpec.Style.Primary,
                    typography = AlrorixTextTypography.TitleSemibold5
                ),
                modifier = Modifier.fillMaxWidth()
            )
            AlrorixText(
                spec = MTextSpec(
                    text = TextRes.fromString(vacancySearchRabotaByHintItem.description),
                    style = MTextSpec.Style.Primary,
                    typography = AlrorixTextTypography.ParagraphRegular2
                ),
                modifier = Modifier.fillMaxWidth()
            )
            // The one buttonLabel string feeds label, contentDescription and postfix. Unlike the
            // texts above, no modifier is passed.
            AlrorixButton(
                spec = ButtonSpec(
                    state = ButtonSpec.State(
                        label = TextRes.fromString(vacancySearchRabotaByHintItem.buttonLabel),
                        contentDescription = TextRes.fromString(vacancySearchRabotaByHintItem.buttonLabel),
                        postfix = TextRes.fromString(vacancySearchRabotaByHintItem.buttonLabel)
                    ),
                    style = ButtonSpec.Style.Accent,
                    mode = ButtonSpec.Mode.Primary,
                    size = ButtonSpec.Size.Medium
                ),
                onClick = onHintBannerClicked
            )
            // The whole TextRes object is passed rather than a string, so the links inside it stay
            // part of the text. LabelRegular4 matches the typography the links are given inside
            // VacancySearchRabotaByTextRes.
            AlrorixText(
                spec = MTextSpec(
                    text = VacancySearchRabotaByTextRes(
                        belarusDescriptionPt1 = vacancySearchRabotaByHintItem.belarusDescriptionPt1,
                        belarusDescriptionPt2 = vacancySearchRabotaByHintItem.belarusDescriptionPt2,
                        licenceInfoPt1 = vacancySearchRabotaByHintItem.licenceInfoPt1,
                        licenceInfoPt2 = vacancySearchRabotaByHintItem.licenceInfoPt2
                    ),
                    style = MTextSpec.Style.Secondary,
                    typography = AlrorixTextTypography.LabelRegular4
                )
            )
        }
    }
}
