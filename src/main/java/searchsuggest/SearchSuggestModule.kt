/*
 * Wires the search-suggestion dependencies into a Toothpick scope, starting from the
 * SearchSuggestParams given to the constructor. The interactor, the UI and item converters, the
 * network converter, the repository, the API and the details calculator are each built once per
 * scope. Analytics gets a new instance on each injection.
 */
package searchsuggest

import ru.hh.applicant.feature.search.query.analytics.SearchSuggestAnalytics
import ru.hh.applicant.feature.search.query.data.SearchSuggestDataRepository
import ru.hh.applicant.feature.search.query.data.SearchSuggestRepository
import ru.hh.applicant.feature.search.query.data.api.SearchSuggestionApi
import ru.hh.applicant.feature.search.query.data.api.converter.SearchSuggestNetworkConverter
import ru.hh.applicant.feature.search.query.domain.SearchSuggestInteractor
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams
import ru.hh.applicant.feature.search.query.presentation.converter.SearchSuggestErrorUiConverter
import ru.hh.applicant.feature.search.query.presentation.converter.SearchSuggestItemConverter
import ru.hh.applicant.feature.search.query.presentation.converter.SearchSuggestStateUiConverter
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestCompanyItemConverter
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestHistoryItemConverter
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestRegionItemConverter
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestSimpleItemConverter
import ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestUserItemConverter
import ru.hh.applicant.feature.search.query.presentation.di.SearchSuggestionApiProvider
import ru.hh.shared.core.ui.framework.text.DetailsCalculator

import toothpick.config.Module
import toothpick.ktp.extension.bind

class SearchSuggestModule(searchParams: SearchSuggestParams) : Module() {
    init {
        // Binds the exact params object passed in, so every class in this scope that injects
        // SearchSuggestParams receives that same instance.
        bind<SearchSuggestParams>().toInstance(searchParams)
        bind<SearchSuggestInteractor>().singleton()

        bind<SearchSuggestStateUiConverter>().singleton()
        bind<SearchSuggestErrorUiConverter>().singleton()
        bind<SearchSuggestItemConverter>().singleton()
        bind<SearchSuggestCompanyItemConverter>().singleton()
        bind<SearchSuggestHistoryItemConverter>().singleton()
        bind<SearchSuggestRegionItemConverter>().singleton()
        bind<SearchSuggestSimpleItemConverter>().singleton()
        bind<SearchSuggestUserItemConverter>().singleton()

        bind<SearchSuggestNetworkConverter>().singleton()
        bind<SearchSuggestNetworkConverter>().singleton()
        // Requests for the SearchSuggestRepository interface resolve to
        // SearchSuggestDataRepository, and one instance of it is shared across the scope.
        bind<SearchSuggestRepository>().to<SearchSuggestDataRepository>().singleton()

        // Toothpick creates the provider class, calls it to build the API, and caches the result
        // so later injections reuse that one instance.
        bind<SearchSuggestionApi>().toProvider(SearchSuggestionApiProvider::class).providesSingleton()
        bind<DetailsCalculator>().singleton()
        // With no singleton marker, each injection of SearchSuggestAnalytics builds a fresh
        // instance.
        bind<SearchSuggestAnalytics>()
    }
}
