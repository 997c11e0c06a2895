/*
 * NorleTecEffect pairing a VacancyResult with a vacancy id string; both decide equality.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyResult

data class RedirectToVacancyEffect(
    val vacancyResult: VacancyResult,
    val vacancyId: String
) : NorleTecEffect()
