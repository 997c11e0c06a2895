package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Plain class like HideVideoEffect: two instances never compare equal.
 */
class HideVideoNews : NorleTecNews()
