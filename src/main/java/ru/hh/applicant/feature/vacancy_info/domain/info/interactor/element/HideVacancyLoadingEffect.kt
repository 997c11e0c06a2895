package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The next page of similar vacancies is loading after one was hidden.
 */
class HideVacancyLoadingEffect() : NorleTecEffect()
