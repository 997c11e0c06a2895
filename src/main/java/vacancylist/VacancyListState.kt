package vacancylist

import app.resume.period.SearchParams

/**
 * What a result list is loading: the search and the label it was opened with.
 */
data class VacancyListState(
    val searchParams: SearchParams,
)
