/*
 * NorleTecEffect wrapping a VacancyActionDialog; data class equality follows that value.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyActionDialog

data class HideVacancyEffect(val data: VacancyActionDialog) : NorleTecEffect()
