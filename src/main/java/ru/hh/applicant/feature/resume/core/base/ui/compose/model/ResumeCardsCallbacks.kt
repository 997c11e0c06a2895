/*
 * Receives clicks from resume cards and buttons; a status click passes the whole ResumeCardModel
 * so the handler can branch on its variant.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.model

import androidx.compose.runtime.Immutable

@Immutable
interface ResumeCardsCallbacks {
  fun onStatisticsCardClick(statisticsCardUiItem: ResumeStatisticsCardUiItem)

  fun onStatusCardClick(statusCardUiModel: ResumeCardModel)

  fun onButtonClick(buttonType: ResumeListButtonType)

  fun onSecondaryButtonClick(buttonType: ResumeListButtonType)
}
