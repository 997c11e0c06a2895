package ru.hh.applicant.feature.hide_vacancy.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the hidden vacancies and employers feature.
 */
class HideVacancyFacade : FeatureFacade<FeatureFacadeScope, HideVacancyApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = HideVacancyApi::class.java,
    scopeName = "HideVacancyScope",
    modulesProvider = { arrayOf(HideVacancyModule()) },
)
