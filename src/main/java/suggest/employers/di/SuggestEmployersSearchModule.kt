package suggest.employers.di

import deps.ParentDeps
import ru.hh.applicant.feature.suggestions.employers.data.EmployersSuggestApi
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestResultPublisher
import ru.hh.applicant.feature.suggestions.employers.data.EmployersSuggestApiProvider
import ru.hh.applicant.feature.suggestions.employers.presentation.EmployerSuggestSimpleDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SuggestEmployersSearchModule : Module() {

    init {
        // Singleton, so everything injected from this scope shares one publisher.
        bind<EmployerSuggestResultPublisher>().singleton()

        // Requests for ParentDeps are served by EmployerSuggestSimpleDeps.
        bind<ParentDeps>().to<EmployerSuggestSimpleDeps>()

        // The API comes from EmployersSuggestApiProvider rather than a direct constructor.
        bind<EmployersSuggestApi>().toProvider<EmployersSuggestApiProvider>()
    }
}
