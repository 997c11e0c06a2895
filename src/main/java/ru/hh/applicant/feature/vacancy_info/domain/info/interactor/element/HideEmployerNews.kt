/*
 * NorleTecNews carrying a VacancyActionDialog, compared by value as a data class.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import to.VacancyActionDialog

data class HideEmployerNews(val data: VacancyActionDialog) : NorleTecNews()
