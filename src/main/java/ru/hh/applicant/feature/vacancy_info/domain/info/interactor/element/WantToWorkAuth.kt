package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * "I want to work here" needs sign-in.
 */
object WantToWorkAuth : NorleTecEffect()
