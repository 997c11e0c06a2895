package ru.hh.applicant.feature.search.main_search.presentation

import app.search.navigation.SearchAction
import app.search.navigation.SearchScreenAction
import cell.CellModel
import io.reactivex.Observable
import modules.MainSearchModule
import result.LoadResult
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di.provideDi
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.vm.provideViewModel
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.getInstance
import wrapper.BaseViewModelWrapper

/**
 * Bridges the search view model to the base wrapper: outgoing view model actions become Event, and
 * incoming UiEvent values become SearchScreenAction.
 */
class MainSearchVMWrapper<Event, UiEvent>(
  private val eventConverter: (SearchAction) -> Event,
  private val eventUiConverter: (UiEvent) -> SearchScreenAction,
) : BaseViewModelWrapper<Event, UiEvent, LoadResult<CellModel>>() {

  private val di by provideDi(
    scopeProvider = { BaseScopes.APP_SCOPE.openScopes("MainSearchScreen") },
    modulesProvider = { arrayOf(MainSearchModule()) }
  )
  /**
   * The view model is resolved from the scope opened by di, so di must stay declared before it.
   */
  private val viewModel: MainSearchStateViewModel by provideViewModel(
    diFromDiProvider = di::getInstance,
    actionConsumer = { action -> publishEvent(eventConverter(action)) }
  )

  override fun observeUiState(): Observable<LoadResult<CellModel>> = viewModel.uiStateObservable

  override fun handleUiEvent(uiEvent: UiEvent) {
    // Only OpenSearch reaches the view model. Every other action is silently dropped.
    when (val domainEvent = eventUiConverter(uiEvent)) {
      is SearchScreenAction.OpenSearch ->
        viewModel.applySearchParams(domainEvent.params)
      else -> Unit
    }
  }
}
