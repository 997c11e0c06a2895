package autosearch

import ru.hh.applicant.core.model.search.Search

/**
 * The user's autosearches, each with its counts of found and new vacancies in its info.
 */
data class AutosearchResult(
    private val searches: List<Search>,
) {

    fun searches(): List<Search> = searches
}
