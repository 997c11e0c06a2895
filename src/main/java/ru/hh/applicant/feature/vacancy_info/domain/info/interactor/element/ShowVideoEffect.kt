package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The video of the vacancy is shown again.
 */
object ShowVideoEffect : NorleTecEffect()
