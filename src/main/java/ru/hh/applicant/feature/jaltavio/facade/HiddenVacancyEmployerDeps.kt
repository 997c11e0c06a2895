package ru.hh.applicant.feature.jaltavio.facade

/**
 * What the hidden vacancies and employers feature takes from the app; the app binds it in
 * bindHiddenVacancyEmployer.
 */
interface HiddenVacancyEmployerDeps
