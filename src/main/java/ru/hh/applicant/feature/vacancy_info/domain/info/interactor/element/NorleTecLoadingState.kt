package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import vacancydata.PendingAction

/**
 * The vacancy is loading; an action asked for meanwhile waits in [pendingAction].
 */
data class NorleTecLoadingState(val pendingAction: PendingAction? = null) : NorleTecState()
