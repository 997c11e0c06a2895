/*
 * Adapts the main search state view model to a generic view-model wrapper whose event types the
 * caller chooses. Search actions from the view model pass through eventConverter before being
 * published. UI events pass through eventUiConverter, and only an OpenSearch result reaches the
 * view model. UI state is the view model's stream of loading states of cell models.
 */
package ru.hh.applicant.feature.search.main_search.presentation

import app.search.navigation.SearchAction
import app.search.navigation.SearchScreenAction
import cells.CellModel
import io.reactivex.Observable
import modules.MainSearchModule
import ru.hh.applicant.feature.search.main_search.MainSearchFacade
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di.diPlugin
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.vm.viewModelPlugin
import viewmodel.BaseViewModelWrapper

class MainSearchVMWrapper<Event : Any, UiEvent>(
  private val eventConverter: (SearchAction) -> Event,
  private val eventUiConverter: (UiEvent) -> SearchScreenAction?,
) : BaseViewModelWrapper<Event, UiEvent, LoadingUiState<CellModel>>() {

  /**
   * The DI scope is opened as a child of the main search facade's scope and installs the main
   * search module.
   */
  private val di by diPlugin(
    parentScopeProvider = { MainSearchFacade().scope.name },
    modulesProvider = { arrayOf(MainSearchModule()) }
  )
  /**
   * The view model is taken from that DI scope, so the di property must be set up before the view
   * model is first read.
   */
  private val viewModel: MainSearchStateViewModel by viewModelPlugin(
    viewModelFactory = { di.scope.getInstance(MainSearchStateViewModel::class.java) },
    onEvent = { action: SearchAction -> publishEvent(eventConverter(action)) }
  )

  override fun observeUiState(): Observable<LoadingUiState<CellModel>> = viewModel.uiStateObservable

  override fun handleUiEvent(uiEvent: UiEvent) {
    // A null result or any other action from the converter is ignored.
    when (val domainEvent = eventUiConverter(uiEvent)) {
      is SearchScreenAction.OpenSearch ->
        viewModel.changeSearchParams(domainEvent.params)
      else -> Unit
    }
  }
}
