package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * A change of the state that the effect itself carries.
 */
class ReducerTransformEffect(val transform: (NorleTecState) -> NorleTecState) : NorleTecEffect()
