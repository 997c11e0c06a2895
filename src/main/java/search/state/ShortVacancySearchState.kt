package search.state

import model.ShortVacancyEvent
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

/** The vacancies found, and the [event] the list still has to handle. */
data class DataState(
    val result: FoundVacancyListResult,
    val event: ShortVacancyEvent = ShortVacancyEvent.Actions.Default,
) : ShortVacancySearchState() {

    fun reduce(newData: FoundVacancyListResult, event: ShortVacancyEvent): DataState = copy(result = newData, event = event)
}

data class ShortVacancyError(val error: Throwable) : ShortVacancySearchState()
