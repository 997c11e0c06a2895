/*
 * NorleTecNews wrapping a VacancyActionDialog, equal when the two dialogs are equal.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyActionDialog

data class HideVacancyNews(val data: VacancyActionDialog) : NorleTecNews()
