/*
 * NorleTecEffect pairing a VacancyResult with a URL string; both decide equality.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyResult

data class RedirectToVacancyWebViewEffect(
    val vacancyResult: VacancyResult,
    val url: String
) : NorleTecEffect()
