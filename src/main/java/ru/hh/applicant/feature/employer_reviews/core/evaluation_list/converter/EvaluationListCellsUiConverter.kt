/*
 * Builds one recommendation card cell per evaluation item, keyed by employerId. All cells share
 * the caller's listeners and layout overrides. Each cell is wrapped so that, when it is shown, it
 * reports its employer and list position to analytics.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.converter

import cells.base.BaseCell
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.EvaluationListAnalytics
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.cell.RecommendationCardCell
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model.EvaluationItem
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShown
import toothpick.InjectConstructor

@InjectConstructor
class EvaluationListCellsUiConverter(
  private val itemUiModelConverter: EvaluationItemUiModelConverter,
  private val analytics: EvaluationListAnalytics,
) {
  /**
   * associate keeps the input order, and a repeated employerId keeps only the cell of the last
   * such item. The position is the item's index in the input list, so the third item is built and
   * reported with position 2.
   */
  fun createCells(
    evaluationList: List<EvaluationItemModel>,
    jobDescriptionMaxLines: Int,
    overriddenWidth: Int?,
    overriddenCellHorizontalMarginDp: Int?,
    recommendationCardListener: Function3<String, Int, String?, Unit>,
    onDidNotWorkHereClicked: (EvaluationItem) -> Unit,
  ): Map<String, BaseCell> = evaluationList.associate { item ->
    val itemPosition = evaluationList.indexOf(item)
    item.employerId to RecommendationCardCell(
      item = itemUiModelConverter.convert(item),
      jobDescriptionMaxLines = jobDescriptionMaxLines,
      position = itemPosition,
      listener = recommendationCardListener,
      overriddenWidth = overriddenWidth,
      overriddenCellHorizontalMarginDp = overriddenCellHorizontalMarginDp,
      onDidNotWorkHereClicked = onDidNotWorkHereClicked,
    ).withOnShown(
      onShow = { analytics.reportCardShown(item.employerId, itemPosition) },
    )
  }
}
