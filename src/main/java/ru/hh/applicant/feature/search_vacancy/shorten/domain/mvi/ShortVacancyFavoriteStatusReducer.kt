/*
 * Applies a favorite-status change to a loaded list of short vacancies. Given the current data
 * state, it flips only the vacancy whose id matches the effect and passes the new list to reduce
 * with a default event. If no vacancy has that id, it returns the state it was built with.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.domain.mvi

import model.FavoriteStatusEffect
import model.ShortVacancyEvent

import logging.Logger

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import search.state.DataState
import search.state.ShortVacancyState

internal class ShortVacancyFavoriteStatusReducer(
    private val effect: FavoriteStatusEffect,
    private val state: ShortVacancyState
) : (DataState) -> ShortVacancyState {
    override fun invoke(it: DataState): ShortVacancyState {
        val currentVacancies: List<SmallVacancy> = it.result.vacancies
        // Checking for the id first means an unknown id skips both logging and copying.
        return if (currentVacancies.any { vacancy -> vacancy.id == effect.id }) {
            Logger.tag("VacancySearchReducer").debug("updateFavoriteStatus $effect")
            it.reduce(
                newData = it.result.copy(
                    vacancies = currentVacancies.map { vacancy ->
                        if (vacancy.id == effect.id && vacancy.isFavorite != effect.favorite) {
                            vacancy.copy(isFavorite = effect.favorite)
                        } else {
                            vacancy
                        }
                    }
                ),
                event = ShortVacancyEvent.Actions.Default
            )
        } else {
            // The constructor's state is returned unchanged, whatever the passed data holds.
            state
        }
    }
}
