package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The vacancy was loaded again after the user signed in.
 */
object AuthReloadedEffect : NorleTecEffect()
