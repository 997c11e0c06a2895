package ru.hh.applicant.feature.search.main_search

import mainsearch.MainSearchDeps
import ru.hh.applicant.feature.search.core.search_core.search.repository.DraftSearchRepository
import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The main search cell's feature: its scope keeps the draft search between the cell's screens.
 */
class MainSearchFacade : FeatureFacade<MainSearchDeps, MainSearchApi>(
    dependenciesClass = MainSearchDeps::class.java,
    apiClass = MainSearchApi::class.java,
    scopeName = "MainSearchScope",
    modulesProvider = {
        arrayOf(
            module {
                bind<MainSearchApi>()
                bind<DraftSearchRepository>().singleton()
            }
        )
    }
)
