package ru.hh.applicant.feature.search_vacancy.shorten.experiment

import androidx.compose.runtime.internal.StabilityInferred
import cell.CellModel
import di.ShortVacancyModule
import di.ShortVacancyParamsModule
import event.ShortVacancyEvent
import event.ShortVacancyUiEvent
import io.reactivex.Observable
import loading.LoadResult
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di.DiBaseViewModelPlugin
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di.diPlugin
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.vm.viewModelPlugin
import toothpick.config.Module
import viewmodeldi.ShortVacancyViewModelModule
import wrapper.BaseViewModelWrapper

@StabilityInferred(parameters = 0)
internal class ShortVacancyVMWrapper<T1, T2>(
    private val eventConverter: (ShortVacancyEvent) -> T1,
    private val eventUiConverter: (T2) -> ShortVacancyUiEvent,
    private val params: ShortVacancySearchParams,
) : BaseViewModelWrapper<T1, T2, LoadResult<Pair<List<CellModel>, Boolean>>>() {
    /**
     * The scope hangs under ShortVacancyVMWrapperDi and is given this wrapper's search params, so
     * the modules below resolve against these params.
     */
    private val di: DiBaseViewModelPlugin by diPlugin(parentScopeProvider = { ShortVacancyVMWrapperDi }) {
        arrayOf<Module>(
            ShortVacancyParamsModule(params),
            ShortVacancyModule(),
            ShortVacancyViewModelModule()
        )
    }

    /**
     * The view model is taken from the scope above. Each event it emits is converted to T1 before
     * it is published outward.
     */
    private val viewModel: ShortVacancyViewModel by viewModelPlugin<ShortVacancyViewModel>(
        viewModelFactory = { di.scope.getInstance(ShortVacancyViewModel::class.java, null) }
    ) {
        publishEvent(eventConverter(it))
    }

    override fun handleUiEvent(uiEvent: T2) {
        // ShortVacancyUi is the only event handled, and it always leads to hideVacancy.
        when (val event = eventUiConverter(uiEvent)) {
            is ShortVacancyUiEvent.ShortVacancyUi -> viewModel.hideVacancy(event.vacancy)
        }
    }

    /**
     * This is the view model's stream, unchanged: a load result of cells paired with a boolean.
     */
    override fun observeUiState(): Observable<LoadResult<Pair<List<CellModel>, Boolean>>> {
        return viewModel.uiStateObservable
    }
}
