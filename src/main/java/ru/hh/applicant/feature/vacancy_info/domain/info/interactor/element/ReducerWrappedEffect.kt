package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import vacancydata.PendingAction

/**
 * An action to take once the vacancy is loaded.
 */
data class ReducerWrappedEffect(val value: PendingAction) : NorleTecEffect()
