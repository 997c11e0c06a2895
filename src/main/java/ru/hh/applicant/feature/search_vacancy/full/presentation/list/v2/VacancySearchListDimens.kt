package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the vacancy search results list: the side padding of its blocks, the space between its
 * items and the side margin of a vacancy card.
 */
internal object VacancySearchListDimens {

    val horizontalPadding: Dp = VacancySearchDimens.horizontalPadding()

    val itemSpacing: Dp = 12.dp

    val itemsSpacing: Dp = itemSpacing

    val VacancyCardEndMargin: Dp = horizontalPadding
}
