package lastsearch

import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult

/**
 * A vacancy search and the result it found.
 */
data class SearchStateResult(
    val searchState: SearchState,
    val result: FoundVacancyListResult,
)
