package ru.hh.applicant.feature.suggestions.position.repository

import app.complaint.PositionSuggestItem
import io.reactivex.Single
import toothpick.InjectConstructor

/**
 * The positions suggested for a text as position items: the position's name and its roles' ids.
 */
@InjectConstructor
class PositionSuggestRepository(
    private val professionSuggestRepository: ProfessionSuggestRepository,
) {

    fun getPositionSuggests(text: String): Single<List<PositionSuggestItem>> =
        professionSuggestRepository.getSuggestions(text).map { suggestions ->
            suggestions.map { suggestion ->
                PositionSuggestItem(suggestion.text, suggestion.professionalRoles.map { it.id })
            }
        }
}
