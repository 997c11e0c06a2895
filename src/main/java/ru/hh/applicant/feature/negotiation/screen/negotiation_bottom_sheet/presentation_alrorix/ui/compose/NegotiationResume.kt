/*
 * Draws the resume chosen for a negotiation as a bordered, clickable card holding one cell. The
 * cell shows the resume's title and description, a square 48 avatar from the photo URL with a
 * gender-based placeholder, and a right chevron only when several resumes exist. The onClick
 * callback goes to the card as a whole rather than to the cell, and the card is inset 16dp
 * horizontally.
 */
package ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.presentation_alrorix.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import negotiation.ui.state.NegotiationDraviBexState
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.ImageSource
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import textres.TextResFactory

/**
 * Nothing is remembered here, so every recomposition rebuilds the card, cell and avatar specs from
 * the current state values.
 */
@Composable
fun NegotiationResumeCard(state: NegotiationDraviBexState, onClick: () -> Unit) {
  // The card is blank with no shadow but with a border, 4X base spacing inside and Static400
  // corners, while the 16dp horizontal inset goes through the modifier rather than the spec.
  AlrorixCardBySpecV1(
    spec = CardSpecV1(
      appearance = CardSpecV1.Appearance.Blank(shadow = CardSpecV1.Shadow.NoShadow),
      showBorder = true,
      contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
      borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400),
    ),
    onClick = onClick,
    modifier = Modifier.padding(horizontal = 16.dp),
  ) {
    // Title and description go through TextResFactory.fromString, so they are shown as the given
    // strings rather than looked up as resources.
    val subtitle = CellSpec.Content.TitleSubtitle(
      title = CellSpec.Content.TextSpec(TextResFactory.fromString(state.title)),
      subtitle = CellSpec.Content.TextSpec(TextResFactory.fromString(state.description)),
    )

    // Shown only when the applicant can pick another resume
    val icon = if (state.hasSeveralResumes) {
      CellSpec.Right.Icon(
        icon = IconSpec(
          iconRes = AlrorixTheme.icons.chevronRight,
          tint = ComponentIconStyle.Secondary,
        )
      )
    } else null

    // The two trailing booleans are positional after named arguments, so they bind to the third
    // and fourth declared parameters; reordering the named ones above breaks this call.
    val spec = AvatarSpec(
      mode = AvatarMode.Square.Image(
        source = ImageSource.Remote(url = state.photoUrl),
        placeholder = AvatarMode.Square.Placeholder(
          gender = state.genderPlaceholder
        ),
      ),
      size = AvatarStyle.Size.Size48,
      true,
      false,
    )

    // Paddings.None leaves all spacing to the card's own content padding, and the test tag lets UI
    // tests find this cell.
    AlrorixCell(
      spec = CellSpec(
        content = subtitle,
        right = icon,
        left = CellSpec.Left.Avatar(spec),
        paddings = CellSpec.Paddings.None,
      ),
      modifier = Modifier.testTag("negotiation_bottom_sheet_resume"),
    )
  }
}
