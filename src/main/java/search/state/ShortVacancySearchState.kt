package search.state

import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult

/**
 * What a short vacancy list holds: nothing loaded yet, a reload under way, the vacancies found, or
 * the error of the last load.
 */
sealed class ShortVacancySearchState

typealias ShortVacancyState = ShortVacancySearchState

/** First load: the list shows placeholders. */
data object ShortVacancySkeleton : ShortVacancySearchState()

/** A reload after the first one. */
data object ShortVacancyLoading : ShortVacancySearchState()

data class DataState(val result: FoundVacancyListResult) : ShortVacancySearchState()

data class ShortVacancyError(val error: Throwable) : ShortVacancySearchState()
