package ru.hh.applicant.feature.search_vacancy.filters.di

import app.search.filter.SearchActions
import app.search.filter.SearchCountSource
import app.search.filter.SearchFilterState
import ru.hh.applicant.feature.search_vacancy.filters.domain.mvi.SearchFiltersFeature
import ru.hh.applicant.feature.search_vacancy.filters.facade.SearchFiltersFacade
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix.AlrorixSearchFiltersViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The search filters screen's scope: its params, the app's filters deps (the selects, suggests and
 * the search's navigation) and one feature and view model for the screen.
 */
internal class SearchFiltersScreenModule(params: SearchFiltersParams) : Module() {
    init {
        val deps = SearchFiltersFacade().scope.getInstance(SearchCountSource::class.java)
        bind<SearchFiltersParams>().toInstance(params)
        bind<SearchFilterState>().toInstance(deps)
        bind<SearchActions>().toInstance(deps)
        bind<SearchFiltersFeature>().singleton()
        bind<AlrorixSearchFiltersViewModel>().singleton()
    }
}
