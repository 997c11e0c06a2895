/*
 * Registers Toothpick bindings for one scope: the result publisher, the faculty suggestion API and
 * ParentDeps backed by MiroVikDeps, each kept as a single instance within the scope where this
 * module is installed.
 */
package mirovik

import deps.ParentDeps

import ru.hh.applicant.feature.suggestions.faculty.data.FacultySuggestionApi
import ru.hh.applicant.feature.suggestions.faculty.facade.MiroVikResultPublisher
import ru.hh.applicant.feature.suggestions.faculty.facade.di.FacultySuggestionApiProvider
import ru.hh.applicant.feature.suggestions.faculty.presentation.MiroVikDeps

import toothpick.config.Module
import toothpick.ktp.binding.bind

class MiroVikModule : Module() {
    init {
        bind<MiroVikResultPublisher>()
            .singleton()
        // Toothpick creates the provider class itself; providesSingleton caches the first API it
        // returns and reuses it afterwards.
        bind<FacultySuggestionApi>()
            .toProvider(FacultySuggestionApiProvider::class)
            .providesSingleton()
        bind<ParentDeps>()
            .toClass<MiroVikDeps>()
            .singleton()
    }
}
