package ru.hh.applicant.feature.search_vacancy.full.presentation.list

import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ListState

/**
 * What the results list shows: its cells, the empty state or the error state.
 */
data class VacancyResultListUiState(val content: ListState)
