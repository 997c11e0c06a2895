package ru.hh.applicant.feature.search.core.search_core.search.repository

import ru.hh.applicant.core.model.search.Search
import toothpick.InjectConstructor

/**
 * Keeps the search a screen was putting together when it went away, so that the next screen
 * starts from it.
 */
@InjectConstructor
class DraftSearchRepository {

    @Volatile
    private var draft: Search? = null

    fun saveDraft(search: Search) {
        draft = search
    }

    fun getDraft(): Search? = draft
}
