package ru.hh.applicant.feature.search.query.facade

import app.search.di.SearchSuggestResultPublisherModule
import ru.hh.applicant.feature.search.query.data.SearchSuggestDataRepository
import ru.hh.applicant.feature.search.query.data.SearchSuggestRepository
import ru.hh.applicant.feature.search.query.data.api.SearchSuggestionApi
import ru.hh.applicant.feature.search.query.presentation.di.SearchSuggestionApiProvider
import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The search suggest feature: scope SearchSuggestScope over the app's [SearchSuggestDeps], one result
 * publisher for its sheets and the server's suggestions for what is typed in them. Each sheet opens
 * its own scope under it with searchsuggest.SearchSuggestModule.
 */
class SearchSuggestFacade : FeatureFacade<SearchSuggestDeps, SearchSuggestApi>(
    dependenciesClass = SearchSuggestDeps::class.java,
    apiClass = SearchSuggestApi::class.java,
    scopeName = "SearchSuggestScope",
    modulesProvider = {
        arrayOf(
            SearchSuggestResultPublisherModule(),
            module {
                bind<SearchSuggestionApi>().toProvider(SearchSuggestionApiProvider::class).providesSingleton()
                bind<SearchSuggestRepository>().toClass<SearchSuggestDataRepository>().singleton()
            },
        )
    }
)
