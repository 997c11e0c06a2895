package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers

import androidx.compose.runtime.Immutable
import vacancy.search.list.VacancySearchMarker

/**
 * The button over the results that leads to the employers found by the same search.
 */
@Immutable
data class FoundEmployersBlock(
    val countNewEvents: Int,
    val event: FoundEmployersEvent,
) : VacancySearchMarker
