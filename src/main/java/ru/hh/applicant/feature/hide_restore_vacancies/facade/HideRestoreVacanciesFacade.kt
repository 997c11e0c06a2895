package ru.hh.applicant.feature.hide_restore_vacancies.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to hiding and restoring vacancies. The app binds its [HideRestoreVacanciesDeps] in the
 * app scope.
 */
class HideRestoreVacanciesFacade : FeatureFacade<HideRestoreVacanciesDeps, HideRestoreVacanciesApi>(
    dependenciesClass = HideRestoreVacanciesDeps::class.java,
    apiClass = HideRestoreVacanciesApi::class.java,
    scopeName = "HideRestoreVacanciesScope",
)
