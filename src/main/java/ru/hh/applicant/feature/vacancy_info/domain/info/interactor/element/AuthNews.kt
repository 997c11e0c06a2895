package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.applicant.feature.vacancy_info.domain.info.model.VacancyAuthReason

/**
 * Sign-in is needed for [reason].
 */
data class AuthNews(val reason: VacancyAuthReason) : NorleTecNews()
