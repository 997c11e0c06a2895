package suggest.employers.di

import suggest.employers.deps.ParentDeps
import ru.hh.applicant.feature.suggestions.employers_search.data.SuggestionApi
import ru.hh.applicant.feature.suggestions.employers_search.domain.SuggestEmployersSearchResultPublisher
import ru.hh.applicant.feature.suggestions.employers_search.facade.di.SuggestionApiProvider
import ru.hh.applicant.feature.suggestions.employers_search.presentation.SuggestEmployersSearchSimpleDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SuggestEmployersSearchModule : Module() {

    init {
        // Singleton, so everything injected from this scope shares one publisher.
        bind<SuggestEmployersSearchResultPublisher>().singleton()

        // Requests for ParentDeps are served by SuggestEmployersSearchSimpleDeps.
        bind<ParentDeps>().to<SuggestEmployersSearchSimpleDeps>()

        // The API comes from SuggestionApiProvider rather than a direct constructor.
        bind<SuggestionApi>().toProvider<SuggestionApiProvider>()
    }
}
