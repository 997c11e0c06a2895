package ru.hh.applicant.feature.search_vacancy.full.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the vacancy search: its scope holds the modules SearchVacancyModulesProvider builds
 * from the host's SearchVacancyDependencies, and its API is SearchVacancyApi.
 */
class SearchVacancyFacade : FeatureFacade<SearchVacancyDependencies, SearchVacancyApi>(
    dependenciesClass = SearchVacancyDependencies::class.java,
    apiClass = SearchVacancyApi::class.java,
    scopeName = "SearchVacancyScope",
    modulesProvider = SearchVacancyModulesProvider
)
