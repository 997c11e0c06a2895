/*
 * Toothpick module that wires the speciality suggestion API, its repository and the parent
 * dependencies for the suggestion UI.
 */
package speciality

import deps.ParentDeps
import ru.hh.applicant.feature.suggestions.speciality.data.SpecialitySuggestRepository
import ru.hh.applicant.feature.suggestions.speciality.data.SpecialitySuggestionApi
import ru.hh.applicant.feature.suggestions.speciality.facade.di.SuggestionApiProvider
import ru.hh.applicant.feature.suggestions.speciality.presentation.SpecialitySuggestUiDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SpecialitySuggestModule : Module() {
    init {
        // The provider's result is kept as a singleton, so every injection shares one API
        // instance.
        bind<SpecialitySuggestionApi>().toProvider(SuggestionApiProvider::class).providesSingleton()
        bind<SpecialitySuggestRepository>().toClass(SpecialitySuggestRepository::class)

        // Requests for ParentDeps resolve to SpecialitySuggestUiDeps.
        bind<ParentDeps>().toClass<SpecialitySuggestUiDeps>()
    }
}
