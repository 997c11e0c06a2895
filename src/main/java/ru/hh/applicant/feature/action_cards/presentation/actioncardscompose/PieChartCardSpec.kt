package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.compose.runtime.Immutable
import cards.ActionCardContent

/**
 * What a pie chart card shows: the steps done of all, and the title.
 */
@Immutable
data class PieChartCardSpec(
    val chartData: ActionCardContent.ChartData,
    val title: String,
    val subtitle: String,
)
