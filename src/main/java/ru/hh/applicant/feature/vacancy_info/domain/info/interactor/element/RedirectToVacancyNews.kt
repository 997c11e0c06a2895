/*
 * NorleTecNews pairing a VacancyResult with a vacancy id; compared field by field.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyResult

data class RedirectToVacancyNews(
    val vacancyResult: VacancyResult,
    val vacancyId: String
) : NorleTecNews()
