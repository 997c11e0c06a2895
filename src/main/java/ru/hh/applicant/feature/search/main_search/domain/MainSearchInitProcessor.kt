/*
 * Copies a saved draft search, if there is one, into the local search interactor when start is
 * called.
 */
package ru.hh.applicant.feature.search.main_search.domain

import ru.hh.applicant.feature.search.core.search_core.search.LocalSearchInteractor
import ru.hh.applicant.feature.search.core.search_core.search.repository.DraftSearchRepository
import toothpick.InjectConstructor

/**
 * Starts the main search from the draft the last screen left.
 */
@InjectConstructor
internal class MainSearchInitProcessor(
    private val draftSearchRepository: DraftSearchRepository,
    private val localSearchInteractor: LocalSearchInteractor,
) {

    /**
     * With no draft saved, the interactor's current search is left as it was.
     */
    fun start() {
        draftSearchRepository.getDraft()?.let(localSearchInteractor::changeSearch)
    }
}
