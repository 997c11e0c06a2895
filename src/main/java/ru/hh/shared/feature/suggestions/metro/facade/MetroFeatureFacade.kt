package ru.hh.shared.feature.suggestions.metro.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.shared.core.dictionaries.domain.interactor.MetroInteractor
import ru.hh.shared.feature.suggestions.metro.domain.MetroStationPublisher
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the metro suggest: one result publisher for its sheets; the lines and stations come
 * from the city's metro.
 */
class MetroFeatureFacade : FeatureFacade<FeatureFacadeScope, MetroFeatureApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = MetroFeatureApi::class.java,
    scopeName = "MetroFeatureScope",
    modulesProvider = {
        arrayOf(
            module {
                bind<MetroStationPublisher>().singleton()
                bind<MetroInteractor>().singleton()
            }
        )
    }
)
