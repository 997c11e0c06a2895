package ru.hh.shared.feature.suggestions.industry.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.shared.core.dictionaries.domain.interactor.IndustryInteractor
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the industry suggest: one result publisher for its sheets; the industries come from
 * the industries dictionary.
 */
class SuggestIndustryFacade : FeatureFacade<FeatureFacadeScope, SuggestIndustryApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SuggestIndustryApi::class.java,
    scopeName = "SuggestIndustryScope",
    modulesProvider = {
        arrayOf(
            module {
                bind<SuggestIndustryResultPublisher>().singleton()
                bind<IndustryInteractor>().singleton()
            }
        )
    }
)
