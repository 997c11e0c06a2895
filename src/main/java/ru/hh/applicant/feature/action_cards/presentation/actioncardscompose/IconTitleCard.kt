/*
 * Draws a fixed-size clickable action card with a round icon at the top and a title at the bottom.
 * IconTitleCard builds the card spec, turns the model's optional background style into a theme
 * color through colorStyleConverter, and passes that color, the tint style and the icon resource
 * to ActionCardIcon. A null style gives a null color, so the icon is drawn with no circle behind
 * it. colorStyleConverter reads AlrorixTheme.colors, so it can only be called during composition.
 */
package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardIconSpec
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * Draws the icon centred in a 40 dp box, which gets a circular background only when a color is
 * given.
 */
@Composable
fun ActionCardIcon(
  iconBackgroundColor: Color?,
  iconStyle: ComponentIconStyle,
  iconRes: Int,
  modifier: Modifier = Modifier
) {
  val iconContainerModifier = modifier
    .size(40.dp)
    .then(
      if (iconBackgroundColor != null) {
        // CircleShape clips the fill to a circle, so the 40 dp square shows a 40 dp disc.
        modifier.background(iconBackgroundColor, CircleShape)
      } else modifier
    )
  Box(
    modifier = iconContainerModifier,
    contentAlignment = Alignment.Center
  ) {
    AlrorixIcon(
      spec = IconSpec(
        iconRes = IconRes(iconRes),
        tint = iconStyle
      ),
      modifier = Modifier.testTag("action_card__icon")
    )
  }
}

/**
 * The card always takes exactly 132 by 132 dp, whatever the parent constraints, because
 * requiredSize overrides them.
 */
@Composable
fun IconTitleCard(model: ActionCardModel, onClickAction: () -> Unit, modifier: Modifier = Modifier) {
  val cardAppearance = CardSpecV1.Appearance.Blank(
    shadow = CardSpecV1.Shadow.NoShadow
  )
  // The card has a border and no shadow, with Space3X padding around the content and Static400
  // corner radius.
  val cardSpec = CardSpecV1(
    appearance = cardAppearance,
    showBorder = true,
    contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space3X),
    borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400)
  )
  AlrorixCardBySpecV1(
    spec = cardSpec,
    modifier = modifier.requiredSize(132.dp),
    onClick = { onClickAction() }
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // A null iconBackgroundColor maps to null here, which makes ActionCardIcon skip the circle.
      val iconColor = model.iconBackgroundColor.colorStyleConverter()
      ActionCardIcon(iconColor, model.iconStyleColors, model.iconRes)
      // The weighted spacer takes all the height left over inside the fixed card, so the icon
      // stays at the top and the title sits at the bottom.
      Spacer(modifier = Modifier.weight(1f))
      // The title is limited to three lines, and longer text ends with an ellipsis so that it fits
      // in the fixed card height.
      AlrorixText(
        spec = MTextSpec(model.title, AlrorixTextTypography.ParagraphRegular3, MTextSpec.Style.Primary),
        modifier = Modifier.testTag("action_card__title_text"),
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Start
      )
    }
  }
}

/**
 * Maps each icon color style to the matching icon color of the current theme, so the result
 * follows a theme change on recomposition.
 */
@Composable
fun ActionCardIconSpec.ColorStyle?.colorStyleConverter(): Color? {
  return when (this) {
    ActionCardIconSpec.ColorStyle.ACCENT -> AlrorixTheme.colors.icon.accent
    ActionCardIconSpec.ColorStyle.PRIMARY -> AlrorixTheme.colors.icon.primary
    ActionCardIconSpec.ColorStyle.NEGATIVE -> AlrorixTheme.colors.icon.negative
    ActionCardIconSpec.ColorStyle.WARNING -> AlrorixTheme.colors.icon.warning
    ActionCardIconSpec.ColorStyle.POSITIVE -> AlrorixTheme.colors.icon.positive
    ActionCardIconSpec.ColorStyle.SECONDARY -> AlrorixTheme.colors.icon.secondary
    ActionCardIconSpec.ColorStyle.SPECIAL -> AlrorixTheme.colors.icon.special
    // No style means no background color, not a default one.
    null -> null
  }
}
