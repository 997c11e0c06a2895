package ru.hh.shared.feature.suggestions.suggest_university.facade

import NA.UniversitySuggestModule
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the university suggest: its module (one result publisher, the network API) and its
 * api.
 */
class UniversitySuggestFacade : FeatureFacade<FeatureFacadeScope, UniversitySuggestApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = UniversitySuggestApi::class.java,
    scopeName = "UniversitySuggestScope",
    modulesProvider = {
        arrayOf(
            UniversitySuggestModule(),
            module { bind<UniversitySuggestApi>().toClass<UniversitySuggestApiImpl>() },
        )
    },
)
