package ru.hh.shared.feature.suggestions.suggest_faculty.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import mirovik.MiroVikModule
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the faculty suggest.
 */
class MiroVikFacade : FeatureFacade<FeatureFacadeScope, MiroVikApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = MiroVikApi::class.java,
    scopeName = "MiroVikScope",
    modulesProvider = {
        arrayOf(
            MiroVikModule(),
            module { bind<MiroVikApi>().toClass<MiroVikApiImpl>() },
        )
    },
)
