/*
 * Folds favorite effects into list state: a started action adds its vacancy id to
 * vacanciesToShowError, an error or success removes it, and a loaded list replaces the vacancies
 * and clears every id.
 */
package ru.hh.applicant.feature.favorite.domain.list

import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteEffect
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteListState

internal object FavoriteListReducer : (FavoriteListState, FavoriteEffect) -> FavoriteListState {

    override fun invoke(state: FavoriteListState, effect: FavoriteEffect): FavoriteListState {
        // With no else branch this when must cover every FavoriteEffect; example: ids {"a"},
        // Start("b") gives {"a","b"}, then Success("a") gives {"b"}.
        return when (effect) {
            is FavoriteStartEffect -> state.copy(vacanciesToShowError = state.vacanciesToShowError + effect.vacancyId)
            is FavoriteEffect.FavoriteListLoaded -> state.copy(effect.smallVacancies, emptySet())
            is FavoriteErrorEffect -> state.copy(vacanciesToShowError = state.vacanciesToShowError - effect.vacancyId)
            is FavoriteSuccessEffect -> state.copy(vacanciesToShowError = state.vacanciesToShowError - effect.vacancyId)
        }
    }
}
