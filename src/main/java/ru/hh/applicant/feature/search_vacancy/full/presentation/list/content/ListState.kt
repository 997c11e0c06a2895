package ru.hh.applicant.feature.search_vacancy.full.presentation.list.content

import ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.stub.VacancyResultListStubAction
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * What the search results list shows: its skeleton while the first page loads, the found items,
 * or a stub when nothing was found or the search failed.
 */
sealed class ListState

object LoadingState : ListState()

data class DataState(val items: List<AdapterItem>, val hasNextPage: Boolean) : ListState()

data class EmptyState(val title: String, val description: String, val actionText: String) : ListState()

data class ErrorState(
    val title: String,
    val subtitle: String,
    val actionText: String,
    val action: VacancyResultListStubAction,
    val errorData: Throwable?,
) : ListState()
