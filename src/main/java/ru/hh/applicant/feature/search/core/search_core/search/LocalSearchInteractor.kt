package ru.hh.applicant.feature.search.core.search_core.search

import ru.hh.applicant.core.model.search.Search
import toothpick.InjectConstructor

/**
 * The search being put together on a screen, before it is run: its position, search fields and
 * region change one at a time.
 */
@InjectConstructor
class LocalSearchInteractor {

    @Volatile
    private var search: Search = Search.default

    fun getCurrentSearch(): Search = search

    /**
     * The searches the screen holds, the current one first.
     */
    fun getSearches(): List<Search> = listOf(search)

    fun changeSearch(search: Search) {
        this.search = search
    }

    fun changePosition(position: String) {
        search = search.copy(state = search.state.copy(position = position))
    }

    fun changePositionAndSearchField(position: String, searchField: String) {
        search = search.copy(state = search.state.copy(position = position, searchFields = listOf(searchField)))
    }

    fun changeRegionId(regionId: String) {
        search = search.copy(state = search.state.copy(regionIds = listOf(regionId)))
    }
}
