package ru.hh.applicant.core.vacancy_network

import ru.hh.applicant.core.model.search.SearchState
import toothpick.InjectConstructor

/**
 * The text a vacancy search sends for a search's state: the position typed, without its outer spaces.
 */
@InjectConstructor
class VacancyTextQueryConverter {

    fun convert(state: SearchState): String = state.position.trim()
}
