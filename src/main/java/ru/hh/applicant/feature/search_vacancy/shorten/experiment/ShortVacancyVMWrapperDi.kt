package ru.hh.applicant.feature.search_vacancy.shorten.experiment

/**
 * The short vacancy search's scope (its facade's), which each list's own scope hangs under.
 */
internal const val ShortVacancyVMWrapperDi = "ShortVacancySearchScope"
