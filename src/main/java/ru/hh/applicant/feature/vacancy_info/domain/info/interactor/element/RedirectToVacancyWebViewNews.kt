/*
 * NorleTecNews pairing a VacancyResult with a URL; equality compares both fields.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyResult

data class RedirectToVacancyWebViewNews(
    val vacancyResult: VacancyResult,
    val url: String
) : NorleTecNews()
