package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * Nothing to show for the request.
 */
object EmptyEffect : NorleTecEffect()
