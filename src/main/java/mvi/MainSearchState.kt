package mvi

import ru.hh.applicant.core.model.search.Search

/**
 * The main search's last search, as it was when it last changed.
 */
data class MainSearchState(val search: Search = Search.default)
