/*
 * Sets up the speciality suggest's scope. It combines SpecialitySuggestModule's bindings with a
 * module that binds one shared result publisher and maps the API interface to its implementation.
 */
package ru.hh.shared.feature.suggestions.suggest_speciality.facade

import ru.hh.applicant.feature.suggestions.speciality.facade.SpecialitySuggestResultPublisher
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import speciality.SpecialitySuggestModule
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the speciality suggest.
 */
class SpecialitySuggestFacade : FeatureFacade<FeatureFacadeScope, SpecialitySuggestApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SpecialitySuggestApi::class.java,
    scopeName = "SpecialitySuggestScope",
    modulesProvider = {
        arrayOf(
            SpecialitySuggestModule(),
            module {
                // As a singleton, every lookup in this scope returns the same publisher, so
                // results emitted through it reach observeResults.
                bind<SpecialitySuggestResultPublisher>().singleton()
                bind<SpecialitySuggestApi>().toClass<SpecialitySuggestApiImpl>()
            },
        )
    },
)
