/*
 * Draws a shadowless card fixed at 132dp square, with the icon at the top and the title and link
 * pushed to the bottom. The card and the link both call the same onClickAction, so either tap
 * gives one result. All colours, texts and the link state come from IconTitleLinkCardSpec.
 */
package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Composable
fun IconTitleLinkCard(
    model: IconTitleLinkCardSpec,
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // requiredSize forces exactly 132dp even if the parent offers different constraints. This
    // bounded height is what lets the weighted Spacer below work.
    AlrorixCardBySpecV1(
        spec = CardSpecV1(
            appearance = CardSpecV1.Appearance.Blank(shadow = CardSpecV1.Shadow.NoShadow),
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400),
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space3X)
        ),
        onClick = onClickAction,
        modifier = modifier
            .requiredSize(132.dp)
    ) {
        // Children stack top-down and align to the start edge. Vertical space left over goes to
        // the Spacer.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon's background colour is converted from the spec before it is passed in. The
            // style colours and the drawable resource are passed through unchanged.
            ActionCardIcon(
                model.iconBackgroundColor.colorStyleConverter(),
                model.iconStyleColors,
                model.iconRes,
            )

            // The weight takes up all leftover height, so the title and link sit at the card's
            // bottom however long the title is.
            Spacer(modifier = Modifier.weight(1f))

            // The title is capped at two lines and ends in an ellipsis. The test tag lets UI tests
            // find it.
            AlrorixText(
                spec = MTextSpec(model.title, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Primary),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.testTag("action_card__title_text")
            )

            // The link shares the card's click handler. linkIsEnabled sets only the link's enabled
            // state and does not disable the card's own onClick.
            AlrorixLink(
                spec = LinkSpec(
                    text = TextRes.NonCustomizableTextRes.SimpleTextRes(model.linkText),
                    typography = AlrorixTextTypography.LabelRegular3,
                    style = model.linkStyle,
                    isEnabled = model.linkIsEnabled
                ),
                onClick = onClickAction,
            )
        }
    }
}
