package ru.hh.applicant.feature.search.main_search

import app.search.navigation.SearchAction
import app.search.navigation.SearchScreenAction
import ru.hh.applicant.feature.search.main_search.presentation.MainSearchVMWrapper
import toothpick.InjectConstructor

@InjectConstructor
class MainSearchApi {

    /**
     * A new search cell for a host screen: its actions go out through [eventConverter], the host's
     * UI events come in through [eventUiConverter] (null for events of other parts).
     */
    fun <Event : Any, UiEvent> createVm(
        eventConverter: (SearchAction) -> Event,
        eventUiConverter: (UiEvent) -> SearchScreenAction?,
    ): MainSearchVMWrapper<Event, UiEvent> = MainSearchVMWrapper(eventConverter, eventUiConverter)
}
