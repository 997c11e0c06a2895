package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Plain class like DismissEffect: two instances never compare equal.
 */
class DismissNews : NorleTecNews()
