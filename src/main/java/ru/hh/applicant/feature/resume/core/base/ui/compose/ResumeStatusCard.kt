package ru.hh.applicant.feature.resume.core.base.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardModel
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.card.CardBorderSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.border.ComponentBorderStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Draws one card per item in list order, with 12 dp between cards. Each card's inner layout is
 * picked by the item's model subtype, and link clicks report the item itself, so one callback can
 * serve every card. An empty list gives an empty Column.
 */
@Composable
fun ResumeStatusCard(
  items: List<ResumeCardModel>,
  onStatusCardLinkClick: (ResumeCardModel) -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(space = 12.dp)
  ) {
    // Every card gets the same frame: secondary background, Space4X padding, a phantom-style
    // border and Static400 corners. Only the content inside differs.
    items.forEach { item ->
      AlrorixCardBySpec(
        spec = CardSpec(
          backgroundStyle = ComponentBackgroundStyle.Secondary,
          contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
          borderSpec = CardBorderSpec(
            style = CardBorderSpec.Style.Custom(style = ComponentBorderStyle.Phantom)
          ),
          borderRadius = AlrorixBorderRadius(all = AlrorixCornerSize.Static400)
        ),
      ) {
        // The card frame is emitted before this branch runs. Any other subtype therefore still
        // shows an empty framed card.
        when (item) {
          is ResumeCardModel.VerifyPhone -> {
            VerifyPhoneStatusCardContent(
              uiModel = item,
              onStatusCardLinkClick = onStatusCardLinkClick,
            )
          }

          is ResumeCardModel.ExpertRecommendationReady -> {
            ExpertRecommendationStatusCardContent(
              uiModel = item,
              onStatusCardLinkClick = onStatusCardLinkClick
            )
          }

          is ResumeCardModel.CellUiModel -> {
            // Cell items are drawn entirely from their own spec and have no link, so the click
            // callback is not passed here.
            AlrorixCell(
              spec = item.cellSpec
            )
          }

          else -> Unit
        }
      }
    }
  }
}

/**
 * Stacks a title, a description and a link, separated by spacers of 4 dp and 12 dp.
 */
@Composable
private fun ExpertRecommendationStatusCardContent(
  uiModel: ResumeCardModel.ExpertRecommendationReady,
  onStatusCardLinkClick: (ResumeCardModel) -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    AlrorixText(
      spec = uiModel.titleSpec
    )

    AlrorixSpacer(size = 4.dp)

    // The description is capped at two lines and ends with an ellipsis, so long text cannot make
    // this card taller than the others.
    AlrorixText(
      spec = uiModel.descriptionSpec,
      maxLines = 2,
      overflow = TextOverflow.Ellipsis
    )

    AlrorixSpacer(size = 12.dp)

    // The click passes the whole model, typed as ResumeCardModel. The caller can check the subtype
    // to tell which card was tapped.
    AlrorixLink(
      spec = uiModel.linkSpec,
      onClick = {
        onStatusCardLinkClick.invoke(uiModel)
      }
    )
  }
}

/**
 * Places the text and link in a column on the left and an icon on the right, with 12 dp between
 * them.
 */
@Composable
private fun VerifyPhoneStatusCardContent(
  uiModel: ResumeCardModel.VerifyPhone,
  onStatusCardLinkClick: (ResumeCardModel) -> Unit,
) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
    verticalAlignment = Alignment.Top
  ) {
    // Weight 1f gives this column the width left over after the icon. Long text then wraps instead
    // of pushing the icon out of the row.
    Column(
      modifier = Modifier
        .weight(weight = 1f),
      verticalArrangement = Arrangement.spacedBy(space = 12.dp)
    ) {
      AlrorixText(
        spec = uiModel.textSpec,
      )

      AlrorixLink(
        spec = uiModel.linkSpec,
        onClick = {
          onStatusCardLinkClick.invoke(uiModel)
        }
      )
    }

    // Because the row uses Alignment.Top, the icon lines up with the first line of text rather
    // than the centre of the column.
    AlrorixIcon(
      spec = uiModel.iconSpec,
    )
  }
}
