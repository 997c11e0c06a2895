package modules

import ru.hh.applicant.feature.suggestions.employers.data.EmployersSuggestApi
import ru.hh.applicant.feature.suggestions.employers.data.EmployersSuggestApiProvider
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestResultPublisher
import ru.hh.applicant.feature.suggestions.employers.presentation.EmployerSuggestSimpleDeps
import deps.ParentDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The employer suggest's scope: one publisher of the chosen employers, the network API, and the
 * suggest screen's deps.
 */
class EmployerSuggestModule : Module() {
    init {
        bind<EmployerSuggestResultPublisher>().singleton()
        bind<EmployersSuggestApi>().toProvider(EmployersSuggestApiProvider::class).providesSingleton()
        bind<ParentDeps>().toClass<EmployerSuggestSimpleDeps>()
    }
}
