package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the vacancy search results list.
 */
internal object VacancySearchDimens {

    fun horizontalPadding(): Dp = 16.dp
}
