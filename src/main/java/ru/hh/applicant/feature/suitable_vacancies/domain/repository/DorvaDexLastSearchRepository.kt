package ru.hh.applicant.feature.suitable_vacancies.domain.repository

import lastsearch.SearchStateResult
import toothpick.InjectConstructor

/**
 * Keeps the applicant's last vacancy search with its result for the app's lifetime.
 */
@InjectConstructor
class DorvaDexLastSearchRepository {

    @Volatile
    private var lastSearch: SearchStateResult? = null

    fun save(searchStateResult: SearchStateResult) {
        lastSearch = searchStateResult
    }
}
