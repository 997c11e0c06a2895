/*
 * Renders resume statistics as a card holding one horizontal row of clickable title-and-subtitle
 * columns. The public composable wraps the row in a spec-driven card and walks the model's items
 * in order. It hands each item to the private item composable, passing the click callback through
 * unchanged, so the caller gets back the exact item that was tapped. Weighted spacers and dividers
 * separate the columns.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.IntrinsicSize
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItem
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiModel
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.AlrorixDivider
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import androidx.compose.foundation.clickable

@Composable
public fun ResumeStatisticsCard(
  uiModel: ResumeStatisticsCardUiModel,
  onResumeStatisticsItemClick: (ResumeStatisticsCardUiItem) -> Unit,
  modifier: Modifier = Modifier,
) {
  AlrorixCardBySpec(
    spec = uiModel.cardSpec,
    modifier = modifier.fillMaxWidth()
  ) {
    // Minimum intrinsic height keeps the row as tall as its tallest child's minimum, rather than
    // letting it stretch.
    Row(
      modifier = Modifier.height(IntrinsicSize.Min),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {
      // Every spacer in the row has weight 1f and the item columns have none, so spare width is
      // split equally among the spacers. For three items that is two edge spacers plus four gap
      // spacers, giving six equal shares.
      AlrorixSpacer(
        size = 16.dp,
        modifier = Modifier.weight(1f)
      )
      uiModel.items.forEachIndexed { index, item ->
        ResumeStatisticItem(
          item = item,
          onResumeStatisticsItemClick = onResumeStatisticsItemClick
        )
        // For n items this adds n−1 separator groups. One item gets none, and an empty list leaves
        // only the two edge spacers.
        if (index != uiModel.items.lastIndex) {
          AlrorixSpacer(
            size = 12.dp,
            modifier = Modifier.weight(1f)
          )
          AlrorixDivider()
          AlrorixSpacer(
            size = 12.dp,
            modifier = Modifier.weight(1f)
          )
        }
      }
      AlrorixSpacer(
        size = 16.dp,
        modifier = Modifier.weight(1f)
      )
    }
  }
}

@Composable
private fun ResumeStatisticItem(
  item: ResumeStatisticsCardUiItem,
  onResumeStatisticsItemClick: (ResumeStatisticsCardUiItem) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The whole column is the tap target, and the click reports this column's own item.
  Column(
    modifier = modifier
      .clickable(onClick = { onResumeStatisticsItemClick(item) }),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The title is cut to one line with an ellipsis.
    AlrorixText(
      spec = item.titleSpec,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
    // The subtitle sets no maxLines, so it can wrap, and each line is centred.
    AlrorixText(
      spec = item.subtitleSpec,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
    )
  }
}
