package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Showing the contacts needs sign-in.
 */
object ShowContactsAuth : NorleTecEffect()
