/*
 * Renders one resume as a card in a list: a header with the title, avatar and optional
 * auto-renewal text or link, then optional statistics, status cards and buttons. ResumeListCard
 * reads everything from one ResumeListCardUiModel and hands the header fields to the private
 * ResumeListHeader. Each optional block is drawn only when its part of the model is non-null, and
 * its leading spacer sits inside the same block, so the gap disappears with it. User events go
 * back to the caller through the callbacks, with the resume id or the tapped item attached.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.resumelist.state.ResumeListCardUiModel

import ru.hh.applicant.feature.resume.core.base.ui.compose.ResumeCardButtons
import ru.hh.applicant.feature.resume.core.base.ui.compose.ResumeStatisticsCard
import ru.hh.applicant.feature.resume.core.base.ui.compose.ResumeStatusCard
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardModel
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItem
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.avatar.BaseAvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AlrorixAvatar
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix_integration.card_highlight_indicator.BoxWithCardHighlightIndicator

/**
 * Карточка резюме на списке с динамическими полями.
 */
@Composable
fun ResumeListCard(
  uiModel: ResumeListCardUiModel,
  onCardClick: () -> Unit,
  onAutoRenewalClick: (clickId: String) -> Unit,
  onAutoRenewalShown: (clickId: String) -> Unit,
  onResumeButtonClick: (item: ResumeListButtonType) -> Unit,
  onResumeButtonShown: (item: ResumeListButtonType) -> Unit,
  onResumeStatisticsItemClick: (item: ResumeStatisticsCardUiItem) -> Unit,
  onStatusCardLinkClick: (item: ResumeCardModel) -> Unit,
  modifier: Modifier = Modifier,
) {
  // When the model is blocked, takeIf yields null, so the card gets null instead of onCardClick
  // and card taps are not forwarded.
  AlrorixCardBySpec(
    spec = uiModel.cardSpec,
    modifier = modifier,
    onClick = onCardClick.takeIf { !uiModel.isBlocked },
  ) {
    Column {
      // The header's callbacks take no arguments; the lambdas below bind uiModel.resumeId so the
      // caller still learns which resume was tapped or shown.
      ResumeListHeader(
        titleSpec = uiModel.headerUiModel.titleSpec,
        shouldMarkTitle = uiModel.headerUiModel.shouldMarkTitle,
        avatarSpec = uiModel.headerUiModel.avatarSpec,
        autoUpdateSpec = uiModel.headerUiModel.autoUpdateSpec,
        updateLinkSpec = uiModel.headerUiModel.updateLinkSpec,
        onAutoRenewalClick = { onAutoRenewalClick(uiModel.resumeId) },
        onAutoRenewalShown = { onAutoRenewalShown(uiModel.resumeId) },
      )

      // The text from textSpec is drawn only together with statistics, capped at two lines, and
      // sits between a 17 dp gap above and a 13 dp gap below.
      uiModel.statisticsUiModel?.let { statistics ->
        AlrorixSpacer(17.dp)

        AlrorixText(
          spec = uiModel.textSpec,
          modifier = Modifier.padding(horizontal = 12.dp),
          maxLines = 2
        )
        AlrorixSpacer(13.dp)

        ResumeStatisticsCard(
          uiModel = statistics,
          onResumeStatisticsItemClick = onResumeStatisticsItemClick,
        )
      }

      // Only null skips this block; an empty but non-null list still adds the 16 dp spacer and
      // calls ResumeStatusCard.
      uiModel.statusCardUiModels?.let { item ->
        AlrorixSpacer(16.dp)

        ResumeStatusCard(
          items = item,
          onStatusCardLinkClick = onStatusCardLinkClick,
        )
      }

      // Buttons get the widest gap, 24 dp, and report both clicks and being shown through the
      // caller's callbacks.
      uiModel.buttonsUiModel?.let { buttons ->
        AlrorixSpacer(24.dp)
        ResumeCardButtons(
          uiModel = buttons,
          onButtonClick = onResumeButtonClick,
          onButtonShown = onResumeButtonShown,
        )
      }
    }
  }
}

@Composable
private fun ResumeListHeader(
  titleSpec: MTextSpec,
  shouldMarkTitle: Boolean,
  avatarSpec: BaseAvatarSpec,
  autoUpdateSpec: MTextSpec?,
  updateLinkSpec: AutoUpdateSpec?,
  onAutoRenewalClick: () -> Unit,
  onAutoRenewalShown: () -> Unit,
) {
  // Padding is applied on the start, top and end only, so the header adds no bottom inset and the
  // gap below comes from the next block's spacer.
  Row(
    modifier = Modifier
      .padding(
        start = 12.dp,
        top = 12.dp,
        end = 12.dp
      )
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // weight(1f) gives the text column all width left after the avatar and the 12 dp spacing, so
    // long titles wrap instead of pushing the avatar out.
    Column(
      Modifier
        .weight(1f)
        .fillMaxWidth()
    ) {
      BoxWithCardHighlightIndicator(
        isHighlighted = shouldMarkTitle,
      ) {
        AlrorixText(
          spec = titleSpec,
        )
      }
      // The 8 dp spacer belongs to the auto-update text and is skipped with it; the text wraps to
      // at most three lines.
      autoUpdateSpec?.let {
        AlrorixSpacer(8.dp)
        AlrorixText(autoUpdateSpec, maxLines = 3)
      }
      updateLinkSpec?.let {
        AlrorixSpacer(4.dp)
        // Both variants use the same click and shown callbacks; only the Link variant draws a link
        // component.
        when (updateLinkSpec) {
          is AutoUpdateSpec.Link -> {
            AlrorixLink(
              spec = updateLinkSpec.spec,
              onClick = onAutoRenewalClick,
              modifier = Modifier.onShown(onAutoRenewalShown),
            )
          }

          is AutoUpdateSpec.Text -> {
            // The Text variant has no link of its own; a tap on the text fires the same
            // auto-renewal click, and both variants report being shown.
            AlrorixText(
              spec = updateLinkSpec.spec,
              modifier = Modifier.onShown(onAutoRenewalShown).clickable(onClick = onAutoRenewalClick),
              maxLines = 3,
            )
          }
        }
      }
    }

    // Placed last in the row, the avatar sits at the end, aligned to the top of the text column.
    AlrorixAvatar(avatarSpec)
  }
}
