package ru.hh.applicant.core.model.search.creator

import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import toothpick.InjectConstructor

/**
 * Makes the vacancy searches that features open from a state of their own.
 */
@InjectConstructor
class SearchCreator {

    /**
     * A search of [mode] over [state], shown as a list, with no saved search's id, name or counts.
     * Every caller asks for a new search ([isNew]); no saved search is kept here to go on from.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createSearch(state: SearchState, mode: SearchMode, isNew: Boolean): Search = Search(state = state, mode = mode)
}
