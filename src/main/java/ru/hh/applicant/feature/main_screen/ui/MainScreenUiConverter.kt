package ru.hh.applicant.feature.main_screen.ui

import ru.hh.applicant.feature.main_screen.domain.MainScreenState
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenUiState
import toothpick.InjectConstructor

@InjectConstructor
internal class MainScreenUiConverter {

    /**
     * While more vacancies can be loaded, the list ends with the show-more cell, which is not
     * swiped away.
     */
    fun convert(state: MainScreenState): MainScreenUiState = MainScreenUiState(
        searchCell = state.mainSearchUiState,
        userActivity = state.userActivityCell,
        actionCards = state.actionCardUiState,
        vacancies = state.vacancyListUiState,
        autoResponse = state.autoResponseWidgetCell,
        isLastNoSwipe = state.isVacancyLoading,
        isContentLoaded = state.isContentLoaded,
    )
}
