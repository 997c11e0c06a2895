/*
 * Pairs an old search id with a new search value.
 */
package app.search.container

import ru.hh.applicant.core.model.search.Search

data class SearchChangesContainer(val oldId: String, val newSearch: Search)
