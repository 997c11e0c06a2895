/*
 * Binds the main search cell's classes in its own Toothpick scope, some as one shared instance per
 * scope and the rest made anew wherever they are injected.
 */
package modules

import ru.hh.applicant.feature.search.core.search_core.search.LocalSearchInteractor
import ru.hh.applicant.feature.search.main_search.analytics.SearchMainAnalytics
import ru.hh.applicant.feature.search.main_search.domain.MainSearchInitProcessor
import ru.hh.applicant.feature.search.main_search.domain.interactor.MainSearchEventInteractor
import ru.hh.applicant.feature.search.main_search.domain.mvi.MainSearchStateFeature
import ru.hh.applicant.feature.search.main_search.presentation.MainSearchCellConverter
import ru.hh.applicant.feature.search.main_search.presentation.MainSearchStateViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The main search cell's own scope: one local search, feature and event channel for its view model.
 */
internal class MainSearchModule : Module() {
    init {
        // These are singletons, so everything in this scope that asks for them gets the same
        // interactor or feature.
        bind<LocalSearchInteractor>().singleton()
        bind<MainSearchEventInteractor>().singleton()
        bind<MainSearchStateFeature>().singleton()
        // Without singleton(), each injection of these bindings gets a new instance.
        bind<MainSearchInitProcessor>()
        bind<MainSearchCellConverter>()
        bind<SearchMainAnalytics>()
        bind<MainSearchStateViewModel>()
    }
}
