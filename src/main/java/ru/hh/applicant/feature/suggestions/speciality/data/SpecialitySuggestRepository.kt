package ru.hh.applicant.feature.suggestions.speciality.data

import io.reactivex.Single
import toothpick.InjectConstructor

/**
 * The specialities the server suggests for a text, those without an id or a name left out.
 */
@InjectConstructor
class SpecialitySuggestRepository(
    private val api: SpecialitySuggestionApi,
) {

    fun getSpecialities(text: String): Single<List<SpecialitySuggestionNetwork>> =
        api.getSuggestions(text).map { network ->
            network.items.orEmpty().filter { it.id != null && !it.text.isNullOrBlank() }
        }
}
