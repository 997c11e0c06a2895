/*
 * Toothpick module for university suggestions: it keeps one result publisher per scope, resolves
 * ParentDeps as UniversitySuggestDeps, and builds the suggestion API once through its provider
 * class, then shares that instance within the scope.
 */
package university.suggestions.di

import deps.ParentDeps
import ru.hh.applicant.feature.suggestions.university.data.UniversitySuggestionApi
import ru.hh.applicant.feature.suggestions.university.facade.UniversitySuggestResultPublisher
import ru.hh.applicant.feature.suggestions.university.facade.di.UniversitySuggestionApiProvider
import ru.hh.applicant.feature.suggestions.university.presentation.UniversitySuggestDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

class UniversitySuggestModule : Module() {
    init {
        bind<UniversitySuggestResultPublisher>().singleton()
        bind<ParentDeps>().to<UniversitySuggestDeps>()
        bind<UniversitySuggestionApi>().toProvider(UniversitySuggestionApiProvider::class).providesSingleton()
    }
}
