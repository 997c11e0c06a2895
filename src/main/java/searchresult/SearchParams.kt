package searchresult

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState

/**
 * The result list of a search: the pages as shown (vacancies with the blocks placed between them) and
 * the pagination state they were built from.
 */
data class SearchParams(
    val state: PaginationState<ResultItem, *, *>,
    val lastValue: PaginationState<SmallVacancy, *, *>,
)
