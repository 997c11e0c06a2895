package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyResult
import vacancydata.PendingAction

/**
 * The vacancy is loaded: [vacancyResult] with what the screen keeps beside it (the action to take after sign-in, the
 * page of similar vacancies, whether the recommended vacancies or the responses are loading, whether the video was
 * hidden).
 */
data class NorleTecSuccessState(
    val vacancyResult: VacancyResult,
    val pendingAction: PendingAction? = null,
    val similarVacanciesPage: Int = 0,
    val isRecommendedVacanciesLoading: Boolean = false,
    val isNegotiationsLoading: Boolean = false,
    val isVideoHidden: Boolean = false,
) : NorleTecState()
