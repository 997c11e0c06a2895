/*
 * Adapts ShortVacancyViewModel to a host wrapper that uses its own event types. The view model's
 * outgoing events are converted with eventConverter, and the host's UI events are converted back
 * with eventUiConverter. A dependency scope under ShortVacancyVMWrapperDi is built from params and
 * supplies the view model. The UI state, a list of cells paired with a Boolean inside
 * LoadingUiState, is passed through unchanged.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment

import androidx.compose.runtime.internal.StabilityInferred
import cells.CellModel
import io.reactivex.Observable
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer.ShortVacancyEvent
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer.ShortVacancyUiEvent
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di.DiBaseViewModelPlugin
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di.diPlugin
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.vm.viewModelPlugin
import toothpick.config.Module
import vacancydi.ShortVacancyModule
import vacancydi.ShortVacancyParamsModule
import vacancydi.ShortVacancyViewModelModule
import viewmodel.BaseViewModelWrapper

@StabilityInferred(parameters = 0)
class ShortVacancyVMWrapper<T1 : Any, T2>(
    private val eventConverter: (ShortVacancyEvent) -> T1,
    private val eventUiConverter: (T2) -> ShortVacancyUiEvent?,
    private val params: ShortVacancySearchParams,
) : BaseViewModelWrapper<T1, T2, LoadingUiState<Pair<List<CellModel>, Boolean>>>() {
    /**
     * The modules receive params, so every object resolved from this scope sees this wrapper's
     * search parameters.
     */
    private val di: DiBaseViewModelPlugin by diPlugin(parentScopeProvider = { ShortVacancyVMWrapperDi }) {
        arrayOf<Module>(
            ShortVacancyParamsModule(params),
            ShortVacancyModule(),
            ShortVacancyViewModelModule()
        )
    }

    /**
     * The view model is taken from the di scope, so that scope is set up before the view model is
     * built. Each ShortVacancyEvent it sends is converted to T1 and published to the host.
     */
    private val viewModel: ShortVacancyViewModel by viewModelPlugin<ShortVacancyEvent, ShortVacancyViewModel>(
        viewModelFactory = { di.scope.getInstance(ShortVacancyViewModel::class.java, null) }
    ) {
        publishEvent(eventConverter(it))
    }

    override fun handleUiEvent(uiEvent: T2) {
        // DeleteItem is the only event handled: it hides the vacancy. The host's events for its
        // other parts come here as null.
        when (val event = eventUiConverter(uiEvent)) {
            is ShortVacancyUiEvent.DeleteItem -> viewModel.hideVacancy(event.item)
            null -> Unit
        }
    }

    override fun observeUiState(): Observable<LoadingUiState<Pair<List<CellModel>, Boolean>>> {
        // Returns the view model's own stream without mapping or caching it.
        return viewModel.uiStateObservable
    }
}
