/*
 * Registers the short vacancy search feature, taking ShortVacancySearchDeps in and giving
 * ShortVacancySearchApi out, under the ShortVacancySearchScope scope with three modules, of which
 * only ShortVacancySearchModule receives the deps.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.facade

import shortsearch.ShortVacancySearchDeps

import ru.hh.shared.core.di.FeatureFacade

import searchdi.SearchVacancyModule
import vacancydi.ShortVacancySearchModule
import vacancydi.ShortVacancyModule

class ShortVacancySearchFacade : FeatureFacade<ShortVacancySearchDeps, ShortVacancySearchApi>(
    dependenciesClass = ShortVacancySearchDeps::class.java,
    apiClass = ShortVacancySearchApi::class.java,
    scopeName = "ShortVacancySearchScope",
    modulesProvider = { deps ->
        arrayOf(
            ShortVacancyModule(),
            SearchVacancyModule(),
            ShortVacancySearchModule(deps),
        )
    }
)
